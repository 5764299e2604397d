package com.fendabex.frame.file;

import android.content.Context;
import android.os.Environment;

import com.fendabex.frame.exception.NotHaveMemoryException;

import java.io.File;

/**
 * Where the library keeps its files, and the free-space check before a file is written.
 */
public class FileSystem {

	/**
	 * The folder on the external storage that Sdcard uses; set through Init.setSDRootDir.
	 */
	public static String SDRootDir = "";

	public enum FileLocal {
		/** the app's own files */
		Phone {
			@Override
			public String getdir(Context context) {
				return context.getFilesDir().getAbsolutePath() + File.separator;
			}
		},
		Sdcard {
			@Override
			public String getdir(Context context) {
				return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + SDRootDir
						+ File.separator;
			}
		},
		/** cleared with the app's data or when the system needs room */
		ExternalCacheDir {
			@Override
			public String getdir(Context context) {
				return context.getExternalCacheDir().getAbsolutePath() + File.separator;
			}
		},
		ExternalFilesDir {
			@Override
			public String getdir(Context context) {
				return context.getExternalFilesDir("").getAbsolutePath() + File.separator;
			}
		};

		/**
		 * The folder of this place, ending with a separator.
		 */
		public abstract String getdir(Context context);
	}

	/**
	 * Throws when the storage that holds the path has less than size bytes free. A size below 0
	 * (unknown) passes.
	 */
	public static void checkAvailableMemorySize(String path, long size) throws NotHaveMemoryException {
		if (FileUtil.getAvailableMemorySize(path) < size) {
			throw new NotHaveMemoryException("not enough free space at " + path, size);
		}
	}

	/**
	 * The folder dirName under the place, made when missing; it ends with a separator.
	 */
	public static String getDir(Context context, FileLocal local, String dirName) {
		File f = new File(local.getdir(context) + dirName);
		if (!f.isDirectory()) {
			f.delete();
			f.mkdirs();
		}
		return f.getPath() + File.separator;
	}
}
