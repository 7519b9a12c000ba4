/*
 * Final step of a password reset: the user enters a new password twice, and it is sent to the
 * reset endpoint together with the phone, code and session that start put in the intent. When an
 * ApiResponse is delivered, the server message is shown, the login screen opens in a fresh task
 * and the stored user info is cleared. onDeliver leads to the typed onSuccess, while the untyped
 * onSuccess casts to ApiResponse and goes to the empty onFailure, which does nothing.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.AppConfig;
import com.zalberia.urls.ApiUrls;
import com.zalberia.request.ResetPasswordRequest;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, DataCallback {

    private EditText newPasswordInput, confirmPasswordInput;

    @Override
    public void onSuccess(Object errorObject) {
        this.onFailure((ApiResponse) errorObject);
    }

    @Override
    public void onDeliver(Object successObject) {
        this.onSuccess((ApiResponse) successObject);
    }

    /**
     * The extras use the literal keys "phone", "session" and "keyword", and submit reads them back
     * with the same keys. The verification code is stored under "keyword" and sent as the message
     * code. An extra that was never put comes back as null from getStringExtra.
     */
    public static void start(Context context, String phone, String code, String session) {
        Intent starter = new Intent(context, ResetPasswordActivity.class);
        starter.putExtra("phone", phone);
        starter.putExtra("session", session);
        starter.putExtra("keyword", code);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_reset_password_layout);
        setHeadTitle(getString(AppResources.StringRes.reset_password));

        newPasswordInput = (EditText) findViewById(AppResources.IdRes.activity_reset_password_new);
        confirmPasswordInput = (EditText) findViewById(AppResources.IdRes.activity_reset_password_new_again);

        TextView resetButton = (TextView) findViewById(AppResources.IdRes.activity_reset_password_reset);
        resetButton.setOnClickListener(this);
    }

    /**
     * Passwords are not trimmed, so leading or trailing spaces are part of the password and must
     * match exactly. The checks run in this order: empty new password, empty confirmation, then
     * mismatch. For example, "abc" and "abc " pass both empty checks but fail the equals check,
     * and no request is sent.
     */
    private void submit() {
        String newPassword = newPasswordInput.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            Toast.makeText(this, AppResources.StringRes.please_input_new_password, Toast.LENGTH_SHORT).show();
            return;
        }
        String confirmPassword = confirmPasswordInput.getText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this, AppResources.StringRes.please_input_password_again, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(this, AppResources.StringRes.new_password_and_again_not_same, Toast.LENGTH_SHORT).show();
            return;
        }

        // The intent extras are read when the user submits, not in onCreate, so they come from the
        // intent that started or last set this activity.
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
        resetPasswordRequest.setPhone(getIntent().getStringExtra("phone"));
        resetPasswordRequest.setMessageCode(getIntent().getStringExtra("keyword"));
        resetPasswordRequest.setPassword(newPassword);
        resetPasswordRequest.setSession(getIntent().getStringExtra("session"));

        RequestBuilder.forActivity(this)
                .setRequest(resetPasswordRequest)
                .setResponseClass(ApiResponse.class)
                .setDataCallback(this)
                .requestData(ApiUrls.resetPwdUrl);
    }

    @Override
    public boolean handleError(ResultType resultType, Object jsonObject) {
        return false;
    }

    @Override
    public void onClick(View v) {
        submit();
    }

    /**
     * The server message is shown first, so it appears even if opening the login screen fails
     * below.
     */
    public void onSuccess(ApiResponse apiResponse) {
        Toast.makeText(this, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();

        try {
            // The login screen is looked up by class name. If the lookup throws, only a stack trace
            // is printed: the user stays here and the login info is kept.
            Intent intent = new Intent(this, Class.forName(AppConfig.loginActivityName));
            // CLEAR_TASK combined with NEW_TASK removes every activity in the current task, this
            // one included, so back from the login screen does not return to the reset flow.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Stored login info is cleared only after the login screen has been started
            // successfully.
            getBaseApplication().setUserInfo(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void onFailure(ApiResponse apiResponse) {

    }
}
