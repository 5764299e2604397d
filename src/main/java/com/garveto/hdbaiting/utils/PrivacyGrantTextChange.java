/*
 * Shows a fixed agreement sentence on a TextView, turned into clickable spans by
 * SpannaleUtil.getClickableSpan3.
 */
package com.garveto.hdbaiting.utils;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class PrivacyGrantTextChange {

    public static void setText(Context mContext, TextView textView) {
        textView.setLinksClickable(true);
        // LinkMovementMethod lets the TextView pass taps to the clickable spans; without it the
        // spans would show but not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String msg = "\u60a8\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u4ee5\u4e0b\u534f\u8bae\uff1a\u300a\u670d\u52a1\u534f\u8bae\u300b \u300a\u9690\u79c1\u653f\u7b56\u300b";
        textView.setText(SpannaleUtil.getClickableSpan3(mContext, msg));
    }

}
