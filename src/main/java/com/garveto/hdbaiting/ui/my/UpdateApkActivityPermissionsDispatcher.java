/*
 * Runs the activity's storage action only once read and write storage permissions are held, and
 * requests them under code 5 otherwise. The activity must pass its permission result to
 * onRequestPermissionsResult. When the results show the permissions granted, that method resumes
 * the action; otherwise it shows either the never-ask or the denied message.
 */
package com.garveto.hdbaiting.ui.my;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UpdateApkActivityPermissionsDispatcher {

  private static final String[] PERMISSION_SHOWWRSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWWRSTORAGE = 5;

  private UpdateApkActivityPermissionsDispatcher() {
  }

  static void showWRStorageWithPermissionCheck(UpdateApkActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWWRSTORAGE)) {
      target.showWRStorage();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWWRSTORAGE, REQUEST_SHOWWRSTORAGE);
    }
  }

  static void onRequestPermissionsResult(UpdateApkActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWWRSTORAGE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showWRStorage();
        } else {
          // After a denial, no rationale to show means the user has blocked further prompts, so
          // the never-ask message is chosen.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWWRSTORAGE)) {
            target.showNeverAskForWRStorage();
          } else {
            target.showDeniedForWRStorage();
          }
        }
        break;
      default:
        break;
    }
  }
}
