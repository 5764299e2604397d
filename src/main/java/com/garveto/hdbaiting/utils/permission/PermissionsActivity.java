/*
 * Runs a permission request as its own activity so that a caller gets the outcome through
 * onActivityResult. startActivityForResult packs the permission names into the intent, and
 * onCreate reads them back. If there are none, it finishes as denied; if PermissionsChecker finds
 * none missing, it finishes as granted; otherwise it asks the system. onRequestPermissionsResult
 * then sets the result and finishes.
 */
package com.garveto.hdbaiting.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * A screen without views that asks for the permissions it is started with and finishes with
 * PERMISSIONS_GRANTED when all were granted, PERMISSIONS_DENIED otherwise. Needs a manifest entry.
 */
public class PermissionsActivity extends Activity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    static final String EXTRA_PERMISSIONS = "com.garveto.hdbaiting.permission.extra_permission";
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * The caller's onActivityResult later receives requestCode, with PERMISSIONS_GRANTED or
     * PERMISSIONS_DENIED as the result code.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            setResult(PERMISSIONS_DENIED);
            finish();
            return;
        }
        // On a recreation, such as after rotation, the request from the first onCreate is still
        // pending and its answer arrives in onRequestPermissionsResult, so asking again is
        // skipped.
        if (savedInstanceState == null) {
            if (new PermissionsChecker(this).lacksPermissions(permissions)) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                setResult(PERMISSIONS_GRANTED);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for any other request code counts as denied.
        if (requestCode == PERMISSION_REQUEST_CODE && allGranted(grantResults)) {
            setResult(PERMISSIONS_GRANTED);
        } else {
            setResult(PERMISSIONS_DENIED);
        }
        finish();
    }

    private static boolean allGranted(int[] grantResults) {
        // An empty array comes back when the request was interrupted, so it counts as denied
        // rather than as all granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
