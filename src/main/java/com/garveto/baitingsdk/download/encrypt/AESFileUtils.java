/*
 * Encrypts and decrypts files with AES keys through AESKeyModel and AESEncryptor, and keeps one
 * key string in private SharedPreferences. Encryption writes the result under the app's external
 * files folder with the source's name, deletes the source, and returns the key as hex together
 * with the new path. Decryption turns a key string into bytes with AESEncryptor.toByte and writes
 * to one fixed temp file in the disk cache. The static path and key fields are overwritten by each
 * call.
 */
package com.garveto.baitingsdk.download.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.Toast;

import com.garveto.baitingsdk.util.BaitingSDkLogger;
import com.garveto.baitingsdk.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESFileUtils {
    /**
     * Overwritten by each encryption call with that call's target path.
     */
    private static String srcjiamiFile;
    /**
     * Always the same temp.mp3 path in the disk cache, so each decryption replaces the previous
     * output file.
     */
    private static String outjiemiFile;
    /**
     * Set from each newly generated key before the file is encrypted, so it holds the key even
     * when encryption then fails.
     */
    static SecretKey key_AES;

    /**
     * to存储所产生的的key
      */
    public static void setKeySet(Context context, String keyset) {
        // commit writes synchronously. Only the single "KEY" entry exists, so a later call
        // replaces the stored value.
        SharedPreferences preferences = context.getSharedPreferences("KEYSTORE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY", keyset);
        editor.commit();
    }
    public static String getKeySet(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("KEYSTORE", Context.MODE_PRIVATE);
        // Stays null until setKeySet has stored something.
        return preferences.getString("KEY", null);
    }
    /**
     * AES加密
     */
    public static List<String> testAESJia(String srcFile, Context context) {
        // On success, index 0 holds the hex key and index 1 the encrypted file's path. The list is
        // empty for an invalid source or any failure.
        List<String> list = new ArrayList<>();
        File file = new File(srcFile);
        if (!file.exists() || file.isDirectory()) {
            Toast.makeText(context, "该文件不合法!", Toast.LENGTH_SHORT).show();
            return list;
        }
        // For example, a source /sdcard/a.mp3 in package p gives <external
        // storage>/Android/data/p/files/a.mp3.
        srcjiamiFile = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/files/" + file.getName();
        AESKeyModel aesKeyModel = new AESKeyModel();
        aesKeyModel.setSrcFile(srcFile);
        aesKeyModel.setDestionFile(srcjiamiFile);
        try {
            byte[] keyStr = aesKeyModel.initSecretKey();
            list.add(AESEncryptor.toHex(keyStr));
            list.add(srcjiamiFile);
            key_AES = new SecretKeySpec(keyStr, "AES");
            aesKeyModel.encryptionFile(key_AES);
            // The source is deleted only after encryptionFile returns without throwing.
            file.delete();
        } catch (Exception e) {
            // Empties a partly filled list, so the caller never receives a key without a file.
            list.clear();
            e.printStackTrace();
        }
        return list;
    }

    /**
     * AES 解密
     */
    public static String testAESJieMi(String jiaFile, String keySet, Context context) {
        File file = new File(jiaFile);
        if (!file.exists() || file.isDirectory()) {
            BaitingSDkLogger.e("AESFileUtils", "该文件不合法");
            return null;
        }
        outjiemiFile = FileUtil.getDiskCacheDir(context) + "/temp" + "/temp.mp3";
        AESKeyModel aesFile = new AESKeyModel();
        aesFile.setSrcFile(jiaFile);
        aesFile.setDestionFile(outjiemiFile);
        try {
            byte[] key = AESEncryptor.toByte(keySet);
            aesFile.descryptionFile(new SecretKeySpec(key, "AES"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The path is returned only when decryption finished. An invalid source or a failed decryption gives null.
        return outjiemiFile;
    }

    public interface GetJiaListCallback{
        void getList(List<String> list);
    }
}
