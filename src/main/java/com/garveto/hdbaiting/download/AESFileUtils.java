package com.garveto.hdbaiting.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garveto.hdbaiting.help.FileHelp;
import com.garveto.hdbaiting.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESFileUtils {
    private static String srcjiamiFile;
    private static String outjiemiFile;
    static SecretKey key_AES;

    public static void setKeySet(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                "KEYSTORE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("KEY", key);
        // commit() writes synchronously and blocks the calling thread until the key is stored.
        editor.commit();

    }

    public static String getKeySet(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "KEYSTORE", Context.MODE_PRIVATE);

        String json = sp.getString("KEY", null);
        return json;
    }

    /**
     * The callback always runs on the executor thread. The list is empty when the source is
     * missing or a directory, or when encryption fails. Otherwise it is [hex key, encrypted path].
     */
    public static void AESEncrypt(final String srcPath, final Context context, final GetJiaListCallback callback) {

        Config.getTaskExecutor().execute(new Runnable() {
            @Override
            public void run() {

                final List<String> resultList = new ArrayList<String>();
                File srcFile = new File(srcPath);
                if (!srcFile.exists() || srcFile.isDirectory()) {
                    // Toasts must be shown from the main thread
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "该文件不合法!", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {

                    srcjiamiFile = FileHelp.getDiskFileDir(context) + "/" + srcFile.getName();
                    AESKeyModel model = new AESKeyModel();
                    model.setSrcFile(srcPath);
                    model.setDestionFile(srcjiamiFile);
                    try {
                        byte[] bkey = model.initSecretKey();
                        String key = AESEncryptor.toHex(bkey);
                        // Key and path are added before encryption and are removed again if
                        // encryptionFile fails. The source is deleted only after
                        // encryptionFile returns.
                        resultList.add(key);
                        LogUtil.e("srcjiamiFile", srcjiamiFile + "");
                        resultList.add(srcjiamiFile);

                        // key_AES is static, so each call replaces the key kept from the previous
                        // encryption.
                        key_AES = new SecretKeySpec(bkey, "AES");
                        model.encryptionFile(key_AES);
                        srcFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        resultList.clear();
                    }

                }
                callback.getList(resultList);
            }
        });

    }

    public interface GetJiaListCallback {
        public void getList(List<String> list);
    }

    /**
     * Runs on the calling thread and shows a Toast directly, so call it from the main thread.
     * Output always goes to the same temp.mp3 and overwrites it. Returns null for an invalid source
     * and when decryption fails.
     */
    public static String testAESJieMi(String srcPath, String key, Context context) {

        File srcFile = new File(srcPath);
        if (!srcFile.exists() || srcFile.isDirectory()) {
            Toast.makeText(context, "该文件不合法!", Toast.LENGTH_SHORT).show();
            return null;
        } else {

            outjiemiFile = FileHelp.getDiskCacheDir(context) + "/temp/temp.mp3";
            AESKeyModel model = new AESKeyModel();
            model.setSrcFile(srcPath);
            model.setDestionFile(outjiemiFile);
            try {
                byte[] bkey = AESEncryptor.toByte(key);
                SecretKeySpec aes1 = new SecretKeySpec(bkey, "AES");
                model.descryptionFile(aes1);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }
        return outjiemiFile;
    }

}
