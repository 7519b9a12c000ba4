/*
 * Lets the logged-in shop user change the password. onClick validates the three fields and builds
 * a ShopSetPwdRequest, with both passwords passed through StringUtils.encode and the login name
 * taken from the application's stored ShopInfo. It sends the request through HttpClient with this
 * activity as the callback. On success the token from the reply replaces the one in the stored
 * ShopInfo, which is written back before the screen closes.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.util.StringUtils;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.volley.HttpClient;
import com.zalberia.common.volley.ResponseCallback;
import com.zalberia.http.request.ShopSetPwdRequest;
import com.zalberia.http.response.ShopSetPwdResponse;
import com.zalberia.bean.ShopInfo;
import com.zalberia.shop.R;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    private EditText newPasswordAgainEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_layout);
        setHeadTitle(getString(R.string.change_password));
        TextView commit = (TextView) findViewById(R.id.activity_change_password_commit);
        oldPasswordEdit = (EditText) findViewById(R.id.activity_change_password_old);
        newPasswordEdit = (EditText) findViewById(R.id.activity_change_password_new);
        newPasswordAgainEdit = (EditText) findViewById(R.id.activity_change_password_new_again);
        commit.setOnClickListener(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_change_password_commit:
                // Each field is trimmed only for its empty check, so spaces alone are rejected,
                // but the equality check and the encoded values use the untrimmed text, so " pw"
                // and "pw" count as different passwords.
                if (TextUtils.isEmpty(oldPasswordEdit.getText().toString().trim())){
                    Toast.makeText(this, getString(R.string.input_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(newPasswordEdit.getText().toString().trim())){
                    Toast.makeText(this, getString(R.string.input_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(newPasswordAgainEdit.getText().toString().trim())){
                    Toast.makeText(this, getString(R.string.input_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!newPasswordEdit.getText().toString().equals(newPasswordAgainEdit.getText().toString())){
                    Toast.makeText(this, getString(R.string.not_equal), Toast.LENGTH_SHORT).show();
                    return;
                }
                ShopSetPwdRequest request = new ShopSetPwdRequest();
                request.setOldPwd(StringUtils.encode(oldPasswordEdit.getText().toString()));
                // The second new-password field is sent; after the equality check it holds the
                // same text as the first.
                request.setNewPwd(StringUtils.encode(newPasswordAgainEdit.getText().toString()));
                // Requires a logged-in user: getUserInfo must return a ShopInfo here, and its
                // login name says whose password is changed.
                request.setLoginName(((BaseApplication) getApplication()).getUserInfo().getLoginName());
                HttpClient http = HttpClient.create(this);
                http.request = request;
                http.responseClass = ShopSetPwdResponse.class;
                http.callback = this;
                http.send("https://api.merchant.example/v1/rest/systemRestController/doUpdatePwd");
                break;
        }
    }

    @Override
    public void onError(Object response) {

    }

    @Override
    public void onSuccess(Object response) {
        // The reply's token replaces the one in the stored ShopInfo; setUserInfo is then called
        // with that same object so the application keeps the update, and finish returns to the
        // previous screen.
        ShopSetPwdResponse resp = (ShopSetPwdResponse) response;
        Toast.makeText(this, R.string.change_password_success, Toast.LENGTH_SHORT).show();
        ShopInfo info = ((BaseApplication)getApplication()).getUserInfo();
        info.setToken(resp.getToken());
        ((BaseApplication)getApplication()).setUserInfo(info);
        finish();
    }

    @Override
    public boolean onIntercept(int code, Object response) {
        return false;
    }
}
