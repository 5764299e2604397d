/*
 * Stores and reads string cache files in a "cacheData" folder under the app's cache directory,
 * using Config.charset for both writing and reading so the two match.
 */
package com.fendabex.langrui.help;

import android.content.Context;

import com.fendabex.comlib.Config;
import com.fendabex.frame.file.FileUtil;

import java.io.File;
import java.io.IOException;

public class CacheFileHelp {
	public static String getDirectoryAtPhone(Context c){
		return c.getCacheDir().getAbsolutePath()+File.separator
				+"cacheData"+File.separator;
	}
	
	public static boolean saveCacheInFileAtPhone(Context c,String filename,
			String content){
		// A null content writes nothing and still reports true.
		if(content != null){
			String dir = getDirectoryAtPhone(c);
			return FileUtil.SaveString(content,dir,
					filename, Config.charset, true);
		}
		return true;
	}
	
	public static String getCacheInFileAtPhone(Context c,String filename){
		String result = null;
		// Read failures are printed and turn into a null return.
		try {
			result = FileUtil.getString(getDirectoryAtPhone(c)+filename, Config.charset);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
