package com.garveto.baitingsdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Url2Bitmap {

    /**
     * Downloads and decodes the picture at url. Blocks, so call it off the main thread. null when
     * it can't be fetched or decoded.
     */
    public static Bitmap netPicToBmp(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            BaitingSDkLogger.e("Url2Bitmap", "netPicToBmp == " + e.getMessage());
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
