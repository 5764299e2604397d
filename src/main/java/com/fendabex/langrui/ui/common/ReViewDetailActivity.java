/*
 * Shows one review comment with its replies below it, and lets the user like or unlike it, reply
 * to it or to a reply, and delete their own comment or replies. The activity hosts a single
 * fragment built from the intent's review id and type. The fragment's paging loader first fetches
 * the comment detail, which fills the header and the first replies. Later pages fetch more
 * replies, using the created_at of the last loaded reply as a cursor. The isFirst flag picks
 * between these two requests and is set again on refresh. Like, reply and reply-delete tasks each
 * reload from the first page when they end.
 */
package com.fendabex.langrui.ui.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.FragmentHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.StringUtils;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.biz.UserInfoDao;
import com.fendabex.langrui.entity.BookCommentEntity;
import com.fendabex.langrui.entity.CommentEntity;
import com.fendabex.langrui.entity.DeleteCommentEntity;
import com.fendabex.langrui.entity.ReplyCommentEntity;
import com.fendabex.langrui.entity.UserInfoSimpleEntity;
import com.fendabex.langrui.help.DateHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.service.PlayService;
import com.fendabex.langrui.task.AutoAuthoTask;
import com.fendabex.langrui.to.BookReViewDetailTo;
import com.fendabex.langrui.to.CommentrLikeTo;
import com.fendabex.langrui.to.LoginTo;
import com.fendabex.langrui.to.ReplyReViewDetailTo;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.BaseView;
import com.fendabex.langrui.ui.LoadListFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.player.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class ReViewDetailActivity extends BaseFragmentWrapActivity {

	public ReViewDetailActivity() {
	}

	@Override
	protected Fragment createFragment(Bundle saveInstanceState) {
		// A missing review id becomes -1, and a missing type falls back to the book ordinal. The
		// type travels as an ordinal int and is turned back into the enum in onActivityCreated.
		return BookReViewDetailFragment.getInstance(getIntent().getLongExtra("reViewId", -1),
				getIntent().getIntExtra("type", ReViewsActivity.Type.book.ordinal()));
	}

	/**
	 * Loader parameters are an Object[] of application context, type key, review id and reply
	 * cursor. onExecuting reads them by index, so getParam and onExecuting must keep the same
	 * order.
	 */
	public static class BookReViewDetailFragment extends LoadListFragmentM<Object[]>
			implements TitleBarView.TitlebarBC, View.OnClickListener {

		/**
		 * Assigned in onActivityCreated from the ordinal stored in the arguments.
		 */
		private ReViewsActivity.Type type;

		private HeadView headView;

		TaskCollection mCollection;

		/**
		 * Header row at the top of the list. It wraps the content_head view from the fragment
		 * layout and shows the comment's author, text, rating, date and like state.
		 */
		class HeadView extends BaseView implements View.OnClickListener {

			private ImageView img_head;
			private TextView tv_name;

			private TextView tv_date_delete;
			private TextView tv_content;
			private TextView tv_date;
			private RatingBar ratingBar;
			private CheckBox cb_favor;

			public HeadView(Context context, View v) {
				super(context);
				this.mView = v;
				img_head = (ImageView) v.findViewById(R.id.img_head);

				tv_name = (TextView) v.findViewById(R.id.tv_name);
				tv_content = (TextView) v.findViewById(R.id.tv_content);
				tv_date = (TextView) v.findViewById(R.id.tv_date);
				tv_date_delete=(TextView) v.findViewById(R.id.tv_date_delete);
				ratingBar = (RatingBar) v.findViewById(R.id.ratingBar1);
				cb_favor = (CheckBox) v.findViewById(R.id.cb_favor);
				((View) cb_favor.getParent()).setOnClickListener(this);
			}

			@Override
			public void onClick(View v) {
				// isChecked is the wanted new state, and FavorTask gets its opposite as isCancel.
				// For example, when the box is checked (liked), isChecked is false and isCancel is
				// true, so the like id from getLikeId is sent for cancellation. When the box is
				// unchecked, the comment id is sent to add a like. Only one toggle can run at a
				// time, and only after the detail has loaded.
				if (isLogin) {
					if (oldFavorTask == null && mBookReViewDetailTo != null) {
						final boolean isChecked = !cb_favor.isChecked();
						oldFavorTask = new FavorTask(getActivity(), !isChecked);
						if (isChecked) {
							oldFavorTask.ex(getContext().getApplicationContext(),
									mBookReViewDetailTo.comment.id);
						} else {
							oldFavorTask.ex(getContext().getApplicationContext(),
									mBookReViewDetailTo.getLikeId());
						}
					}
				} else {
					ViewHelp.showTips(getActivity(),
							BookReViewDetailFragment.this.getResources().getString(R.string.tsg_please_registor_or_login));
				}
			}

			/**
			 * When the logged-in user's nickname matches the author's, the date label that doubles
			 * as a delete control is shown instead of the plain date. With no stored user data,
			 * both labels keep their earlier visibility.
			 */
			public void binData(final BookReViewDetailTo mBookReViewDetailTo) {
				getView().setVisibility(View.VISIBLE);
                if (userinfo!=null){
					if (userinfo.account.nickname.equals(mBookReViewDetailTo.comment.account.nickname)){
						tv_date.setVisibility(View.GONE);
						tv_date_delete.setVisibility(View.VISIBLE);
					}else {
						tv_date.setVisibility(View.VISIBLE);
						tv_date_delete.setVisibility(View.GONE);
					}
				}
				mImageViewLoadHelpMax.setImage(img_head,mBookReViewDetailTo.comment.account.head);
				tv_name.setText(mBookReViewDetailTo.comment.account.nickname);
				tv_content.setText(mBookReViewDetailTo.comment.content);
				tv_date.setText(DateHelp.timeTrimMs(mBookReViewDetailTo.comment.created_at));
				tv_date_delete.setText("删除  "+DateHelp.timeTrimMs(mBookReViewDetailTo.comment.created_at));
				// Each bind replaces the previous listener. Deleting the comment starts at once,
				// with no confirmation, unlike reply deletion.
				tv_date_delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DeleteCommentTask deleteCommentTask=new DeleteCommentTask(getActivity(),mTaskCollection);
						deleteCommentTask.execTask(new Object[]{mBookReViewDetailTo.comment.id});
					}
				});
				ratingBar.setRating(mBookReViewDetailTo.comment.stars);
				// The like count is shown as the checkbox's own text.
				cb_favor.setText(mBookReViewDetailTo.stat.count_of_like + "");
				cb_favor.setChecked(mBookReViewDetailTo.isLike());
			}

		}

		/**
		 * param[0] must be the comment id as a Long. The response is parsed into a
		 * DeleteCommentEntity.
		 */
		class DeleteCommentTask extends ATask<Object[], Void, ResponEntity<Object>> {

			private Context context;

			public DeleteCommentTask(Context c, TaskCollection mTaskCollection) {
				super(DeleteCommentTask.class.getSimpleName(), c, mTaskCollection);
				this.context = c;
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				return ResponEntity.fromJson(
						Api.deleteComment(context, this, ((Long) param[0]).longValue()),
						DeleteCommentEntity.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				DeleteCommentEntity entity = (DeleteCommentEntity) r.getData();
				// The success tip is shown and the screen closed only when the parsed data is
				// null. A non-null entity leaves the screen open.
				if (entity == null) {
					ViewHelp.showTips(context, BookReViewDetailFragment.this.getResources().getString(R.string.success_to_delete));
					BookReViewDetailFragment.this.getActivity().finish();
				}
			}
		}

		/**
		 * Comment id of the reply the user tapped. It is sent as comment_id when isRoot is false.
		 */
		long rootId;

		/**
		 * Reply paging cursor. It is set in onAppendTaskAllowRun before a later page loads and
		 * cleared in onExecutEnd after such a load.
		 */
		public String timestamp;

		public static BookReViewDetailFragment getInstance(long reViewId, int type) {
			BookReViewDetailFragment f = new BookReViewDetailFragment();
			Bundle data = new Bundle();
			data.putLong("reViewId", reViewId);
			data.putInt("type", type);
			f.setArguments(data);
			return f;
		}

		public BookReViewDetailFragment() {
			setlayoutResID(R.layout.fragment_book_review_detail);
		}

		/**
		 * True means a reply targets the review itself. Tapping a name or a reply row sets it to
		 * false, and a successful reply sets it back to true.
		 */
		boolean isRoot = true;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			// mCollection belongs to this fragment instance and is created in
			// onActivityCreated. It is set before super runs.
			mCollection = new TaskCollection(getActivity());
			super.onActivityCreated(savedInstanceState);
			// An ordinal outside the enum's range would throw ArrayIndexOutOfBoundsException here.
			type = ReViewsActivity.Type.values()[getArguments().getInt("type")];
		}

		private long reViewId;

		private ReplyTask oldReplyTask;
		private boolean isLogin;
		/**
		 * Also decides which API onExecuting calls and which type onExecutEndSuccess casts the
		 * result to.
		 */
		private boolean isFirst = true;// 是否是第一页
		/**
		 * Stored login data, read once in onCreate. Its nickname is compared with authors'
		 * nicknames to decide where delete controls appear.
		 */
		private LoginTo userinfo;

		@Override
		protected Object[] getParam(final int pageindex) {

			return new Object[] { getActivity().getApplication(), type.s,
					reViewId, timestamp };
		}

		@Override
		protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
			// The first load fetches the comment detail, which already carries the first replies.
			// Later loads fetch only replies after the cursor in param[3].
			if (!isFirst) {
				return ResponEntity.fromJson(Api.getReplys((Context) param[0], sa,
						((Long) param[2]).longValue(), (String) param[3]), ReplyReViewDetailTo.class);
			} else {
				return ResponEntity.fromJson(Api.getCommentDetail((Context) param[0], sa,
						(Long) param[2]), BookReViewDetailTo.class);
			}
		}

		private BookReViewDetailTo mBookReViewDetailTo;
		private ReplyReViewDetailTo mReplyReviewDetailTo;
		/**
		 * The one list shared by both load paths and the adapter. binDataAuto receives it as the
		 * target for each page's replies.
		 */
		final List<ReplyCommentEntity> replies = new ArrayList<ReplyCommentEntity>();

		@Override
		protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
			// isFirst turns false even when the detail result is null, so the next page request
			// goes to getReplys.
			if (isFirst) {
				if (r != null) {
					mBookReViewDetailTo = (BookReViewDetailTo) r;
					headView.binData(mBookReViewDetailTo);
					binDataAuto(replies, mBookReViewDetailTo.replies, hasNextPage);
				} else {
					binDataAuto(replies, null, hasNextPage);
				}
				isFirst = false;
			} else {
				if (r != null) {
					mReplyReviewDetailTo = (ReplyReViewDetailTo) r;
					binDataAuto(replies, mReplyReviewDetailTo, hasNextPage);
				} else {
					binDataAuto(replies, null, hasNextPage);
				}
			}
		}

		@Override
		protected boolean getIsNoData(ResponEntity<?> r) {
			// Always false, so this check never reports a response as having no data.
			FXBM.D();
			return false;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			userinfo= UserInfoDao.getUserData(getActivity());
			// Login state and user data are read once here. A login made later is not seen until
			// the fragment is created again.
			isLogin = MyApplication.getInstance_2(getActivity()).checkLogin(getActivity());
			this.reViewId = getArguments().getLong("reViewId");
			// The larger loader serves the header avatar and the smaller one serves reply-row
			// avatars. Both are released in onDestroy.
			mImageViewLoadHelpMax = new ImageViewLoadHelp(getActivity(),
					getResources().getDimensionPixelSize(R.dimen.dp145px));
			mImageViewLoadHelpMin = new ImageViewLoadHelp(getActivity(),
					getResources().getDimensionPixelSize(R.dimen.dp77px));
		}

		private String content;
		private String iv_head;
		private String nickname;
		private Integer ratingBar;
		private ImageViewLoadHelp mImageViewLoadHelpMax;
		private ImageViewLoadHelp mImageViewLoadHelpMin;

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);

			TitleBarView mTitleBarView = TitleBarView.initfrom(this);
			mTitleBarView.setLeftStr(getString(R.string.book_comment));
			// The header stays hidden until binData runs. It is detached from its layout parent
			// because Android does not allow a view to have two parents when it is added as a list
			// header.
			headView = new HeadView(getActivity(), view.findViewById(R.id.content_head));
			headView.getView().setVisibility(View.GONE);
			ViewHelp.removeParentView(headView.getView());
			ViewHelp.addHeaderView(mlistView, headView.getView());
			setAdapter(new MAdapter());
			view.findViewById(R.id.tv_ok).setOnClickListener(this);
			 // This tv_content is the reply input field in the bottom bar. It is not the header's
			 // or a row's text view of the same name.
			 tv_content = (TextView) view.findViewById(R.id.include_review_bar)
					.findViewById(R.id.tv_content);
		}

         TextView tv_content;
		@Override
		protected void onAppendTaskAllowRun(final int pageindex) {
			// Only later pages need the cursor. For replies whose last item has created_at T, the
			// request asks for replies after T, and an empty list sends a null cursor.
			if (!isFirst) {
				Log.e("ting", "onAppendTaskAllowRun");
				if (replies == null || replies.size() == 0) {
					timestamp = null;
				} else {
					timestamp = replies.get(replies.size() - 1).comment.created_at;
				}
			}
			super.onAppendTaskAllowRun(pageindex);
		}

		@Override
		protected void onRefreshTaskAllowRun() {
			Log.e("ting", "onRefreshTaskAllowRun");
			// Going back to the first-page request makes a refresh reload the detail and rebind
			// the header.
			isFirst = true;
			super.onRefreshTaskAllowRun();
		}

		@Override
		protected void onExecutEnd(final ResponEntity<Object> r, final boolean isCancel) {
			Log.e("ting", "onExecutEnd");
			// The cursor is cleared after each later-page load so a stale value is not reused.
			if (isFirst == false) {
				timestamp = null;
			}
			super.onExecutEnd(r, isCancel);
		}

		@Override
		public void onDestroy() {
			if (mImageViewLoadHelpMax != null) {
				mImageViewLoadHelpMax.destroy();
				mImageViewLoadHelpMax = null;
			}
			if (mImageViewLoadHelpMin!=null){
                mImageViewLoadHelpMin.destroy();
                mImageViewLoadHelpMin=null;
            }
			super.onDestroy();
		}

		@Override
		public void onClickLeft(View v) {
			getActivity().onBackPressed();
		}

		@Override
		public void onClickRight(View v) {
			// Opens the player only while PlayService is running, using the static current values
			// held by PlayerActivity.
			if (!MyApplication.getInstance_2(getActivity()).getRZBridge()
						.isServiceRunning(PlayService.class, getActivity())) {
				ViewHelp.showTips(getActivity(), getResources()
						.getString(R.string.tsg_player_not_start));
			} else {
				MyApplication.getInstance_2(getActivity()).getRZBridge().play(getActivity(),
						PlayerActivity.type, PlayerActivity.currentId,PlayerActivity.currentTitle,PlayerActivity.currentCover,
						PlayerActivity.subId);
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				// Submitting needs login, non-empty text and no reply already pending. A root
				// reply sends reViewId as comment_id, and otherwise rootId is sent. reply_id is
				// always the review id as a string.
				case R.id.tv_ok:
					if (isLogin) {
						if (isRoot) {
							if (!StringUtils.isEmpty(tv_content.getText().toString()) && oldReplyTask == null) {
								oldReplyTask = new ReplyTask(getActivity());
								FXBM.D();
								oldReplyTask.ex(getActivity(), reViewId, String.valueOf(reViewId),
										tv_content.getText().toString());
							}
						}else{
							if (!StringUtils.isEmpty(tv_content.getText().toString()) && oldReplyTask == null) {
								oldReplyTask = new ReplyTask(getActivity());
								FXBM.D();
								oldReplyTask.ex(getActivity(), rootId, String.valueOf(reViewId),
										tv_content.getText().toString());
							}
						}
				    } else {
						ViewHelp.showTips(getActivity(),
								getResources().getString(R.string.tsg_please_registor_or_login));
					}
					break;
				// The clicked view must carry a UserInfoSimpleEntity tag. The input is focused,
				// cleared and given a hint naming that user, and reply mode switches to non-root
				// without changing rootId.
				case R.id.tv_name:
				case R.id.tv_name1:
					tv_content.setFocusableInTouchMode(true);
					tv_content.requestFocus();
					UserInfoSimpleEntity u= (UserInfoSimpleEntity) v.getTag();
					tv_content.setTag(u);
					tv_content.setHint(new StringBuilder().append(getString(R.string.reply)).append(": ").append(u.nickname).toString());
					tv_content.setText("");
					isRoot=false;
					break;
			}

		}

		/**
		 * Row view that inflates the reply item layout into itself. Recycled rows come back
		 * through getView's convertView.
		 */
		class HoldView extends LinearLayout {
			private TextView tv_name;
			private TextView tv_name1;
			private TextView tv_date;
			private TextView tv_content;
			private ImageView img_head;
			private LinearLayout ll_more;
			private TextView tv_delete;

			public HoldView(Context context) {
				super(context);

				setOrientation(LinearLayout.VERTICAL);
				LayoutInflater.from(context).inflate(R.layout.item_book_review_detail, this);
				tv_delete=(TextView)findViewById(R.id.tv_delete);
				tv_name = (TextView) findViewById(R.id.tv_name);
				tv_name1 = (TextView) findViewById(R.id.tv_name1);
				tv_date = (TextView) findViewById(R.id.tv_date);
				tv_content = (TextView) findViewById(R.id.tv_content);
				img_head = (ImageView) findViewById(R.id.img_head);
				ll_more = (LinearLayout) findViewById(R.id.ll_more);
			}

			public void bindata(final ReplyCommentEntity r) {
				tv_name.setText(r.comment.account.nickname);
				// The second name shown is the user this reply answers.
				tv_name1.setText(r.reply_to_whom.nickname);
				tv_date.setText(DateHelp.timeTrimMs(r.comment.created_at));
				tv_content.setText(r.comment.content);
				mImageViewLoadHelpMin.setImage(img_head,r.comment.account.head);
				// The delete control appears only on the current user's own replies.
				if (userinfo!=null){
					if (userinfo.account.nickname.equals(r.comment.account.nickname)){
						tv_delete.setVisibility(View.VISIBLE);
					}else {
						tv_delete.setVisibility(View.GONE);
					}
				}
				tv_delete.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reply deletion asks for confirmation first. The positive button deletes
						// reply r.id through a task in mCollection.
						AlertDialog dialog;
						dialog = new AlertDialog.Builder(getContext())
								.setTitle(getResources().getString(R.string.tips_confim) + "?")
								.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										DeleteReplyTask deleteReplyTask=new DeleteReplyTask(getActivity(),mCollection);
										deleteReplyTask.execTask(new Object[]{r.id});
									}
								}).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								})
								.show();
					}
				});
			}

		}

		/**
		 * param[0] must be the reply id as a Long. Whatever the result, onEnd calls binDataFail
		 * and reloads from the first page so the list matches the server.
		 */
		class DeleteReplyTask extends ATask<Object[], Void, ResponEntity<Object>> {

			private Context mContext;

			public DeleteReplyTask(Context c, TaskCollection mTaskCollection) {
				super(DeleteReplyTask.class.getSimpleName(), c, mTaskCollection);
				this.mContext = c;
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				return ResponEntity.fromJson(
						Api.deleteReply(mContext, this, ((Long) param[0]).longValue()),
						DeleteCommentEntity.class);
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean isCancel) {
				DeleteCommentEntity data= (DeleteCommentEntity) r.getData();
				getListViewHelp().binDataFail();
				requestRefresh(getFirstPageIndex());
			}
		}

		class MAdapter extends BaseAdapter {

			@Override
			public int getCount() {
				// The count comes only from replies. getItem and getItemId return fixed
				// placeholder values.
				return CollectionHelp.getSize(replies);
			}

			@Override
			public Object getItem(final int position) {
				return null;
			}

			@Override
			public long getItemId(final int position) {
				return 0;
			}

			@Override
			public View getView(final int pos, final View convertView, final ViewGroup parent) {
				// A recycled row is reused when one is given, and otherwise a new HoldView is
				// built.
				HoldView hv = (HoldView) convertView;

				if (hv == null) {
					hv = new HoldView(getActivity());
				}
				hv.bindata(replies.get(pos));
				// Tapping a row switches to replying to that reply. rootId becomes its comment id,
				// the hint names its author, and the input is cleared. A fresh listener is set on
				// each bind so it captures the current pos.
				hv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						tv_content.setFocusableInTouchMode(true);
						tv_content.requestFocus();
						UserInfoSimpleEntity u= (UserInfoSimpleEntity) replies.get(pos).comment.account;
						rootId=replies.get(pos).comment.id;
						tv_content.setTag(u);
						tv_content.setHint(new StringBuilder().append(getString(R.string.reply)).append(": ").append(u.nickname).toString());
						tv_content.setText("");
						isRoot=false;
					}
				});
				return hv;
			}

		}

		/**
		 * isCancel true means remove a like and false means add one. The field is separate from
		 * the cancelled flag that onEnd receives.
		 */
		private class FavorTask extends AutoAuthoTask<Object[], Void, ResponEntity<Object>> {

			private boolean isCancel;

			public FavorTask(Context c, boolean isCancel) {
				super(FavorTask.class.getName(), c, mTaskCollection);
				this.isCancel = isCancel;
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();
				ViewHelp.showTaskProgressBar(getActivity(),
						getString(isCancel ? R.string.tips_favorCanceling
								: R.string.tips_favoring), false, this);
			}

			public void ex(final Context c, final long id) {
				// Parameter order is context, id, isCancel and the target type "comment", which
				// onExecuting reads back by index.
				execTask(new Object[] { c, id, isCancel, "comment" });
			}

			@Override
			public ResponEntity<Object> onExecuting(Object[] param) {
				Context c = (Context) param[0];
				long id = (Long) param[1];
				String type = (String) param[3];
				// Cancelling sends only the like id. Liking sends the target type and the comment
				// id.
				if ((Boolean) param[2]) {
					return ResponEntity.fromJson(Api.likeCancel(c,this, id), CommentrLikeTo.class);
				} else {
					return ResponEntity.fromJson(Api.commentLike(c,this,type,id), CommentrLikeTo.class);
				}
			}

			@Override
			public void onEnd(ResponEntity<Object> r, boolean cancelled) {
				// Cleared first so a new toggle is allowed even if the fragment has gone.
				oldFavorTask = null;
				ViewHelp.disTaskProgressBar(this);
				if (!cancelled && !FragmentHelp.isExit(BookReViewDetailFragment.this)) {
					if (isCancel) {
						ViewHelp.showTipsView(getActivity(),
								getString(r.getIsSuccess() ? R.string.tips_favorCance_success
										: R.string.tips_favorCance_success));
					} else {
						ViewHelp.showTipsView(getActivity(),
								getString(r.getIsSuccess() ? R.string.tips_favor_success
										: R.string.tips_favor_fial));
					}
					// On success, fresh stat and like objects are placed into the detail before
					// rebinding the header, which reads count_of_like and isLike() from them. The
					// refresh that follows reloads the real values.
					if (r.getIsSuccess()) {
						CommentrLikeTo data = (CommentrLikeTo) r.getData();
						mBookReViewDetailTo.stat = new CommentEntity.Stat();
						headView.cb_favor.setChecked(isCancel);
						if (!isCancel){
							mBookReViewDetailTo.account=new BookCommentEntity.Account();
							mBookReViewDetailTo.account.like=new BookCommentEntity.Account.Like();
						}
						headView.binData(mBookReViewDetailTo);
					} else {
						headView.cb_favor.setChecked(isCancel);
					}
					// The list and header reload from the first page whether or not the request
					// succeeded.
					getListViewHelp().binDataFail();
					requestRefresh(getFirstPageIndex());
					FXBM.WWC();
				}

			}

		}

		private FavorTask oldFavorTask;

		/**
		 * Parameters are context, comment_id, reply_id and content. The response is parsed with no
		 * data class.
		 */
		private class ReplyTask extends AutoAuthoTask<Object[], Void, ResponEntity<Void>> {

			public ReplyTask(Context c) {
				super(ReplyTask.class.getName(), c, mTaskCollection);
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();
				ViewHelp.showTaskProgressBar(getActivity(), getString(R.string.tips_submiting),
						false, this);
			}

			public void ex(final Context c, final long comment_id, final String reply_id,
					final String content) {
				execTask(new Object[] { c, comment_id, reply_id, content });
			}

			@Override
			public ResponEntity<Void> onExecuting(Object[] param) {
				Context c = (Context) param[0];
				long comment_id = (Long) param[1];
				String reply_id = (String) param[2];
				String content = (String) param[3];
				return ResponEntity.fromJson(
						Api.commentrReply(c,this,comment_id,reply_id,content), null);
			}

			@Override
			public void onEnd(ResponEntity<Void> r, boolean isCancel) {
				// Cleared first so the send button can start another reply.
				oldReplyTask = null;
				ViewHelp.disTaskProgressBar(this);
				if (!isCancel && !FragmentHelp.isExit(BookReViewDetailFragment.this)) {
					ViewHelp.showTipsView(
							getActivity(),
							getString(r.getIsSuccess() ? R.string.tips_review_success
									: R.string.tips_review_fial));
					// After a successful reply, replies go back to targeting the review and the
					// input is emptied.
					if (r.getIsSuccess()) {
						isRoot=true;
						tv_content.setText("");
						(new MAdapter()).notifyDataSetChanged();
					}
					// Reloads from the first page so the new reply appears.
					getListViewHelp().binDataFail();
					requestRefresh(getFirstPageIndex());
					FXBM.WWC();
				}

			}

		}

	}
}
