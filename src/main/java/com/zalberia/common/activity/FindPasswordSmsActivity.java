/*
 * Confirms an SMS code before a password reset. onCreate shows the formatted phone and starts a
 * 60-second countdown on the send button right away. Pressing that button asks the server for a
 * new code, and the reply goes to a VerifyCodeHandler that shares the timer and the button.
 * Submitting sends the phone and the typed code, and a delivered reply opens ResetPasswordActivity
 * with the phone, that same code and a null session.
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

import com.zalberia.common.AppResources.IdRes;
import com.zalberia.common.AppResources.LayoutRes;
import com.zalberia.common.AppResources.StringRes;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.CountDownTextTimer;
import com.zalberia.common.utils.MoneyFormatter;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.SmsSendResponse;
import com.zalberia.handler.VerifyCodeHandler;
import com.zalberia.request.SmsCodeRequest;
import com.zalberia.request.UsingScenesRequest;

/**
 * 短信验证流程
 *
 */
public class FindPasswordSmsActivity extends BaseActivity implements
        View.OnClickListener, DataCallback {
    /**
     * 手机号
     */
    private TextView phoneView;
    /**
     * 验证码
     */
    private EditText codeInput;
    /**
     * 获取验证码
     */
    private TextView sendView;
    /**
     * 提交按钮
     */
    private TextView submitView;
    /**
     * 验证码
     */
    private String code;

    /**
     * 入口
     */
    public static void start(Context startActivity, String phone,
                             String modeLockPassword) {
        // Two strings are stored: modeLockPassword goes under "keyword" and later becomes the
        // account when a new code is requested, and the phone is used for display and for the
        // check.
        Intent intent = new Intent(startActivity, FindPasswordSmsActivity.class);
        intent.putExtra("keyword", modeLockPassword);
        intent.putExtra("phone", phone);
        startActivity.startActivity(intent);
    }

    /**
     * 定时器
     */
    private CountDownTextTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_find_password_sms);
        setHeadTitle(getString(StringRes.find_password));

        phoneView = (TextView) findViewById(IdRes.activity_find_password_sms_phone);
        codeInput = (EditText) findViewById(IdRes.activity_find_password_sms_code);
        sendView = (TextView) findViewById(IdRes.activity_find_password_sms_send);
        submitView = (TextView) findViewById(IdRes.activity_find_password_sms_submit);

        submitView.setOnClickListener(this);
        sendView.setOnClickListener(this);

        phoneView.setText(MoneyFormatter.formatPhone(getIntent().getStringExtra("phone")));
        // 60 * 1000 ms in total with a 1000 ms interval gives 60 ticks on sendView; the label
        // string is passed to the timer along with the view it drives.
        countDownTimer = new CountDownTextTimer(60 * 1000, 1000, sendView,
                getString(StringRes.get_proving_code));
        countDownTimer.start();
    }

    /**
     * 提交验证
     */
    private void submit() {
        // The code is kept in a field, not a local, so handleDeliver can pass the last submitted
        // code to the reset screen; each submit overwrites it.
        code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, StringRes.please_input_proving_code, Toast.LENGTH_SHORT)
                    .show();
        } else {
            SmsCodeRequest smsRequest = new SmsCodeRequest();
            smsRequest.setPhone(getIntent().getStringExtra("phone"));
            smsRequest.setMessageCode(code);
            // 发起验证请求
            RequestBuilder.forActivity(this).setRequest(smsRequest)
                    .setResponseClass(ApiResponse.class).setDataCallback(this)
                    .requestData(ApiUrls.confirmCodeUrl);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons and tells them apart by view id.
        if (v.getId() == IdRes.activity_find_password_sms_submit) {
            submit();
        } else if (v.getId() == IdRes.activity_find_password_sms_send) {
            sendCode();
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The account comes from the "keyword" extra, not from the phone, and the scene value 2 is
        // sent as is.
        UsingScenesRequest request = new UsingScenesRequest();
        request.setAccount(getIntent().getStringExtra("keyword"));
        request.setUsingScenes(2);
        // The callback here is a VerifyCodeHandler, not this activity, so replies to a send never
        // reach handleDeliver. This request goes through requestEncrypted, while the code check
        // uses requestData.
        RequestBuilder.forActivity(this).setRequest(request)
                .setResponseClass(SmsSendResponse.class)
                .setDataCallback(new VerifyCodeHandler(countDownTimer, sendView, this))
                .requestEncrypted(ApiUrls.messageCodeFourUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from ticking on this screen's button after the screen is
        // destroyed; the null check guards a timer that was never created.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onSuccess(Object object) {
        handleSuccess((ApiResponse) object);
    }

    public void handleSuccess(ApiResponse response) {
    }

    @Override
    public void onDeliver(Object object) {
        handleDeliver((ApiResponse) object);
    }

    public void handleDeliver(ApiResponse response) {
        // 跳转到重置界面
        ResetPasswordActivity.start(FindPasswordSmsActivity.this, getIntent().getStringExtra("phone"), code, null);
    }

    @Override
    public boolean handleError(ResultType type, Object object) {
        // Returns false for every error type.
        return false;
    }

}
