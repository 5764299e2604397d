/*
 * Lets a logged-in user post a reply to one comment. The comment id arrives as the intent extra
 * comment_id, and the text comes from an EditViewClearable. The top-right button sends both
 * through AddConfirmTask, which calls Api.commentrReply and parses the answer as
 * EventsEntity.Account.Like. A non-null created_at counts as success and closes the screen, while
 * any other result shows a tip and empties the input. The task is registered in mConllection,
 * which onCreate creates before any button can fire.
 */
package com.fendabex.langrui.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.ui.widget.EditViewClearable;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.EventsEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;

public class ReplyCommentActivity extends Activity implements OnClickListener{
	private final String tag = ReplyCommentActivity.class.getSimpleName();
	private TaskCollection mConllection;
	private boolean isLogin;
	private LinearLayout ll1;
	private View v_marginTop;
	private EditViewClearable mEditAddComment;
	private long comment_id;
	private String root_comment_id;
	private String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcomment_for_comment);
		mConllection = new TaskCollection(this);
		checkLogin();
		initTopView();
		initView();
	}

	/**
	 * When not logged in, the login screen opens. The extra is read either way, giving -1 if it is
	 * missing, so a reply sent after logging in goes to the comment this screen was opened for.
	 */
	private void checkLogin() {
		isLogin  = MyApplication.getInstance_2(ReplyCommentActivity.this).checkLogin(this);
		comment_id = getIntent().getLongExtra("comment_id", -1);
		if (!isLogin) {
			ActivityRequest.goLoginActivity(ReplyCommentActivity.this);
		}
	}

	/**
	 * 初始化顶部View
	 */
	private void initTopView() {
		findViewById(R.id.ll_player_top_back).setOnClickListener(this);
		findViewById(R.id.tv_top_right).setOnClickListener(this);
	}

	/**
	 * Hides ll1 and its top spacer, leaving the comment input as the visible content.
	 */
	private void initView() {
		ll1 = (LinearLayout)findViewById(R.id.ll1);
		v_marginTop = (View)findViewById(R.id.v_marginTop);
		ll1.setVisibility(View.GONE);
		v_marginTop.setVisibility(View.GONE);
		mEditAddComment = (EditViewClearable)findViewById(R.id.ed_add_comment);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_player_top_back:
			goBack();
			break;
		case R.id.tv_top_right:
			// The task gets the activity, the comment id and the current text, and an empty text
			// is sent as it is.
			new AddConfirmTask(this,mConllection).execTask(new Object[]{ReplyCommentActivity.this,comment_id,mEditAddComment.getText().toString()});
			break;
		default:
			break;
		}
	}

	private void goBack() {
		finish();
	}

	class AddConfirmTask extends ATask<Object[], Void, ResponEntity<Object>>{

		private Context context;
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public AddConfirmTask(Context c,TaskCollection mTaskCollection) {
			super(AddConfirmTask.class.getSimpleName(), c, mTaskCollection);
			context = c;

		}
		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			// Copies the parameters into activity fields. The root comment id is the same id
			// written as a string, so the comment being answered is also sent as the root.
			// Example: a comment_id of 42 sends 42 and "42".
			comment_id = (Long) param[1];
			root_comment_id = String.valueOf(param[1]);
			content = (String) param[2];
			return ResponEntity.fromJson(Api.commentrReply(context,this,comment_id,root_comment_id,content), EventsEntity.Account.Like.class);
		}

		/**
		 * Success is judged only by created_at in the parsed data, so any other outcome, including
		 * missing data, takes the failure branch.
		 */
		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			EventsEntity.Account.Like entity = (EventsEntity.Account.Like)r.getData();
			if(entity != null && entity.created_at != null){   
				ViewHelp.showTips(context, "提交成功");
				goBack();
			}else{
				ViewHelp.showTips(context, "提交失败");
				mEditAddComment.setText("");
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
