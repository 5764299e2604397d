/*
 * Lets the user browse local albums, pick images, crop the first picked image, and return the
 * saved file's path. onCreate reads the pick limit, adds a strip of selected images to the parent
 * of the content container, and shows the album list. A tap on an album puts that album's grid on
 * the back stack. The strip and the image loader are created lazily by their getters. The right
 * title button either returns an empty array or starts the system crop; the cropped bitmap is
 * saved as a JPEG and its path is returned in the "datas" extra.
 */
package com.fendabex.comp.image_select.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fendabex.comlib.R;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ImageViewLoadHelp;
import com.fendabex.comlib.ui.ImageMultiShowFragment;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.comp.image_select.ImageLoad;
import com.fendabex.comp.image_select.ImageSelectSetView;
import com.fendabex.comp.image_select.data.LocalAlbum;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class SelectImageActivity extends FragmentActivity implements AlbumSetFragment.AlbumSetFragmentBC
		, TitleBarView.TitlebarBC {

	/**
	 * Selection strip with no add tile and no close buttons, hidden while empty; tapping an image
	 * opens a full-screen view of all selected paths, starting at that index.
	 */
	public static class ImageSelectSetViewImpl extends HorizobtalADDImageLsView implements ImageSelectSetView {

		public ImageSelectSetViewImpl(Context context, AttributeSet attrs, int Max_Choose) {
			super(context, attrs);
			this.setIsShowAddBtn(false);
			this.setIsShowCloseBtn(false);
			int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
			// The super constructor's setIsShowAddBtn ran setH, which installs LinearLayout params
			// when none exist, so this cast finds them.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
			lp.setMargins(margin, margin, margin, margin);
			requestLayout();
			switchShow();
			setOnImageItemClickListener(new OnImageItemClickListener() {

				@Override
				public void onImageItemClick(int index) {
					ImageMultiShowFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(),
							getImageArray(), index);

				}
			});
			// The limit is set after the super constructor, and only addImage_ reads it.
			this.Max_Choose = Max_Choose;

		}

		int Max_Choose;

		@Override
		public void setImageSelectSetViewBC(ImageSelectSetViewBC bc) {

		}

		@Override
		public boolean addImage_(String filepath) {
			// check
			if (CollectionHelp.getSize(getImage()) >= Max_Choose) {
				// Refuses once the limit is reached: with a limit of 9 and 9 selected, this
				// returns false and the list stays the same.
				return false;
			}
			super.addImage(filepath);

			switchShow();
			return true;
		}

		private void switchShow() {
			if (getImage() == null || getImage().size() <= 0) {
				setVisibility(View.GONE);
			} else {
				setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void removeImage(String imagePath) {
			// Removes the first path equal to imagePath; needs the list to exist.
			getImage().remove(imagePath);
			switchShow();
			((BaseAdapter) getAdapter()).notifyDataSetChanged();

		}

		@Override
		public View createView(ViewGroup parent) {

			// The strip is its own view; parent is not used.
			return this;
		}

	}

	public static class ImageLoadImpl extends ImageViewLoadHelp implements ImageLoad {

		public ImageLoadImpl(View containView, int maxw, int maxh) {
			super(containView.getContext(), maxw, maxh);
		}

		@Override
		public void startLoadImage(ImageView iv, String imageUrl) {
			setImage(iv, imageUrl);

		}

		Drawable bitmap_loading = null;

		@Override
		public void setImageLonging(ImageView iv) {
			if (bitmap_loading == null) {
				// When ic_bitmap_loading is positive, the placeholder is loaded once and reused;
				// otherwise a null drawable clears the image.
				if (ic_bitmap_loading > 0) {
					bitmap_loading = iv.getResources().getDrawable(ic_bitmap_loading);
				} else {
					bitmap_loading = null;
				}
			}
			iv.setImageDrawable(bitmap_loading);
		}

		@Override
		public Drawable getCacheImage(String imageUrl) {
			return getAsyncImageLoaderLs().getCacheImage(imageUrl);
		}

	}

	private ImageSelectSetViewImpl mImageSelectSetView;
	private ImageLoadImpl mImageLoad;
	private ViewGroup contentGroup;
	/** 最大选多少张 */
	private int Max_Choose = -1;

	protected ImageLoad getImageLoad() {

		if (mImageLoad == null) {
			int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
			// Three columns with four 7dp gaps: on a 1080px screen at density 3, spacing is 21, so
			// (1080 - 84) / 3 = 332px.
			int maxw = (getResources().getDisplayMetrics().widthPixels - spacing * 4) / 3;
			// contentGroup must already be set in onCreate, because the constructor reads its
			// context.
			mImageLoad = new ImageLoadImpl(contentGroup, maxw, maxw);
			mImageLoad.setHasImagScaleType(ImageView.ScaleType.CENTER_CROP);
		}

		return mImageLoad;
	}

	protected ImageSelectSetView getImageSelectSetView() {
		if (mImageSelectSetView == null) {
			// The limit is passed only at creation; onCreate calls this after reading the extra.
			mImageSelectSetView = new ImageSelectSetViewImpl(this, null, Max_Choose);
		}
		return mImageSelectSetView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.image_select_activit);
		{
			Max_Choose = getIntent().getIntExtra("Max_Choose", -1);
			// A missing extra or -1 means no limit.
			Max_Choose = Max_Choose == -1 ? Integer.MAX_VALUE : Max_Choose;
		}
		mTitleBarView = TitleBarView.initfrom(this);
		contentGroup = (ViewGroup) findViewById(R.id.content).getParent();

		ImageSelectSetView mImageSelectSetView = getImageSelectSetView();

		contentGroup.addView(mImageSelectSetView.createView(contentGroup));

		Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content);
		// The album list is added only on a fresh start; after recreation, the restored fragment
		// is kept.
		if (fragment == null) {
			this.getSupportFragmentManager().beginTransaction().replace(R.id.content, AlbumSetFragment.getInstance())
					.commit();
		}
	}

	@Override
	protected void onDestroy() {
		if (mImageLoad != null) {

			mImageLoad.destroy();

		}
		super.onDestroy();
	}

	public TitleBarView mTitleBarView;

	@Override
	public void onClickAlbum(LocalAlbum album) {
		mTitleBarView.setTitleStr(album.getName());
		// Put on the back stack so that Back returns to the album list.
		getSupportFragmentManager().beginTransaction().replace(R.id.content, AlbumFragment.getInstance(album.getId()))
				.addToBackStack(null).commit();

	}

	@Override
	public void onClickLeft(View v) {

		onBackPressed();
	}

	@Override
	public void onClickRight(View v) {

		Intent data = new Intent();

		String[] selected = mImageSelectSetView == null ? null : mImageSelectSetView.getImageArray();
		if (selected == null || selected.length == 0) {
			data.putExtra("datas", new String[0]);
			setResult(Activity.RESULT_OK, data);
			finish();
		} else {

			// Only the first selected image is cropped; the result arrives in onActivityResult.
			startPhotoZoom(Uri.fromFile(new File(selected[0])));
			
		}

	}

	public final String photoPath = "/ruiyuimg/";// 图片存储的路径

	/**
	 * 点击剪裁图片
	 */
	public void startPhotoZoom(Uri photoUri) {
		// The system crop action, asked for a 1:1 crop scaled to 150x150 and returned as a bitmap
		// in the "data" extra.
		final Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/*");
		intent.putExtra("crop", "true"); // crop=true 有这句才能出来最后的截图
		intent.putExtra("aspectX", 1); // aspectX aspectY 是宽高的比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);

		intent.putExtra("return-data", true);
		startActivityForResult(intent, SELECT_PIC_BY_CUT_PHOTO);
	}

	/**
	 * Request code matched in onActivityResult.
	 */
	public final int SELECT_PIC_BY_CUT_PHOTO = 3;

	/**
	 * 在这里处理剪裁
	 */
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap bmp = extras.getParcelable("data");

			saveImage(bmp);

		}
	}

	private File photoFile;
	private String picPath; // 最终图片路径
	private Boolean isEdit = false; // 是否选择照片或则拍照

	/**
	 * 保存图片到指定路径
	 */
	private void saveImage(Bitmap photo) {
		ByteArrayOutputStream baos = null;
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		try {
			baos = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] photodata = baos.toByteArray();

			String pictureName = System.currentTimeMillis() + ".jpg";
			final File dir;
			// Uses external storage when it is mounted, otherwise the app's files folder, with a
			// "ruiyuimg" subfolder in both.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// SD卡根目录
				dir = new File(Environment.getExternalStorageDirectory(), "ruiyuimg");

			} else {// 应用私有目录
				dir = new File(this.getFilesDir(), "ruiyuimg");

			}
			if (!dir.exists() || !dir.isDirectory()) {
				// mkdir creates only the last folder, not missing parents.
				dir.mkdir();
			}
			photoFile = new File(dir, pictureName);
			if (!photoFile.exists()) {
				photoFile.createNewFile();
			}
			fos = new FileOutputStream(photoFile);
			bos = new BufferedOutputStream(fos);
			bos.write(photodata);
			picPath = photoFile.getAbsolutePath();
			if (picPath != null) {
				Intent data = new Intent();
				
				data.putExtra("datas", new String[] { picPath });
				setResult(Activity.RESULT_OK, data);
				// finish only schedules closing, so the finally block still runs and closes the
				// streams, which writes out the buffered bytes.
				finish();
				
			} else {
				Toast.makeText(this, "选择文件不正确!", Toast.LENGTH_LONG).show();
			}

			isEdit = true;
		} catch (Exception e) {
			// On any failure a toast is shown and the activity stays open.
			isEdit = false;
			e.printStackTrace();
			Toast.makeText(this, "图片保存失败!", Toast.LENGTH_LONG).show();
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only OK results are handled; a cancelled crop leaves the activity open with the
		// selection intact.
		if (resultCode == Activity.RESULT_OK) {

			switch (requestCode) {
				case SELECT_PIC_BY_CUT_PHOTO:
					if (data != null) {
						setPicToView(data);
					}
					break;

			}
		}
	}

}
