/*
 * Backs a RecyclerView showing one book list: a header row for the list as a whole, followed by
 * one row per book in it. Row kinds come from the viewTypes list and row data from mData, matched
 * by position, so the two lists must stay the same length and in the same order. The header binds
 * a BookBoundDetailTo, and each book row binds a BookBoundDetailTo.Product. Header buttons hand
 * clicks to a HeaderOnClickListener or post an EventBus event, and book rows open a detail screen
 * through ActivityRequest.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.to.BookBoundDetailTo;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.BooklistDetailChangePageEvent;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.tsg.BooklistDetailInfoFragment;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Kind 0 means the header and kind 1 means a book row; getItemViewType and onCreateViewHolder
 * depend on this mapping.
 */
public class BooklistDetailVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Read by position in getItemViewType, while getItemCount uses mData's size, so the two lists
     * must match.
     */
    private List<BooklistDetailInfoFragment.ViewType> viewTypes;
    private List<Object> mData;
    private HeaderOnClickListener listener;

    /**
     * Passed unchanged to ActivityRequest when a book row is tapped.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setListener(HeaderOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Whether the description is fully expanded; it starts as true. The adapter keeps one flag for
     * the whole list rather than one per row.
     */
    boolean mIsSelected = true;
    boolean isPhone = false;
    /**
     * The device kind is read once at this point and selects the header layout in
     * onCreateViewHolder.
     */
    public BooklistDetailVAdapter(Context mContext, List<BooklistDetailInfoFragment.ViewType> viewTypes, List<Object> mData) {
        this.mContext = mContext;
        this.viewTypes = viewTypes;
        this.mData = mData;
        mLayoutInflater = LayoutInflater.from(mContext);
        isPhone = MyApplication.getIsPhone(mContext);
    }
    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The phone and tablet layouts must both contain every view id that HeaderViewViewHolder
        // looks up.
        if (viewType == 0){
            if (isPhone){
                return new HeaderViewViewHolder(mLayoutInflater.inflate(R.layout.head_view2_book_list_detail, parent, false));
            }else {
                return new HeaderViewViewHolder(mLayoutInflater.inflate(R.layout.head_view2_book_list_detail_hd, parent, false));
            }

        }
        if (viewType == 1){
            return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_book_bound_detail, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The item at a given position is cast to match the holder kind that viewTypes gives for
        // that position.
        final Object data = mData.get(position);

        if (holder == null || data == null) {
            return;
        }

        if (holder instanceof HeaderViewViewHolder) {
            final BookBoundDetailTo b_detailto = (BookBoundDetailTo)data;
            if(b_detailto.account != null){
                ((HeaderViewViewHolder)holder).book_list_iv_like.setSelected(b_detailto.account.is_favorite());
            }
            // The thumbnail is preferred, and the cover is used only when there is no thumbnail.
            if (b_detailto.booklist.thumbnail != null) {
                ImageLoaderUtils.display3(mContext, ((HeaderViewViewHolder)holder).iv_head, b_detailto.booklist.thumbnail);
            } else {
                ImageLoaderUtils.display3(mContext, ((HeaderViewViewHolder)holder).iv_head, b_detailto.booklist.cover);
            }
            ((HeaderViewViewHolder)holder).tv_title.setText(b_detailto.booklist.title);
            ((HeaderViewViewHolder)holder).tv_book_size.setText(String.format(mContext.getString(R.string.total_n_book), b_detailto.products.size()));
            ((HeaderViewViewHolder)holder).tv_old_price.setText(String.format(mContext.getString(R.string.old_price), b_detailto.pricing.raw_price));

            ((HeaderViewViewHolder)holder).book_list_buy.setText(String.format(mContext.getString(R.string.book_list_buy),b_detailto.pricing.price));
            // On a phone, the buy button shows only when account.has_purchased is false. On a
            // tablet it is always hidden.
            if (MyApplication.getIsPhone(mContext)){
                ((HeaderViewViewHolder)holder).book_list_buy.setVisibility(b_detailto.account.has_purchased ? View.GONE : View.VISIBLE);
            }else{
                ((HeaderViewViewHolder)holder).book_list_buy.setVisibility(View.GONE);

            }
            ((HeaderViewViewHolder)holder).details_more.setSelected(mIsSelected);
            ((HeaderViewViewHolder)holder).detailView.setText(b_detailto.booklist.description.replaceAll("\\\\r\\\\n","\n"));
            ((HeaderViewViewHolder)holder).details_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // doInBackground does nothing, so onPostExecute ends up running the toggle on
                    // the main thread once the task finishes.
                    new AsyncTask<Void,Void,Void>(){
                        private TextView details_more = (TextView)v;

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            // Suppose the description has 7 lines. With mIsSelected true, a click
                            // flips it to false and sets 3 lines; a second click flips it back to
                            // true and sets 7. When the text has 3 lines or fewer, only the
                            // selected state changes.
                            int line = ((HeaderViewViewHolder)holder).detailView.getLineCount();
                            mIsSelected = !mIsSelected;
                            details_more.setSelected(mIsSelected);
                            if (line > 3){
                                ((HeaderViewViewHolder)holder).detailView.setLines(mIsSelected==false?3:line);
                            }
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            return null;
                        }
                    }.execute();

                }
            });

        } else if (holder instanceof ItemViewHolder) {
            // The row's text is filled in only when the book and its first recorder (with a name)
            // are both present; in every other case both texts are cleared.
            final BookBoundDetailTo.Product product = (BookBoundDetailTo.Product)data;

            if (product != null && product.book !=null && product.book.recorder !=null && product.book.recorder.name !=null) {
                ((ItemViewHolder) holder).tv_name.setText(product.book.title);
                // Default name shown when the book lists no authors.
                String author = "佚名";
                String author_title= mContext.getString(R.string.author);
                String recorders_title = mContext.getString(R.string.recorder);
                String recorders = "佚名";

                // The first author's title serves as the label, and all author names are joined
                // with a full-width comma. For example, authors A and B give "label：A，B".
                if (product.book.authors.size()>0){
                    author_title = product.book.authors.get(0).title;
                    author = product.book.authors.get(0).name;
                    for (int i = 1 ;i<product.book.authors.size();i++){
                        author =author+"，"+product.book.authors.get(i).name;
                    }
                }
                // Recorders are labelled and joined by the same rule as authors.
                if (product.book.recorders.size()>0){
                    recorders_title = product.book.recorders.get(0).title;
                    recorders = product.book.recorders.get(0).name;
                    for (int i = 1 ;i<product.book.recorders.size();i++){
                        recorders =recorders+"，"+product.book.recorders.get(i).name;
                    }
                }

                ((ItemViewHolder) holder).tv_content.setText(author_title + "：" + author + "\n" +
                        recorders_title + "："+ recorders);

                ImageLoaderUtils.display3(mContext, ((ItemViewHolder) holder).img_head, product.book.cover);
            } else {
                ((ItemViewHolder) holder).tv_name.setText("");
                ((ItemViewHolder) holder).tv_content.setText("");
            }
            // When extra is present, its title and subtitle replace whatever text was set above.
            if (product.extra != null) {
                ((ItemViewHolder) holder).tv_content.setText(product.extra.subtitle);
                ((ItemViewHolder) holder).tv_name.setText(product.extra.title);
            }

            ((ItemViewHolder) holder).item_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bundle books open the list detail screen with their title, and other books
                    // open the single-book detail screen.
                    if (product.book.is_bundle) {
                        ActivityRequest.goEditorPicksListDetailActivity(mContext, product.book.id, product.book.title,type);
                    } else {
                        ActivityRequest.goBookDetailActivity(mContext, product.book.is_bundle, product.book.id,type);

                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    /*
        * 书单中单本书的列表项
        *
        */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_content;
        private RelativeLayout item_book;

        public ItemViewHolder(View v) {
            super(v);

            img_head = v.findViewById(R.id.img_head);
            tv_name = v.findViewById(R.id.tv_name);
            tv_content =v.findViewById(R.id. tv_content);
            item_book = v.findViewById(R.id.item_book);

        }


    }

    /**
     * Caches the header's child views. It routes the like, comment, share and buy clicks to
     * onClick.
     */
    class HeaderViewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View mView;
        private ImageView iv_head,book_list_iv_like;
        private TextView tv_title;
        private TextView tv_book_size;
        private TextView tv_old_price;
        private TextView book_list_buy;
        private LinearLayout book_list_like, book_list_comment,  book_list_share;
        private TextView detailView,details_more;

        public HeaderViewViewHolder(View v) {
            super(v);

            iv_head =  v.findViewById(R.id.iv_head);
            book_list_iv_like =  v.findViewById(R.id.book_list_iv_like);
            tv_title =  v.findViewById(R.id.tv_title);
            tv_book_size =  v.findViewById(R.id.tv_book_size);
            book_list_buy =  v.findViewById(R.id.book_list_buy);
            tv_old_price =  v.findViewById(R.id.tv_old_price);
            book_list_like =  v.findViewById(R.id.book_list_like);
            book_list_comment =  v.findViewById(R.id.book_list_comment);
            book_list_share =  v.findViewById(R.id.book_list_share);
            detailView =  v.findViewById(R.id.detail);
            details_more =  v.findViewById(R.id.details_more);

            book_list_like.setOnClickListener(this);
            book_list_comment.setOnClickListener(this);
            book_list_share.setOnClickListener(this);
            book_list_buy.setOnClickListener(this);

        }

        /**
         * For like, share and buy, setListener must have been called before these views can be
         * clicked.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.book_list_like:
                    listener.golike(v);
                    break;
                case R.id.book_list_comment:
                    // Comment does not use the listener; instead it posts a page-change event
                    // carrying the value 2.
                    EventBus.getDefault().post(new BooklistDetailChangePageEvent(2));
                    break;
                case R.id.book_list_share:
                    listener.goShare(v);
                    break;
                case R.id.book_list_buy:
                    listener.buy(v);
                    break;
                default:
                    break;
            }

        }
    }

    public interface HeaderOnClickListener {
        void buy(View v);
        void golike(View v);
        void goComment(View v);
        void goShare(View v);
    }
}
