/*
 * Builds one book row for search results, with cover, title, author and recorder taken from a
 * HistoryBookItemEntity, plus a quick bar of like and share actions. The constructor stores the
 * entity and listener before initView inflates item_search_book_layout, so the row is filled only
 * when an entity was given. Taps on the row or on the experience area open a detail screen for
 * bundles. Otherwise a row tap opens book detail and an experience tap starts playback through
 * RZBridge. Like and share are passed to the ISearchBookListener with a type constant.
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
import com.garveto.hdbaiting.entity.HistoryBookItemEntity;
import com.garveto.hdbaiting.eventBus.PlayEvent;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.ui.RZBridge;
import com.garveto.hdbaiting.utils.ImageLoaderUtils;

public class SearchBookItem extends RelativeLayout implements View.OnClickListener {
	/**
	 * Action codes passed to onBookClick: 1 for like, 2 for share, 3 for experience.
	 */
	public static final int ITEM_LIKE = 1, ITEM_SHARE = 2, TIEM_EXPERI = 3;
	private RelativeLayout mRlMain;
	private Context mContext;
	private FrameLayout mFfMore;
	private RelativeLayout mRlSearchBook;
	private LinearLayout mLlBar, mLlLike, mLlShre, mLlExperience;
	private ISearchBookListener listener;
	private HistoryBookItemEntity mEntity;

	public SearchBookItem(Context context, ISearchBookListener listener, HistoryBookItemEntity entity) {
		super(context);
		this.listener = listener;
		mEntity = entity;
		initView(context);
	}

	public SearchBookItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public SearchBookItem(Context context, AttributeSet attrs) {
		super(context, attrs);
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
		mFfMore.setOnClickListener(this);
		// The more button starts invisible; it is the only control that toggles the quick bar.
		mFfMore.setVisibility(View.INVISIBLE);
		mLlLike.setOnClickListener(this);
		mLlShre.setOnClickListener(this);
		if (mEntity != null) {
			ImageView iv = (ImageView) mRlMain.findViewById(R.id.iv_search_book_img);
			ImageLoaderUtils.display(mContext, iv, mEntity.cover);
			TextView tv = (TextView) mRlMain.findViewById(R.id.tv_search_book_name);
			tv.setText(mEntity.title);
			tv = (TextView) mRlMain.findViewById(R.id.tv_search_book_author);
			// Expects both author and recorder to be set on the entity. Each label is the string
			// resource, a full-width colon "：", then the name.
			tv.setText(getResources().getString(R.string.author) + "：" + mEntity.author.name);
			tv = (TextView) mRlMain.findViewById(R.id.tv_search_book_host);
			tv.setText(getResources().getString(R.string.recorder) + "：" + mEntity.recorder.name);
		}
		addView(mRlMain);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.rl_search_book:
				// Bundles open the editor-picks list detail with their id and title; other books
				// open book detail.
				if(mEntity.is_bundle){
					ActivityRequest.goEditorPicksListDetailActivity(mContext, mEntity.id, mEntity.title);
				}else{
					ActivityRequest.goBookDetailActivity(mContext,mEntity.is_bundle,mEntity.id);
				}

				break;
			case R.id.ff_search_book_more:
				showOrHideBar();
				break;
			case R.id.ll_search_book_experience:
				if(mEntity.is_bundle){
					ActivityRequest.goEditorPicksListDetailActivity(mContext, mEntity.id, mEntity.title);
				}else{
					// For a single book, experience starts playback directly instead of opening a
					// screen; bundles open the same list detail as a row tap.
					PlayEvent event = new PlayEvent(0, mEntity.id, "section", -1);
					RZBridge.getInstance(mContext).playFMEpisodeService(event, null);
				}
				break;
			case R.id.ll_search_book_quick_lick:
				goLike();
				break;
			case R.id.ll_search_book_quick_share:
				goShare();
				break;
			default:
				break;
		}
	}


	private void goExperience() {
		if (listener != null) {
			listener.onBookClick(TIEM_EXPERI, mEntity);
		}
	}

	private void showOrHideBar() {
		// Any state other than VISIBLE, including INVISIBLE, turns the bar visible; hiding uses
		// GONE so the bar takes no space.
		if (mLlBar.getVisibility() == View.VISIBLE) {
			mLlBar.setVisibility(View.GONE);
		} else {
			mLlBar.setVisibility(View.VISIBLE);
		}
	}

	private void goLike() {
		// A row built without a listener drops like and share taps.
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
	 * Implemented by the host screen; type is one of ITEM_LIKE, ITEM_SHARE or TIEM_EXPERI, and
	 * entity is the row's own entity.
	 */
	public interface ISearchBookListener {
		public void onBookClick(int type, HistoryBookItemEntity entity);
	}
}
