/*
 * Builds one row of a book-list search result by inflating a row layout into this RelativeLayout,
 * filling the cover image and title from the given BookEntity, and routing taps. A tap on the
 * result area opens the detail screen for the entity's id. A tap on the more button toggles the
 * quick bar. Taps on the comment, like and share buttons go to the supplied listener with an ITEM_
 * code and the entity. Only the three-argument constructor sets the entity and listener, and it
 * does so before initView, which reads the entity.
 */
package com.garveto.hdbaiting.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.entity.BookEntity;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

public class SearchBookListItem extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout mRlMain;
    private Context mContext;
    private RelativeLayout rl_search_booklist;
    private FrameLayout mFfMore;
    private LinearLayout mLlQuickBar;
    private LinearLayout mLlQuickComment;
    private LinearLayout mLlQuickLike;
    private LinearLayout mLlQuickShare;
    /**
     * Action codes passed as the first argument of onBookListQuickBarClick, so a single callback
     * can tell like, comment and share apart.
     */
    public final static int ITEM_LIKE=1;
    public final static int ITEM_COMMENT=2;
    public final static int ITEM_SHARE=3;
    private BookEntity mEntity;
    private ISearchBookListListener listener;

    public SearchBookListItem(Context context,BookEntity et,ISearchBookListListener ls) {
        super(context);
        // Both fields must be set before initView, because initView fills the image and title only
        // when mEntity is already non-null.
        listener=ls;
        mEntity=et;
        initView(context);
    }

    public SearchBookListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These layout-inflation constructors leave mEntity and listener null, so the row shows no
        // cover or title and the quick-bar methods skip their callback.
        initView(context);
    }

    public SearchBookListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext=context;
        // The layout is inflated without a parent, so the layout_ attributes on its root are not
        // applied; the root is attached later by the addView call at the end of this method.
        mRlMain = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_search_booklist_layout, null);
        rl_search_booklist = (RelativeLayout) mRlMain.findViewById(R.id.rl_search_booklist_result);
        mLlQuickBar= (LinearLayout) mRlMain.findViewById(R.id.ll_search_booklist_quick_bar);
        mFfMore= (FrameLayout) mRlMain.findViewById(R.id.ff_search_booklist_more);
        mLlQuickComment= (LinearLayout) mRlMain.findViewById(R.id.ll_search_booklist_quick_comment);
        mLlQuickLike= (LinearLayout) mRlMain.findViewById(R.id.ll_search_booklist_quick_lick);
        mLlQuickShare= (LinearLayout) mRlMain.findViewById(R.id.ll_search_booklist_quick_share);

        mLlQuickComment.setOnClickListener(this);
        mLlQuickLike.setOnClickListener(this);
        mLlQuickShare.setOnClickListener(this);
        rl_search_booklist.setOnClickListener(this);
        mFfMore.setOnClickListener(this);
        mFfMore.setVisibility(INVISIBLE);
        if (mEntity != null) {
            ImageView iv= (ImageView) mRlMain.findViewById(R.id.iv_search_booklist_img);
            ImageLoaderUtils.display(mContext,iv,mEntity.cover);
            TextView tv= (TextView) mRlMain.findViewById(R.id.tv_search_booklist_name);
            tv.setText(mEntity.title);
        }
        addView(mRlMain);
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view; only the five views given this listener in
        // initView are handled, and any other id does nothing.
        int id=v.getId();
        switch (id){
            case R.id.rl_search_booklist_result:
                ActivityRequest.goBookListDetailActivity(getContext(),mEntity.id);
                break;
            case R.id.ff_search_booklist_more:
                showOrHideBar();
                break;
            case R.id.ll_search_booklist_quick_lick:
                goLike();
                break;
            case R.id.ll_search_booklist_quick_comment:
                goComment();
                break;
            case R.id.ll_search_booklist_quick_share:
                goShare();
                break;
        }
    }

    private void goComment(){
        if (listener!=null){
            listener.onBookListQuickBarClick(ITEM_COMMENT,mEntity);
        }
    }
    private void goLike(){
        if (listener!=null){
            listener.onBookListQuickBarClick(ITEM_LIKE,mEntity);
        }
    }
    private void goShare(){
        if (listener!=null){
            listener.onBookListQuickBarClick(ITEM_SHARE,mEntity);
        }
    }
    private void showOrHideBar(){
        // Toggles between VISIBLE and GONE; any state other than VISIBLE, including INVISIBLE,
        // counts as hidden and makes the bar visible.
        if (mLlQuickBar.getVisibility()==VISIBLE){
            mLlQuickBar.setVisibility(GONE);
        }else {
            mLlQuickBar.setVisibility(VISIBLE);
        }
    }
    /**
     * Receives quick-bar taps: what is ITEM_LIKE, ITEM_COMMENT or ITEM_SHARE, and bean is the
     * entity of the row.
     */
    public   interface ISearchBookListListener{
        void onBookListQuickBarClick(int what,BookEntity bean);
    }
}
