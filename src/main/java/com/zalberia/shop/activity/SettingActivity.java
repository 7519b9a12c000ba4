/*
 * Settings screen with password change, about, customer service, update check and logout. onCreate
 * wires the row listeners, builds the logout ConfirmDialog once, and fills the update row by
 * comparing the app's version code with the VersionInfo held by BaseApplication. onClick opens the
 * matching screen. For update, it shows the update dialog when a newer version is already known;
 * otherwise it sends a version request whose reply goes to UpdateCallback. The ResponseCallback
 * methods are empty, and no request here uses this activity as its callback.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.util.StringUtils;
import com.zalberia.common.utils.AppUpdateChecker;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.activity.ServiceActivity;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.common.volley.HttpClient;
import com.zalberia.common.volley.ResponseCallback;
import com.zalberia.http.callback.UpdateCallback;
import com.zalberia.http.request.ToUpdateRequest;
import com.zalberia.bean.VersionInfo;
import com.zalberia.shop.R;
import com.zalberia.common.base.LogoutClickListener;

public class SettingActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private ConfirmDialog logoutDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        setHeadTitle(getString(R.string.setting));

        TextView passwordText = (TextView) findViewById(R.id.activity_setting_password);
        TextView aboutText = (TextView) findViewById(R.id.activity_setting_about);
        TextView serviceText = (TextView) findViewById(R.id.activity_setting_service);
        TextView exitText = (TextView) findViewById(R.id.activity_setting_exit);
        TextView updateText = (TextView) findViewById(R.id.activity_setting_update);

        passwordText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        serviceText.setOnClickListener(this);
        exitText.setOnClickListener(this);

        // The logout dialog is built once, and its confirm action goes to LogoutClickListener.
        logoutDialog = new ConfirmDialog(this, new LogoutClickListener(this),
                getString(R.string.is_sure_to_logout), getString(R.string.cancel), getString(R.string.sure));

        // The version info is read without a null check, so BaseApplication must already hold a
        // VersionInfo when this screen opens.
        VersionInfo response = ((BaseApplication)getApplication()).getVersionInfo();
        if (response.getVersionCode() > BaseApplication.getVersionCode(this)) {
            String beforeStr = getString(AppResources.StringRes.have_new_version);
            String version = response.getVersionName();
            // start is the length of the prefix text, so only the version name is highlighted. For
            // example, a 10-character prefix with "2.1.0" colours characters 10 to 15 red.
            int start = getString(AppResources.StringRes.have_new_version).length();
            updateText.setText(StringUtils.highlight(beforeStr + version,
                    start, start + response.getVersionName().length(), "#ff0000"));
        } else {
            updateText.setText(getString(AppResources.StringRes.is_new_version));
        }
        updateText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_setting_password:
                ChangePasswordActivity.start(this);
                break;
            case R.id.activity_setting_about:
                AboutActivity.start(this);
                break;
            case R.id.activity_setting_service:
                // This is the imported com.zalberia.common.activity ServiceActivity, which takes a
                // service type, not the shop package's class of the same name.
                ServiceActivity.start(this, ServiceActivity.ServiceType.YUNYOUPAYMENT);
                break;
            case R.id.activity_setting_update:
                VersionInfo response = ((BaseApplication)getApplication()).getVersionInfo();
                if (response.getVersionCode() > BaseApplication.getVersionCode(this)) {
                    // A newer version is already known here, so no request is sent.
                    new AppUpdateChecker().showUpdateDialog(response, this);
                } else {
                    ToUpdateRequest request = new ToUpdateRequest();
                    // The request's version code is set from its own app version.
                    request.setVersionCode(request.getAppVersion());
                    HttpClient client = HttpClient.create(this);
                    client.request = request;
                    // UpdateCallback receives this activity and true; forceRefresh and showLoading
                    // are set on the client before send.
                    client.callback = new UpdateCallback(this, true);
                    client.responseClass = VersionInfo.class;
                    client.forceRefresh = true;
                    client.showLoading = false;
                    client.send("https://api.mall.example/v1/rest/app/getAPPVersion");
                }
                break;
            case R.id.activity_setting_exit:
                // onCreate always builds the dialog, so by the time a click arrives this check
                // passes.
                if (logoutDialog != null) {
                    logoutDialog.show();
                }
                break;
        }
    }

    @Override
    public void onStart(Object obj) {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public boolean onFailure(int code, Object obj) {
        return false;
    }
}
