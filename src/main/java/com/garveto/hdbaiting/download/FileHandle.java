/*
 * Static file helpers that write a string to a file, read a whole file as a string, and copy a
 * content URI's stream to a path through NIO channels. The writer and the copier print their
 * failures and return false, while the reader throws instead.
 */
package com.garveto.hdbaiting.download;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

class FileHandle {

    /**
     * 将string保存至SD卡
     *
     * @param content 文件内容
     * @param dirPath 最后没有目录分割符
     * @return 是否成功
     */
    public static boolean SaveString(String content, String dirPath, String fileName, Charset charset, boolean deleteOld) {

        BufferedWriter bw = null;
        OutputStream out = null;
        try {
            File savedir = new File(dirPath);
            // A plain file sitting at the folder path is deleted, so the folder can be made in its
            // place.
            if (!savedir.exists() || !savedir.isDirectory()) {
                savedir.delete();
                savedir.mkdirs();
            }
            String path = savedir.getPath() + File.separator + fileName;
            File target = new File(path);
            // With deleteOld the file is recreated empty, and a failed creation returns false.
            // Without it the stream opens in append mode, so the content goes after whatever the
            // file already holds.
            if (deleteOld) {
                target.delete();
                boolean create = target.createNewFile();
                if (!create)
                    return false;
            }
            out = new FileOutputStream(target, true);
            bw = new BufferedWriter(new OutputStreamWriter(out, charset));
            bw.append(content);
            bw.flush();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;

        } finally {
            // Closing the writer also closes the stream under it, so the later close of out finds
            // it already closed.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取文件
     */
    public static String getString(String path, Charset charset) throws IOException {

        File file = new File(path);
        // A missing path or a folder throws FileNotFoundException rather than returning empty
        // text.
        if (!file.exists() || file.isDirectory()) {
            throw new FileNotFoundException("没有找到文件");
        }
        FileInputStream fis = new FileInputStream(file);

        BufferedReader br = new BufferedReader(new InputStreamReader(fis, charset));
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1024];
        int n;
        // Reads 1024 chars at a time until end of stream, so the whole file is decoded with the
        // given charset.
        while ((n = br.read(buf)) != -1) {
            sb.append(buf, 0, n);
        }
        try {
            br.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 复制文件
     */
    public static boolean CopyTo(Context context, Uri uri, String targetPath) {
        FileInputStream fi = null;
        FileChannel inchannel = null;
        FileOutputStream fo = null;
        FileChannel outchannel = null;
        boolean result = false;
        try {
            // The cast needs the resolver to return a FileInputStream, because getChannel is taken
            // from it.
            fi = (FileInputStream) context.getContentResolver().openInputStream(uri);
            inchannel = fi.getChannel();
            File filetar = new File(targetPath);
            if (!filetar.exists() && filetar.isDirectory()) {
                filetar.delete();
                filetar.createNewFile();
            }
            // Opened without append, so an existing target is overwritten.
            fo = new FileOutputStream(filetar);
            outchannel = fo.getChannel();
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(1024);
            // Each pass fills up to 1024 bytes, flip exposes them for the write, and clear readies
            // the buffer again. The loop ends when read returns 0 or -1.
            while (inchannel.read(byteBuffer) > 0) {
                byteBuffer.flip();
                outchannel.write(byteBuffer);
                byteBuffer.clear();
            }
            byteBuffer.clear();
            byteBuffer = null;
            // Set only once the copy loop has finished without an IOException.
            result = true;

        } catch (IOException e) {
            e.printStackTrace();
            result = false;

        } finally {
            if (fo != null) {
                try {
                    fo.flush();
                    outchannel.close();
                    fo.close();
                    fo = null;
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
            try {
                if (inchannel != null) {
                    inchannel.close();
                }
                if (fi != null) {
                    fi.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        }
        return result;
    }

}
