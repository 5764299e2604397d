/*
 * Shows network-trouble dialogs on the UI thread, choosing among three dialogs by connection state
 * and by a shared static retry counter. With no connected network, it shows one settings dialog
 * and keeps it in the static netdialog so repeated calls do not stack copies. With a connection,
 * it treats the call as a timeout and offers a retry that runs execrun; after two such prompts it
 * switches to a harsher dialog. Calling off the UI thread throws before any dialog is built, while
 * errors during building are only logged.
 */
package com.fendabex.frame.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.fendabex.frame.P;
import com.fendabex.frame.exception.NotRunOnUiThreadException;

public class NetworkHelp {

	private NetworkHelp() {

	}

	/**
	 * The no-network dialog currently on screen, or null when another may be created; each of its
	 * buttons and its cancel path clear it.
	 */
	private static AlertDialog netdialog = null;

	/**
	 * Counts timeout prompts across all callers; only the settings button resets it to 0.
	 */
	static int timeOut = 0;

	public static void NetworkiInspect(final Context context, String tips,
			final Runnable execrun, final Runnable cancelrun) {
		if (!ThreadHelp.checkIsUiThread()) {
			throw new NotRunOnUiThreadException();
		}

		try {

			if (!isNetworkAvailable(context)) {
				// A decor view without a parent means the window was dismissed without clearing
				// the field, so the stale reference is dropped to allow a new dialog.
				if (netdialog != null
						&& netdialog.getWindow().getDecorView().getParent() == null) {
					netdialog = null;
				}
				if (netdialog == null) {
					netdialog = new AlertDialog.Builder(context)
							.setTitle("网络故障")
							.setMessage("网络连接错误，请检查您的网络设置！")
							.setPositiveButton("网络设置",
									new AlertDialog.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog, int which) {
											dialog.dismiss();
											netdialog = null;
											NetworkHelp.timeOut = 0;
											// Above API 10 the general settings screen opens;
											// older devices get the wireless settings screen.
											if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
												context.startActivity(new Intent(
														Settings.ACTION_SETTINGS));
											} else {
												context.startActivity(new Intent(
														Settings.ACTION_WIRELESS_SETTINGS));
											}

										}
									})
							.setNegativeButton("取消",
									new AlertDialog.OnClickListener() {

										// This button clears the reference but does not run
										// cancelrun; only back or an outside tap does that.
										@Override
										public void onClick(
												DialogInterface dialog, int which) {
											// 关闭后允许再次弹出
											netdialog = null;
										}
									})
							.setOnCancelListener(new OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									netdialog = null;
									if (cancelrun != null) {
										cancelrun.run();
									}
								}
							}).show();

				}
			} else {

				// Example: connected calls with timeOut 0 and then 1 show the first prompt and
				// raise it to 1 and 2; the third call lands here, and so does every later call
				// until the settings button resets the counter.
				if (timeOut >= 2) {
					// Not stored in netdialog, so repeated calls can stack several of these.
					new AlertDialog.Builder(context)
							.setTitle("连接超时")
							.setMessage(
									"当前网络不稳定,"
											+ (tips == null ? "是否重试 ?" : tips))
							.setPositiveButton("重试",
									new AlertDialog.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog, int which) {
											dialog.dismiss();
											if (execrun != null) {
												execrun.run();
											}
										}
									})
							.setNegativeButton("返回", null)
							.setOnCancelListener(new OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {

									if (cancelrun != null) {
										cancelrun.run();
									}
								}
							}).show();

				} else {
					timeOut++;
					new AlertDialog.Builder(context)
							.setTitle("提示")
							.setMessage(
									"连接超时，" + (tips == null ? "是否重试 ?" : tips))
							.setPositiveButton("是",
									new AlertDialog.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog, int which) {
											dialog.dismiss();
											if (execrun != null) {
												execrun.run();
											}
										}
									}).setNegativeButton("否", null)
							.setOnCancelListener(new OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									if (cancelrun != null) {
										cancelrun.run();
									}
								}
							}).show();

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			P.p("NetworkiInspect  出问题");
		}

	}

	/**
	 * 判断网络状况
	 */
	public static boolean isNetworkAvailable(Context ctx) {
		boolean isNetworkOK = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				isNetworkOK = info.isConnected();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return isNetworkOK;
	}

}
