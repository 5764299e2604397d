/*
 * Static helpers for common view tasks: resizing through layout params, centred toasts, a
 * two-button dialog, inflation, progress dialogs tied to tasks, fragment transactions, soft
 * keyboard control, and preparing views for ListView headers and footers. The class keeps no state
 * of its own. Progress dialogs are shown and dismissed in DialogHelp under a string key, so each
 * show call and its dismiss call must build the same key.
 */
package com.fendabex.comlib.help;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fendabex.comlib.R;
import com.fendabex.frame.task.Task;
import com.fendabex.frame.view.DialogHelp;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

public class ViewHelp {

    public static void setViewWidthHeigth(View v, int w, int h) {
        // The view must already have layout params or this throws; requestLayout is what makes the
        // new size take effect.
        LayoutParams l = v.getLayoutParams();
        l.height = h;
        l.width = w;
        v.requestLayout();
    }

    public static void setViewHeigth(View v, int h) {
        LayoutParams l = v.getLayoutParams();
        l.height = h;
        v.requestLayout();
    }

    public static void setViewWidth(View v, int w) {
        LayoutParams l = v.getLayoutParams();
        l.width = w;
        v.requestLayout();
    }

    public static Drawable getDrawableBounds(Context c, int id) {
        // Bounds are set to the intrinsic size so the drawable can be drawn where nothing else
        // sets its bounds, such as setCompoundDrawables.
        Drawable d = c.getResources().getDrawable(id);
        if (d != null)
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }

    /**
     * show a centered tip toast
     */
    public static Toast showTipsView(Context context, String tips) {
        return showTipsView(context, tips, Toast.LENGTH_SHORT);
    }

    /**
     * show a centered tip toast for a long time
     */
    public static Toast showTipsViewLong(Context context, String tips) {
        return showTipsView(context, tips, Toast.LENGTH_LONG);
    }

