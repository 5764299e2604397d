/*
 * Edits the signed-in user's profile: it loads the account on start, fills the form, and sends the
 * edited fields back when Save is tapped. The location is split into static province and city
 * fields. They are first set from the loaded account, then by messages to the static mHandler from
 * the area chooser, and finally read by saveInfo along with the fixed country "中国". An avatar is
 * picked through ImageSelectHelp and uploaded right after compression. The helper is then dropped,
 * so the next tap makes a new one. Each network task is registered with the shared mCollection.
 */
package com.fendabex.langrui.ui.userCenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ImageSelectHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.frame.task.ProgressData;
import com.fendabex.frame.task.ProgressDataImpl;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.MyAcountEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.to.AccountTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.widget.OvalImageView;

public class UserInfoActivity extends Activity implements View.OnClickListener {
	private final String tag = UserInfoActivity.class.getSimpleName();
	private EditText mEdNickName;
	private EditText mEdEmail;
	private OvalImageView mUserFace;
	/**
	 * Static so the static mHandler can reach the current screen's location label; onDestroy
	 * clears it.
	 */
	private static TextView mTvLocation;
	private TextView mTvSex;
	private RelativeLayout mRlEditPwd;
	private FrameLayout mFlSave;
	private LinearLayout mLlBack;

	/**
	 * Static for the same reason: mHandler writes them and they outlast any single instance of the
	 * screen.
	 */
	private static String province;
	private static String city;
	/** 添加图片的请求码 */
	private final static int REQUEST_CODE_ADDIMAGE = 1;
	/** 图片选取的最大数量 */
	private final static int IMAGE_MAX_COUNT = 1;
	/**
	 * Passed to the ImageSelectHelp constructor, while REQUEST_CODE_ADDIMAGE is passed to
	 * startSelectBoth.
	 */
	private final static int REQUEST_CODE_ADDCarmen = 2;
	private boolean isLogin = false;
	private TaskCollection mCollection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		mCollection = new TaskCollection(this);
		// A failed login check opens the login screen, but setup below still runs and the account
		// request is still sent.
		checkLogin();
		mImageViewLoadHelp = new ImageViewLoadHelp(this, 300);
		mImageViewLoadHelp.setLoadingImagScaleType(ImageView.ScaleType.CENTER_CROP);
		mImageViewLoadHelp.setNotImagScaleType(ImageView.ScaleType.CENTER_CROP);
		initTopView();
		initView();
		initData();
	}

	private void checkLogin() {
		MyApplication application = MyApplication.getInstance_2(this);
		isLogin = application.checkLogin(this);
		if (!isLogin) {
			ActivityRequest.goLoginActivity(this);
		}
	}

	private void initTopView() {
		mFlSave = (FrameLayout) findViewById(R.id.ff_top_save);
		mLlBack = (LinearLayout) findViewById(R.id.ll_top_back);
		mFlSave.setOnClickListener(this);
		mLlBack.setOnClickListener(this);
	}

	private void initView() {
		mEdEmail = (EditText) findViewById(R.id.ed_user_info_email);
		mEdNickName = (EditText) findViewById(R.id.ed_user_info_nick);
		mRlEditPwd = (RelativeLayout) findViewById(R.id.rl_user_info_pwd);
		mUserFace = (OvalImageView) findViewById(R.id.iv_user_info_face);
		mTvLocation = (TextView) findViewById(R.id.ed_user_info_location);
		findViewById(R.id.rl_user_info_face).setOnClickListener(this);
		findViewById(R.id.rl_user_info_sex).setOnClickListener(this);
		findViewById(R.id.rl_user_info_location).setOnClickListener(this);
		mTvSex = (TextView) findViewById(R.id.ed_user_info_sex);
		mRlEditPwd.setOnClickListener(this);
	}

	private ImageViewLoadHelp mImageViewLoadHelp = null;

	private void initData() {
		// The single empty-string argument is read into a local in onExecuting and not used for
		// the request.
		new GetUserInfoTask(this, mCollection).execTask(new Object[] { "" });
	}
	/**
	 * The handler is static and reaches the screen through the static mTvLocation, so initView
	 * must have run before a message arrives. Code 2001 sets province and 2002 sets city. Every
	 * message, unknown codes included, rewrites the text from both fields while the screen is open.
	 */
	public static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2001:
				province = (String) msg.obj;
				break;
			case 2002:
				city = (String) msg.obj;
				break;
			}
			if (mTvLocation != null) {
				mTvLocation.setText("中国 " + province + " " + city);
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static label only when it belongs to this instance, so a newer screen that
		// replaced it keeps its label.
		if (mTvLocation != null && mTvLocation.getContext() == this) {
			mTvLocation = null;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.ll_top_back:
			goBack();
			break;
		case R.id.ff_top_save:
			saveInfo();
			break;
		case R.id.rl_user_info_face:
			editUserFace();
			break;
		case R.id.rl_user_info_sex:
			setSex();
			break;
		case R.id.rl_user_info_location:
			ActivityRequest.goAreaChooseActivity(this);

			break;
		case R.id.rl_user_info_pwd:
			ActivityRequest.goEditPwd(this);
			break;
		}
	}

	private void saveInfo() {
		String nickname = mEdNickName.getEditableText().toString();
		String email = mEdEmail.getEditableText().toString();
		String sex = mTvSex.getText().toString();
		// Argument order is nickname, email, sex, country, province, city; EditUserInfoTask reads
		// them by these indexes.
		new EditUserInfoTask(this, mCollection).execTask(new Object[] { nickname, email, sex,
				"中国", province, city });
	}

	private void goBack() {
		finish();
	}

	private void editUserFace() {
		// The helper is created lazily and set back to null after each upload, so every new pick
		// starts with a fresh helper.
		if (mImageSelectHelp == null) {
			mImageSelectHelp = new ImageSelectHelp(this, IMAGE_MAX_COUNT,
					REQUEST_CODE_ADDCarmen, 640, 640, 100) {

				@Override
				protected void onCompresFinish(boolean isSuccess, String source,
						String target, int index) {
					Log.d(UserInfoActivity.this.tag, "source = " + source + " --- target = " + target);
					// Uploads the source path, while the preview below decodes the compressed
					// target file.
					new UpHeadImageTask(UserInfoActivity.this).execTask(new Object[] { source });
					Bitmap bm = BitmapFactory.decodeFile(target);
					mUserFace.setImageBitmap(bm);
				}
			};
		}
		mImageSelectHelp.startSelectBoth(REQUEST_CODE_ADDIMAGE);
	}

	private void setSex() {
		// Index 0 picks "男" and any other index picks "女"; the chosen text is what saveInfo later
		// sends as sex.
		ViewHelp.showSingleChoiceList(this, new String[] { "男", "女" }, -1,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (which == 0) {
							mTvSex.setText("男");
						} else {
							mTvSex.setText("女");
						}

					}
				});
	}

	ImageSelectHelp mImageSelectHelp;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only while a helper exists; once an upload has ended and nulled
		// it, they are ignored.
		if (mImageSelectHelp != null) {
			mImageSelectHelp.onActivityResult(requestCode, resultCode, data);
		}
	}

	private class UpHeadImageTask extends
			ATask<Object[], String, ResponEntity<String>> {

		private Context context;
		ProgressDialog d;
		private ProgressData<String> mProgressData;

		public UpHeadImageTask(Context c) {
			super(UpHeadImageTask.class.getName(), c, UserInfoActivity.this.mCollection);
			context = c;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public void onProgressUpdate(ProgressData<String> progressData) {
			super.onProgressUpdate(progressData);
			if (d != null) {
				d.setMessage(progressData.getData());
			}
		}

		@Override
		public ProgressData<String> getDataInstance(boolean isNew) {
			// Keeps one progress object for the task unless the caller asks for a new one.
			if (isNew || mProgressData == null) {
				mProgressData = new ProgressDataImpl<String>();
			}
			return mProgressData;
		}

		@Override
		public ResponEntity<String> onExecuting(Object[] param) {
			String imgpath = (String) param[0];

			ResponEntity<String> re = ResponEntity.fromJson(Api.changeFace(
					context, imgpath, this), String.class);
			return re;
		}

		@Override
		public void onEnd(ResponEntity<String> r, boolean isCancel) {
			// Drops the helper after every upload, whether it succeeded or failed, so its cached
			// files are removed first.
			mImageSelectHelp.deleteCacheFile();
			mImageSelectHelp = null;
			ViewHelp.disTaskProgressBar(this);
			// A missing response and an unsuccessful one show the same "上传失败" tip.
			if (r == null || !r.getIsSuccess()) {
				ViewHelp.showTips(context, "上传失败");
			}
		}
	}

	class GetUserInfoTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public GetUserInfoTask(Context c, TaskCollection mTaskCollection) {
			super(EditUserInfoTask.class.getSimpleName(), c, mTaskCollection);
			context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			String s = (String) param[0];
			return ResponEntity.fromJson(Api.getUserInfo(context, this),
					MyAcountEntity.class);

		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// Code 1 from the server shows its message and closes the screen; any other code fills
			// the form from account.
			MyAcountEntity mMyAcountEntity = (MyAcountEntity) r.getData();
			if (mMyAcountEntity.code == 1) {
				ViewHelp.showTips(context, mMyAcountEntity.msg);
				UserInfoActivity.this.finish();

			} else {
				mEdNickName.setText(mMyAcountEntity.account.nickname);
				mTvSex.setText(mMyAcountEntity.account.gender);
				mEdEmail.setText(mMyAcountEntity.account.email);
				mTvLocation.setText(mMyAcountEntity.account.country + " "
						+ mMyAcountEntity.account.province + " "
						+ mMyAcountEntity.account.city);
				// An empty head string shows the default oval avatar; any other value is loaded as
				// an image.
				if ("".equals(mMyAcountEntity.account.head)) {
					mUserFace.setImageResource(R.drawable.ic_head_default_oval);
				} else {
					mImageViewLoadHelp.setImage(mUserFace,
							mMyAcountEntity.account.head);
				}

				// Seeds the static location fields so a save without a new area choice sends the
				// loaded values.
				province = mMyAcountEntity.account.province;
				city = mMyAcountEntity.account.city;
			}

		}
	}

	class EditUserInfoTask extends ATask<Object[], Void, ResponEntity<Object>> {
		private Context context;

		public EditUserInfoTask(Context c, TaskCollection mTaskCollection) {
			super(EditUserInfoTask.class.getSimpleName(), c, mTaskCollection);
			context = c;
		}

		@Override
		public ResponEntity<Object> onExecuting(Object[] param) {
			String nickname = (String) param[0];
			String email = (String) param[1];
			String sex = (String) param[2];

			// Api.changeUserInfo takes sex before email, which is the reverse of the param array
			// order.
			return ResponEntity.fromJson(Api.changeUserInfo(context, nickname,
					sex, email, (String) param[3], (String) param[4],
					(String) param[5], this), AccountTo.class);

		}

		@Override
		public void onEnd(ResponEntity<Object> r, boolean isCancel) {
			// Success here means only that a non-null AccountTo came back; a null response counts
			// as a failure.
			AccountTo accountEntity = r == null ? null : (AccountTo) r.getData();
			if (accountEntity != null) {
				ViewHelp.showTips(context, "修改成功");
			} else {
				ViewHelp.showTips(context, "修改失败");
			}

		}
	}
}
