/*
 * Static helpers for common Android view chores: sizing views, showing centered custom toasts,
 * building dialogs from layouts, swapping fragments, toggling the soft keyboard and preparing list
 * headers and footers. The dialog builders share one pattern. Each creates an AlertDialog, shows
 * it, installs a layout whose text views are found by the ids tv_tips, tv_ok, tv_cancel and
 * sometimes tv_title, then routes both buttons through one listener that dismisses the dialog and
 * runs the matching Runnable. The short overloads fill in a default layout or duration and
 * delegate to the full versions. The privacy dialogs add key blocking on top of the link dialog,
 * and no state is kept between calls.
 */
package com.garveto.hdbaiting.help;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.ActivityRequest;
import com.garveto.hdbaiting.utils.LogUtil;
import com.garveto.hdbaiting.utils.StringUtils;

public class ViewHelp {


    /**
     * Writes straight into the view's existing layout params, so the view must already have params
     * (set by inflation or by being added to a parent); requestLayout makes the new size take
     * effect on the next layout pass.
     */
    public static void setViewWidthHeigth(View view, int w, int h) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        view.requestLayout();
    }

    public static void setViewHeigth(View view, int h) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = h;
        view.requestLayout();
    }

    public static void setViewWidth(View view, int w) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = w;
        view.requestLayout();
    }


    /**
     * Sets bounds to the drawable's intrinsic size so it can be passed to setCompoundDrawables,
     * which draws nothing useful for a drawable with empty bounds.
     */
    public static Drawable getDrawableBounds(Context context, int src) {
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(src);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * 吐司
     */
    public static Toast showTipsView(Context context, String str) {
        return showTipsView(context, str, Toast.LENGTH_SHORT);
    }

    public static Toast showTipsViewLong(Context context, String str) {
        return showTipsView(context, str, Toast.LENGTH_LONG);
    }

    /**
     * Returns null without showing anything when the text is empty, and also when building or
     * showing the toast throws, so callers must allow a null result.
     */
    public static Toast showTipsView(Context context, String str, int duration) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        try {
            Toast mToast = Toast.makeText(context, str, duration);
            // Centers the toast on screen instead of the default bottom position.
            mToast.setGravity(Gravity.CENTER, 0, 0);
            // Replaces the toast's stock view with a padded white-text label on a rounded
            // background, 17sp and at least the dp260px dimension wide.
            TextView textView = new TextView(context);
            textView.setText(str);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.bg_corners_9000_12);
            int padd = context.getResources().getDimensionPixelSize(R.dimen.dp20px);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padd, padd, padd, padd);
            textView.setMinWidth(context.getResources().getDimensionPixelSize(R.dimen.dp260px));

            mToast.setView(textView);
            mToast.show();
            return mToast;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 默认布局dialog
     */
    public static Dialog showAlertDialog(Context context, int layout, String tips, String sure, String cancle, Runnable okRun, Runnable cancleRun) {

        // Every dialog built by this helper depends on its layout holding tv_ok and tv_cancel,
        // because both get a click listener without a null check; tv_tips is optional.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        final AlertDialog mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before setContentView so the custom layout replaces the content
        // AlertDialog installs while creating its window; set earlier, that install would
        // overwrite it.
        mDialog.show();
        Window window = mDialog.getWindow();
        mDialog.setContentView(layout);
        TextView tvTips = window.findViewById(R.id.tv_tips);
        if (tvTips != null) {
            tvTips.setText(tips);
        }
        TextView tvOk = window.findViewById(R.id.tv_ok);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        if (sure != null) {
            tvOk.setText(sure);
        }
        if (cancle != null) {
            tvCancel.setText(cancle);
        }
        // One listener serves both buttons: it dismisses first, then runs okRun only for tv_ok and
        // cancleRun for any other clicked view. Null Runnables just close the dialog.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (v.getId() == R.id.tv_ok) {
                    if (okRun != null) {
                        okRun.run();
                    }
                } else {
                    if (cancleRun != null) {
                        cancleRun.run();
                    }
                }
            }
        };

        tvOk.setOnClickListener(click);
        tvCancel.setOnClickListener(click);
        return mDialog;
    }

    /**
     * 带连接的对话框
     */
    public static Dialog showLinkAlertDialog(Context context, int layout, String title, String tips, String sure, String cancle, Runnable okRun, Runnable cancleRun) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);

        final AlertDialog mDialog = builder.create();
        // Unlike the plain dialog, a touch outside does not close this one, so the user has to
        // answer through a button.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        mDialog.setContentView(layout);
        TextView tvTips = window.findViewById(R.id.tv_tips);
        if (tvTips != null) {
            // The tips text is turned into clickable spans, and LinkMovementMethod is required for
            // the TextView to deliver taps to those spans.
            tvTips.setText(getClickableSpan(context, tips));
            tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView tvOk = window.findViewById(R.id.tv_ok);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        if (sure != null) {
            tvOk.setText(sure);
        }
        if (tvCancel != null) {
            tvCancel.setText(cancle);
        }
        TextView tvTitle = window.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (v.getId() == R.id.tv_ok) {
                    if (okRun != null) {
                        okRun.run();
                    }
                } else {
                    if (cancleRun != null) {
                        cancleRun.run();
                    }
                }
            }
        };

        tvOk.setOnClickListener(click);
        tvCancel.setOnClickListener(click);
        return mDialog;
    }

    /**
     * Adds two clickable spans to the text: the first opens a web page through
     * ActivityRequest.goWebViewActivity, the second opens the privacy policy screen. Each span
     * starts at the first index of its opening marker and ends two characters past the first index
     * of its closing character, so the closing character and the one after it are covered. For
     * example, opening marker at 4 and closing character at 9 gives the range 4 to 11. The content
     * must contain all four markers, since a missing one makes indexOf return -1 for that range.
     */
    public static SpannableString getClickableSpan(final Context context, String content) {
        SpannableString spanableInfo = new SpannableString(content);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the span in the theme's link color but without the usual underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                LogUtil.e("viewhelp", "点击服务协议");
                ActivityRequest.goWebViewActivity(context, "https://www.storyapp.example/static/terms-of-use.html");
            }
        }, content.indexOf("《服"), content.indexOf("议") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                LogUtil.e("viewhelp", "点击隐私政策");
                ActivityRequest.goPrivacyPolicy(context);
            }
        }, content.indexOf("《隐"), content.indexOf("策") + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    public static Dialog showAlertDialog(Context context, String tips, String sure, String cancle, Runnable okRun, Runnable cancleRun) {
        return showAlertDialog(context, R.layout.view_common_alert, tips, sure, cancle, okRun, cancleRun);
    }

    public static Dialog showLinkAlertDialog(Context context, String title, String tips, String sure, String cancle, Runnable okRun, Runnable cancleRun) {
        return showLinkAlertDialog(context, R.layout.view_link_alert, title, tips, sure, cancle, okRun, cancleRun);
    }

    /**
     * Single-choice list dialog with the first item pre-checked; click receives the index of each
     * tapped item, while the positive and negative buttons report through okLis and cancleLis.
     */
    public static void showChooseDialog(Context context, String title, String[] items, String cancle, String ok, DialogInterface.OnClickListener click, DialogInterface.OnClickListener cancleLis, DialogInterface.OnClickListener okLis) {
        AlertDialog.Builder listDialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        listDialog.setTitle(title);
        listDialog.setSingleChoiceItems(items, 0, click);
        listDialog.setPositiveButton(ok, okLis);
        listDialog.setNegativeButton(cancle, cancleLis);
        listDialog.show();
    }

    /**
     * 带标题的dialog
     */
    public static Dialog showAlertDialogT(Context context, String title, String tips, String sure, String cancle, Runnable okRun, Runnable cancleRun) {
        return showAlertDialogt(context, R.layout.view_title_alert, title, tips, sure, cancle, okRun, cancleRun);
    }

    public static Dialog showAlertDialogUpdate(Context context, String title, String tips, String sure, String cancle, Runnable okRun, Runnable cancleRun) {
        return showAlertDialogt(context, R.layout.view_updateapk_alert, title, tips, sure, cancle, okRun, cancleRun);
    }

    /**
     * Same flow as showAlertDialog, but also makes tv_title visible and renders it with fake bold,
     * so the layout passed in has to contain a tv_title view.
     */
    public static Dialog showAlertDialogt(Context context, int layout, String title, String tips, String sure, String cancle, Runnable okRun, Runnable cancleRun) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        final AlertDialog mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        mDialog.setContentView(layout);
        TextView tvTips = window.findViewById(R.id.tv_tips);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.getPaint().setFakeBoldText(true);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvTips != null) {
            tvTips.setText(tips);
        }
        TextView tvOk = window.findViewById(R.id.tv_ok);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        if (sure != null) {
            tvOk.setText(sure);
        }
        if (cancle != null) {
            tvCancel.setText(cancle);
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (v.getId() == R.id.tv_ok) {
                    if (okRun != null) {
                        okRun.run();
                    }
                } else {
                    if (cancleRun != null) {
                        cancleRun.run();
                    }
                }
            }
        };

        tvOk.setOnClickListener(click);
        tvCancel.setOnClickListener(click);
        return mDialog;
    }

    /**
     * The view is made focusable in touch mode and focused first because a TextView only pops up
     * its error message while it has focus.
     */
    public static void setError(TextView view, String error) {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setError(error);
    }

    /**
     * Defaults the size to MATCH_PARENT in both directions when no parent is given.
     */
    public static View inflate(Context context, int layout, ViewGroup viewGroup) {
        return inflate(context, layout, viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static View inflate(Context context, int layout, ViewGroup viewGroup, int width, int height) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // With a non-null viewGroup, LayoutInflater attaches the inflated layout to it and returns
        // the viewGroup itself, not the new view.
        View view = mLayoutInflater.inflate(layout, viewGroup);
        // Without a parent the inflated root has no layout params, so the requested width and
        // height are set here; later calls such as setViewWidthHeigth rely on params being
        // present.
        if (viewGroup == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
        return view;

    }

    /**
     * Swaps whatever fragments occupy the container for this one; with isback true the transaction
     * goes on the back stack so Back reverses it. commit is asynchronous, so the fragment is not
     * attached yet when this returns.
     */
    public static void replace(FragmentManager fragmentManager, Fragment fragment, int layoutid, boolean isback) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(layoutid, fragment);
        if (isback) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Adds the fragment on top of any already in the container instead of removing them, otherwise
     * behaving like replace.
     */
    public static void show(FragmentManager fragmentManager, Fragment fragment, int layoutid, boolean isback) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(layoutid, fragment);
        if (isback) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public static Toast showTips(Context context, String str) {
        return showTipsView(context, str, Toast.LENGTH_SHORT);
    }

    public static Toast showTipsLong(Context context, String str) {
        return showTipsView(context, str, Toast.LENGTH_LONG);
    }

    /**
     * Unlike showChooseDialog, this list has no title or buttons and the caller chooses which item
     * starts checked.
     */
    public static void showSingleChoiceList(Context context, String[] items, int checkedItem, DialogInterface.OnClickListener click) {
        AlertDialog.Builder listDialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        listDialog.setSingleChoiceItems(items, checkedItem, click);
        listDialog.create().show();
    }

    /**
     * 设置视图背景
     */
    public static void setBackground(View view, Drawable drawable) {
        // View.setBackground exists only from API 16; older devices fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * A view that still has a parent cannot be added to another one, so this detaches it and
     * returns it for direct reuse. The parent is assumed to be a ViewGroup.
     */
    public static View removeParentView(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }


    /**
     * Hiding needs the window token of a view that is currently attached; the flags value 0 adds
     * no extra hide conditions.
     */
    public static void hideSoftInputFromWindow(Context context, EditText editText) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    public static void hideSoftInputFromWindowView(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示输入法
     */
    public static void showSoftInputFromInputMethod(Context context, EditText editText) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);

    }

    /**
     * 包装frameLayout
     */
    public static FrameLayout warpFrameLayout(Context context, View view) {
        // Width fills the parent while height wraps the wrapped view's content.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(view);
        return frameLayout;
    }


    /**
     * 添加头
     */
    public static void addHeaderView(ListView listView, View view) {
        // Params are converted first because ListView expects every header and footer view to
        // carry AbsListView.LayoutParams.
        ViewHelp.ViewNeedIsAbsListView(view);
        // Added with null data and isSelectable false, so the header cannot be selected or clicked
        // as a list item.
        listView.addHeaderView(view, null, false);
    }

    /**
     * 添加底部视图
     */
    public static void addFooterView(ListView listView, View view) {
        ViewHelp.ViewNeedIsAbsListView(view);
        listView.addFooterView(view, null, false);
    }

    /**
     * Keeps params that are already AbsListView.LayoutParams, copies width and height from any
     * other kind into the new type, and gives a view with no params MATCH_PARENT width and
     * WRAP_CONTENT height.
     */
    public static void ViewNeedIsAbsListView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof AbsListView.LayoutParams)) {
            if (lp != null) {
                lp = new AbsListView.LayoutParams(lp);
            } else {
                lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        view.setLayoutParams(lp);
    }


    /**
     * Shows the privacy link dialog and blocks the Back and Search keys by reporting them as
     * handled, so together with the disabled outside-touch the only way out is to agree or refuse.
     */
    public static void showPrivacyGrantDialog(Context context, Runnable okRun, Runnable cancleRun) {
        ViewHelp.showLinkAlertDialog(context, context.getString(R.string.privacy), context.getString(R.string.privacy_file), context.getString(R.string.agree), context.getString(R.string.refuse), okRun, cancleRun).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key before the dialog's default Back handling can
                // cancel it; every other key goes on to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    /**
     * Same blocking dialog as showPrivacyGrantDialog, only with the privacy_camera text.
     */
    public static void showPrivacyGrantDialogCamera(Context context, Runnable okRun, Runnable cancleRun) {
        ViewHelp.showLinkAlertDialog(context, context.getString(R.string.privacy), context.getString(R.string.privacy_camera), context.getString(R.string.agree), context.getString(R.string.refuse), okRun, cancleRun).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }


}
