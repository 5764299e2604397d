/*
 * Defines storage paths and name prefixes for downloaded resource archives. The full paths are
 * built once, when the class loads, from the external storage directory. The other values are bare
 * file names or prefixes ending in a hyphen. All fields are public, static and not final, so any
 * code can reassign them at runtime.
 */
package com.garveto.baitingsdk;

import android.os.Environment;

public class Constant {
	public static String PADSP = "padsp";

	// --------------------------- old files
	// -----------------------------------------------
	public static String ZIP_A_PATH= Environment.getExternalStorageDirectory() + "/bookting/res-a.dat";

	public static String ZIP_M_PATH= Environment.getExternalStorageDirectory() + "/bookting/res-m.dat";

	public static String CHANNEL_JSON= "channels.json";

	// -------------------------------new files----------------------------------
	//--------------------------------biting-------------------------------------
	//书单
	public static String ZIP_BOOKLIST= "booklists-";
	//书(包括音频)
	public static String ZIP_BOOK= "books-";
	//频道
	public static String ZIP_CHANNEL= "channels-";
	//节
	public static String ZIP_SECTION= "sections-";
	
	//--------------------------------ebook--------------------------------------
	//导览文件
	public static String EBOOK_ZIP_PATH = Environment.getExternalStorageDirectory() + "/reader/res.dat";
	
	//书
	public static String ZIP_EPUB = "ebooks-";
}
