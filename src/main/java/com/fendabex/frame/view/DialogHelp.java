package com.fendabex.frame.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Progress dialogs kept by an id, so that the code that shows one can close it later by the same
 * id.
 */
public class DialogHelp {

	private static final Map<String, ProgressDialog> progressDialogs = new HashMap<String, ProgressDialog>();

	/**
	 * Shows a progress dialog with the tips under the id; a dialog already shown under the id is
	 * reused with the new tips. Must be called on the UI thread.
	 */
	public static ProgressDialog progressDialogShow(Context context, final String id, boolean isCancel, String tips) {
		ProgressDialog d = progressDialogs.get(id);
		if (d != null && d.getOwnerActivity() != null && d.getOwnerActivity().isFinishing()) {
			progressDialogs.remove(id);
			d = null;
		}
		if (d == null) {
			d = new ProgressDialog(context);
			// A dialog has no owner unless given one; the finishing check above reads it.
			if (context instanceof Activity)
				d.setOwnerActivity((Activity) context);
			final ProgressDialog shown = d;
			d.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (progressDialogs.get(id) == shown) {
						progressDialogs.remove(id);
					}
				}
			});
			progressDialogs.put(id, d);
		}
		d.setCancelable(isCancel);
		d.setCanceledOnTouchOutside(false);
		d.setMessage(tips);
		d.show();
		return d;
	}

	/**
	 * Closes the dialog shown under the id; nothing happens when there is none.
	 */
	public static void DismissProgressDialog(String id) {
		ProgressDialog d = progressDialogs.remove(id);
		if (d != null && d.isShowing()) {
			d.dismiss();
		}
	}
}
