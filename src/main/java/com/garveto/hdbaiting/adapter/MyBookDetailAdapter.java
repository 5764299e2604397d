/*
 * Drives a RecyclerView book detail page as one flat list: a header row for the book, then blocks
 * for sections, latest comments, related books and related book lists. Each block has a title row,
 * a capped number of items and, for sections and comments, a footer row. Row positions are worked
 * out from the per-block counts, so getItemViewType and every bind method must agree on the same
 * offsets. Holder clicks open screens through ActivityRequest, post EventBus events, call the
 * SdkPresenter, or drive PlayManager and DownloadManager. Each data setter clears the blocks that
 * come after it, so the setters must be called in block order.
 */
package com.garveto.hdbaiting.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garveto.baitingsdk.cache.UserInfoDao;
import com.garveto.baitingsdk.download.BookSectionTabEntity;
import com.garveto.baitingsdk.download.DownloadManager;
import com.garveto.baitingsdk.download.DownloadService;
import com.garveto.baitingsdk.download.GobaitingDownload;
import com.garveto.baitingsdk.download.db.DownloadDBManager;
import com.garveto.baitingsdk.download.db.dao.SectionTabEntityDao;
import com.garveto.baitingsdk.download.db.entity.DownloadInfo;
import com.garveto.baitingsdk.download.db.entity.SectionTabEntity;
import com.garveto.baitingsdk.download.http.request.GetRequest;
import com.garveto.baitingsdk.download.listener.DownloadListener;
import com.garveto.baitingsdk.entity.BookBaseEntity;
import com.garveto.baitingsdk.entity.BookCommentEntity;
import com.garveto.baitingsdk.entity.BookCommentsEntity;
import com.garveto.baitingsdk.entity.BookSectionEntity;
import com.garveto.baitingsdk.entity.DownloadEntity;
import com.garveto.baitingsdk.entity.FavoriteTo;
import com.garveto.baitingsdk.entity.RelateBooksEntity;
import com.garveto.baitingsdk.entity.SectionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.presenter.SdkPresenter;
import com.garveto.baitingsdk.to.BookDetailTo;
import com.garveto.baitingsdk.to.LoginTo;
import com.garveto.baitingsdk.to.RelateBooksTo;
import com.garveto.baitingsdk.to.TsgBookBoundTo;
import com.garveto.baitingsdk.util.SPUtils;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.eventBus.AddBookCollectEvent;
import com.garveto.hdbaiting.eventBus.CancleBookCollectEvent;
import com.garveto.hdbaiting.eventBus.ChangePageEvent;
import com.garveto.hdbaiting.eventBus.PaySectionEvent;
import com.garveto.hdbaiting.eventBus.PlayBarEvent;
import com.garveto.hdbaiting.eventBus.ProgressEvent;
import com.garveto.hdbaiting.eventBus.RefreshBookEvent;
import com.garveto.hdbaiting.eventBus.ReviewFavorEvent;
import com.garveto.hdbaiting.help.DateHelp;
import com.garveto.hdbaiting.help.NetworkHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.ui.commom.Type;
import com.garveto.hdbaiting.ui.my.change.SettingActivity;
import com.garveto.hdbaiting.utils.AppUtil;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.PermissionsStorageChoose;
import com.garveto.hdbaiting.utils.SnackBarUtil;
import com.garveto.hdbaiting.utils.permission.PermissionsActivity;
import com.garveto.hdbaiting.utils.permission.PermissionsChecker;
import com.garveto.hdbaiting.widget.ProgressWheel;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyBookDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag passed to the LogUtil calls in this adapter.
     */
    private String tag = "MyBookDetailAdapter";

    /**
     * Set in onCreateViewHolder each time a header holder is created, so it refers to the most
     * recently inflated header; it stays null until the first header row is created.
     */
    public HeadVH mHeadVH;
    /**
     * Backing lists for the four blocks below the header. They are only cleared and refilled,
     * never replaced, so the count helpers always read the current contents.
     */
    private List<BookSectionEntity> mSectionDatas;
    private List<BookCommentEntity> mCommentDatas;
    private List<RelateBooksEntity> mBooksDatas;
    private List<BookBaseEntity> mBookListsDatas;
    private SdkPresenter presenter;
    private DownloadManager downloadManager;
    /**
     * Expanded state of the description, flipped by the details_more click and reapplied to that
     * button in bindHeads; one flag is shared by whichever header holder is bound.
     */
    private boolean mIsSelected = false;//是否选中
    private Context mContext;
    /**
     * Book being shown; while it is null getItemCount returns 0, so nothing is laid out until
     * setHeadData or setSectionData supplies it.
     */
    private BookDetailTo bookDetailTo;
    /**
     * Locally saved sections of the current book, reloaded from DownloadDBManager by setHeadData,
     * setSectionData and after a delete; bindatas scans it to choose between the finished icon and
     * the download button.
     */
    private List<SectionTabEntity> sectionTabEntitys;
    /**
     * Passed through unchanged to the detail screens opened from related-book and book-list rows.
     */
    private final String mType;
    /**
     * Account record and login flag read once here; HeadVH.onClick re-reads both before acting,
     * while bindHeads and the organization checks use whatever value was read last.
     */
    private LoginTo userinfo;
    private boolean isLogin;
    /**
     * Used by the section rows to check storage permission before downloading or deleting.
     */
    private final PermissionsChecker permissionsChecker;
    private final ProgressDialog mDialogLoading;


    /**
     * Only initializes state; no rows appear until a BookDetailTo is set. The download manager is
     * fetched from DownloadService once here and shared by every section holder.
     */
    public MyBookDetailAdapter(Context context, String type) {
        LogUtil.e("MyBookDetailAdapter", "MyBookDetailAdapter =====初始化");
        this.mContext = context;
        mType = type;
        mSectionDatas = new ArrayList<>();
        mCommentDatas = new ArrayList<>();
        mBooksDatas = new ArrayList<>();
        mBookListsDatas = new ArrayList<>();

        permissionsChecker = new PermissionsChecker(context);
        downloadManager = DownloadService.getDownloadManager();
        userinfo = UserInfoDao.getUserData(mContext);
        isLogin = MyApplication.getInstance().checkLogin(mContext);
        mDialogLoading = new ProgressDialog(mContext, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        mDialogLoading.setCanceledOnTouchOutside(false);
        mDialogLoading.setMessage(mContext.getString(R.string.loading_wait));
    }

    /**
     * Replaces the saved-section list without notifying, so the change only shows on the next
     * rebind.
     */
    public void setSectionTabEntitys(List<SectionTabEntity> sectionTabEntitys) {
        this.sectionTabEntitys = sectionTabEntitys;
    }

    /**
     * Needed before a tablet like or unlike and before any download URL request, since those paths
     * call presenter directly.
     */
    public void setPresenter(SdkPresenter presenter) {
        this.presenter = presenter;
    }

    //只设置头
    public void setHeadData(BookDetailTo book) {
        // Sets the book and drops comments, related books and book lists but keeps the current
        // section list and does not notify; the header only shows once a later setter or notify
        // call refreshes the list.
        sectionTabEntitys = DownloadDBManager.INSTANCE.getSectionsByBookID(book.book.id);
        this.bookDetailTo = book;
        mCommentDatas.clear();
        mBookListsDatas.clear();
        mBooksDatas.clear();
    }

    /**
     * Replaces all sections with book.sections and clears every later block, then redraws. Calling
     * it after setCommentData or setBooksData wipes those blocks, so the order must be sections,
     * comments, related books, book lists.
     */
    public void setSectionData(BookDetailTo book) {
        sectionTabEntitys = DownloadDBManager.INSTANCE.getSectionsByBookID(book.book.id);
        this.bookDetailTo = book;
        this.mSectionDatas.clear();
        this.mSectionDatas.addAll(book.sections);
        mCommentDatas.clear();
        mBookListsDatas.clear();
        mBooksDatas.clear();
        notifyDataSetChanged();
    }
    //设置评论数据

    public void setCommentData(BookCommentsEntity commentData) {
        // Takes only the latest comments from the response and clears related books and book
        // lists, which come after comments in the list.
        mCommentDatas.clear();
        this.mCommentDatas.addAll(commentData.latest);
        mBookListsDatas.clear();
        mBooksDatas.clear();
        notifyDataSetChanged();
    }

    //设置相关套书数据

    public void setBooksData(RelateBooksTo booksData) {
        // RelateBooksTo is added directly as a collection of RelateBooksEntity; only the
        // book-lists block that follows is cleared.
        mBooksDatas.clear();
        this.mBooksDatas.addAll(booksData);
        mBookListsDatas.clear();
        notifyDataSetChanged();
    }

    //设置相关书单数据

    public void setBookListsData(TsgBookBoundTo booksData) {
        // Last block in the list, so nothing else is cleared.
        mBookListsDatas.clear();
        this.mBookListsDatas.addAll(booksData);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are the BOOK_ITEM_TYPE ordinals from getItemViewType. The header inflates a
        // phone or tablet layout and is also kept in mHeadVH.
        if (viewType == BOOK_ITEM_TYPE.HEAD.ordinal()) {
            if (MyApplication.getIsPhone(mContext)) {
                mHeadVH = new HeadVH(LayoutInflater.from(mContext).inflate(R.layout.book_detail_head, parent, false));
            } else {
                mHeadVH = new HeadVH(LayoutInflater.from(mContext).inflate(R.layout.book_detail_head_hd, parent, false));
            }
            return mHeadVH;
        }
        if (viewType == BOOK_ITEM_TYPE.SECTION.ordinal()) {
            return new SectionVH(LayoutInflater.from(mContext).inflate(R.layout.item_book_section, parent, false));
        }
        if (viewType == BOOK_ITEM_TYPE.COMMETN.ordinal()) {
            return new CommentVH(LayoutInflater.from(mContext).inflate(R.layout.item_book_comment, parent, false));
        }
        if (viewType == BOOK_ITEM_TYPE.BOOKS.ordinal()) {
            // Related books and book lists both inflate item_books; each holder switches between
            // its title row and item row per position.
            return new BooksVH(LayoutInflater.from(mContext).inflate(R.layout.item_books, parent, false));
        }
        if (viewType == BOOK_ITEM_TYPE.BOOKLISTS.ordinal()) {
            return new BookListsVH(LayoutInflater.from(mContext).inflate(R.layout.item_books, parent, false));
        }


        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class; each bind method receives the absolute adapter position
        // and subtracts its own block offset.
        if (holder instanceof HeadVH) {
            bindHeads(bookDetailTo, (HeadVH) holder, position);
        } else if (holder instanceof SectionVH) {
            bindatas(mSectionDatas, (SectionVH) holder, position);
        } else if (holder instanceof CommentVH) {
            bindComments(mCommentDatas, (CommentVH) holder, position);
        } else if (holder instanceof BooksVH) {
            bindBooksData(mBooksDatas, (BooksVH) holder, position);
        } else if (holder instanceof BookListsVH) {
            bindBookListsData(mBookListsDatas, (BookListsVH) holder, position);
        }
    }

    /**
     * Book-list rows start after the header, sections, comments and related books. The first row
     * of the block is its title, and item rows read index position minus all earlier counts minus
     * 2 (one for the header, one for the title). Example: section rows 8, comment rows 5, book
     * rows 4: title at 18, items at 19 to 21 read indexes 0 to 2.
     */
    private void bindBookListsData(List<BookBaseEntity> bookDetailTo, BookListsVH booksVH, final int position) {
        LogUtil.e(tag, "position == " + position);
        if (position == getSectionCount() + getCommentCount() + getBooksCount() + 1) {//间隔
            booksVH.ll_list_title.setVisibility(View.VISIBLE);
            // The shared item_books layout gets its title text set here for this block;
            // bindBooksData never sets a title text.
            booksVH.tv_title.setText(mContext.getString(R.string.related_booklists));
            booksVH.item_book.setVisibility(View.GONE);
            booksVH.ll_list_title.setOnClickListener(booksVH);
        } else {

            booksVH.ll_list_title.setVisibility(View.GONE);
            booksVH.item_book.setVisibility(View.VISIBLE);

            BookBaseEntity bookBase = bookDetailTo.get(position - getSectionCount() - getCommentCount() - getBooksCount() - 2);

            booksVH.tv_name.setText(bookBase.title);
            booksVH.tv_content.setText(bookBase.description);
            ImageLoaderUtils.display(mContext, booksVH.img_head, bookBase.thumbnail);
            // The entity is stored as the item view's tag so BookListsVH.onClick can read it back.
            booksVH.item_book.setTag(bookBase);
        }
    }


    /**
     * Related-book block sits right after the comments. The title is at 1 + section rows + comment
     * rows, and the item index is position - section rows - comment rows - 2. Example: 4 sections
     * (6 rows), no comments, 2 books: title at 7, items at 8 and 9 read indexes 0 and 1.
     */
    private void bindBooksData(List<RelateBooksEntity> bookDetailTo, BooksVH booksVH, final int position) {
        LogUtil.e(tag, "position == " + position);
        if (position == 1 + getSectionCount() + getCommentCount()) {//间隔
            booksVH.ll_list_title.setVisibility(View.VISIBLE);
            booksVH.item_book.setVisibility(View.GONE);
            booksVH.ll_list_title.setOnClickListener(booksVH);
        } else {

            booksVH.ll_list_title.setVisibility(View.GONE);
            booksVH.item_book.setVisibility(View.VISIBLE);

            RelateBooksEntity relateBooksEntity = bookDetailTo.get(position - getSectionCount() - getCommentCount() - 2);

            booksVH.tv_name.setText(relateBooksEntity.book.title);
            // Author names are joined with a full-width comma, so authors A, B, C give A，B，C; an
            // empty list keeps the fixed placeholder literal.
            String author = "佚名";
            if (relateBooksEntity.book.authors.size() > 0) {
                author = relateBooksEntity.book.authors.get(0).name;
                for (int i = 1; i < relateBooksEntity.book.authors.size(); i++) {
                    author += "，" + relateBooksEntity.book.authors.get(i).name;
                }
            }

            // Recorders are joined the same way, with the same placeholder when the list is empty.
            String recorder = "佚名";
            if (relateBooksEntity.book.recorders.size() > 0) {
                recorder = relateBooksEntity.book.recorders.get(0).name;
                for (int i = 1; i < relateBooksEntity.book.recorders.size(); i++) {
                    recorder += "，" + relateBooksEntity.book.recorders.get(i).name;
                }
            }
            // Two-line summary: author label and names, a newline, then recorder label and names.
            booksVH.tv_content.setText(mContext.getString(R.string.author) + "：" + author + "\n" + mContext.getString(R.string.recorder) + "：" + recorder);
            ImageLoaderUtils.display(mContext, booksVH.img_head, relateBooksEntity.book.thumbnail);
            // Tagged on the item view so BooksVH.onClick can tell bundles from single books.
            booksVH.item_book.setTag(relateBooksEntity);
        }
    }

    /**
     * Ordinals are the view-type values; getItemViewType returns them and onCreateViewHolder
     * compares against them.
     */
    public enum BOOK_ITEM_TYPE {
        HEAD, SECTION, COMMETN, BOOKS, BOOKLISTS
    }


    /**
     * Comment block: title at section rows + 1, the all-comments footer at section rows + comment
     * rows, and items in between reading index position - section rows - 2. Example: 8 section
     * rows and 2 comments (4 rows): title 9, items 10 and 11 read indexes 0 and 1, footer 12. With
     * more than 3 comments only the first 3 are shown.
     */
    private void bindComments(List<BookCommentEntity> commentDatas, CommentVH holder, final int position) {
        LogUtil.e(tag, "bindComments position == " + position);
        if (position == getSectionCount() + 1) {//间隔
            holder.ll_list_title.setVisibility(View.VISIBLE);
            holder.tv_all_comment.setVisibility(View.GONE);
            holder.rl_comment_item.setVisibility(View.GONE);
            holder.ll_list_title.setOnClickListener(holder);
        } else if (position == getSectionCount() + getCommentCount()) {//间隔
            holder.tv_all_comment.setVisibility(View.VISIBLE);
            holder.ll_list_title.setVisibility(View.GONE);
            holder.rl_comment_item.setVisibility(View.GONE);
            holder.tv_all_comment.setOnClickListener(holder);
        } else {

            holder.ll_list_title.setVisibility(View.GONE);
            holder.tv_all_comment.setVisibility(View.GONE);
            holder.rl_comment_item.setVisibility(View.VISIBLE);

            BookCommentEntity bookCommentEntity = commentDatas.get(position - getSectionCount() - 2);


            // VIP authors get the badge and the accent name color; both branches set badge and
            // color, so a recycled row never keeps the previous comment's look.
            if (bookCommentEntity.comment.account.vip) {
                holder.img_vip.setVisibility(View.VISIBLE);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color._fa8100));
            } else {
                holder.img_vip.setVisibility(View.GONE);
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color._39393a));
            }

            ImageLoaderUtils.displayCircleImg(mContext, holder.img_head, bookCommentEntity.comment.account.head);
            holder.tv_name.setText(bookCommentEntity.comment.account.nickname);
            holder.tv_content.setText(bookCommentEntity.comment.content);
            holder.tv_date.setText(DateHelp.timeTrimMs(bookCommentEntity.comment.created_at));
            holder.tv_favor.setText(bookCommentEntity.stat.count_of_like + "");
            // A non-null account.like means the current user has liked this comment; it selects
            // the highlighted count color and icon.
            holder.tv_favor.setTextColor(bookCommentEntity.account.like != null ? mContext.getResources().getColor(R.color._fa8100) : mContext.getResources().getColor(R.color._969696));
            Drawable favorDrawable = bookCommentEntity.account.like != null ? mContext.getResources().getDrawable(R.drawable.ic_favor_p) : mContext.getResources().getDrawable(R.drawable.ic_favor);// 选中后的图标
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            favorDrawable.setBounds(0, 0, favorDrawable.getMinimumWidth(), favorDrawable.getMinimumHeight());
            holder.tv_favor.setCompoundDrawables(favorDrawable, null, null, null);
            // The same entity is tagged on each clickable part so the CommentVH handlers can read
            // it from whichever view was tapped.
            holder.tv_favor.setTag(bookCommentEntity);
            holder.tv_delete.setTag(bookCommentEntity);
            holder.rl_comment_item.setTag(bookCommentEntity);
        }
    }

    /**
     * Holds one row of the comment block, which is the title, an item or the all-comments footer
     * depending on what bindComments makes visible. Only the item body and delete view get
     * listeners here; title and footer listeners are attached at bind time.
     */
    class CommentVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout ll_list_title;
        public RelativeLayout rl_comment_item;
        public ImageView img_head;
        public ImageView img_vip;
        public TextView tv_name;
        public TextView tv_content;
        public TextView tv_favor;
        public TextView tv_date;
        public TextView tv_delete;
        public TextView tv_all_comment;

        public CommentVH(View itemView) {
            super(itemView);
            ll_list_title = (LinearLayout) itemView.findViewById(R.id.ll_list_title);
            rl_comment_item = (RelativeLayout) itemView.findViewById(R.id.rl_comment_item);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            img_vip = (ImageView) itemView.findViewById(R.id.img_vip);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_favor = (TextView) itemView.findViewById(R.id.tv_favor);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_all_comment = (TextView) itemView.findViewById(R.id.tv_all_comment);
            rl_comment_item.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the item body case reads entity; bindComments tags the item views but not the
            // title row or the footer.
            BookCommentEntity entity = (BookCommentEntity) v.getTag();
            switch (v.getId()) {
                case R.id.rl_comment_item:
                    // Opens the reply thread for the tapped comment by its comment id.
                    ActivityRequest.goReViewReplyDetailActivity(mContext, Type.book, entity.comment.id);
                    break;
                case R.id.tv_all_comment:
                    // Phones open the full comment screen; tablets switch the surrounding page by
                    // posting ChangePageEvent(2).
                    if (MyApplication.getIsPhone(mContext)) {
                        // With NOT_NETWORK only the tip is shown.
                        if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK) {
                            ViewHelp.showTips(mContext, mContext.getString(R.string.tips_network_no_ok));
                        } else {

                            ActivityRequest.goReViewCommentsActivity(mContext, Type.book, bookDetailTo.book.id);
                        }
                    } else {
                        EventBus.getDefault().post(new ChangePageEvent(2));
                    }
                    break;
            }
        }

        private void tv_delete(BookCommentEntity entity) {
        }

        /**
         * Likes or unlikes a comment through a favor event: type 1 carries the existing like id,
         * type 2 the comment id. It needs login and a personal account; an organizational account
         * gets a tip, a null user record does nothing, and a logged-out user is sent to login.
         */
        private void tv_favor(BookCommentEntity entity) {
            if (isLogin) {
                userinfo = UserInfoDao.getUserData(mContext);
                if (userinfo != null) {
                    if ("personal".equals(userinfo.account.account_type)) {
                        if (entity.account.like != null) {
                            EventBus.getDefault().post(new ReviewFavorEvent(1, entity.account.like.id));
                        } else {
                            EventBus.getDefault().post(new ReviewFavorEvent(2, entity.comment.id));
                        }
                    } else {
                        ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.toast_organizational));
                    }
                }
            } else {
                ActivityRequest.goLoginActivity(mContext);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Ranges follow the block counts: 0 is the header, then (0, S] sections, (S, S+C]
        // comments, (S+C, S+C+B] related books, and everything above that book lists. Example:
        // S=8, C=5, B=4 puts comments at 9 to 13, books at 14 to 17 and book lists from 18 on.
        if (position == 0) {

            return BOOK_ITEM_TYPE.HEAD.ordinal();
        }
        if (position > 0 && position <= getSectionCount()) {
            return BOOK_ITEM_TYPE.SECTION.ordinal();
        }
        if (position > getSectionCount() && position <= getSectionCount() + getCommentCount()) {
            return BOOK_ITEM_TYPE.COMMETN.ordinal();
        }
        if (position > getSectionCount() + getCommentCount() && position <= getSectionCount() + getCommentCount() + getBooksCount()) {
            return BOOK_ITEM_TYPE.BOOKS.ordinal();
        }
        if (position > getSectionCount() + getCommentCount() + getBooksCount()) {
            return BOOK_ITEM_TYPE.BOOKLISTS.ordinal();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // Without a book the list is empty, even if the block lists already hold data.
        if (bookDetailTo == null) {
            return 0;
        }
        // Header plus each block's row count. Example: 10 sections, 2 comments, no related books,
        // 5 book lists give 1 + 8 + 4 + 0 + 4 = 17.
        return getSectionCount() + 1 + getCommentCount() + getBooksCount() + getBookListsCount();
    }

    /**
     * Rows for the section block: title, up to 6 sections, then the all-list footer. 4 sections
     * give 6 rows, 6 give 8, more than 6 stay capped at 8, and an empty list gives 0 so no title
     * or footer appears.
     */
    private int getSectionCount() {
        if (mSectionDatas.size() == 0) {
            return 0;
        }
        if (mSectionDatas.size() > 6) {
            return 8;
        }

        return mSectionDatas.size() + 2;
    }

    /**
     * Same shape for comments, capped at 3 items: 2 comments give 4 rows and 10 give 5.
     */
    private int getCommentCount() {
        if (mCommentDatas.size() == 0) {
            return 0;
        }
        if (mCommentDatas.size() > 3) {
            return 5;
        }
        return mCommentDatas.size() + 2;
    }

    /**
     * Related books have a title but no footer: up to 3 items plus 1, so 2 books give 3 rows and 7
     * give 4.
     */
    private int getBooksCount() {
        if (mBooksDatas.size() == 0) {
            return 0;
        }
        if (mBooksDatas.size() > 3) {
            return 4;
        }
        return mBooksDatas.size() + 1;
    }

    /**
     * Book lists follow the same rule as related books: up to 3 items plus a title.
     */
    private int getBookListsCount() {
        if (mBookListsDatas.size() == 0) {
            return 0;
        }
        if (mBookListsDatas.size() > 3) {
            return 4;
        }
        return mBookListsDatas.size() + 1;
    }


    /**
     * book detail holder
     */
    public class HeadVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iv_head;//封面
        public ImageView iv_status;//是否连载
        public TextView tv_title;//书名
        public TextView tv_author;//作者
        public TextView tv_recoder;//演播师
        public TextView tv_content;//多少章节
        public TextView tv_prices;//原价
        public TextView tv_price_now;//现价
        public TextView book_buy;//购买
        public LinearLayout book_like;//赞
        public ImageView book_iv_like;//赞
        public LinearLayout book_comment;//评论
        public LinearLayout book_share;//分享
        public ImageView book_iv_play;//立即播放
        public TextView book_tv_play_now;
        public TextView book_tv_play_section;//章节
        public TextView book_tv_play_time;//时间
        public TextView details_more;//更多详情
        public TextView detail;//详情
        public LinearLayout head_menu;//书套详情n键toolBar
        public LinearLayout head_play_bar;//播放条
        public LinearLayout line1;//button分割线
        public LinearLayout line2;//button分割线

        /**
         * Looks up every header view once; the six actionable views get this holder as click
         * listener, and book_buy depends on bindHeads having stored an Integer tag on it.
         */
        public HeadVH(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_author = (TextView) itemView.findViewById(R.id.tv_author);
            tv_recoder = (TextView) itemView.findViewById(R.id.tv_recoder);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_prices = (TextView) itemView.findViewById(R.id.tv_prices);
            tv_price_now = (TextView) itemView.findViewById(R.id.tv_price_now);
            book_buy = (TextView) itemView.findViewById(R.id.book_buy);
            book_like = (LinearLayout) itemView.findViewById(R.id.book_like);
            book_iv_like = (ImageView) itemView.findViewById(R.id.book_iv_like);
            book_comment = (LinearLayout) itemView.findViewById(R.id.book_comment);
            book_share = (LinearLayout) itemView.findViewById(R.id.book_share);
            book_iv_play = (ImageView) itemView.findViewById(R.id.book_iv_play);
            book_tv_play_now = (TextView) itemView.findViewById(R.id.book_tv_play_now);
            book_tv_play_section = (TextView) itemView.findViewById(R.id.book_tv_play_section);
            book_tv_play_time = (TextView) itemView.findViewById(R.id.book_tv_play_time);
            details_more = (TextView) itemView.findViewById(R.id.details_more);
            detail = (TextView) itemView.findViewById(R.id.detail);
            head_menu = (LinearLayout) itemView.findViewById(R.id.head_menu);
            head_play_bar = (LinearLayout) itemView.findViewById(R.id.head_play_bar);
            line1 = (LinearLayout) itemView.findViewById(R.id.line1);
            line2 = (LinearLayout) itemView.findViewById(R.id.line2);
            book_like.setOnClickListener(this);
            book_comment.setOnClickListener(this);
            book_share.setOnClickListener(this);
            book_iv_play.setOnClickListener(this);
            book_buy.setOnClickListener(this);
            details_more.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Login state and user record are re-read on each header click, so showShare and
            // book_like act on the current account rather than the one read at construction.
            isLogin = MyApplication.getInstance().checkLogin(mContext);
            userinfo = UserInfoDao.getUserData(mContext);
            switch (v.getId()) {
                case R.id.book_buy:
                    // bindHeads stores R.string.buy or R.string.tip here; the tag picks the
                    // purchase screen or the tip screen, and the underage flag in SPUtils blocks
                    // both.
                    Integer integer = (Integer) v.getTag();
                    if (SPUtils.getInstance(mContext).getBoolean("underage", false)) {
                        ViewHelp.showTips(mContext, mContext.getString(R.string.underage_no_use));
                    } else {
                        if (integer == R.string.buy) {
                            btn_buy();
                        } else if (integer == R.string.tip) {
                            go_tip();
                        }
                    }
                    break;
                case R.id.book_comment:
                    if (MyApplication.getIsPhone(mContext)) {
                        if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK) {
                            ViewHelp.showTips(mContext, mContext.getString(R.string.tips_network_no_ok));
                        } else {

                            // Same phone and tablet split as the all-comments footer.
                            ActivityRequest.goReViewCommentsActivity(mContext, Type.book, bookDetailTo.book.id);
                        }
                    } else {
                        EventBus.getDefault().post(new ChangePageEvent(2));
                    }
                    break;
                case R.id.details_more:
                    // The background step does nothing; onPostExecute then runs on the UI thread.
                    // It flips mIsSelected and, only when the description has more than 3 lines,
                    // shows all of them or collapses back to 3.
                    new AsyncTask<Void, Void, Void>() {
                        private TextView details_more;

                        {
                            // The instance initializer captures the clicked view as a TextView;
                            // this field shadows the holder field of the same name.
                            this.details_more = (TextView) v;
                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            return null;
                        }


                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            int lines = detail.getLineCount();
                            mIsSelected = !mIsSelected;  //更新选择标志
                            details_more.setSelected(mIsSelected);  //更新图标
                            if (lines > 3) {
                                detail.setLines(mIsSelected ? lines : 3);  //更新TextView显示行数
                            }
                        }
                    }.execute();
                    break;
                case R.id.book_like:
                    book_like();
                    break;
                case R.id.book_iv_play:
                    // With no play service yet, a progress event is posted and the book starts
                    // from its first section. Otherwise the same book toggles pause and resume and
                    // swaps the icon, and a different book starts from its first section. Both
                    // start paths read sections.get(0), so the book needs at least one section.
                    if (PlayManager.getInstance().isServiceNull()) {
                        EventBus.getDefault().post(new ProgressEvent(1));
                        PlayManager.getInstance().playSection(bookDetailTo.book.id, bookDetailTo.sections.get(0).section.id);
                    } else {
                        String bookId = PlayManager.getInstance().getBookId();//当前播放的bookId
                        if (bookDetailTo.book.id.equals(bookId)) {
                            if (PlayManager.getInstance().isPlaying()) {
                                book_iv_play.setImageResource(R.drawable.book_play);
                                PlayManager.getInstance().pause(true);
                            } else {
                                book_iv_play.setImageResource(R.drawable.book_pause);
                                PlayManager.getInstance().rePlay();
                            }
                        } else {
                            PlayManager.getInstance().playSection(bookDetailTo.book.id, bookDetailTo.sections.get(0).section.id);
                        }
                    }
                    break;
                case R.id.book_share:
                    if (NetworkHelper.getInstance(mContext).getStatus() == NetworkHelper.NOT_NETWORK) {
                        ViewHelp.showTips(mContext, mContext.getString(R.string.tips_network_no_ok));
                    } else {

                        showShare();
                    }
                    break;
            }
        }

        /**
         * Needs login and a personal account; organizational accounts get a tip and a null user
         * record does nothing. The share screen receives the book title, share title, share
         * description, thumbnail, the type string book and the book id.
         */
        private void showShare() {
            if (isLogin) {
                if (userinfo != null) {
                    if ("personal".equals(userinfo.account.account_type)) {
                        String description = bookDetailTo.book.share_description;
                        ActivityRequest.goShareActivity(mContext, bookDetailTo.book.title, bookDetailTo.book.share_title, description, bookDetailTo.book.thumbnail, "book", bookDetailTo.book.id);
                    } else {
                        ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.toast_organizational));
                    }
                }
            } else {
                ActivityRequest.goLoginActivity(mContext);
            }
        }


        /**
         * Same login and account checks as showShare. Phones hand the favorite toggle to EventBus
         * listeners; tablets call the presenter directly and post RefreshBookEvent with the book
         * id on success. Unfavoriting passes the favorite record id, favoriting passes the book
         * id.
         */
        private void book_like() {
            if (isLogin) {
                if (userinfo != null) {
                    if ("personal".equals(userinfo.account.account_type)) {
                        if (MyApplication.getIsPhone(mContext)) {
                            if (bookDetailTo.account.is_favorite()) {//取消收藏
                                EventBus.getDefault().post(new CancleBookCollectEvent(bookDetailTo.account.favorite.id));
                            } else {//收藏
                                EventBus.getDefault().post(new AddBookCollectEvent("book", bookDetailTo.book.id));
                            }
                        } else {
                            if (bookDetailTo.account.is_favorite()) {//取消收藏
                                presenter.cancleCollect(bookDetailTo.account.favorite.id, new DataCallback<FavoriteTo>() {
                                    @Override
                                    public void onNext(FavoriteTo data) {
                                        ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.tips_collectCance_success));
                                        EventBus.getDefault().post(new RefreshBookEvent(bookDetailTo.book.id));
                                    }
                                });
                            } else {//收藏
                                presenter.addCollect("book", bookDetailTo.book.id, new DataCallback<FavoriteTo>() {
                                    @Override
                                    public void onNext(FavoriteTo data) {
                                        // Adding counts as a success only when the response
                                        // carries a favorite record; otherwise the failure tip is
                                        // shown.
                                        if (data != null && data.favorite != null) {
                                            ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.tips_collect_success));
                                            EventBus.getDefault().post(new RefreshBookEvent(bookDetailTo.book.id));
                                        } else {
                                            ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.tips_collect_fial));
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.toast_organizational));
                    }
                }
            } else {
                ActivityRequest.goLoginActivity(mContext);
            }
        }

        private void go_tip() {
            // The tip screen receives the book id, thumbnail and title.
            ActivityRequest.goTipActivity(mContext, bookDetailTo.book.id, bookDetailTo.book.thumbnail, bookDetailTo.book.title);
        }

        private void btn_buy() {
            // Books whose status equals the serialize string cannot be bought as a whole; all
            // others open the coupon payment screen.
            if (bookDetailTo.book.status.equals(mContext.getResources().getString(R.string.serialize))) {
                ViewHelp.showTips(mContext, mContext.getResources().getString(R.string.can_not_buy));
            } else {
                ActivityRequest.goPayBookCouponActivity(mContext, bookDetailTo.book.id);
            }
        }
    }

    /**
     * book section holder
     */
    class SectionVH extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private LinearLayout ll_list_title;
        public TextView tv_all_list;
        private LinearLayout ll_section;
        private LinearLayout ll_item_section;
        public CheckBox cb_choose;//选择
        public TextView tv_title;//章节标题
        public TextView tv_time;//章节时长
        public TextView tv_size;//章节文件大小
        public TextView tv_tips;//章节付费
        public ImageView tv_down;//下载按钮
        public ImageView iv_finish;//下载完成
        public ProgressWheel progress_bar;//下载进度按钮
        /**
         * Download record for the bound section, set through refresh(DownloadInfo) in bindatas;
         * pause and goDownload act on it, and it is null when the section has no record.
         */
        private DownloadInfo downloadInfo;

        /**
         * Row click, long click and the download button get listeners here; the progress wheel,
         * price tip and title and footer listeners are attached in bindatas.
         */
        public SectionVH(View itemView) {
            super(itemView);
            cb_choose = (CheckBox) itemView.findViewById(R.id.cb_choose);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_size = (TextView) itemView.findViewById(R.id.tv_size);
            tv_tips = (TextView) itemView.findViewById(R.id.tv_tips);
            tv_all_list = (TextView) itemView.findViewById(R.id.tv_all_list);
            tv_down = (ImageView) itemView.findViewById(R.id.tv_down);
            iv_finish = (ImageView) itemView.findViewById(R.id.iv_finish);
            ll_item_section = (LinearLayout) itemView.findViewById(R.id.ll_item_section);
            ll_section = (LinearLayout) itemView.findViewById(R.id.ll_section);
            ll_list_title = (LinearLayout) itemView.findViewById(R.id.ll_list_title);
            progress_bar = (ProgressWheel) itemView.findViewById(R.id.progress_bar);
            ll_item_section.setOnLongClickListener(this);
            ll_item_section.setOnClickListener(this);
            tv_down.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Every actionable section view is tagged with its BookSectionEntity in bindatas; the
            // footer is checked first because bindatas does not tag it.
            BookSectionEntity bookSectionEntity = (BookSectionEntity) v.getTag();
            if (v.getId() == R.id.tv_all_list) {
                EventBus.getDefault().post(new ChangePageEvent(1));
            } else if (bookSectionEntity != null) {
                switch (v.getId()) {
                    case R.id.ll_item_section:
                        // Evaluated as (account present and purchased) or free, so free sections
                        // play even without account data.
                        if (bookSectionEntity.account != null && bookSectionEntity.account.has_purchased || bookSectionEntity.pricing.is_free) {
                            // The SettingActivity.tag preference defaults to true; when it is
                            // false and the device is not on Wi-Fi, playback waits for the user to
                            // confirm the alert.
                            if (!mContext.getSharedPreferences(SettingActivity.tag, Context.MODE_PRIVATE).getBoolean(SettingActivity.tag, true) && !AppUtil.isWifi(mContext)) {
                                ViewHelp.showAlertDialog(mContext, mContext.getString(R.string.not_wifi_now), mContext.getString(R.string.confirm), mContext.getString(R.string.cancel), new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil.e(tag, "dgsmdgods====");
                                        goPlay(bookSectionEntity);
                                    }
                                }, null);
                            } else {
                                LogUtil.e(tag, "wifi或者允许流量播放");
                                goPlay(bookSectionEntity);
                            }

                        } else {
                            if (SPUtils.getInstance(mContext).getBoolean("underage", false)) {
                                ViewHelp.showTips(mContext, mContext.getString(R.string.underage_no_use));
                            } else {

                                // Unpurchased section: the confirmation shows the price in the
                                // currency unit, then RZBridge pays for this section of this book;
                                // the cancel action is null.
                                ViewHelp.showAlertDialog(mContext, mContext.getResources().getString(R.string.tips_confim) + "花" + bookSectionEntity.pricing.price + mContext.getResources().getString(R.string.lang_bi) + mContext.getResources().getString(R.string.buy), mContext.getResources().getString(R.string.confirm), mContext.getResources().getString(R.string.cancel), new Runnable() {
                                    @Override
                                    public void run() {
                                        RZBridge.getInstance(mContext).paySection(new PaySectionEvent("section", bookSectionEntity.section.id, bookDetailTo.book.id));
                                    }
                                }, null);
                            }
                        }
                        break;
                    case R.id.progress_bar:
                        // A tap on the progress wheel pauses or resumes the download through
                        // pause.
                        pause(bookSectionEntity);
                        break;
                    case R.id.tv_down:
                        // Missing storage permission shows an explanation snackbar and starts
                        // PermissionsActivity with request code 0; the download is not started
                        // here, so the user taps again after granting.
                        String[] PermissionsRead = PermissionsStorageChoose.getPermissionsRead();
                        if (permissionsChecker.lacksPermissions(PermissionsRead)) {
                            SnackBarUtil.show((Activity) mContext, tv_down, mContext.getString(R.string.storage_instructions), mContext.getString(R.string.storage_down));
                            PermissionsActivity.startActivityForResult((Activity) mContext, 0, PermissionsRead);
                        } else {
                            goDownload(bookSectionEntity);
                        }
                        break;
                    case R.id.tv_tips:
                        // The price tip uses the same underage check and purchase confirmation as
                        // tapping an unpurchased row.
                        if (SPUtils.getInstance(mContext).getBoolean("underage", false)) {
                            ViewHelp.showTips(mContext, mContext.getString(R.string.underage_no_use));
                        } else {

                            ViewHelp.showAlertDialog(mContext, mContext.getResources().getString(R.string.tips_confim) + "花" + bookSectionEntity.pricing.price + mContext.getResources().getString(R.string.lang_bi) + mContext.getResources().getString(R.string.buy), mContext.getResources().getString(R.string.confirm), mContext.getResources().getString(R.string.cancel), new Runnable() {
                                @Override
                                public void run() {
                                    RZBridge.getInstance(mContext).paySection(new PaySectionEvent("section", bookSectionEntity.section.id, bookDetailTo.book.id));
                                }
                            }, null);
                        }
                        break;
                }
            }
        }

        /**
         * Phones open the player screen at offset 0; tablets post a PlayBarEvent with book title,
         * section title and length, then start playback in place.
         */
        private void goPlay(BookSectionEntity bookSectionEntity) {
            if (MyApplication.getIsPhone(mContext)) {
                ActivityRequest.goPlayActivity(mContext, bookDetailTo.book.id, bookSectionEntity.section.id, 0);
            } else {
                EventBus.getDefault().post(new PlayBarEvent(bookDetailTo.book.title, bookSectionEntity.section.title, bookSectionEntity.section.length));
                PlayManager.getInstance().playSection(bookDetailTo.book.id, bookSectionEntity.section.id);
            }
        }

        private void pause(BookSectionEntity bookSectionEntity) {
            // Without a download record for this section, a download URL is requested and
            // MyDataCallback creates the task.
            if (downloadManager.getDownloadInfoBySectionId(bookSectionEntity.section.id) == null) {
                presenter.getDownloadUrl(bookSectionEntity.section.id, "section", new MyDataCallback(bookSectionEntity));
            } else {
                // Branches on the holder's downloadInfo set by refresh(DownloadInfo) during bind,
                // not on the lookup result above. NONE, PAUSE, ERROR and STOP re-add the task, DOWNLOADING
                // pauses it, and any other state only redraws.
                switch (downloadInfo.getState()) {
                    case DownloadManager.NONE:
                        downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());
                        break;
                    case DownloadManager.PAUSE:
                    case DownloadManager.ERROR:
                    case DownloadManager.STOP:
                        downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());
                        break;
                    case DownloadManager.DOWNLOADING:
                        downloadManager.pauseTask(downloadInfo.getUrl());
                        break;
                }
                refresh();
            }
        }

        private void goDownload(BookSectionEntity bookSectionEntity) {
            // Like pause, a section without a record first fetches its URL; with a record this
            // path never pauses a running download.
            if (downloadManager.getDownloadInfoBySectionId(bookSectionEntity.section.id) == null) {
                presenter.getDownloadUrl(bookSectionEntity.section.id, "section", new MyDataCallback(bookSectionEntity));
            } else {
                // Only NONE, PAUSE, ERROR and STOP re-add the task. Other states just redraw the row.
                switch (downloadInfo.getState()) {
                    case DownloadManager.NONE:
                    case DownloadManager.PAUSE:
                    case DownloadManager.ERROR:
                    case DownloadManager.STOP:
                        downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());
                        break;
                }
                refresh();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // A long press on a row offers deletion, behind the same storage-permission check as
            // downloading.
            if (v.getId() == R.id.ll_item_section) {
                String[] PermissionsRead = PermissionsStorageChoose.getPermissionsRead();
                if (permissionsChecker.lacksPermissions(PermissionsRead)) {
                    SnackBarUtil.show((Activity) mContext, tv_down, mContext.getString(R.string.storage_instructions), mContext.getString(R.string.storage_delete));
                    PermissionsActivity.startActivityForResult((Activity) mContext, 0, PermissionsRead);
                } else {
                    deleteSection((BookSectionEntity) ll_item_section.getTag());
                }
            }
            // Returning true consumes the long press, so the row's click handler does not also
            // fire.
            return true;
        }

        /**
         * Acts only when the section has a download task or a saved database entry; otherwise
         * nothing happens. After confirmation the task is removed, the saved list is reloaded from
         * the database and the whole list is redrawn.
         */
        private void deleteSection(final BookSectionEntity bs) {
            if (downloadManager.getDownloadInfoBySectionId(bs.section.id) != null || new SectionTabEntityDao().getSectionBySectionID(bs.section.id) != null) {
                ViewHelp.showAlertDialog(mContext, mContext.getResources().getString(R.string.tips_confim_del) + "?", mContext.getResources().getString(R.string.confirm), mContext.getResources().getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        downloadManager.removeASectionTaskBySectionId(bs.section.id);
                        sectionTabEntitys = DownloadDBManager.INSTANCE.getSectionsByBookID(bookDetailTo.book.id);
                        notifyDataSetChanged();
                    }
                }, null);
            }
        }

        /**
         * Stores the record used later by pause, goDownload and progress callbacks, then redraws;
         * null shows the plain download button.
         */
        public void refresh(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
            refresh();
        }

        /**
         * Each listed state except FINISH shows the progress wheel, and FINISH shows the finished
         * icon. A state outside these branches leaves visibility as it was, but the progress is
         * still applied.
         */
        private void refresh() {
            if (downloadInfo != null) {
                if (downloadInfo.getState() == DownloadManager.NONE) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                } else if (downloadInfo.getState() == DownloadManager.PAUSE) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                } else if (downloadInfo.getState() == DownloadManager.ERROR) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                } else if (downloadInfo.getState() == DownloadManager.WAITING) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                } else if (downloadInfo.getState() == DownloadManager.FINISH) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.VISIBLE);
                    progress_bar.setVisibility(View.GONE);
                } else if (downloadInfo.getState() == DownloadManager.DOWNLOADING || downloadInfo.getState() == DownloadManager.STOP) {
                    tv_down.setVisibility(View.GONE);
                    iv_finish.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                }
                // The progress is multiplied by 360 and truncated, so 0.25 becomes 90 and 1.0
                // becomes 360.
                progress_bar.incrementProgress((int) (downloadInfo.getProgress() * 360f));
            } else {
                tv_down.setVisibility(View.VISIBLE);
                iv_finish.setVisibility(View.GONE);
                progress_bar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row in the related-books block; title row and item row share one layout and bindBooksData
     * picks which one is visible.
     */
    class BooksVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_list_title;

        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_content;
        private RelativeLayout item_book;

        public BooksVH(View itemView) {
            super(itemView);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            item_book = (RelativeLayout) itemView.findViewById(R.id.item_book);
            ll_list_title = (LinearLayout) itemView.findViewById(R.id.ll_list_title);
            item_book.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_book) {

                RelateBooksEntity booksEntity = (RelateBooksEntity) v.getTag();
                // Bundles open the editor-picks list screen with the book title; single books open
                // the book detail screen with is_bundle false.
                if (booksEntity.book.is_bundle) {//套书详情
                    ActivityRequest.goEditorPicksListDetailActivity(mContext, booksEntity.book.id, booksEntity.book.title, mType);
                } else {
                    ActivityRequest.goBookDetailActivity(mContext, booksEntity.book.is_bundle, booksEntity.book.id, mType);
                }
            }
        }
    }

    /**
     * Row in the book-lists block; only the item view is clickable and opens the list by its id.
     */
    class BookListsVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_list_title;
        private TextView tv_title;
        private ImageView img_head;
        private TextView tv_name;
        private TextView tv_content;
        private RelativeLayout item_book;

        public BookListsVH(View itemView) {
            super(itemView);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            item_book = (RelativeLayout) itemView.findViewById(R.id.item_book);
            ll_list_title = (LinearLayout) itemView.findViewById(R.id.ll_list_title);
            item_book.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_book) {

                BookBaseEntity bookBase = (BookBaseEntity) v.getTag();
                ActivityRequest.goBookListDetailActivity(mContext, bookBase.id, mType);
            }
        }
    }


    /**
     * Callback for presenter.getDownloadUrl; it keeps the section that asked, so the returned URL
     * is queued for that section.
     */
    class MyDataCallback extends DataCallback<DownloadEntity> {
        private BookSectionEntity bs;

        MyDataCallback(BookSectionEntity bookSectionEntity) {
            bs = bookSectionEntity;
        }

        @Override
        public void onNext(DownloadEntity data) {
            download(data.url, bs);
        }

        /**
         * Builds a BookSectionTabEntity from the current book and the section (ids, titles, cover,
         * joined authors and recorders, length, file size) and queues the task with no listener.
         * notifyDataSetChanged then rebinds, so bindatas can find the new record and attach a
         * MyDownloadListener.
         */
        private void download(String downloadUrl, BookSectionEntity bs) {
            GetRequest request = GobaitingDownload.get(downloadUrl);
            BookSectionTabEntity entity = new BookSectionTabEntity();
            entity.setBookId(bookDetailTo.book.id);
            // Same join and placeholder as the list rows, using the displayed book's authors and
            // recorders.
            String author = "佚名";
            if (bookDetailTo.book.authors.size() > 0) {
                author = bookDetailTo.book.authors.get(0).name;
                for (int i = 1; i < bookDetailTo.book.authors.size(); i++) {
                    author += "，" + bookDetailTo.book.authors.get(i).name;
                }
            }

            String recorder = "佚名";
            if (bookDetailTo.book.recorders.size() > 0) {
                recorder = bookDetailTo.book.recorders.get(0).name;
                for (int i = 1; i < bookDetailTo.book.recorders.size(); i++) {
                    recorder += "，" + bookDetailTo.book.recorders.get(i).name;
                }
            }
            entity.setAuthor(author);
            entity.setRecorder(recorder);
            entity.setBookTitle(bookDetailTo.book.title);
            entity.setCover(bookDetailTo.book.cover);
            entity.setSectionId(bs.section.id);
            entity.setSectionTitle(bs.section.title);
            entity.setLength(bs.section.length);
            entity.setFile_size(bs.section.file_size);
            downloadManager.addTask(downloadUrl, entity, request, null);
            notifyDataSetChanged();
        }
    }

    //下载任务监听
    private class MyDownloadListener extends DownloadListener {

        /**
         * The user tag is the SectionVH set in bindatas; each progress update redraws that holder
         * from its stored DownloadInfo.
         */
        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            // Ignores callbacks when no holder is attached as user tag.
            if (getUserTag() == null) return;
            SectionVH sectionVH = (SectionVH) getUserTag();
            sectionVH.refresh();
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // The error text, if present, is shown as a short toast; the row is not redrawn here.
            if (errorMsg != null) Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
        }

    }

    /**
     * Fills the header from the book: play button state, cover, names, prices, buy button, status
     * icon, current section and description. The buy button's text, enabled state and Integer tag
     * depend on the account type and purchase state.
     */
    private void bindHeads(BookDetailTo book, HeadVH holder, int position) {
        LogUtil.e(tag, "bindHeads position == " + position);

        // If this is the book PlayManager holds, the button shows pause while playing and a fixed
        // continue label otherwise; for any other book only the play icon is set.
        if (PlayManager.getInstance().getBookId().equals(book.book.id)) {
            if (PlayManager.getInstance().isPlaying()) {
                holder.book_iv_play.setImageResource(R.drawable.book_pause);
                holder.book_tv_play_now.setText(mContext.getString(R.string.pause));
            } else {
                holder.book_iv_play.setImageResource(R.drawable.book_play);
                holder.book_tv_play_now.setText("继续播放");
            }
        } else {
            holder.book_iv_play.setImageResource(R.drawable.book_play);
        }

        ImageLoaderUtils.display3(mContext, holder.iv_head, book.book.thumbnail);
        holder.tv_title.setText(book.book.title);
        // Same comma join and placeholder as the related-book rows.
        String author = "佚名";
        if (book.book.authors.size() > 0) {
            author = book.book.authors.get(0).name;
            for (int i = 1; i < book.book.authors.size(); i++) {
                author += "，" + book.book.authors.get(i).name;
            }
        }

        String recorder = "佚名";
        if (book.book.recorders.size() > 0) {
            recorder = book.book.recorders.get(0).name;
            for (int i = 1; i < book.book.recorders.size(); i++) {
                recorder += "，" + book.book.recorders.get(i).name;
            }
        }
        // Both branches read the first author's and recorder's title label, so each list needs at
        // least one entry here. Phones show plain text; tablets color the names with
        // Html.fromHtml.
        if (MyApplication.getIsPhone(mContext)) {
            holder.tv_author.setText(book.book.authors.get(0).title + "：" + author);
            holder.tv_recoder.setText(book.book.recorders.get(0).title + "：" + recorder);
        } else {
            holder.tv_author.setText(Html.fromHtml(book.book.authors.get(0).title + "：<font color='#fa8100' >" + author + " </font> "));
            holder.tv_recoder.setText(Html.fromHtml(book.book.recorders.get(0).title + "：<font color='#fa8100' >" + recorder + " </font> "));
        }
        // setFlags replaces the paint's flags rather than adding to them.
        holder.tv_prices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
        holder.tv_prices.setText(String.format(mContext.getString(R.string.old_price), book.pricing.raw_price));
        holder.tv_price_now.setText(Html.fromHtml(mContext.getString(R.string.now_price) + "：<font color='#fa8100' >" + book.pricing.price + " </font> " + mContext.getString(R.string.lang_bi)));
        // Default buy label and tag; the branches below may override both.
        holder.book_buy.setText(mContext.getString(R.string.buy) + "\t\t" + mContext.getString(R.string.now_price) + "：" + String.format(mContext.getString(R.string.total_book_price), book.pricing.price));
        holder.book_buy.setTag(R.string.buy);
        //修改购买逻辑
        if (isOrganizational() || isOrganizationMember()) {//机构用户或者机构成员
            // Organization accounts that own the book get a disabled organization label with
            // prices hidden. Unpurchased, they see buy, except free books and books in
            // serialization, which disable the button and hide prices.
            if (book.account.has_purchased) {//已购买
                holder.book_buy.setEnabled(false);
                holder.book_buy.setText(R.string.organization_mb);
                holder.tv_prices.setVisibility(View.GONE);//原价和现价不显示
                holder.tv_price_now.setVisibility(View.GONE);
            } else {
                holder.book_buy.setText(R.string.buy);//未购买时机构用户和普通用户一样
                holder.book_buy.setTag(R.string.buy);
                if (book.pricing.is_free) {//该书免费试听
                    holder.book_buy.setEnabled(false);
                    holder.book_buy.setText(R.string.free);
                    holder.tv_prices.setVisibility(View.GONE);
                    holder.tv_price_now.setVisibility(View.GONE);
                } else if (book.book.status.equals(mContext.getResources().getString(R.string.serialize))) {//该书籍连载中
                    holder.book_buy.setEnabled(false);
                    holder.book_buy.setText(R.string.continuing);
                    holder.tv_prices.setVisibility(View.GONE);//价格不显示
                    holder.tv_price_now.setVisibility(View.GONE);
                }
            }
        } else {
            // Individual accounts: owned books disable the button, labeled vip_free when the user
            // record has a vip entry and has_buy otherwise. Unpurchased free or serializing books
            // switch the button to tip with tag R.string.tip; all others stay on buy.
            if (book.account.has_purchased) {//已购买
                holder.book_buy.setEnabled(false);
                if (userinfo != null && userinfo.vip != null) {
                    holder.book_buy.setText(R.string.vip_free);
                } else {
                    holder.book_buy.setText(R.string.has_buy);
                }

                holder.tv_prices.setVisibility(View.GONE);//原价和现价不显示
                holder.tv_price_now.setVisibility(View.GONE);
            } else {
                if (book.pricing.is_free || book.book.status.equals(mContext.getResources().getString(R.string.serialize))) {
                    holder.book_buy.setText(R.string.tip);
                    holder.book_buy.setTag(R.string.tip);
                } else {
                    holder.book_buy.setText(R.string.buy);
                    holder.book_buy.setTag(R.string.buy);
                }
            }
        }


        if (book.book.status.equals(mContext.getResources().getString(R.string.serialize))) {
            holder.iv_status.setImageResource(R.drawable.book_tag1);
        } else {
            holder.iv_status.setImageResource(R.drawable.book_tag2);
        }

        if (MyApplication.getIsPhone(mContext)) {
            //分割线显示
            holder.head_menu.setVisibility(View.VISIBLE);
            holder.head_play_bar.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
        }

        // Current section title: the PlayManager position when this book is loaded and the service
        // reports a position other than -1, else the first section. Example: playing index 4 of
        // this book shows sections.get(4); any other book shows sections.get(0).
        if (PlayManager.getInstance().getBookId().equals(book.book.id)) {
            int currentIndex = 0;
            if (!PlayManager.getInstance().isServiceNull()) {
                if (PlayManager.getInstance().getPosition() != -1) {
                    currentIndex = PlayManager.getInstance().getPosition();
                }
            }
            if (book.sections != null && book.sections.size() > 0) {
                holder.book_tv_play_section.setText(book.sections.get(currentIndex).section.title);
            }
        } else {
            if (book.sections != null && book.sections.size() > 0) {
                holder.book_tv_play_section.setText(book.sections.get(0).section.title);
            }
        }

        // Favorite state selects the like icon; the section count label uses the full section
        // list, not the capped rows.
        holder.book_iv_like.setSelected(book.account.is_favorite());
        holder.tv_content.setText(String.format(mContext.getString(R.string.total_n_section), book.sections.size()));
        holder.details_more.setSelected(mIsSelected);
        // The regex matches the literal characters backslash r backslash n, so escaped line breaks
        // in the description become real newlines. The text is collapsed to 3 lines on every bind.
        holder.detail.setText(book.book.description.replaceAll("\\\\r\\\\n", "\n"));
        holder.detail.setLines(3);

    }

    public boolean isOrganizational() {//是否是机构用户
        // True for an organizational account type when a user record is loaded.
        return userinfo != null && userinfo.account.account_type.equals("organizational");
    }

    public boolean isOrganizationMember() {//是否是机构成员
        // Personal account linked to an organization through belongs_to; together with
        // isOrganizational it selects the organization buy labels.
        return userinfo != null && userinfo.account != null && userinfo.account.account_type.equals("personal") && userinfo.account.belongs_to != null;
    }

    public String setSize(long filesize) {
        // Bytes to megabytes with two decimals, dividing by 1024 * 1024: 1,572,864 gives 1.50MB
        // and 0 gives 0.00MB.
        DecimalFormat df = new DecimalFormat("0.00");
        float result = (float) filesize / (1024 * 1024);
        String file_size = df.format(result) + "MB";
        return file_size;
    }

    /**
     * Section block: position 1 is the title, position getSectionCount() the all-list footer, and
     * item rows read index position - 2. Example: 3 sections give 5 rows, with title 1, items 2 to
     * 4 reading 0 to 2, and footer 5.
     */
    private void bindatas(List<BookSectionEntity> eventSearchEntity, SectionVH holder, final int position) {
        LogUtil.e(tag, "bindatas position == " + position);
        if (position == 1) {
            holder.ll_list_title.setVisibility(View.VISIBLE);
            holder.tv_all_list.setVisibility(View.GONE);
            holder.ll_section.setVisibility(View.GONE);
            holder.ll_list_title.setOnClickListener(holder);
        } else if (position == getSectionCount()) {
            holder.ll_list_title.setVisibility(View.GONE);
            holder.ll_section.setVisibility(View.GONE);
            holder.tv_all_list.setVisibility(View.VISIBLE);
            holder.tv_all_list.setOnClickListener(holder);
        } else {
            holder.tv_all_list.setVisibility(View.GONE);
            holder.ll_list_title.setVisibility(View.GONE);
            holder.ll_section.setVisibility(View.VISIBLE);
            //各种数据设置
            BookSectionEntity bs = eventSearchEntity.get(position - 2);
            SectionEntity s = bs.section;
            holder.tv_title.setText(s.title);
            // musicTime formats the section length; the size text comes from setSize.
            holder.tv_time.setText(DateHelp.musicTime(s.length));
            double f_size = s.file_size / 1024.0 / 1024.0;//字节变m的计算公式
            DecimalFormat fc = new DecimalFormat("#.00");
            String fileSize = fc.format(f_size);
            holder.tv_size.setText(setSize(s.file_size));
            // Tagging the section on each clickable view lets the SectionVH handlers read it back.
            holder.tv_tips.setTag(bs);
            holder.progress_bar.setTag(bs);
            holder.ll_item_section.setTag(bs);
            //设置监听
            holder.progress_bar.setOnClickListener(holder);
            holder.tv_tips.setOnClickListener(holder);
            holder.tv_tips.setOnClickListener(holder);
            holder.ll_item_section.setOnClickListener(holder);

            // Free or purchased sections show the finished icon when they appear in the saved
            // list, else the download button; paid ones show only their price.
            if (bs.pricing.is_free || bs.account.has_purchased) {//免费或已购买
                holder.tv_tips.setVisibility(View.GONE);
                holder.progress_bar.setVisibility(View.GONE);
                boolean isDownload = false;
                if (sectionTabEntitys != null) {
                    // Linear scan over the book's saved sections; any match marks this section as
                    // saved locally.
                    for (SectionTabEntity sectionTabEntity : sectionTabEntitys) {
                        if (sectionTabEntity.getSectionID() == s.id) {
                            isDownload = true;
                        }
                    }
                }

                if (isDownload) {
                    holder.iv_finish.setVisibility(View.VISIBLE);
                    holder.tv_down.setVisibility(View.GONE);
                } else {
                    holder.iv_finish.setVisibility(View.GONE);
                    holder.tv_down.setVisibility(View.VISIBLE);
                }
            } else {//需付费
                holder.tv_down.setVisibility(View.GONE);
                holder.tv_tips.setVisibility(View.VISIBLE);
                holder.tv_tips.setText(bs.pricing.price + mContext.getResources().getString(R.string.lang_bi));
                holder.progress_bar.setVisibility(View.GONE);
                holder.iv_finish.setVisibility(View.GONE);
            }

            holder.tv_down.setTag(bs);
            //下载动态设置
            DownloadInfo downloadInfo = downloadManager.getDownloadInfoBySectionId(s.id);
            DownloadListener mListener = new MyDownloadListener();
            mListener.setUserTag(holder);
            // No record, or a paid section: refresh first resets the download views (null shows
            // the download button), then the free or paid layout is applied again so the
            // saved-list state wins over that reset.
            if (downloadInfo == null || !bs.pricing.is_free && !bs.account.has_purchased) {
                holder.refresh(downloadInfo);
                if (bs.pricing.is_free || bs.account.has_purchased) {//免费或已购买
                    holder.tv_tips.setVisibility(View.GONE);
                    holder.progress_bar.setVisibility(View.GONE);
                    boolean isDownload = false;
                    if (sectionTabEntitys != null) {
                        for (SectionTabEntity sectionTabEntity : sectionTabEntitys) {
                            if (sectionTabEntity.getSectionID() == s.id) {
                                isDownload = true;

                            }
                        }
                    }
                    if (isDownload) {
                        holder.iv_finish.setVisibility(View.VISIBLE);
                        holder.tv_down.setVisibility(View.GONE);
                    } else {
                        holder.iv_finish.setVisibility(View.GONE);
                        holder.tv_down.setVisibility(View.VISIBLE);
                    }
                } else {//需付费
                    holder.tv_down.setVisibility(View.GONE);
                    holder.tv_tips.setVisibility(View.VISIBLE);
                    holder.tv_tips.setText(bs.pricing.price + mContext.getResources().getString(R.string.lang_bi));
                    holder.progress_bar.setVisibility(View.GONE);
                    holder.iv_finish.setVisibility(View.GONE);
                }
            }else{
                // Existing record for a playable section: the views follow its download state, and
                // progress callbacks redraw this holder.
                holder.refresh(downloadInfo);
                downloadInfo.setListener(mListener);
            }
        }
    }

}
