/*
 * Stores and reads text caches as UTF-8 files in the app's folder under external storage, handing
 * the actual file work to FileUtil.
 */
package com.garveto.hdbaiting.help;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public class CacheFileHelp {
	public static final Charset charset;
	public static final String charsetName="UTF-8";
	static{
		charset=Charset.forName(charsetName);
	}
	/**获取保存文件的路径*/
	public static String getDirectoryAtPhone(Context context){
		return Environment.getExternalStorageDirectory()+"/Android/data/"+context.getPackageName()+"/files/"+File.separator;
	}
	
	/**
	 * A null json counts as saved without touching the file; otherwise append is true, which in
	 * FileHandle.SaveString replaces the old file.
	 */
	static public boolean saveCacheInFileAtPhone(Context context,String fileName,String json){
		if(json==null)
			return true;
		return FileUtil.SaveString(json, getDirectoryAtPhone(context), fileName, charset, true);
	}

	/**
	 * Returns null when reading fails, including when the file does not exist.
	 */
	static public String getCacheInFileAtPhone(Context context,String fileName){
		try {
			return FileUtil.getString(getDirectoryAtPhone(context)+fileName, charset);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
