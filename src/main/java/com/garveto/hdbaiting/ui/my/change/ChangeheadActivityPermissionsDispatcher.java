/*
 * Runs three actions of ChangeheadActivity only once a runtime permission is held: camera,
 * READ_MEDIA_IMAGES and READ_EXTERNAL_STORAGE. Each check method runs its action at once when the
 * permission is already granted, and otherwise asks the system under its own request code. The
 * activity must pass its onRequestPermissionsResult on to this class, which uses that code to pick
 * the action or one of its two denial callbacks.
 */
package com.garveto.hdbaiting.ui.my.change;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChangeheadActivityPermissionsDispatcher {

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * The codes 0, 1 and 2 differ so that a result can be matched to its request; another permission
   * here would need a code not yet in use.
   */
  private static final int REQUEST_SHOWCAMERA = 0;

  private static final String[] PERMISSION_SHOWREADALBUM_33 = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  private static final int REQUEST_SHOWREADALBUM_33 = 1;

  private static final String[] PERMISSION_SHOWREADALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWREADALBUM = 2;

  private ChangeheadActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(ChangeheadActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  /**
   * Choosing between the two album checks is left to the caller, since nothing here looks at the
   * API level.
   */
  static void showReadAlbum_33WithPermissionCheck(ChangeheadActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADALBUM_33)) {
      target.showReadAlbum_33();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADALBUM_33, REQUEST_SHOWREADALBUM_33);
    }
  }

  static void showReadAlbumWithPermissionCheck(ChangeheadActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADALBUM)) {
      target.showReadAlbum();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADALBUM, REQUEST_SHOWREADALBUM);
    }
  }

  /**
   * No permission array is passed in; the grant results and the request code alone pick the
   * branch.
   */
  static void onRequestPermissionsResult(ChangeheadActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
        // verifyPermissions needs every entry to be granted, and an empty array, as when the
        // request is cancelled, counts as not granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCamera();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
          target.showNeverAskForCamera();
        } else {
          target.showDeniedForCamera();
        }
        break;
      case REQUEST_SHOWREADALBUM_33:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showReadAlbum_33();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADALBUM_33)) {
          target.onReadAlbumNeverAskAgain_33();
        } else {
          target.onReadAlbumDenied_33();
        }
        break;
      case REQUEST_SHOWREADALBUM:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showReadAlbum();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADALBUM)) {
          target.onReadAlbumNeverAskAgain();
        } else {
          target.onReadAlbumDenied();
        }
        break;
      // Codes from any other request of the activity fall through and are ignored.
      default:
        break;
    }
  }
}
