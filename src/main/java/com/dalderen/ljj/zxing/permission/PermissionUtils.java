/*
 * Helper for Android runtime permissions. requestPermission checks one permission and either
 * reports it as already granted or starts a system request under request code 3655. On API levels
 * below 23 it always reports the permission as granted. The host must pass its permission result,
 * together with the same permission string, to handlePermissionResult, which calls back with
 * granted, rationale or denied. openAppSettings opens the system details page for this app.
 */
package com.dalderen.ljj.zxing.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * 权限获取帮助类
 */
public class PermissionUtils {
    public static final String TAG = "--" + PermissionUtils.class.getSimpleName();

    /**
     * 请求权限
     *
     * @param activity   授权Activity
     * @param permission 权限
     * @param callback   权限请求回调
     */
    public static void requestPermission(Activity activity, String permission, PermissionUtils.PermissionCallback callback) {
        // Before Android M, permissions are granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onAlreadyGranted();
            } else {
                // No callback fires here; the result arrives later in the activity's
                // onRequestPermissionsResult, which must forward it to handlePermissionResult.
                activity.requestPermissions(
                        new String[]{permission},
                        3655);
            }
        } else {
            callback.onAlreadyGranted();
        }
    }

    /**
     * 请求权限
     *
     * @param fragment   授权Fragment
     * @param permission 权限
     * @param callback   权限请求回调
     */
    public static void requestPermission(Fragment fragment, String permission, PermissionUtils.PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fragment.getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onAlreadyGranted();
            } else {
                // The result goes to the fragment's own onRequestPermissionsResult, so the
                // fragment is the one that must forward it.
                fragment.requestPermissions(
                        new String[]{permission},
                        3655);
            }
        } else {
            callback.onAlreadyGranted();
        }
    }

    /**
     * 权限回调处理方法
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults grantResults 授权结果
     * @param permission   请求的权限
     * @param activity     请求权限的Activity或者Fragment所在的Activity
     * @param callback     权限请求回调
     */
    public static void handlePermissionResult(
            int requestCode, String[] permissions, int[] grantResults,
            String permission, Activity activity, PermissionUtils.PermissionCallback callback) {
        // Only the first requested permission is examined. A result with a different request code
        // or permission produces no callback at all.
        if (requestCode == 3655 && permissions.length > 0
                && permission.equals(permissions[0])) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onRequestGranted();
            } else {
                // MIUI系统上直接按拒绝处理
                if (RomType.MIUI == RomType.getRomType()) {
                    callback.onRequestDenied();
                } else if ((ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))) {
                    // 其他系统根据是否需要显示权限说明判断
                    callback.onShowRationale();
                } else {
                    // The system says no rationale is needed after a refusal, so this is treated
                    // as a plain denial.
                    callback.onRequestDenied();
                }
            }
        }
    }

    /**
     * 引导用户打开应用设置界面
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // This flag lets the call work from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The URI package:<app package> selects this app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * 权限请求回调
     */
    public interface PermissionCallback {
        /**
         * 权限已经被授权
         */
        void onAlreadyGranted();

        /**
         * 授权成功
         */
        void onRequestGranted();

        /**
         * 权限说明
         */
        boolean onShowRationale();

        /**
         * 权限被拒绝
         */
        boolean onRequestDenied();
    }
}
