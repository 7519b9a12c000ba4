/*
 * Logs the user out on click: clears the stored user, group config and certification through
 * BaseApplication, then starts the login activity named in AppConfig.
 */
package com.zalberia.common.base;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalberia.AppConfig;

public class LogoutClickListener implements View.OnClickListener, MaterialDialog.SingleButtonCallback {

    private BaseActivity activity;

    public LogoutClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getBaseApplication().setUserInfo(null);
        activity.getBaseApplication().setUserConfig(null);
        activity.getBaseApplication().setQualification(null);
        try {
            // The class is looked up by name; if it is missing, the stack trace is printed and no
            // screen opens, although the data is already cleared.
            Intent intent = new Intent(activity, Class.forName(AppConfig.loginActivityName));
            // In appMode 1 or 3 the existing task is cleared, so back cannot return to a logged-in
            // screen.
            if (AppConfig.appMode == 1 || AppConfig.appMode == 3) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {

    }
}
