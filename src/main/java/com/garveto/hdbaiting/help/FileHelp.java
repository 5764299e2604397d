package com.garveto.hdbaiting.help;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's FileUtil (getDiskCacheDir, getDiskFileDir: the app's directories on external storage
 * when mounted, else internal) with the file helpers of the app's screens.
 */
public class FileHelp extends com.garveto.baitingsdk.util.FileUtil {

    /**
     * The key=value pairs of a query string ("a=1&b=2"), in a map. A pair without "=" maps its key
     * to "", a value keeps its quotes.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null) {
            return map;
        }
        String query = url;
        int question = url.indexOf('?');
        if (question >= 0) {
            query = url.substring(question + 1);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    /**
     * Saves the bitmap as a PNG named fileName in the shared pictures directory and gives its path,
     * or null when it can't be written.
     */
    public static String saveFile(Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
