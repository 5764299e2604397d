/*
 * Lets a logged-in user confirm a password before the presenter's deleteAccount request is sent.
 * Tapping OK checks the login state, then checks the trimmed password length, and only then makes
 * the call. A successful response runs logout, which signs the user out, deletes the temp cache
 * folder, posts a LoginOutEvent, refreshes PlayManager and closes the screen. Cancel, an error
 * callback, or not being logged in also close the screen without logging out.
 */
package com.garveto.hdbaiting.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.baitingsdk.entity.HttpExceptionEntity;
import com.garveto.baitingsdk.model.DataCallback;
import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.util.StringUtils;
import com.garveto.baitingsdk.util.FileUtil;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseCenterActivity;
import com.garveto.hdbaiting.eventBus.LoginOutEvent;
import com.garveto.hdbaiting.utils.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

public class CheckPasswordActivity extends BaseCenterActivity {

	@BindView(R.id.ll)
	LinearLayout ll;
	@BindView(R.id.et_pwd)
	EditText et_pwd;
	@BindView(R.id.tv_cancel)
	TextView tv_cancel;
	@BindView(R.id.tv_ok)
	TextView tv_ok;

	private String tag = "CheckPasswordActivity";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_check_pwd;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {

	}

	@Override
	public void bindEvent() {
		tv_cancel.setOnClickListener(this);
		tv_ok.setOnClickListener(this);
		ll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.tv_ok:
				LogUtil.e(tag, "et_pwd.getText().length() == " + et_pwd.getText().length());
				// If checkLogin fails, no request is made: the user is asked to log in and the
				// screen closes.
				if (MyApplication.getInstance().checkLogin(mContext)) {
					LogUtil.e(tag, "已登录");
					String pwd = et_pwd.getText().toString().trim();
					// The length is measured after trimming, so spaces don't count. For example, "
					// 12345 " trims to five characters, is rejected, and the field is cleared.
					if (!StringUtils.isEmpty(pwd) && pwd.length() >= 6) {
						mSdkPresenter.deleteAccount(pwd, new DataCallback<String>() {
							@Override
							public void onNext(String s) {
								LogUtil.e(tag, "onNext  s == " + s);
								showToast("账号注销成功");
								logout();
							}

							@Override
							public void onError(String exception) {
								super.onError(exception);
								LogUtil.e(tag, "onError  exception == " + exception);
								// A string error is shown to the user. The HttpExceptionEntity
								// overload below only logs its message, and both close the screen.
								showToast(exception);
								finish();
							}

							@Override
							public void onError(HttpExceptionEntity httpExceptionBean) {
								super.onError(httpExceptionBean);
								LogUtil.e(tag, "onError  mHttpExceptionBean == " + httpExceptionBean.getMsg());
								finish();
							}
						});
					} else {
						et_pwd.setText("");
						showToast(getString(R.string.pwd_less_than_6));
					}
				} else {
					LogUtil.e(tag, "未登录");
					showToast(getString(R.string.please_login));
					finish();
				}
				break;
			default:
				break;
		}
	}

	public void logout() {
		// Sign-out runs before the cache is wiped, the event is posted and playback data is
		// refreshed. The screen closes only after all of these steps.
		MyApplication.getInstance().LoginOut(mContext);
		clearData(new File(FileUtil.getDiskCacheDir(mContext), "temp"));
		EventBus.getDefault().post(new LoginOutEvent(1));
		PlayManager.getInstance().refreshData(false);
		finish();
	}

	/**
	 * Deletes recursively, depth first. A file is removed directly. A directory first has its
	 * children cleared, then is removed itself. A path that is neither file nor directory, such as
	 * a missing one, is left alone. The return values of delete are ignored, so failures pass
	 * silently.
	 */
	public static void clearData(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			// listFiles returns null when the directory can't be listed. In that case, as with an
			// empty directory, only the directory itself is deleted.
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}
			for (File childFile : childFiles) {
				clearData(childFile);
			}
			file.delete();
		}
	}

	@Override
	public String setVbText() {
		return null;
	}
}
