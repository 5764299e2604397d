/*
 * Hosts a paged list of comments for one reviewed item, loaded from the server and shown through
 * ReViewsAdapter. The activity reads reViewId, type and from out of its intent, builds the
 * fragment with them, and creates the static TaskCollection that the fragment's like, unlike and
 * delete tasks register with. The fragment pages by timestamp: a refresh clears it, while each
 * append uses the creation time of the last loaded comment, and every page is added to one list
 * that the adapter also holds. Like, unlike and delete actions run as background tasks whose
 * results can trigger a reload from the first page, and the list also reloads on every resume.
 */
package com.fendabex.langrui.ui.book;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.BookCommentEntity;
import com.fendabex.langrui.entity.BookCommentsEntity;
import com.fendabex.langrui.entity.BookSectionEntity;
import com.fendabex.langrui.entity.CommentLikeEntity;
import com.fendabex.langrui.entity.DeleteCommentEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.common.ReViewsActivity;
import com.fendabex.langrui.ui.common.ReViewsAdapter;
import com.fendabex.langrui.ui.player.PlayerActivity;
import com.fendabex.langrui.ui.player.PlayerFragment;

import java.util.ArrayList;
import java.util.List;

public class ReViewCommentsActivity extends BaseFragmentWrapActivity {
	private static final String tag = ReViewCommentsActivity.class
			.getSimpleName();
	/**
	 * Static so the nested fragment and its tasks can reach it; the instance created by this
	 * activity is also kept in mOwnCollection.
	 */
	static TaskCollection mCollection;
	private TaskCollection mOwnCollection;
	private String from;
	AccountSimpleEntity mAccountSimpleEntity;
	private long reViewId;
	private ReViewsActivity.Type type;

	@Override
	protected Fragment createFragment(Bundle savedInstanceState) {
		// Created before the fragment so the tasks it starts have a collection to join; a missing
		// reViewId extra becomes -1 and a missing type defaults to the book ordinal.
		mCollection = new TaskCollection(this);
		mOwnCollection = mCollection;
		return BookDetailFragment.getInstance(
				getIntent().getLongExtra("reViewId", -1),
				getIntent().getIntExtra("type", ReViewsActivity.Type.book.ordinal()),
				getIntent().getStringExtra("from"));

	}

	@Override
	protected void onDestroy() {
		// Clears the shared collection only if no newer activity has replaced it, so destroying an
		// older instance leaves a newer one's collection in place.
		if (mCollection == mOwnCollection) {
			mCollection = null;
		}
		super.onDestroy();
	}

	/**
	 * Loads comments page by page through the LoadListFragmentM callbacks and turns adapter
	 * quick-bar clicks into background tasks.
	 */
	public static class BookDetailFragment extends
			LoadListFragmentM<Object[]> implements TitleBarView.TitlebarBC,
			android.view.View.OnClickListener, ReViewsAdapter.IActivityListener {
		private ReViewsAdapter mReViewsAdapter;
		private long reViewId;
		private ImageViewLoadHelp mImageViewLoadHelp;
		private ReViewsActivity.Type type;
		private View view_input;
		private String timestamp;
		private SparseArray<BookSectionEntity> chooseSectionMap;
		private BookCommentsEntity mReViewCommentEntity;
		private Integer curComments;
		/**
		 * Compared against the literal "from" in onExecutEndSuccess; any other value skips the
		 * player notification.
		 */
		private String from = "-1";

		/**
		 * The list is created here rather than in onViewCreated, so the adapter built later wraps
		 * the same instance that each new page is merged into.
		 */
		public BookDetailFragment() {
			setlayoutResID(R.layout.fragment_book_detail);
			reViewList = new ArrayList<Object>();
			curPage = 1;
		}

		public static BookDetailFragment getInstance(long reViewId, int type,
				String from) {
			BookDetailFragment f = new BookDetailFragment();
			Bundle data = new Bundle();
			data.putInt("type", type);
			data.putLong("reViewId", reViewId);
			data.putString("from", from);
			f.setArguments(data);
			return f;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			reViewId = getArguments().getLong("reViewId");
			// The stored int must be a valid Type ordinal, or the values() indexing throws.
			type = ReViewsActivity.Type.values()[getArguments().getInt("type")];
			from = getArguments().getString("from");
			mImageViewLoadHelp = new ImageViewLoadHelp(getActivity()
					.getApplicationContext(), getResources()
					.getDimensionPixelSize(R.dimen.dp214px));
		}

		@Override
		protected Object[] getParam(int pageindex) {

			// Positions matter: onExecuting casts indexes 1, 3 and 4 to String and calls toString
			// on the reViewId at index 2; index 3 is always null.
			return new Object[] {
					getActivity().getApplication(), type.s, reViewId, null,
					this.timestamp };
		}

		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
			// The JSON returned by getReViews is parsed into a BookCommentsEntity wrapped in a
			// ResponEntity.
			return ResponEntity.fromJson(
					Api.getReViews((Context) param[0], sa, (String) param[1],
							param[2].toString(), (String) param[3],
							(String) param[4]), BookCommentsEntity.class);
		}

