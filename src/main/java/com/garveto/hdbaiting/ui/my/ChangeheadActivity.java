/*
 * Lets the user pick a head picture by camera or gallery, move it under a fixed frame, and upload
 * the framed part. initView opens the source dialog at once, and the picked image goes into
 * photograph with a touch listener that lets the user move it. Choose copies what lies under
 * header_image, passes it through BitmapHelper.zoom and writes it to a PNG file, then uploads that
 * file as a multipart request. On success the new head address is posted on the EventBus, the
 * returned user data is saved and the screen closes. Cancelling the dialog, the picker or the
 * screen also closes it.
 */
package com.garveto.hdbaiting.ui.my;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.SimpleMyCallBack;
import com.garveto.hdbaiting.base.BaseActivity;
import com.garveto.hdbaiting.biz.UserInfoDao;
import com.garveto.hdbaiting.entity.HttpExceptionBean;
import com.garveto.hdbaiting.eventBus.RefleshHeadEvent;
import com.garveto.hdbaiting.help.BitmapHelper;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.to.LoginTo;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.widget.ImageTouchListener;

import de.greenrobot.event.EventBus;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class ChangeheadActivity extends BaseActivity {

	@Bind(R.id.photograph)
	ImageView photograph;
	@Bind(R.id.header_image)
	ImageView header_image;
	@Bind(R.id.btn_cancel)
	TextView btn_cancel;
	@Bind(R.id.btn_choose)
	TextView btn_choose;
	private ProgressDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initApi();
		setContentView(R.layout.activity_change_head);
	}

	@Override
	public String setVbText() {
		return "更换头像";
	}

	@Override
	public void initView() {
		showPhotographDialog();
		// The progress dialog is created once and reused for each upload; onNext, onError and
		// onCompleted each dismiss it.
		dialog = new ProgressDialog(this, 5);
		dialog.setTitle(getString(R.string.dialog_sending));
	}

	@Override
	public void bindEvent() {
		btn_cancel.setOnClickListener(this);
		btn_choose.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_choose:
			// Each choice overwrites the same temp.png in the app folder on external storage.
			File path = new File(getSDPath("com.garveto.hdbaiting"), "temp.png");
			Bitmap image = getImage(photograph, header_image);
			image = BitmapHelper.zoom(image, 320.0f);
			BitmapHelper.saveBitmap(image, path, Bitmap.CompressFormat.PNG);
			// The bitmap is recycled once saved, because only the file is used for the upload.
			image.recycle();

			dialog.show();
			// create RequestBody instance from file
			RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), path);

			// MultipartBody.Part is used to send also the actual file name
			MultipartBody.Part body = MultipartBody.Part.createFormData("headImage", path.getName(), requestFile);

			// add another part within the multipart request
			String descriptionString = "这只是个头像";
			RequestBody description = RequestBody.create(MediaType.parse("text/plain"), descriptionString);
			Subscription subscription = mApiWrapper.changeFace(description, body)
					.subscribe(newMySubscriber(new SimpleMyCallBack<LoginTo>() {

						@Override
						public void onNext(LoginTo loginTo) {
							// Order on success: dismiss the dialog, post the new head for other
							// screens, store the returned user, then close.
							LogUtil.e("上传头像", loginTo.account.head + "");
							dialog.dismiss();
							EventBus.getDefault().post(new RefleshHeadEvent(loginTo.account.head));
							UserInfoDao.saveUserData(ChangeheadActivity.this, loginTo);
							finish();
						}

						@Override
						public void onError(HttpExceptionBean mHttpExceptionBean) {
							super.onError(mHttpExceptionBean);
							ViewHelp.showTips(ChangeheadActivity.this, "上传失败");
							dialog.dismiss();
						}

						@Override
						public void onCompleted() {
							super.onCompleted();
							dialog.dismiss();
						}
					}));
			mCompositeSubscription.add(subscription);
			break;
		}
	}

	/**
	 * Copies the part of image under crop into a bitmap the size of crop. Drawing at minus crop's
	 * left and top moves crop's corner to the origin. For example, with crop at left 100 and top
	 * 200, image pixel (100,200) lands at (0,0). Only crop's offset is subtracted, so image is
	 * drawn as if it started at the shared parent's origin. Areas the image does not cover stay
	 * white, since RGB_565 has no transparency.
	 */
	private Bitmap getImage(ImageView image, ImageView crop) {
		Bitmap bitmap = Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap); // 准备剪切画布
		image.setDrawingCacheEnabled(true); // 获取原图
		Bitmap screen = image.getDrawingCache(); // screen此刻就是原图
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(screen, -crop.getLeft(), -crop.getTop(), null); // 将原图根据crop的大小和位置来进行裁剪
		canvas.save(); // 保存画布
		// The cache is turned off only after its pixels have been drawn into the canvas.
		image.setDrawingCacheEnabled(false); // 将原图恢复原样
		return bitmap; // 返回裁剪后的图
	}

	/**
	 * 获取SD存储路径
	 */
	public File getSDPath(String savePath) {
		// Returns null when external storage is not mounted; otherwise the folder is created if it
		// is missing.
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
		if (sdCardExist) {
			sdDir = new File(Environment.getExternalStorageDirectory(), savePath);
			if (!sdDir.exists()) {// 判断文件目录是否存在
				sdDir.mkdirs();
			}
		}
		return sdDir;
	}

	/**
	 * 显示对话框
	 */
	private void showPhotographDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialog_title_photograph);
		// The dialog cannot be dismissed by back or an outside tap, so the user must pick a source
		// or press cancel.
		builder.setCancelable(false);
		builder.setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		String[] menus = getResources().getStringArray(R.array.choose_menu);
		builder.setItems(menus, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				// The chosen index is used as the request code, so onActivityResult sees 0 for
				// camera and 1 for gallery.
				switch (which) {
				case 0:
					intent.setAction("android.media.action.IMAGE_CAPTURE");
					break;

				case 1:
					intent.setAction("android.intent.action.GET_CONTENT").setType("image/*");
					break;
				}
				intent = Intent.createChooser(intent, null);
				startActivityForResult(intent, which);
			}
		});

		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than OK, including a cancelled picker, closes the screen.
		if (resultCode == RESULT_OK) { // 返回成功
			switch (requestCode) {
			case 0:
				// The camera returns a bitmap in the "data" extra, while the gallery returns a
				// content URI.
				photograph.setImageBitmap((Bitmap) data.getExtras().get("data"));
				break;
			case 1:
				photograph.setImageURI(data.getData());
				break;
			}
			// MATRIX scaling lets the touch listener's matrix set the image's position and scale.
			photograph.setScaleType(ImageView.ScaleType.MATRIX);
			photograph.setOnTouchListener(new ImageTouchListener());
		} else { // 返回失败
			finish();
		}
	}
}
