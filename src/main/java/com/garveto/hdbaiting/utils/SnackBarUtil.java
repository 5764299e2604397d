/*
 * Shows a long-duration Snackbar pinned to the top of the screen, with its default look stripped
 * away and replaced by an inflated custom layout that holds a title and a tip. The anchor view
 * lets Snackbar find a parent to attach to, and the activity only supplies the inflater. Any
 * exception during setup or show is caught and ignored, so a failure means nothing appears and no
 * error reaches the caller.
 */
package com.garveto.hdbaiting.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.garveto.hdbaiting.R;

public class SnackBarUtil {
    public static void show(Activity activity, View view, String title,String tip){
        try {
            // The built-in message is left empty because it is covered by the custom layout added
            // below.
            Snackbar snackbar = Snackbar.make(view,"",Snackbar.LENGTH_LONG);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                snackbar.getView().setElevation(0);
            }
            // A transparent background, zero padding and, on API 21+, zero elevation leave the
            // custom layout as the only visible content.
            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
            snackbar.getView().setPadding(0, 0, 0, 0);
            Snackbar.SnackbarLayout snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            //统一设置为顶部显示
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These FrameLayout params replace the default bottom placement, and MATCH_PARENT
            // keeps the bar full width.
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            snackBarLayout.setLayoutParams(layoutParams);

            View tip_view = LayoutInflater.from(activity).inflate(R.layout.snack_bar_layout,null);
            TextView snack_title = tip_view.findViewById(R.id.snacl_bar_title);
            snack_title.setText(title);
            TextView snack_bar_tip = tip_view.findViewById(R.id.snacl_bar_tip);
            snack_bar_tip.setText(tip);

            snackBarLayout.addView(tip_view);
            snackbar.show();
        }catch (Exception e){

        }
    }
}
