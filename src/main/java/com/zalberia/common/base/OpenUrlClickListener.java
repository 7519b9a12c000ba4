/*
 * Opens url in an external viewer when the view is clicked, but only if it matches Android's
 * WEB_URL pattern; other strings are ignored.
 */
package com.zalberia.common.base;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class OpenUrlClickListener implements View.OnClickListener, MaterialDialog.SingleButtonCallback {
    private BaseActivity activity;
    private String url;

    public OpenUrlClickListener(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {

    }

    @Override
    public void onClick(View v) {
        if (Patterns.WEB_URL.matcher(url).matches()) {
            // Any exception, such as no app being able to handle the intent, is swallowed, so the
            // tap has no effect.
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (Exception e) {

            }
        }
    }
}
