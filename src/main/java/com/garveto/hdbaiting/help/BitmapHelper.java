/*
 * Produces round thumbnails and writes bitmaps to files. getRoundedCornerBitmap first calls zoom
 * to make a size-by-size square copy, then masks that copy to a circle. saveBitmap compresses any
 * bitmap into a file, creating the parent folders first.
 */
package com.garveto.hdbaiting.help;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapHelper {

	/**
	 * The corner radius is half of size, so the rounded rectangle becomes a full circle; e.g. size
	 * 100 gives radius 50 in a 100×100 output.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int size) {
		bitmap = zoom(bitmap, size);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, size, size);
		RectF rectF = new RectF(rect);
		int roundPx = size / 2;
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// SRC_IN keeps the scaled bitmap's pixels only where the circle was drawn; everything
		// outside stays transparent from drawARGB.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
	
	/**
	 * Width and height are scaled separately to zoom pixels, so a 200×100 bitmap with zoom 50
	 * becomes 50×50 and the aspect ratio is not kept.
	 */
	public static Bitmap zoom(Bitmap bitmap, float zoom) {
		Matrix matrix = new Matrix();
		matrix.postScale(zoom / bitmap.getWidth(), zoom / bitmap.getHeight());
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		return bitmap;
	}
	
	public static void saveBitmap(Bitmap bmp,File file, Bitmap.CompressFormat format){
		BufferedOutputStream bos = null;
		try {
			//如果目录不存在，创建
			if(!file.getParentFile().exists()){
				if(!file.getParentFile().mkdirs()){
					System.out.println("创建目录失败："+file.getParentFile());
					return;
				}
			}
			bos = new BufferedOutputStream(new FileOutputStream(file));
			// Quality 100 matters only for lossy formats such as JPEG.
			bmp.compress(format, 100, bos);
			bos.flush();
			System.out.println("保存文件成功："+file.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception e) {
				}
			}
			System.gc();
		}
	}
	
}
