package com.fendabex.frame;

import com.fendabex.frame.file.FileSystem;

/**
 * Settings of the library that the Application gives at its start.
 */
public class Init {

	/**
	 * Name of the folder on the external storage under which FileSystem.FileLocal.Sdcard keeps
	 * its files.
	 */
	public void setSDRootDir(String dir) {
		FileSystem.SDRootDir = dir;
	}
}
