/*
 * Shop login. It checks that account and password are not empty, sends them with a push
 * registration id, and on delivery stores the returned ShopInfo as the session user and replaces
 * itself with HomeActivity. onSuccess only reaches an empty hook, so onDeliver alone moves on.
 */
package com.zalberia.shop.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.push.PushManager;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.ShopInfo;
import com.zalberia.request.LoginRequest;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.MoneyFormatter;
import com.zalberia.shop.R;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, DataCallback {

    private EditText accountEdit;
    private EditText passwordEdit;
    private TextView loginButton;

    @Override
    public void onSuccess(Object result) {
        onLoginStateChanged((ShopInfo) result);
    }

    @Override
    public void onDeliver(Object result) {
        onLoginSuccess((ShopInfo) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);

        accountEdit = (EditText) findViewById(R.id.activity_login_layout_user_name_edit);
        passwordEdit = (EditText) findViewById(R.id.activity_login_layout_password_edit);
        loginButton = (TextView) findViewById(R.id.activity_login_layout_login_button);

        // Keeps the default typeface on the password field while the transformation method masks
        // its characters.
        passwordEdit.setTypeface(Typeface.DEFAULT);
        passwordEdit.setTransformationMethod(new PasswordTransformationMethod());

        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Account is checked before password, so when both are empty only the account prompt
        // appears.
        if (TextUtils.isEmpty(accountEdit.getText().toString())) {

            Toast.makeText(this, R.string.place_input_user, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(passwordEdit.getText().toString())) {

            Toast.makeText(this, R.string.place_input_password, Toast.LENGTH_SHORT).show();
            return;
        }

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAccount(accountEdit.getText().toString());
        // The password goes through MoneyFormatter.encrypt before sending, while the account is
        // sent exactly as typed.
        loginRequest.setPassword(MoneyFormatter.encrypt(passwordEdit.getText().toString()));
        // TextUtils.isEmpty is true for null and "", so a missing push id is sent as the fixed
        // value "defaultID". The getter is called again for the non-empty case.
        loginRequest.setRegistrationId(TextUtils.isEmpty(PushManager.getService().getRegistrationId())
                ? "defaultID" : PushManager.getService().getRegistrationId());

        RequestBuilder.forActivity(this)
                .setDataCallback(this)
                .setRequest(loginRequest)
                .setShowToast(true)
                .setResponseClass(ShopInfo.class)
                .requestData(ApiUrls.shopLoginUrl);
    }


    public void onLoginSuccess(ShopInfo info) {

        // The session must be stored before HomeActivity starts, because its onCreate reads the
        // store id from it.
        getBaseApplication().setUserInfo(info);

        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes login from the back stack, so back on the home screen does not return
        // here.
        finish();
    }

    public void onLoginStateChanged(ShopInfo info) {

    }

    @Override
    public boolean handleError(ResultType type, Object result) {
        return false;
    }
}
