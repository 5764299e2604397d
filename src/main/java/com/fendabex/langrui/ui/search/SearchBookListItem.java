/*
 * Builds one book-list row for the search results by inflating an item layout into this
 * RelativeLayout and, when built with an entity, filling in its cover image and title. Taps on the
 * row open the book-list detail screen for the entity's id. Taps on the comment, like and share
 * areas are handed to the owning ISearchBookListListener with one of the ITEM_ constants and the
 * same entity. The "more" button is always hidden.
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
import com.fendabex.langrui.entity.BookEntity;
import com.fendabex.langrui.ui.ActivityRequest;

/**
 *搜索-单个书单项目
 * 
 */
public class SearchBookListItem extends RelativeLayout implements View.OnClickListener {

	/**
	 * Set at the start of initView and used there for inflation.
	 */
	private Context mContext;
	/** 主view */
	private RelativeLayout mRlMain;
	/** 快速操作 */
	private LinearLayout mLlQuickBar;
	/** 更多按钮 */
	private FrameLayout mFfMore;
	/** 快速评论 */
	private LinearLayout mLlQuickComment;
	/** 快速点赞 */
	private LinearLayout mLlQuickLike;
	/** 快速分享 */
	private LinearLayout mLlQuickShare;
	private RelativeLayout rl_search_booklist;
	/** 监听事件 */
	private ISearchBookListListener listener;
	/** 书单图片加载帮助类 */
	private ImageViewLoadHelp mImageViewLoadHelp = null;
	/** 书单对象 */
	private BookEntity mEntity;

	/**
	 * Passed as the item argument of onBookListQuickBarClick so one listener method can tell the
	 * three quick actions apart.
	 */
	public static final int ITEM_LIKE = 1;
	public static final int ITEM_COMMENT = 2;
	public static final int ITEM_SHARE = 3;

	/**
	 * The constructors used from XML set no entity, listener or image helper, so initView skips
	 * the cover and title, and quick-action taps do nothing because the listener stays null.
	 */
	public SearchBookListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SearchBookListItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * Entity, listener and image helper must be assigned before initView, because initView reads
	 * them to decide whether to bind the cover and title.
	 */
	public SearchBookListItem(Context context, BookEntity et, ISearchBookListListener ls) {
		super(context);
		this.listener = ls;
		this.mEntity = et;
		mImageViewLoadHelp = new ImageViewLoadHelp(context, 300);
		mImageViewLoadHelp.setLoadingImagScaleType(ImageView.ScaleType.CENTER_CROP);
		mImageViewLoadHelp.setNotImagScaleType(ImageView.ScaleType.CENTER_CROP);
		initView(context);
	}

	private void initView(Context context) {

		mContext = context;

		// Inflated with a null parent, so the layout stays detached until addView at the end makes
		// it this view's only child. With no parent, the layout params on the XML root are not
		// applied.
		mRlMain = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_search_booklist_layout, null);

		rl_search_booklist = (RelativeLayout) mRlMain.findViewById(R.id.rl_search_booklist_result);
		mLlQuickBar = (LinearLayout) mRlMain.findViewById(R.id.ll_search_booklist_quick_bar);
		mFfMore = (FrameLayout) mRlMain.findViewById(R.id.ff_search_booklist_more);
		mLlQuickComment = (LinearLayout) mRlMain.findViewById(R.id.ll_search_booklist_quick_comment);
		mLlQuickLike = (LinearLayout) mRlMain.findViewById(R.id.ll_search_booklist_quick_lick);
		mLlQuickShare = (LinearLayout) mRlMain.findViewById(R.id.ll_search_booklist_quick_share);

		mLlQuickComment.setOnClickListener(this);
		mLlQuickLike.setOnClickListener(this);
		mLlQuickShare.setOnClickListener(this);
		rl_search_booklist.setOnClickListener(this);
		mFfMore.setVisibility(View.GONE);

		// Both checks pass only through the three-argument constructor, where the helper is
		// created before initView runs.
		if (mEntity != null && mImageViewLoadHelp != null) {
			ImageView iv = (ImageView) mRlMain.findViewById(R.id.iv_search_booklist_img);
			mImageViewLoadHelp.setImage(iv, mEntity.cover);

			TextView tv = (TextView) mRlMain.findViewById(R.id.tv_search_booklist_name);
			tv.setText(mEntity.title);
		}

		addView(mRlMain);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Row taps open the book-list detail screen with the entity's id.
		case R.id.rl_search_booklist_result:
			ActivityRequest.goBookBoundDetailActivity(getContext(), mEntity.id);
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

	/**
	 * 评论
	 */
	private void goComment() {
		// With no listener the tap has no effect; the same holds for goLike and goShare.
		if (listener != null) {
			listener.onBookListQuickBarClick(ITEM_COMMENT, mEntity);
		}
	}

	/**
	 * 点赞
	 */
	private void goLike() {
		if (listener != null) {
			listener.onBookListQuickBarClick(ITEM_LIKE, mEntity);
		}
	}

	/**
	 * 分享
	 */
	private void goShare() {
		if (listener != null) {
			listener.onBookListQuickBarClick(ITEM_SHARE, mEntity);
		}
	}

	/**
	 * 显示快速条/隐藏快速条
	 */
	private void showOrHideBar() {
		// Switches between VISIBLE and GONE; INVISIBLE counts as not visible and becomes VISIBLE.
		if (mLlQuickBar.getVisibility() == View.VISIBLE) {
			mLlQuickBar.setVisibility(View.GONE);
		} else {
			mLlQuickBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 关于收搜索页面中书单项目的监听
	 * 
	 */
	public interface ISearchBookListListener {
		/**
		 * 书单项目快速条点击事件
		 * 
		 * @param item
		 *            点击的项目
		 * @param entity
		 *            书单对象
		 */
		public void onBookListQuickBarClick(int item, BookEntity entity);
	}
}
