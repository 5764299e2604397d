/*
 * Reads one entry at a time from the archive at Constant.ZIP_M_PATH, either as text or as a
 * decoded Bitmap, and maps relative paths onto a disk directory in one flavor case. Each read
 * opens the archive, pulls the entry and closes the archive in finally, so nothing stays open
 * between calls.
 */
package com.garveto.hdbaiting.utils.zip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garveto.hdbaiting.Constant;
import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.utils.FlavorUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {
	/**
	 * 读取zip中的文件
	 *
	 * @param zipPath zip内的条目路径
	 * @return 文件内容
	 * @throws Exception
	 */
	public static String readZipFile(String zipPath) throws Exception {
		ZipFile zipfile = null;
		zipfile = new ZipFile(Constant.ZIP_M_PATH);
		try {
		ZipEntry entry = zipfile.getEntry(zipPath);
		InputStream IfS = zipfile.getInputStream(entry);
		BufferedReader br = new BufferedReader(new InputStreamReader(IfS));
		StringBuffer sb = new StringBuffer();
		String tmp = "";
		// readLine drops line terminators and a newline is added after each line, so CRLF text
		// comes back with LF only and non-empty output always ends in a newline.
		while((tmp = br.readLine()) != null){
			sb.append(tmp + "\n");
		}
		return sb.toString();
		} finally {
			zipfile.close();
		}
	}


	public static String getImagePath(Context context, String path) {
		// Example: "img/a.png" becomes "<disk dir>/img/a.png" when the flavor check passes; a path
		// containing "Android/data" is returned unchanged.
		if (FlavorUtil.isNoNetPadSP(context) && !path.contains("Android/data"))
		{

			return FileHelp.getDiskFileDir(context) + "/" + path;
		}
		return path;
	}
	/**
	 * 读取zip中的图片
	 *
	 * @param zipPath zip内的条目路径
	 * @return 解码后的图片
	 * @throws Exception
	 */
	public static Bitmap readZipImage(String zipPath) throws Exception {
		ZipFile zipfile = null;
		zipfile = new ZipFile(Constant.ZIP_M_PATH);
		try {
		ZipEntry entry = zipfile.getEntry(zipPath);
		InputStream IfS = zipfile.getInputStream(entry);
		Bitmap bitmap = BitmapFactory.decodeStream(IfS);
		return bitmap;
		} finally {
			zipfile.close();
		}
	}
}