		private List<Object> reViewList;
		private Integer curPage;

		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
			if (r != null) {
				mReViewCommentEntity = (BookCommentsEntity) r;
				List<Object> newls = ReViewsAdapter.getListMore(getActivity(),
						mReViewCommentEntity, curPage);
				// Only the first page of a fragment opened with from equal to "from" sends message
				// 1003 with the stats to the player's handler, so later pages do not resend them.
				if ("from".equals(from) && curPage == 1) {
					Message msg2 = new Message();
					msg2.what = 1003;
					msg2.obj = mReViewCommentEntity.stat;
					PlayerFragment.mhandler.sendMessage(msg2);
				}
				binDataAuto(reViewList, newls, hasNextPage);
			} else {
				// A null result still goes through binDataAuto, with no new items and the given
				// hasNextPage.
				binDataAuto(reViewList, null, hasNextPage);
			}
		}

		@Override
		protected boolean getIsNoData(ResponEntity<?> r) {
			// Always false, so the base class is never told that a response carried no data.
			return false;
		}

		public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);

			TitleBarView titleBarView = TitleBarView.initfrom(this);
			titleBarView.setBtnRightIc(R.drawable.ic_player_bar_btn);
			titleBarView.setLeftStr(getString(R.string.book_comment));
			view_input = view.findViewById(R.id.view_input);
			view_input.setVisibility(View.GONE);
			mReViewsAdapter = new ReViewsAdapter(getActivity(), reViewList,
					reViewId, type.s, this);
			setAdapter(mReViewsAdapter);
			// A null view is set as the empty-list tip.
			getListViewHelp().setNotthings_tipsView(null);

		};

		public void onResume() {
			// Every resume resets the list state and reloads from the first page, so changes made
			// while away show up on return.
			getListViewHelp().binDataFail();
			requestRefresh(getFirstPageIndex());
			super.onResume();
		}

		@Override
		public void onDestroy() {
			if (mReViewsAdapter != null) {
				mReViewsAdapter.destroy();
			}
			super.onDestroy();
		}

		@Override
		protected void onAppendTaskAllowRun(int pageindex) {
			curPage = pageindex;
			Log.e("ting", "onAppendTaskAllowRun");
			// Picks the paging cursor: null on an empty list, otherwise the created_at of the last
			// item, which must be a BookCommentEntity or the cast fails; e.g. if the last loaded
			// comment was created at time T, getParam passes T as index 4 of the next request.
			if (reViewList == null || reViewList.size() == 0)
				timestamp = null;
			else
				timestamp = ((BookCommentEntity) reViewList
						.get(reViewList.size() - 1)).comment.created_at;
			super.onAppendTaskAllowRun(pageindex);

		};

		@Override
		protected void onRefreshTaskAllowRun() {
			Log.e("ting", "onRefreshTaskAllowRun");
			// A refresh drops the cursor and resets the page number, so the next result is handled
			// as page 1.
			timestamp = null;
			curPage = 1;
			super.onRefreshTaskAllowRun();
		};

		@Override
		protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
			Log.d("ting", "call onExecutEnd");
			super.onExecutEnd(r, isCancel);
		}

		@Override
		public void onClickLeft(View v) {

			getActivity().onBackPressed();
		}

		@Override
		public void onClickRight(View v) {
			// Without a running PlayService, a tip is shown and nothing is played.
			if (!MyApplication
					.getInstance_2(getActivity())
					.getRZBridge()
					.isServiceRunning(PlayService.class, getActivity())) {
				ViewHelp.showTips(
						getActivity(),
						getResources().getString(
								R.string.tsg_player_not_start));
				return;
			}
			// Resumes playback with the item details held in PlayerActivity's static fields.
			MyApplication
					.getInstance_2(getActivity())
					.getRZBridge()
					.play(getActivity(), PlayerActivity.type,
							PlayerActivity.currentId,
							PlayerActivity.currentTitle,
							PlayerActivity.currentCover, PlayerActivity.subId);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			}
		}

		@Override
		public void onQucikBarClick(Integer type, Integer pos, final long id) {
			if (type.equals(ReViewsAdapter.ITEM_COMMENT_LIKE)) {
				// A like sends the target kind "comment" with the id, while an unlike sends only
				// the id.
				new CommentLikeTask(getActivity(), mCollection).execTask(new Object[] {
						"comment", id });
			} else if (type.equals(ReViewsAdapter.ITEM_COMMENT_LIKE_CANCEL)) {
				new CommentLikeCancelTask(getActivity(), mCollection).execTask(new Object[] {
						id });
			} else if (type.equals(ReViewsAdapter.ITEM_COMMENT_DELETE)) {
				// Deletion waits for confirmation; the delete task starts only from the positive
				// button.
				new AlertDialog.Builder(getActivity())
						.setTitle(
								getResources().getString(R.string.tips_confim)
										+ "?")
						.setPositiveButton(
								getResources().getString(R.string.confirm),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										new DeleteCommentTask(getActivity(), mCollection)
												.execTask(new Object[] { id });
									}
								})
						.setNegativeButton(
								getResources().getString(R.string.cancel),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).show();

			}
		}

		/**
		 * Unlike request; its onEnd reloads the list from page one whatever data was parsed.
		 */
		class CommentLikeCancelTask extends ATask<Object[], Void, ResponEntity<Object>> {
			private Context mContext;

			public CommentLikeCancelTask(Context c, TaskCollection mTaskCollection) {
				super(CommentLikeCancelTask.class.getSimpleName(), c, mTaskCollection);
				mContext = c;
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				return ResponEntity
						.fromJson(Api.likeCancel(mContext, this,
								(Long) param[0]), CommentLikeEntity.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				CommentLikeEntity to = (CommentLikeEntity) r.getData();
				if (to == null) {
					ViewHelp.showTips(mContext, mContext
							.getString(R.string.tips_favorCance_success));
				}

				getListViewHelp().binDataFail();
				requestRefresh(getFirstPageIndex());
			}
		}

		class CommentLikeTask extends ATask<Object[], Void, ResponEntity<Object>> {
			private Context mContext;

			public CommentLikeTask(Context c, TaskCollection mTaskCollection) {
				super(CommentLikeTask.class.getSimpleName(), c, mTaskCollection);
				mContext = c;
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				// The id is read through toString and parseLong, so param[1] may be any object
				// whose text is a number.
				return ResponEntity.fromJson(Api.commentLike(mContext,this,
						(String) param[0], Long
								.parseLong(param[1].toString())),
						CommentLikeEntity.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				CommentLikeEntity to = (CommentLikeEntity) r.getData();
				// Success is judged by the returned like carrying a created_at; only then does the
				// list reload.
				if (to == null || to.like.created_at == null) {
					ViewHelp.showTips(mContext,
							mContext.getString(R.string.tips_favor_fial));
				} else {
					ViewHelp.showTips(mContext,
							mContext.getString(R.string.tips_favor_success));

					getListViewHelp().binDataFail();
					requestRefresh(getFirstPageIndex());

				}
			}

		}

		class DeleteCommentTask extends ATask<Object[], Void, ResponEntity<Object>> {

			private Context context;

			public DeleteCommentTask(Context c, TaskCollection mTaskCollection) {
				super(DeleteCommentTask.class.getSimpleName(), c, mTaskCollection);
				context = c;
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				// param[0] must be a Long, as boxed from the long id in onQucikBarClick.
				return ResponEntity.fromJson(Api.deleteComment(context, this,
						(Long) param[0]), DeleteCommentEntity.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				DeleteCommentEntity entity = (DeleteCommentEntity) r.getData();
				if (entity == null) {
					ViewHelp.showTips(context,
							getResources()
									.getString(R.string.success_to_delete));
					getListViewHelp().binDataFail();
					requestRefresh(getFirstPageIndex());
				}

			}

		}

	}

}
