/*
 * Row view for one book in the search results: it inflates its layout, shows cover, title, author
 * and recorder, and handles taps itself. A tap on the main area opens a detail screen directly.
 * The like, share and experience areas only report to the ISearchBookListener with ITEM_LIKE,
 * ITEM_SHARE or TIEM_EXPERI and leave the action to the listener.
 */
package com.fendabex.langrui.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.HistoryBookItemEntity;
import com.fendabex.langrui.ui.ActivityRequest;

public class SearchBookItem extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private RelativeLayout mRlMain;
    private ImageViewLoadHelp mImageViewLoadHelp = null;
    private HistoryBookItemEntity mEntity;
    private FrameLayout mFfMore;
    private RelativeLayout mRlSearchBook;
    private LinearLayout mLlBar;
    private LinearLayout mLlLike;
    private LinearLayout mLlShre;
    private ISearchBookListener listener;
    /**
     * Codes passed as the type argument of onBookClick.
     */
    public static final int ITEM_LIKE = 1;
    public static final int ITEM_SHARE = 2;
    public static final int TIEM_EXPERI = 3;
    private LinearLayout mLlExperience;

    public SearchBookItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBookItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The listener, entity and image helper must be set before initView, which binds data only
     * when both entity and helper are present; the XML constructors leave them null and so show an
     * unbound layout.
     */
    public SearchBookItem(Context context, ISearchBookListener ls, HistoryBookItemEntity ent) {
        super(context);
        this.listener = ls;
        mEntity = ent;
        mImageViewLoadHelp = new ImageViewLoadHelp(context, 300);
        mImageViewLoadHelp.setLoadingImagScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageViewLoadHelp.setNotImagScaleType(ImageView.ScaleType.CENTER_CROP);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mRlMain = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_search_book_layout, null);
        mFfMore = (FrameLayout) mRlMain.findViewById(R.id.ff_search_book_more);
        mRlSearchBook = (RelativeLayout) mRlMain.findViewById(R.id.rl_search_book);
        mLlBar = (LinearLayout) mRlMain.findViewById(R.id.ll_search_book_quick_bar);
        mLlLike = (LinearLayout) mRlMain.findViewById(R.id.ll_search_book_quick_lick);
        mLlShre = (LinearLayout) mRlMain.findViewById(R.id.ll_search_book_quick_share);
        mLlExperience = (LinearLayout) mRlMain.findViewById(R.id.ll_search_book_experience);

        mRlSearchBook.setOnClickListener(this);
        mLlExperience.setOnClickListener(this);
        mLlLike.setOnClickListener(this);
        mLlShre.setOnClickListener(this);

        if (mEntity != null && mImageViewLoadHelp != null) {
            ImageView iv = (ImageView) mRlMain.findViewById(R.id.iv_search_book_img);
            mImageViewLoadHelp.setImage(iv, mEntity.cover);
            TextView title = (TextView) mRlMain.findViewById(R.id.tv_search_book_name);
            title.setText(mEntity.title);
            TextView tvAuthor = (TextView) mRlMain.findViewById(R.id.tv_search_book_author);
            // Each label is a string resource plus a full-width colon and the name, so both author
            // and recorder must be non-null here.
            tvAuthor.setText(getResources().getString(R.string.author) + "：" + mEntity.author.name);
            TextView tvRecorder = (TextView) mRlMain.findViewById(R.id.tv_search_book_host);
            tvRecorder.setText(getResources().getString(R.string.recorder) + "：" + mEntity.recorder.name);
        }

        addView(mRlMain);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Bundles go to the picks list detail with id and title; other books go to book
            // detail, where is_bundle is always false at this point.
            case R.id.rl_search_book:
                if (mEntity.is_bundle) {
                    ActivityRequest.goEditorPicksListDetailActivity(mContext, mEntity.id, mEntity.title);
                } else {
                    ActivityRequest.goBookDetailActivity(mContext, mEntity.is_bundle, mEntity.id);
                }
                break;
            case R.id.ll_search_book_quick_lick:
                goLike();
                break;
            case R.id.ll_search_book_quick_share:
                goShare();
                break;
            case R.id.ll_search_book_experience:
                goExperience();
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the tap only when a listener was supplied; goLike and goShare follow the same rule,
     * so rows built by the XML constructors ignore these taps.
     */
    private void goExperience() {
        if (listener != null) {
            listener.onBookClick(TIEM_EXPERI, mEntity);
        }
    }

    /**
     * Switches the quick bar between VISIBLE and GONE; a bar that is INVISIBLE becomes VISIBLE.
     */
    private void showOrHideBar() {
        if (mLlBar.getVisibility() == View.VISIBLE) {
            mLlBar.setVisibility(View.GONE);
        } else {
            mLlBar.setVisibility(View.VISIBLE);
        }
    }

    private void goLike() {
        if (listener != null) {
            listener.onBookClick(ITEM_LIKE, mEntity);
        }
    }

    private void goShare() {
        if (listener != null) {
            listener.onBookClick(ITEM_SHARE, mEntity);
        }
    }

    /**
     * Receives the type code and the row's entity; SearchActivity implements it.
     */
    public interface ISearchBookListener {
        void onBookClick(int type, HistoryBookItemEntity entity);
    }

}
