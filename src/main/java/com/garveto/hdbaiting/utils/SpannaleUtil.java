/*
 * Builds styled SpannableStrings for text views. One method enlarges and recolors the run of
 * digits in a string; the others turn parts of a text into links. Every link span draws in the
 * paint's link color without an underline and, on click, calls goTerms or goPrivacy, which open a
 * page through ActivityRequest.goWebViewActivity with the given context. Link ranges come from
 * searching for marker characters or, in getClickableSpan3, from fixed offsets, so the text must
 * match them.
 */
package com.garveto.hdbaiting.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.garveto.hdbaiting.ui.ActivityRequest;

public class SpannaleUtil {
    private SpannaleUtil(){}

    /**
     * Returns null for empty content, a size of zero or less, a reversed or negative range, or an
     * end at or past the last index. The passed start and end are used as the span only when the
     * text holds no digit.
     */
    public static SpannableString setTextSize(Context context, String content,int start,int end,int size,int color){
        if(TextUtils.isEmpty(content)||size<=0||start>=end||start<0||end>=content.length()){
            return null;
        }
        // span covers the range from the first digit to the last digit
        int l = 0;
        // Widens the range from the first digit to just past the last one; for "ab12cd3e" the
        // digits sit at 2, 3 and 6, giving start 2 and end 7. Non-digits in between are styled
        // too.
        for(int i = 0;i<content.length();i++){
            if(content.charAt(i)>='0'&&content.charAt(i)<='9'){
                l++;
                if(l==1){
                    start = i;
                    end  = i+1;
                }else{
                    end = i+1;
                }
            }
        }
        SpannableString spannableString = new SpannableString(content);
        // The size is given in sp and converted to pixels, because the single-argument
        // AbsoluteSizeSpan constructor takes pixels.
        int tsize = sp2px(context,size);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(tsize);
        spannableString.setSpan(sizeSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * scaledDensity includes the user's font scale, and adding 0.5 before the int cast rounds to
     * nearest: 14sp at a scale of 2.0 gives 28.5, which becomes 28.
     */
    public static int sp2px(Context context,float spValue){
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(spValue*scale+0.5f);
    }

    public static SpannableString getClickableSpan1(final Context context,String content){
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                goTerms(context);
            }
        };
        // The link runs from the first "服" through the first "议" inclusive, so content must
        // contain both characters, in that order.
        spannableString.setSpan(clickableSpan,content.indexOf("服"),content.indexOf("议")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    public static SpannableString getClickableSpan2(final Context context,String content){
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                goPrivacy(context);
            }
        };
        // Same scheme as getClickableSpan1: the span runs from the first "隐" through the first "策"
        // inclusive, and the click opens the privacy page.
        spannableString.setSpan(clickableSpan,content.indexOf("隐"),content.indexOf("策")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getDialogClickableSpan(final Context context,String content){
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                goTerms(context);
            }
        };
        // Each span starts at the opening bracket; the +2 moves past both characters of "议》" so
        // the closing bracket is part of the link.
        spannableString.setSpan(clickableSpan,content.indexOf("《服"), content.indexOf("议》")+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                goPrivacy(context);
            }
        };
        // The end is found from "策" alone, and +2 takes in the one character that follows it.
        spannableString.setSpan(clickableSpan1,content.indexOf("《隐"),content.indexOf("策")+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getClickableSpan3(final Context context,String content){
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                goTerms(context);
            }
        };
        // Fixed offsets cover [12,18) and [19,25), so content must be at least 25 characters long
        // and have its link text at exactly those positions.
        spannableString.setSpan(clickableSpan,12,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
                goPrivacy(context);
            }
        };
        spannableString.setSpan(clickableSpan1,19,25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void goTerms(Context context){
        String url = "https://www.app-site.example/static/terms-of-use.html";
        ActivityRequest.goWebViewActivity(context,url);
    }

    public static void goPrivacy(Context context){
        // A package name containing "hd" selects the alternate privacy page; every other package
        // gets the default one.
        if(AppInfoUtil.getAppPackageName(context).contains("hd")){
            String url = "https://www.app-site.example/static/privacy-policy-hd.html";
            ActivityRequest.goWebViewActivity(context,url);
        }else {
            String url = "https://www.app-site.example/static/privacy-policy.html";
            ActivityRequest.goWebViewActivity(context,url);
        }
    }
}
