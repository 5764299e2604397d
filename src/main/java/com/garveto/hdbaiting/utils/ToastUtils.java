/*
 * Shows toasts through the instance returned by MyApplication.getInstance(), so callers need no
 * context of their own. Every method checks the shared public isShow flag first, and the text
 * overloads turn null or empty text into an empty string before calling Toast.
 */
package com.garveto.hdbaiting.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.garveto.hdbaiting.MyApplication;

public class ToastUtils {

    /**
     * A global switch: setting it to false from anywhere silences every toast these methods would
     * show. It starts as true.
     */
    public static boolean isShow = true;

    public static void showShort(CharSequence text){
        if(TextUtils.isEmpty(text)){
            text = "";
        }
        if(isShow) Toast.makeText(MyApplication.getInstance(),text,Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int rid){
        if(isShow) Toast.makeText(MyApplication.getInstance(),rid,Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text){
        if(TextUtils.isEmpty(text)){
            text = "";
        }
        if(isShow)Toast.makeText(MyApplication.getInstance(),text,Toast.LENGTH_LONG).show();
    }

    public static void showLong(int rid){
        if(isShow)Toast.makeText(MyApplication.getInstance(),rid,Toast.LENGTH_LONG).show();
    }

    public static void show(CharSequence text,int duration){
        if(TextUtils.isEmpty(text)){
            text = "";
        }
        if(isShow)Toast.makeText(MyApplication.getInstance(),text,duration).show();
    }

    /**
     * The duration goes straight to Toast, normally LENGTH_SHORT or LENGTH_LONG, and rid is a
     * string resource id.
     */
    public static void show(int rid,int duration){
        if(isShow)Toast.makeText(MyApplication.getInstance(),rid,duration).show();
    }

}
