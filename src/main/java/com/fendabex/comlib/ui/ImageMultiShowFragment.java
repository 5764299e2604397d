/*
 * A full-screen image pager in a dialog fragment with the shared title bar. getInstance stores the
 * image list and start index as arguments, and onViewCreated hands them to the base class. Each
 * page change rewrites the title with a position counter and registers the page's view for a
 * long-press menu. That menu's single entry runs a background task that copies the current local
 * image into a folder on external storage. The task then asks the media scanner to index the file
 * and shows the saved path.
 */
package com.fendabex.comlib.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fendabex.comlib.help.StringUtils;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.ui.widget.ImageMultiShowDialogFragment;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.file.FilePathHelp;
import com.fendabex.frame.file.FileUtil;

import java.io.File;

/**
 * 多张照片显示窗口，拥有统一样式的标题栏 <br>
 * 
 */
public class ImageMultiShowFragment extends ImageMultiShowDialogFragment
		implements TitleBarView.TitlebarBC {
	private TitleBarView mTitleBarView;

	/**
	 * Arguments survive fragment recreation, so the images and start index are kept there instead
	 * of in fields.
	 */
	public static ImageMultiShowFragment getInstance(String[] images,
			int curItem) {
		ImageMultiShowFragment f = new ImageMultiShowFragment();
		Bundle data = new Bundle();
		data.putStringArray("images", images);
		data.putInt("curItem", curItem);
		f.setArguments(data);
		return f;
	}

	public static void show(FragmentManager manager, String[] images,
			int curItem) {
		getInstance(images, curItem).show(manager,
				ImageMultiShowFragment.class.getName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(com.fendabex.comlib.R.layout.fragment_image_show, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mTitleBarView = TitleBarView.initfrom(this);
		setImages(getArguments().getStringArray("images"), getArguments()
				.getInt("curItem"));
	}

	// 长按弹出菜单保存到本地
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// The save entry is added only when the current page has a non-empty local path; other
		// pages get no menu entry.
		if (!StringUtils.isEmpty(localImages[mViewPager.getCurrentItem()])) {
			MenuItem.OnMenuItemClickListener handler = new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					new SaveImageTask()
							.execTask(new Object[] {
									activity.getApplicationContext(),
									localImages[mViewPager.getCurrentItem()] });

					return true;
				}
			};
			menu.add(
					0,
					v.getId(),
					0,
					"保存到手机").setOnMenuItemClickListener(handler);
		}
	}

	private class SaveImageTask extends ATask<Object[], Void, String> {

		public SaveImageTask() {
			super(ImageMultiShowFragment.class.getName() + "saveImage",
					getActivity().getApplicationContext(), null);
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			ViewHelp.showTaskProgressBar(getActivity(), "图片保存中...", false, this);
		}

		@Override
		public String onExecuting(Object[] param) {
			Context mContext = (Context) param[0];
			String filePath = (String) param[1];
			String targetPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + "ShineMe"
					+ File.separator;
			File targetPathF = new File(targetPath);
			// A plain file that holds the folder name is deleted and replaced by a directory, and
			// a missing folder is created along with its parents.
			if (targetPathF.exists()) {
				if (!targetPathF.isDirectory()) {
					targetPathF.delete();
					targetPathF.mkdirs();
				}
			} else {
				targetPathF.mkdirs();
			}
			// A random .jpg name is chosen within the folder and appended to the path, which also
			// becomes the task's result.
			targetPath += FilePathHelp.GetRandomFileName(targetPath, ".jpg");
			FileUtil.CopyTo(mContext, Uri.fromFile(new File(filePath)),
					targetPath);
			return targetPath;
		}

		@Override
		public void onEnd(String r, boolean isCancel) {
			ViewHelp.disTaskProgressBar(this);
			// 通知刷新本地相册
			getActivity().sendBroadcast(
					new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://" + r)));
			ViewHelp.showTipsViewLong(getActivity(), "图片保存在：" + r);
		}

	}

	@Override
	protected void onImagesChange() {

	}

	@Override
	protected void onCurItemChange(final int index) {

		Object t = mTitleBarView.getTag();
		// The title is the text stored in the title bar's tag followed by a grey counter. For
		// example, the third of five images gives （3/5）.
		mTitleBarView.text_title.setText(Html.fromHtml((t == null ? "" : t
				.toString())
				+ "<font color='#959595'>（"
				+ (mViewPager.getCurrentItem() + 1)
				+ "/"
				+ (mViewPager.getAdapter().getCount()) + "）</font>"));
		View v = getImageWebView(index);
		if (v != null) {
			registerForContextMenu(v);
		}
		// The lookup is repeated after the view's queued work runs, so a page view that was not
		// yet available on the first try is also registered.
		getView().post(new Runnable() {

			@Override
			public void run() {
				View v = getImageWebView(index);
				if (v != null) {
					registerForContextMenu(v);
				}
			}
		});

	}

	@Override
	public void onClickLeft(View v) {
		dismiss();
	}

	@Override
	public void onClickRight(View v) {

	}
}
