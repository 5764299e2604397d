/*
 * Displays search results as a RecyclerView in which each row is one section (books, book lists,
 * authors or recorders), and each section is a grid filled by its own nested list adapter. The
 * caller supplies the row data as list and, through setItem_types, a parallel list of ITEM_TYPE
 * values. getItemViewType reads the type at a position, onCreateViewHolder picks the matching
 * holder class, and onBindViewHolder casts the element at that same position to the entity list
 * that holder expects. Clicks on cells in the nested adapters open detail screens through
 * ActivityRequest, always tagged with "search".
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garveto.baitingsdk.entity.AuthorSimpleEntity;
import com.garveto.baitingsdk.entity.BookBaseEntity;
import com.garveto.baitingsdk.entity.BookEntity;
import com.garveto.baitingsdk.entity.RecorderSimpleEntity;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.lv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.lv.ViewHolder;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.widget.GridViewForReferal;

import java.util.ArrayList;
import java.util.List;

public class SearchV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Row data: each element is either null or an ArrayList of the entity type that item_types
     * names at the same index; onBindViewHolder casts it without a check.
     */
    private final List<Object> list;
    private final Context context;
    /**
     * Only the value 0 lets section header rows appear; any other value hides the header in every
     * section.
     */
    private final int fragemnt_position;
    private LayoutInflater mLayoutInflater;
    /**
     * Parallel to list, so entry i gives the view type of row i. It has no default value, so
     * setItem_types must be called before the RecyclerView asks for view types, and it needs at
     * least getItemCount() entries.
     */
    List<ITEM_TYPE> item_types;

    public void setItem_types(List<ITEM_TYPE> item_types) {
        this.item_types = item_types;
    }

    /**
     * The viewType numbers are what RecyclerView passes back to onCreateViewHolder, which maps
     * them to holders by comparing against each constant, so they must stay distinct.
     */
    public enum ITEM_TYPE {
        BOOK(1), BOOKLIST(2), AUTHOR(3), RECORDER(4);
        int viewType;

        ITEM_TYPE(int viewType) {
            this.viewType = viewType;
        }
    }


    /**
     * The list is kept by reference, so later changes the caller makes to it are seen on the next
     * bind. The inflater is created once here and reused for every row.
     */
    public SearchV2Adapter(List<Object> list, Context context, int fragemnt_position) {
        this.list = list;
        this.context = context;
        this.fragemnt_position = fragemnt_position;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemViewType(int position) {
        // Indexes item_types rather than list, so the two lists must stay aligned when rows are
        // added or removed.
        return item_types.get(position).viewType;
    }


    /**
     * All four section types inflate the same search_list layout; only the holder class differs,
     * and that class is what onBindViewHolder branches on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.BOOK.viewType) {
            return new BookHolder(mLayoutInflater.inflate(R.layout.search_list, parent, false));
        } else if (viewType == ITEM_TYPE.AUTHOR.viewType) {
            return new AuthorHolder(mLayoutInflater.inflate(R.layout.search_list, parent, false));
        } else if (viewType == ITEM_TYPE.BOOKLIST.viewType) {
            return new BookListHolder(mLayoutInflater.inflate(R.layout.search_list, parent, false));
        } else if (viewType == ITEM_TYPE.RECORDER.viewType) {
            return new RecorderHolder(mLayoutInflater.inflate(R.layout.search_list, parent, false));
        } else {
            return null;
        }
    }

    /**
     * Each branch follows the same steps: set 1 grid column on phones or 3 otherwise, wrap the
     * row's entity list in a new nested adapter, set header visibility, then set the section title
     * and logo. The title and logo are set even when the row's data is null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder != null) {
            if (holder instanceof BookHolder) {
                BookHolder bookHolder = (BookHolder) holder;
                GridViewForReferal mGridView = bookHolder.mGridView;
                // The column count is set on every bind, so a holder reused from another row still
                // gets the current phone or tablet layout.
                boolean isPhone = MyApplication.getIsPhone(context);
                if (isPhone) {
                    mGridView.setNumColumns(1);
                } else {
                    mGridView.setNumColumns(3);
                }
                Object data = list.get(position);
                if (data != null) {
                    // The cast is unchecked; because generics are erased, an element of the wrong
                    // type surfaces only when BookAdapter reads an item, not here.
                    ArrayList<BookEntity> bookEntities = (ArrayList<BookEntity>) data;
                    // A new nested adapter is built on every bind, so the grid shows the entity
                    // list of the row being bound and not that of a row the holder showed earlier.
                    BookAdapter bookAdapter = new BookAdapter(context, R.layout.item_search_book_layout, bookEntities);
                    mGridView.setAdapter(bookAdapter);
                    // The header row is shown only on fragment position 0 and only for a non-empty
                    // section. Otherwise it is hidden, so a reused holder does not keep it.
                    if (fragemnt_position == 0&&bookEntities.size()>0) {
                        bookHolder.rl_title.setVisibility(View.VISIBLE);
                    } else {
                        bookHolder.rl_title.setVisibility(View.GONE);
                    }
                }
                bookHolder.title.setText(context.getString(R.string.books));
                ImageLoaderUtils.display(context, bookHolder.image_logo, R.drawable.tsg_icon_4);
            } else if (holder instanceof AuthorHolder) {
                AuthorHolder authorHolder=(AuthorHolder) holder;
                GridViewForReferal mGridView =  authorHolder.mGridView;
                boolean isPhone = MyApplication.getIsPhone(context);
                if (isPhone) {
                    mGridView.setNumColumns(1);
                } else {
                    mGridView.setNumColumns(3);
                }
                Object data = list.get(position);
                if (data != null) {
                    // Same unchecked cast as the book branch; the element must hold
                    // AuthorSimpleEntity items.
                    ArrayList<AuthorSimpleEntity> authorEntities = (ArrayList<AuthorSimpleEntity>) data;
                    AuthorAdapter authorAdapter = new AuthorAdapter(context, R.layout.item_search_author, authorEntities);
                    mGridView.setAdapter(authorAdapter);
                    if (fragemnt_position == 0&&authorEntities.size()>0) {
                        authorHolder.rl_title.setVisibility(View.VISIBLE);
                    } else {
                        authorHolder.rl_title.setVisibility(View.GONE);
                    }
                }
                authorHolder.title.setText(context.getString(R.string.author));
                ImageLoaderUtils.display(context, authorHolder.image_logo, R.drawable.tsg_icon_5);
            } else if (holder instanceof BookListHolder) {
                BookListHolder  bookListHolder=  (BookListHolder)holder;
                GridViewForReferal mGridView =  bookListHolder.mGridView;
                boolean isPhone = MyApplication.getIsPhone(context);
                if (isPhone) {
                    mGridView.setNumColumns(1);
                } else {
                    mGridView.setNumColumns(3);
                }
                Object data = list.get(position);
                if (data != null) {
                    // Book list rows hold BookBaseEntity items, which BookListAdapter binds with
                    // only a cover and a title.
                    ArrayList<BookBaseEntity> booklistEntities = (ArrayList<BookBaseEntity>) data;
                    BookListAdapter bookListAdapter = new BookListAdapter(context, R.layout.item_search_booklist_layout, booklistEntities);
                    mGridView.setAdapter(bookListAdapter);
                    if (fragemnt_position == 0&&booklistEntities.size()>0) {
                        bookListHolder.rl_title.setVisibility(View.VISIBLE);
                    } else {
                        bookListHolder.rl_title.setVisibility(View.GONE);
                    }
                }
                bookListHolder.title.setText(context.getString(R.string.booklist));
                ImageLoaderUtils.display(context, bookListHolder.image_logo, R.drawable.tsg_icon_1);
            } else if (holder instanceof RecorderHolder) {
                RecorderHolder recorderHolder=(RecorderHolder) holder;
                GridViewForReferal mGridView =  recorderHolder.mGridView;
                boolean isPhone = MyApplication.getIsPhone(context);
                if (isPhone) {
                    mGridView.setNumColumns(1);
                } else {
                    mGridView.setNumColumns(3);
                }
                Object data = list.get(position);
                if (data != null) {
                    ArrayList<RecorderSimpleEntity> recorderEntities = (ArrayList<RecorderSimpleEntity>) data;
                    // Recorders reuse the author cell layout, so RecorderAdapter binds the same
                    // view ids as AuthorAdapter.
                    RecorderAdapter recorderAdapter = new RecorderAdapter(context, R.layout.item_search_author, recorderEntities);
                    mGridView.setAdapter(recorderAdapter);
                    if (fragemnt_position == 0&&recorderEntities.size()>0) {
                        recorderHolder.rl_title.setVisibility(View.VISIBLE);
                    } else {
                        recorderHolder.rl_title.setVisibility(View.GONE);
                    }
                }
                recorderHolder.title.setText(context.getString(R.string.recorder));
                ImageLoaderUtils.display(context, recorderHolder.image_logo, R.drawable.tsg_icon_6);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no binding, and no item_types lookup, happens.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }


    /**
     * The four holder classes look up the same four views from search_list; onBindViewHolder tells
     * the sections apart only by which class it receives.
     */
    class RecorderHolder extends RecyclerView.ViewHolder {
        TextView title;
        RelativeLayout rl_title;
        GridViewForReferal mGridView;
        ImageView image_logo;

        public RecorderHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_section_title);
            image_logo = (ImageView) view.findViewById(R.id.img_logo);
            rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
            mGridView = (GridViewForReferal) view.findViewById(R.id.mGridview);
        }
    }

    class BookListHolder extends RecyclerView.ViewHolder {
        TextView title;
        RelativeLayout rl_title;
        GridViewForReferal mGridView;
        ImageView image_logo;

        public BookListHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_section_title);
            image_logo = (ImageView) view.findViewById(R.id.img_logo);
            rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
            mGridView = (GridViewForReferal) view.findViewById(R.id.mGridview);
        }
    }

    class AuthorHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_title;
        TextView title;
        GridViewForReferal mGridView;
        ImageView image_logo;

        public AuthorHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_section_title);
            image_logo = (ImageView) view.findViewById(R.id.img_logo);
            rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
            mGridView = (GridViewForReferal) view.findViewById(R.id.mGridview);
        }
    }

    class BookHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_title;
        TextView title;
        GridViewForReferal mGridView;
        ImageView image_logo;

        public BookHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_section_title);
            image_logo = (ImageView) view.findViewById(R.id.img_logo);
            rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
            mGridView = (GridViewForReferal) view.findViewById(R.id.mGridview);
        }
    }


    /**
     * Binds one book cell: cover, title, joined author and recorder names, and a click that opens
     * either a bundle list or a single book.
     */
    class BookAdapter extends CommonAdapter<BookEntity> {

        public BookAdapter(Context context, int layoutId, List<BookEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final BookEntity item, int position) {
            // A null entry leaves the cell unbound and gets no click listener.
            if (item == null) {
                return;
            }
            holder.setImageUrl(R.id.iv_search_book_img, item.cover);
            holder.setText(R.id.tv_search_book_name, item.title);
            // Both defaults stay when the matching list is empty. Names are joined with a
            // full-width comma: authors A, B, C give "A，B，C". item.authors and item.recorders must
            // be non-null, since size() is called on both.
            String author = "佚名";
            String host = "佚名";
            if (item.authors.size() > 0) {
                author = item.authors.get(0).name;
                for (int i = 1; i < item.authors.size(); i++) {
                    author += "，" + item.authors.get(i).name;
                }
            }
            if (item.recorders.size() > 0) {
                host = item.recorders.get(0).name;
                for (int i = 1; i < item.recorders.size(); i++) {
                    host += "，" + item.recorders.get(i).name;
                }
            }
            // Each line is a localized label, a full-width colon and the names, for example the
            // author label followed by "：A，B".
            holder.setText(R.id.tv_search_book_author, context.getString(R.string.author) + "：" + author);
            holder.setText(R.id.tv_search_book_host, context.getString(R.string.recorder) + "：" + host);
            holder.setOnClickListener(R.id.rl_search, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bundles open the editor-picks list screen, which also receives the title.
                    // Other books open the book detail screen, and on that branch is_bundle is
                    // always false.
                    if (item.is_bundle) {
                        ActivityRequest.goEditorPicksListDetailActivity(mContext, item.id, item.title, "search");
                    } else {
                        ActivityRequest.goBookDetailActivity(mContext, item.is_bundle, item.id, "search");
                    }
                }
            });
        }
    }

    /**
     * Binds one author cell: name, face image and a click that opens the author detail screen by
     * id.
     */
    class AuthorAdapter extends CommonAdapter<AuthorSimpleEntity> {

        public AuthorAdapter(Context context, int layoutId, List<AuthorSimpleEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final AuthorSimpleEntity item, int position) {

            holder.setText(R.id.tv_search_author_name, item.name);
            // Glide loads the head image into the face view and shows ic_bitmap_load_err if the
            // load fails.
            Glide.with(context).load(item.head).error(R.drawable.ic_bitmap_load_err).into((ImageView) holder.getView(R.id.iv_search_author_face));
            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ActivityRequest.goAuthorDetailActivity(context, item.id, "search");
                }
            });
        }
    }

    /**
     * Binds one book list cell: cover and title, with a click that opens the book list detail
     * screen by id.
     */
    class BookListAdapter extends CommonAdapter<BookBaseEntity> {

        public BookListAdapter(Context context, int layoutId, List<BookBaseEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final BookBaseEntity item, int position) {

            holder.setImageUrl(R.id.iv_search_booklist_img, item.cover);
            holder.setText(R.id.tv_search_booklist_name, item.title);
            holder.setOnClickListener(R.id.rl_search_booklist_result, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRequest.goBookListDetailActivity(context, item.id, "search");
                }
            });
        }
    }

    /**
     * Binds recorders exactly as AuthorAdapter binds authors; only the detail screen opened on
     * click differs.
     */
    class RecorderAdapter extends CommonAdapter<RecorderSimpleEntity> {

        public RecorderAdapter(Context context, int layoutId, List<RecorderSimpleEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final RecorderSimpleEntity item, int position) {

            holder.setText(R.id.tv_search_author_name, item.name);
            Glide.with(context).load(item.head).error(R.drawable.ic_bitmap_load_err).into((ImageView) holder.getView(R.id.iv_search_author_face));
            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRequest.goRecorderDetailActivity(context, item.id, "search");
                }
            });
        }
    }




}
