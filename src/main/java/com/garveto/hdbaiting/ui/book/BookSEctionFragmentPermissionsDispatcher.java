/*
 * Gates the fragment's download and delete actions behind storage read and write permission. Each
 * entry point runs its action at once if both permissions are already held; otherwise it asks the
 * fragment to request them under its own request code. The fragment must pass its permission
 * result to onRequestPermissionsResult. That method uses the code to pick which action to resume,
 * or on denial whether to show the never-ask or the denied message.
 */
package com.garveto.hdbaiting.ui.book;

import permissions.dispatcher.PermissionUtils;

final class BookSEctionFragmentPermissionsDispatcher {

  private static final String[] PERMISSION_SHOWDELETE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Codes 0 and 1 let the result callback tell the two flows apart, so they must stay distinct.
   */
  private static final int REQUEST_SHOWDELETE = 0;

  private static final String[] PERMISSION_SHOWDOWNLOAD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWDOWNLOAD = 1;

  private BookSEctionFragmentPermissionsDispatcher() {
  }

  static void showDownLoadWithPermissionCheck(BookSEctionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWDOWNLOAD)) {
      target.showDownLoad();
    } else {
      // Requested through the fragment so the result arrives in the fragment's own callback.
      target.requestPermissions(PERMISSION_SHOWDOWNLOAD, REQUEST_SHOWDOWNLOAD);
    }
  }

  static void showDeleteWithPermissionCheck(BookSEctionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWDELETE)) {
      target.showDelete();
    } else {
      target.requestPermissions(PERMISSION_SHOWDELETE, REQUEST_SHOWDELETE);
    }
  }

  static void onRequestPermissionsResult(BookSEctionFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWDELETE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showDelete();
        } else {
          // A denial with no rationale to show is treated as the user having blocked further
          // prompts.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWDELETE)) {
            target.showNeverAskForWRStorage();
          } else {
            target.showDeniedForWRStorage();
          }
        }
        break;
      case REQUEST_SHOWDOWNLOAD:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showDownLoad();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWDOWNLOAD)) {
            target.showNeverAskForWRStorage();
          } else {
            target.showDeniedForWRStorage();
          }
        }
        break;
      // Request codes not issued by this class fall through and are ignored.
      default:
        break;
    }
  }
}
