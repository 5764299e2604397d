/*
 * Resolves storage directories for downloads, and finds or creates files in them. FileLocal turns
 * each storage kind into a directory string that ends in a separator, and every other method
 * builds its paths by appending a relative path to that string. getWritePath prefers internal
 * storage, switches to external storage when the size does not fit under the reserve, and creates
 * the directory before returning it. A shortfall in space surfaces as NotHaveMemoryException.
 */
package com.garveto.hdbaiting.download;

import android.content.Context;
import android.os.Environment;
import android.util.AndroidRuntimeException;

import java.io.File;

public class FileSystem {

    /**
     * Auto checks Phone, then ExternalFilesDir. Phone checks only itself, and ExternalFilesDir
     * returns after its own check. Sdcard and ExternalCacheDir reach the direct lookup at the end.
     * Null means the file was not found.
     */
    public static File findExistFile_FileLocal(Context context, FileLocal location,
            String filePath) {
        if (location == FileLocal.Auto || location == FileLocal.Phone) {
            File file = new File(FileLocal.Phone.getdir(context) + filePath);
            if (file.exists()) {
                return file;
            }
        }

        if (location == FileLocal.Auto || location == FileLocal.ExternalFilesDir) {
            File file = new File(FileLocal.ExternalFilesDir.getdir(context) + filePath);
            if (file.exists()) {
                return file;
            }
            return null;
        }

        if (location == FileLocal.Auto)
            return null;

        File file = new File(location.getdir(context) + filePath);
        if (file.exists())
            return file;
        return null;
    }

    public static File findExistFile(Context context, String filePath) {
        // keeps the last location whose directory could be resolved
        File file = null;
        // Declaration order sets the priority, with Phone first. Auto's getdir throws, so Auto is
        // skipped, as is any location whose directory cannot be resolved.
        for (FileLocal fileLocal : FileLocal.values()) {
            try {
                file = new File(fileLocal.getdir(context) + filePath);
            } catch (Exception e) {
                continue;
            }
            try {
                if (file.exists())
                    return file;
            } catch (Exception e) {
            }
        }

        return file.exists() ? file : null;
    }

    public static void checkAvailableMemorySize(String Path, long size)
            throws NotHaveMemoryException {
        long aSize = FileUtil.getAvailableMemorySize(Path);
        // A path whose normalized name begins with data must also leave the phone reserve free, so
        // a request for size bytes needs size plus the reserve available.
        if (FileUtil.reviseFileName(Path).substring(0, 4).toLowerCase().startsWith("data")) {
            size += Config.PhoneMinMemorySize;
        }

        if (aSize < (size))
            throw new NotHaveMemoryException("没有更多内存", FileLocal.Sdcard, size);
    }

    public enum FileLocal {
        //APP内部储存
        Phone {
            @Override
            String getdir(Context context) {
                return context.getFilesDir().getAbsolutePath() + File.separator;
            }
        },
        Sdcard {
            @Override
            String getdir(Context context) {
                return Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + Config.SDRootDir + File.separator;
            }
        },
        //清除数据应用后，这些也就清除
        ExternalCacheDir {
            @Override
            String getdir(Context context) {
                return context.getExternalCacheDir().getAbsolutePath() + File.separator;
            }
        },
        ExternalFilesDir {
            @Override
            String getdir(Context context) {
                return context.getExternalFilesDir("").getAbsolutePath()
                        + File.separator;
            }
        },
        Auto;

        /**
         * Only Auto keeps this default, so resolving Auto directly throws; callers must test for
         * Auto first.
         */
        String getdir(Context context) {
            throw new AndroidRuntimeException("请重写");
        }
    }

    /**
     * 会创建路径
     */
    public static String getWritePath(FileLocal PathType, String FilePath, long size, Context context)
            throws NotHaveMemoryException {
        // Example: a size of 0 never takes the first branch, so Auto and Phone both resolve inside
        // the app's files directory. With a positive size, Auto switches to ExternalFilesDir once
        // size reaches internal free space minus the reserve, while Phone in that case goes on to
        // the final call with its own type.
        if (PathType == FileLocal.Auto || PathType == FileLocal.Phone) {

            if (size > 0 && size >= FileUtil.getAvailableInternalMemorySize()
                    - Config.PhoneMinMemorySize) {

                if (PathType == FileLocal.Auto) {
                    // 如果采用auto，在sd卡找通配容错
                    return getPathForSD(size, FilePath, FileLocal.ExternalFilesDir, context);
                }
            } else {

                File f = new File(FileLocal.Phone.getdir(context) + FilePath);
                // A plain file sitting on the directory path is deleted first, so that mkdirs can
                // create the directory.
                if (!f.exists() || !f.isDirectory()) {
                    f.delete();
                    f.mkdirs();
                }
                // getPath drops any trailing separator, so one is appended for callers that
                // concatenate file names.
                return f.getPath() + File.separator;

            }

        }
        return getPathForSD(size, FilePath, PathType, context);
    }

    private static String getPathForSD(long size, String FilePath, FileLocal PathType, Context context) throws NotHaveMemoryException {

        // A size of 0 skips the external space check; the exception reports Auto as its location.
        if (size > 0 && size >= FileUtil.getAvailableExternalMemorySize()) {
            throw new NotHaveMemoryException("内存都不足", FileLocal.Auto, size);
        }
        File f = new File(PathType.getdir(context) + FilePath);
        if (!f.exists() || !f.isDirectory()) {
            f.delete();
            f.mkdirs();
        }
        return f.getPath() + File.separator;
    }

    /**
     * 获取容错的路径
     */
    public static String getRederPath(FileLocal PathType, String FilePath, Context context) {
        try {
            // A size of 0 skips every space check, so this resolves and creates the directory
            // without testing space.
            return getWritePath(PathType, FilePath, 0, context);
        } catch (NotHaveMemoryException e) {
            e.printStackTrace();
        }
        return null;
    }

}
