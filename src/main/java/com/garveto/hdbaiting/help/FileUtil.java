/*
 * Groups file helpers: free space on a path, on internal storage or on mounted external storage;
 * removing Windows-illegal characters from names; recursive delete and size of folders; and thin
 * wrappers that pass string saving, string reading and Uri copying to FileHandle. Free space is
 * always the number of available blocks times the block size.
 */
package com.garveto.hdbaiting.help;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 对文件操作的一些函数
 *
 */
public class FileUtil {

	/**
	 * Example: 4096-byte blocks with 1000 available gives 4,096,000 bytes. If the long getters
	 * throw, catching Throwable also covers a missing method, and the int getters are used
	 * instead.
	 */
	public static long getAvailableMemorySize(String memoryPath) {
		StatFs statFs = new StatFs(memoryPath);
		long blockSize = 0;
		long avalilableBlocks = 0;
		try {
			blockSize = statFs.getBlockSizeLong();
			avalilableBlocks = statFs.getAvailableBlocksLong();
		} catch (Throwable e) {
			blockSize = statFs.getBlockSize();
			avalilableBlocks = statFs.getAvailableBlocks();
		}
		return avalilableBlocks * blockSize;
	}

	/**
	 * Does the same calculation for the data directory.
	 */
	public static long getAvailableInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs statFs = new StatFs(path.getPath());
		long blockSize = 0;
		long avalilableBlocks = 0;
		try {
			blockSize = statFs.getBlockSizeLong();
			avalilableBlocks = statFs.getAvailableBlocksLong();
		} catch (Throwable e) {
			blockSize = statFs.getBlockSize();
			avalilableBlocks = statFs.getAvailableBlocks();
		}
		return avalilableBlocks * blockSize;
	}

	/**
	 * Returns 0 when external storage is not mounted.
	 */
	public static long getAvailableExternalMemorySize() {
		if (externalMemoryAvailable()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs statFs = new StatFs(path.getPath());
			long blockSize = 0;
			long avalilableBlocks = 0;
			try {
				blockSize = statFs.getBlockSizeLong();
				avalilableBlocks = statFs.getAvailableBlocksLong();
			} catch (Throwable e) {
				blockSize = statFs.getBlockSize();
				avalilableBlocks = statFs.getAvailableBlocks();
			}
			return avalilableBlocks * blockSize;
		} else {
			return 0;
		}
	}

	public static boolean externalMemoryAvailable() {
		return android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}
	
	/**
	 * 过滤windows文件名中的特殊字符
	 * 
	 * <pre>
	 * 正则表达式要过滤的符号是 \ / : * ? " < > |
	 * </pre>
	 * @param fileName
	 * @return
	 */
	public static String reviseFileName(String fileName){
		// The character class holds no backslash, because "\\/" inside it is an escaped slash, so
		// the following replace removes backslashes; e.g. "a:b\c?.txt" becomes "abc.txt". A null
		// name stays null because the exception is swallowed.
		try{
			fileName = fileName.replaceAll("[\\/:*?\"<>|]", "").replace("\\", "");
		}catch(Exception e){
			
		}
		return fileName;
	}
	
	/**
	 * 删除缓存文件
	 * @param rootDirectory 缓存文件夹所在的根目录
	 * @param ouitMain 是否直接删掉rootDirectory这个文件夹
	 */
	public static void deleteFolderFile(String rootDirectory, boolean ouitMain) {
		// Children are always deleted with true, so everything under rootDirectory is removed.
		// rootDirectory itself is deleted only when ouitMain is true, and a folder only if it has
		// ended up empty. Errors are printed and stop the rest of that call.
		if (!TextUtils.isEmpty(rootDirectory)) {
			try {
				File file = new File(rootDirectory);
				if (file.isDirectory()) {
					File[] files = file.listFiles();
					for (int i = 0; i < files.length; i++) {
						deleteFolderFile(files[i].getAbsolutePath(), true);
					}
				}
				if (ouitMain) {
					if(!file.isDirectory()){
						file.delete();
					}else if(file.listFiles().length == 0){
			            file.delete();
			        }
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	/**
     * 取得文件夹大小
     * @param str 文件夹的路径
     * @return 返回文件夹的大小,以Byte为单位
     */
    public static long getFilesSize(String str) 
    {
        // A missing path counts as 0 and a plain file as its length; for folders, the sizes of
        // their files are added and subfolders are handled recursively.
        long size = 0;
        File f = new File(str);        
        if (!f.exists()) return 0;
        //判断是否是文件，如果是文件则可以直接获取大小
        if (f.isDirectory() == false) 
        {
            size += f.length(); 
            return size;
        }
        //是文件夹的话则要进行递归，累加其中文件的大小
        String[] tempList = f.list();
        for (int i = 0; i < tempList.length; i++)
        {
            File temp = null;
            if (str.endsWith(java.io.File.separator)) 
            {
                temp = new File(str + tempList[i]);
            }     
            else
            {
                temp = new File(str + java.io.File.separator + tempList[i]);
            }
            if (temp.isFile()) 
            {
                size += temp.length();  
            }
            if (temp.isDirectory()) 
            { 
                size += getFilesSize(str + "/" + tempList[i]); 
            }
        }
        return size;
    }
    
    //以上是对文件操作的一些函数
	
    public static boolean SaveString(String json, String directory,
			String fileName, Charset charset, boolean append) {
		// These three methods only delegate to the package-private FileHandle, so code in other
		// packages reaches it through here.
		return FileHandle.SaveString(json, directory, fileName, charset, append);
	}

	static public String getString(String filePathName, Charset charset)
			throws IOException {
		return FileHandle.getString(filePathName, charset);
	}

	static public  boolean CopyTo(Context the_this, Uri from_uri, String to_path) {
		return FileHandle.CopyTo(the_this, from_uri, to_path);
	}
}