    /**
     * show a centered tip toast, returns null for empty tips
     */
    public static Toast showTipsView(Context context, String tips, int duration) {
        // Null, empty or whitespace-only tips show nothing and return null.
        if (StringUtils.isEmpty(tips))
            return null;
        Toast toast = null;
        try {
            toast = Toast.makeText(context, tips, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);

            // Replaces the default toast view with white 17sp centred text on a rounded
            // background, with padding and a minimum width.
            TextView tv = new TextView(context);
            tv.setText(tips);
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.bg_corners_9000_12);
            int px20 = context.getResources().getDimensionPixelSize(R.dimen.dp20px);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(px20, px20, px20, px20);
            tv.setMinWidth(context.getResources().getDimensionPixelSize(R.dimen.dp260px));
            toast.setView(tv);
            toast.show();
        } catch (Exception e) {
            // Any failure while building or showing gives null, so callers must check the result.
            toast = null;
        }
        return toast;
    }

    public static Dialog showAlertDialog(Context context, int layoutContentID, String tips, String okBtn, String cancleBtn, final Runnable okRun, final Runnable cancleRun) {
        // A touch outside closes the dialog without running cancleRun, because only the button
        // clicks run the callbacks.
        final Dialog ad = new Dialog(context, R.style.Theme_Dialog);
        ad.setCanceledOnTouchOutside(true);
        ad.show();

        Window window = ad.getWindow();
        ad.setContentView(layoutContentID);

        // The layout must contain tv_ok and tv_cancle, since click listeners are set on both
        // without a check; tv_tips is optional.
        TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
        if (tv_tips != null)
            tv_tips.setText(tips);
        TextView tv_ok = (TextView) window.findViewById(R.id.tv_ok);
        TextView tv_cancle = (TextView) window.findViewById(R.id.tv_cancle);

        // A null label keeps the text from the layout.
        if (okBtn != null)
            tv_ok.setText(okBtn);
        if (cancleBtn != null)
            tv_cancle.setText(cancleBtn);

        View.OnClickListener oc = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before either callback runs; a click on any view other
                // than tv_ok runs cancleRun.
                ad.dismiss();
                if (v.getId() == R.id.tv_ok) {
                    if (okRun != null)
                        okRun.run();
                } else {
                    if (cancleRun != null)
                        cancleRun.run();
                }

            }
        };
        tv_ok.setOnClickListener(oc);
        tv_cancle.setOnClickListener(oc);

        return ad;
    }

    public static Dialog showAlertDialog(Context context, String tips, String okBtn, String cancleBtn, final Runnable okRun, final Runnable cancleRun) {
        // Uses the library's default alert layout.
        return showAlertDialog(context, R.layout.view_common_alert, tips, okBtn, cancleBtn, okRun, cancleRun);
    }


    public static void setError(TextView t, String error) {
        // Set the error element visible here
        t.setFocusableInTouchMode(true);
        // Focus is requested first so the error is shown next to the view that now has focus.
        t.requestFocus();

        t.setError(error);
    }

    /**
     * this as match_parent
     */
    public static View inflate(Context c, int id, ViewGroup paren) {
        return inflate(c, id, paren, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * sets w/h layout params when there is no parent
     */
    public static View inflate(Context c, int id, ViewGroup paren, int w, int h) {
        // With a parent, the inflated view is attached and the parent itself is returned; with
        // none, the XML layout params are dropped, so w and h are applied instead.
        View mView = LayoutInflater.from(c).inflate(id, paren);
        if (paren == null)
            mView.setLayoutParams(new LayoutParams(w, h));
        return mView;
    }

    /**
     * for validation framework
     */
    public static boolean FormValidatorDefault(Object o, Context c) {
        // Validates the annotated fields of o, reporting errors through popups.
        return FormValidator.validate(c, o, new SimpleErrorPopupCallback(c, true));
    }

    /**
     * show task progress dialog, cancelling it cancels the task
     */
    public static ProgressDialog showTaskProgressBar(final Context context, String tips, final boolean isCancel, final Task<?, ?, ?> task) {
        // The dialog key joins serial number and id as text, e.g. serial 3 and id "7" give "37".
        ProgressDialog d = DialogHelp.progressDialogShow(context, String.valueOf(task.getSerialNum()) + task.getId(), isCancel, tips);
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog also cancels the task.
                task.cancel();
            }
        });
        return d;
    }

    /**
     * show progress dialog
     */
    public static ProgressDialog showProgressBar(final Context context, String tips, String id) {
        // Passes false, so the dialog is not cancelable.
        return DialogHelp.progressDialogShow(context, id, false, tips);
    }

    /**
     * dismiss progress dialog
     */
    public static void disProgressBar(String id) {
        DialogHelp.DismissProgressDialog(id);
    }

    public static void disTaskProgressBar(final Task<?, ?, ?> task) {
        // Builds the same key as showTaskProgressBar, so it closes that task's dialog.
        DialogHelp.DismissProgressDialog(String.valueOf(task.getSerialNum()) + task.getId());
    }

    // frament stuff---------------

    public static void replace(FragmentManager fm, Fragment f, int id, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragments already in the container before adding f.
        ft.replace(id, f);
        // With back stack on, pressing back reverses the transaction.
        if (addToBackStack)
            ft.addToBackStack(null);

        ft.commit();
    }

    public static void show(FragmentManager fm, Fragment f, int id, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();
        // add keeps existing fragments in the container and places f on top.
        ft.add(id, f);
        if (addToBackStack)
            ft.addToBackStack(null);

        ft.commit();
    }

    // ----------------------------

    public static void showTips(Context c, String tips) {
        Toast.makeText(c, tips, Toast.LENGTH_SHORT).show();
    }

    public static void showTipsLong(Context c, String tips) {
        Toast.makeText(c, tips, Toast.LENGTH_LONG).show();
    }

    // ----------------------------

    public static void showSingleChoiceList(Context c, String[] mItems, int checkedItem, DialogInterface.OnClickListener bc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        // Clicking an item does not close the dialog; the listener must dismiss it if needed.
        builder.setSingleChoiceItems(mItems, checkedItem, bc);
        builder.create().show();
    }

    // ----------------------------

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackground(View v, Drawable d) {
        // setBackground exists only from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(d);
        } else {
            v.setBackgroundDrawable(d);
        }
    }

    public static View removeParentView(View v) {
        ViewParent cp = v.getParent();
        if (cp != null) {
            ((ViewGroup) cp).removeView(v);
        }
        return v;
    }

    /**
     * hideSoftInputFromWindow
     */
    public static void hideSoftInputFromWindow(Context c, EditText editText) {
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token to identify the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * showSoftInputFromInputMethod
     */
    public static void showSoftInputFromInputMethod(Context c, EditText editText) {
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * warp  FrameLayout view
     */
    public static FrameLayout warpFrameLayout(Context c, View v) {
        final FrameLayout flv = new FrameLayout(c);
        // The wrapper spans the parent's width and wraps its content's height.
        flv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        flv.addView(v);
        return flv;
    }

    /**
     * addHeaderView add for view ,not math AbsListView.LayoutParams
     */
    public static void addHeaderView(ListView listView, View v) {
        ViewNeedIsAbsListView(v);
        // Layout params are converted first; false makes the header not selectable.
        listView.addHeaderView(v, null, false);
    }

    /**
     * 	addFooterView add for view ,not math AbsListView.LayoutParams
     */
    public static void addFooterView(ListView listView, View v) {
        ViewNeedIsAbsListView(v);
        // Same conversion as for headers; the footer is also not selectable.
        listView.addFooterView(v, null, false);
    }

    /**
     * need is AbsListView.LayoutParams
     */
    public static void ViewNeedIsAbsListView(View v) {
        LayoutParams ll = v.getLayoutParams();
        // ListView needs AbsListView.LayoutParams for its rows, so other params are converted
        // keeping width and height, and missing params become match_parent by wrap_content.
        if (!(ll instanceof AbsListView.LayoutParams)) {
            if (ll != null)
                ll = new AbsListView.LayoutParams(ll);
            else
                ll = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        v.setLayoutParams(ll);

    }


}
