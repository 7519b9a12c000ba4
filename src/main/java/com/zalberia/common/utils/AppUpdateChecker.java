/*
 * Prompts for an update at most once per calendar day, and only when the application's stored
 * VersionInfo has a higher version code than the installed app and is not marked ignored.
 * checkUpdate stamps today's date into the stored info before showing the dialog. The click
 * listener passed to ConfirmDialog opens the download URL, and the confirm listener marks the
 * stored info as ignored; both read the info back from the application.
 */
package com.zalberia.common.utils;

import android.view.View;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.base.OpenUrlClickListener;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.bean.VersionInfo;

public class AppUpdateChecker {
    public void checkUpdate(final BaseActivity activity) {
        VersionInfo versionInfo = activity.getBaseApplication().getVersionInfo();
        // check if need to update the application
        if (!versionInfo.isIgnore() && versionInfo.getVersionCode() > BaseApplication.getVersionCode(activity) && !DateUtils.getTodayString().equals(versionInfo.getUpdateTime())) {
            // Recording today's date before the dialog appears is what stops a second prompt the
            // same day. It uses the same yyyy/MM/dd text that the check above compares against.
            versionInfo.setUpdateTime(DateUtils.getTodayString());
            activity.getBaseApplication().setVersionInfo(versionInfo);
            showUpdateDialog(versionInfo, activity);
        }
    }

    public void showUpdateDialog(VersionInfo versionInfo, final BaseActivity activity) {
        ConfirmDialog dialog = new ConfirmDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read from the application's current VersionInfo at click time, not
                // from the versionInfo argument.
                new OpenUrlClickListener(activity, activity.getBaseApplication().getVersionInfo().getAppDownloadUrl()).onClick(view);
            }
        }, activity.getString(R.string.point_out),
                versionInfo.getUpdateContent() == null ? activity.getString(R.string.to_update_content) : versionInfo.getUpdateContent(),
                activity.getString(R.string.to_update_left),
                activity.getString(R.string.to_update_right));
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The application's VersionInfo is re-read and written back so the ignore flag is
                // stored; checkUpdate skips the prompt once isIgnore is true.
                VersionInfo versionInfo = activity.getBaseApplication().getVersionInfo();
                versionInfo.setIgnore(true);
                activity.getBaseApplication().setVersionInfo(versionInfo);
            }
        });
        dialog.show();
    }
}
