/*
 * Resolves a URI to a file path through the MediaStore data column, falling back to the URI text.
 * From that path it gets names and extensions, and it also builds unused random file names.
 */
package com.garveto.hdbaiting.download;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FilePathHelp {

	/**
	 * 获取文件格式
     */
	public static String getTypeForUri(Activity activity, Uri uri) {
		return getTypeForName(getNameForUri(activity, uri));
	}

	public static String getTypeForName(String name) {
		// Uses the last dot and keeps it, lowercased: Song.Part.MP3 gives .mp3, and a name with no
		// dot gives null.
		int end = name.lastIndexOf(".");
		if (end < 0)
			return null;
		String type = name.substring(end, name.length()).toLowerCase();
		return type;
	}

	public static String getNameForUri(Activity activity, Uri uri) {
		String path = uriToFilepath(uri, activity);
		File file = new File(path);
		return file.getName();
	}

	public static String GetRandomFileName(String dirpath, String type) {
		StringBuilder sb = new StringBuilder();
		do {
			sb.delete(0, sb.length());
			sb.append(System.currentTimeMillis());// 基于时间的随机数
			// Takes the 4th and 5th characters of the random number's text, for example 34 from
			// 0.1234, and places them between the millisecond time and type. The loop retries
			// until no file of that name exists in dirpath.
			sb.append(("" + Math.random()).substring(3, 5));
			sb.append(type);// 必须保留文件的扩展名
		} while (new File(dirpath + File.separator + sb.toString()).exists());
		return sb.toString();
	}

	public static boolean fileIsExists(String strFile) {
		return new File(strFile).exists();
	}

	public static String uriToFilepath(Uri uri, Context con) {
		String url_string = imageUriToFilepath(uri, con);
		if (url_string == null)
			return uri.toString();
		else
			return url_string;
	}

	public static String imageUriToFilepath(Uri uri, Context con) {
		Cursor cursor = null;
		String path = null;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			// Any failure, such as a null cursor, a missing data column or no row, is caught and
			// leaves path null, which uriToFilepath turns into the URI string.
			cursor = con.getContentResolver().query(uri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;

	}

}
