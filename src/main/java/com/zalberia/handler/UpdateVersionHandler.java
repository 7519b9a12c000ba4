/*
 * Compares a server VersionInfo with the installed version code. On a manual check, an up-to-date
 * app gets a toast and a newer one opens the update dialog. A newer version is also stored as JSON
 * under updateVersionCode in the setting preferences, but only when it beats the version already
 * stored there.
 */
package com.zalberia.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.AppUpdateChecker;
import com.zalberia.bean.VersionInfo;

public class UpdateVersionHandler implements DataCallback {
    private boolean manualCheck;
    private BaseActivity activity;

    public UpdateVersionHandler(BaseActivity activity, boolean manualCheck) {
        this.activity = activity;
        this.manualCheck = manualCheck;
    }

    @Override
    public void onSuccess(Object arg) {
        onNoUpdate((VersionInfo) arg);
    }

    public void onNoUpdate(VersionInfo versionInfo){

    }

    @Override
    public void onDeliver(Object arg) {
        checkUpdate((VersionInfo) arg);
    }

    public void checkUpdate(VersionInfo versionInfo){
        SharedPreferences settings = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // With no stored entry, the default "{}" parses to a VersionInfo with no fields set. The
        // comparison below then uses that object's default version code.
        VersionInfo info = JSON.parseObject(settings.getString("updateVersionCode", "{}"), VersionInfo.class);
        // Equal counts as current. A server 12 against an installed 12 takes this branch; only 13
        // or higher counts as an update.
        if (versionInfo.getVersionCode() <= BaseApplication.getVersionCode(activity)) {
            if (manualCheck) {
                Toast.makeText(activity,activity.getResources().getString(AppResources.StringRes.is_new_version),Toast.LENGTH_SHORT).show();
            }
        } else {
            // Automatic checks show nothing here; they only record the version below.
            if (manualCheck) {
                new AppUpdateChecker().showUpdateDialog(versionInfo, activity);
            }
            // remember the newest version seen so far
            if (versionInfo.getVersionCode() > info.getVersionCode()) {
                // For example, with 13 stored, a server 14 is written, and a later 13 or 14 is
                // not. apply() writes asynchronously, so the call returns before the file is
                // updated.
                settings.edit().putString("updateVersionCode", JSON.toJSONString(versionInfo)).apply();
            }
        }
    }

    @Override
    public boolean handleError(ResultType type, Object arg) {
        return false;
    }
}
