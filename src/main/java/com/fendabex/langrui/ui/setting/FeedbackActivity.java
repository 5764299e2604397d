/*
 * Collects a contact string and feedback text, shows a live character counter, and sends both to
 * the server through an AddFeedbackTask. Tapping the upload area runs verifyParams, shows a
 * progress dialog keyed by tag, then starts the task on the activity's TaskCollection. The task's
 * onEnd closes that dialog with the same tag and finishes the activity on success. A touch outside
 * the focused edit box hides the soft keyboard.
 */
package com.fendabex.langrui.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.SimpleIdAndNameEntity;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.langrui.netapi.Api;

public class FeedbackActivity extends Activity implements View.OnClickListener {
	private final String tag = FeedbackActivity.class.getSimpleName();
	private LinearLayout mLlOk;
	private EditText mEdContract;
	private EditText mEdFeed;
	private TextView mTvFeedCount;
	/**
	 * Used here only to build the "count/MAX" counter text.
	 */
	private final int MAX_COUNT = 140;
	/**
	 * Created in onCreate before initView; every AddFeedbackTask is registered with it.
	 */
	private TaskCollection mCollection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);

		mCollection = new TaskCollection(this);

		initView();
	}

	private void initView() {
		findViewById(R.id.ll_top_back).setOnClickListener(this);
		mLlOk = (LinearLayout) findViewById(R.id.ll_feed_back_upload);
		mTvFeedCount = (TextView) findViewById(R.id.tv_feed_back_count);
		mEdContract = (EditText) findViewById(R.id.ed_feed_contract);
		mEdFeed = (EditText) findViewById(R.id.ed_feed_back);
		mEdFeed.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Builds "length/140"; for example, 12 typed characters give "12/140". It reads
				// the editor's current text rather than the count argument, so pastes and
				// deletions are counted the same way.
				String str = mEdFeed.getEditableText().toString().length()
						+ new StringBuilder("/").append(MAX_COUNT).toString();
				mTvFeedCount.setText(str);
				int tips = mEdFeed.getEditableText().toString().length();
				
			}
			
			@Deprecated
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
					
			}
			
			@Deprecated
			@Override
			public void afterTextChanged(Editable s) {
					
			}
		});
		mLlOk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:
			goBack();
			break;
		case R.id.ll_feed_back_upload:
			uploadFeedback();
			break;
		}
	}

	private void goBack() {
		finish();
	}

	/**
	 * 意见提交<br/>
	 * 处理意见提交的父方法
	 */
	private void uploadFeedback() {
		// Nothing is sent and no progress dialog appears unless both fields are non-empty.
		if (verifyParams()) {
			// 读取用户输入的参数
			String content = mEdFeed.getEditableText().toString();
			// The task's array holds the content first and the contract second, matching
			// onExecuting, which reads param[0] as the content and param[1] as the email it sends.
			String contract = mEdContract.getEditableText().toString();
			// 显示正在提交提示框
			ViewHelp.showProgressBar(this, this.getResources().getString(R.string.tips_dilivering), tag);
			// 开启异步任务
			new AddFeedbackTask(this, mCollection).execTask(new Object[] { content, contract });
		}
	}
	
	 /**
	  * Returns true when the view is an EditText and the touch falls outside its window rectangle,
	  * comparing the event's x and y with the view's window location. The bounds are exclusive, so
	  * a touch exactly on an edge counts as outside. A null or non-EditText view gives false.
	  * Example: a box at left 20 and top 100, 200 wide and 50 high, spans x 20..220 and y
	  * 100..150, so a touch at (10, 120) returns true.
	  */
	 public boolean isClickEt(View view, MotionEvent event) {//判断当前焦点编辑框以外的位置是否被点中
     if (view != null && (view instanceof EditText)) {
         int[] l = { 0, 0 };
         view.getLocationInWindow(l);
         int left = l[0],
             top = l[1],
             bottom = top + view.getHeight(),
             right = left + view.getWidth();
         if ((event.getX() > left && event.getX() < right) && (event.getY() > top && event.getY() < bottom)) {
             return false;
         } else {
             return true;
         }
     }
     return false;
	 }
	
     public boolean dispatchTouchEvent(MotionEvent event) {//每次 事件分发都对其进行检测
            // Only a down event is checked, and it then goes through the normal Activity dispatch.
            // Later events of the gesture skip Activity.dispatchTouchEvent and go straight to the
            // window, falling back to onTouchEvent if no view consumes them.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                // isClickEt returns true only for a non-null EditText, so v is never null when its
                // window token is read.
                if (isClickEt(v, event)) {//点中的不是编辑框，隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(event);
            }
            return getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
    }

	/**
	 * 对页面中的参数进行验证
	 * 
	 * @return 符合标准，可以进行意见提交则为true
	 */
	private boolean verifyParams() {
		// The contact is checked first, so when both fields are empty only the contact tip
		// appears. Text of only spaces is not equal to "" and passes.
		boolean flag = false;
		if (mEdContract.getEditableText().toString().equals("")) {//联系方式
			ViewHelp.showTips(this, this.getResources().getString(R.string.contact_content_can_not_be_empty));
		} else if (mEdFeed.getEditableText().toString().equals("")) {//意见内容为空
			ViewHelp.showTips(this, this.getResources().getString(R.string.feedback_content_can_not_be_empty));
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * Runs the network call in onExecuting and reports in onEnd, using the outer activity's tag,
	 * resources and finish.
	 */
	class AddFeedbackTask extends ATask<Object[], Void, ResponEntity<Object>> {

		private Context context;

		public AddFeedbackTask(Context c, TaskCollection mTaskCollection) {
			super(AddFeedbackTask.class.getSimpleName(), c,mTaskCollection);
			context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			String content = (String) param[0];
			String email = (String) param[1];
			Result responJson = Api.feedBack(context, content, email, this);
			// The server takes the feedback with a bare string, which fromJson can't read: a 2xx
			// status is the success.
			ResponEntity<Object> r = ResponEntity.fromJson(responJson, SimpleIdAndNameEntity.class);
			return responJson != null && ResponEntity.checkStateCodeIsSuccess(responJson.stateCode) ? r.setRcode(ResponEntity.Code_Success) : r;
		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// Dismissed with the same tag used to show it. Only feedback the server took shows the
			// finished tip and closes; a failure shows its message and keeps the text, a cancel nothing.
			ViewHelp.disProgressBar(tag);
			if (r != null && r.getIsSuccess()) {
				ViewHelp.showTips(context,getResources().getString(R.string.tips_feedback_finished));
				finish();
			} else if (r != null) {
				ViewHelp.showTips(context, r.getMsg());
			}
		}

	}

}
