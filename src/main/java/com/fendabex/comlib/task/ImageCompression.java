/*
 * Copies an image file to a target path on a background task that shows a progress bar. It shrinks
 * the image to fit the given bounds, or re-encodes it as JPEG at a lower quality. The arguments
 * reach onExecuting through the task's Object[] parameter in the order context, source, target,
 * width, height, quality. The subclass receives the outcome and both paths through onFinish.
 */
package com.fendabex.comlib.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.fendabex.comlib.MyApplicationL;
import com.fendabex.comlib.help.IOHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.frame.file.FileUtil;
import com.fendabex.frame.task.ProgressData;
import com.fendabex.frame.task.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public abstract class ImageCompression {
	public void compression(final Context c, String imagePath,
			final String targetImagePath, final int maxWidth, final int maxHeight,
			final int quality) {
		Task<Object[], Void, Boolean> t = new ATask<Object[], Void, Boolean>(
				ImageCompression.class.getName(), c, null) {
			@Override
			public Boolean onExecuting(Object[] param) {
				try {
					String imagePath = param[1].toString();
					String targetImagePath = param[2].toString();
					int maxWidth = (Integer) param[3];
					int maxHeight = (Integer) param[4];
					int quality = (Integer) param[5];

					BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
					bmpFactoryOptions.inJustDecodeBounds = true;
					FileInputStream fi = new FileInputStream(imagePath);
					BitmapFactory.decodeStream(fi, null, bmpFactoryOptions);
					IOHelp.close(fi);
					// 缩放倍数
					int heightRatio = maxHeight <= 0 ? -1
							: Math
									.round((float) bmpFactoryOptions.outHeight
											/ (float) maxHeight);
					int widthRatio = maxWidth <= 0 ? -1 : Math
							.round((float) bmpFactoryOptions.outWidth
									/ (float) maxWidth);
					// 取最大倍数
					int scaling = Math.max(heightRatio, widthRatio);

					boolean iscompre = false;// 是否需要压缩
					// When no downscale is needed, a quality under 90 still forces a re-encode at
					// full size. A quality of 90 or more sends the file through FileUtil.CopyTo
					// without decoding it.
					if (scaling > 1) {
						iscompre = true;
					} else if (quality < 90) {
						iscompre = true;
						scaling = 1;
					}
					if (iscompre) {
						bmpFactoryOptions.inSampleSize = scaling;
						bmpFactoryOptions.inJustDecodeBounds = false;
						fi = new FileInputStream(imagePath);
						Bitmap returnBmp = BitmapFactory.decodeStream(fi,
								null, bmpFactoryOptions);
						IOHelp.close(fi);
						if (returnBmp == null) {
							return false;
						}
						Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
						FileOutputStream fo = new FileOutputStream(
								targetImagePath);
						boolean written = returnBmp.compress(format, quality, fo);
						IOHelp.close(fo);
						if (!written) {
							return false;
						}

					} else {
						FileUtil.CopyTo((Context) param[0],
								Uri.fromFile(new File(imagePath)),
								targetImagePath);
					}
				} catch (Exception e) {
					// Any failure, such as a missing source file or a bad parameter cast, is
					// reported as false instead of being thrown.
					return false;
				}
				return true;
			}

			@Override
			public ProgressData<Void> getDataInstance(boolean isNew) {
				return null;
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();
				ViewHelp.showTaskProgressBar(c, "图片处理中", false, this);
			}

			@Override
			public void onEnd(Boolean r, boolean isCancel) {
				ViewHelp.disTaskProgressBar(this);
				// The cancel check comes first, so the null result of a cancelled task is never
				// unboxed.
				ImageCompression.this.onFinish(!isCancel && r,
						getParam()[1].toString(), getParam()[2].toString());
			}

		};
		t.action();
		t.setParam(new Object[] { c, imagePath, targetImagePath, maxWidth,
				maxHeight, quality });
		t.execTask(((MyApplicationL) c.getApplicationContext())
				.getGlobalTaskManager());
	}

	protected abstract void onFinish(boolean isSuccess,
			String imagePath, String targetImagePath);
}
