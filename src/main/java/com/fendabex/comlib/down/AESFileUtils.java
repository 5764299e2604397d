package com.fendabex.comlib.down;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESFileUtils {
	
	static SecretKey key_AES ;
	
	/**
	 * 保存秘钥到本地
	 * @param context
	 * @param key
	 */
	public static void setKeySet(Context context,String key){
		// commit() writes synchronously.
		SharedPreferences pref = context.getSharedPreferences("KEYSTORE", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("KEY", key);
		edit.commit();
	}
	
	/**
	 * 读取本地保存的秘钥
	 * @param context
	 * @return
	 */
	public static String getKeySet(Context context){
		SharedPreferences pref = context.getSharedPreferences("KEYSTORE", Context.MODE_PRIVATE);
		// Null when no key has been saved.
		return pref.getString("KEY", null);
	}
	
	//获文件加密的路径
	private static String srcjiamiFile;
	
	/**
	 * 加密文件
	 * @param srcPath 文件的路径
	 */
	public static List<String> testAESJia(String srcPath,Context context) {
		// Result is the hex key then the encrypted path. If encryption throws or the path is
		// invalid, an empty list is returned.
		List<String> ls = new ArrayList<String>();
		File f = new File(srcPath);
		if (f.exists() && !f.isDirectory()) {
			
			srcjiamiFile = Environment
					.getExternalStorageDirectory()
					+ "/Android/data/"
					+ context.getPackageName()
					+ "/files/"
					+ f.getName();

			AESKeyModel model_aes = new AESKeyModel();
			model_aes.setSrcFile(srcPath); // 要被加密的文件
			model_aes.setDestionFile(srcjiamiFile); // 加密后生成的文件

			try {
				byte[] secKey = model_aes.initSecretKey();
				ls.add(AESEncryptor.toHex(secKey)); //秘钥
				key_AES = new SecretKeySpec(secKey, "AES");
				model_aes.encryptionFile(key_AES);
				// The source is deleted only if encryption returned without throwing.
				f.delete();
			} catch (Exception e) {
				e.printStackTrace();
				ls.clear();
				return ls;
			}
			ls.add(srcjiamiFile);
		} else {
			Toast.makeText(context, "该文件不合法!", Toast.LENGTH_SHORT).show();
		}
		return ls;
	}

	//获取文件解密之后的路径
	private static String outjiemiFile;
	
	/**
	 * 解密文件
	 * @param JiamiFilePath 加密文件的路径
	 */
	public static String testAESJieMi(String JiamiFilePath,String secKey,Context context) {
		File f = new File(JiamiFilePath);
		if (f.exists() && !f.isDirectory()) {
			
			outjiemiFile = Environment
					.getExternalStorageDirectory()
					+ "/Android/data/"
					+ context.getPackageName()
					+ "/cache/temp/"
					+ f.getName();

			AESKeyModel model_aes = new AESKeyModel();
			model_aes.setSrcFile(JiamiFilePath); // 被加密后的文件
			model_aes.setDestionFile(outjiemiFile); // 解密后生成的文件

			try {
				// secKey must be the hex string that testAESJia returned.
				SecretKey key = new SecretKeySpec(AESEncryptor.toByte(secKey), "AES");
				model_aes.descryptionFile(key);
			} catch (Exception e) {
				e.printStackTrace();
				new File(outjiemiFile).delete();
				return null;
			}
			
			//实现30分钟后删除文件
			final String outFile = outjiemiFile;
			// Deleted after 30 * 60 * 1000 = 1,800,000 ms. Each call
			// starts its own Timer thread.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					File f = new File(outFile);
					if (f.exists()) {
						f.delete();
					}
				}
			}, 30 * 60 * 1000);
		} else {
			outjiemiFile = null;
			Toast.makeText(context, "该文件不合法!", Toast.LENGTH_SHORT).show();
		}
		// For an invalid path this is null.
		return outjiemiFile;
	}
	
}
