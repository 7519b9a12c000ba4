/*
 * Stand-in for com.photo.picker.PermissionCallback (photo picker library, not served). The
 * positive button of a permission rationale dialog: it asks for the permission again.
 */
package com.photo.picker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class PermissionCallback implements MaterialDialog.SingleButtonCallback {

    private final Activity activity;
    private final String permission;
    private final int requestCode;

    public PermissionCallback(Activity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
