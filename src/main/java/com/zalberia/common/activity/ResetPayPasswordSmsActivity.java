/*
 * Second factor for resetting the pay password. An SMS code is requested as soon as the page
 * opens, and the typed code is then checked together with a bank card number against the card id
 * the page was started with. The send button repeats the SMS request. The submit button checks
 * both fields locally before sending one encrypted CardVerifyRequest. The SessionResponse reaches
 * onDeliver, which opens ResetPayPasswordInputActivity in NEW_PASSWORD with the returned session
 * as its keyword and passes the "name" extra on.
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

import com.zalberia.urls.ApiUrls;
import com.zalberia.handler.VerifyCodeHandler;
import com.zalberia.request.CardVerifyRequest;
import com.zalberia.request.LogoutRequest;
import com.zalberia.bean.SessionResponse;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.CountDownTextTimer;
import com.zalberia.common.utils.MoneyFormatter;

/**
 * Reset pay password SMS authentication page
 *
 */
public class ResetPayPasswordSmsActivity extends BaseActivity implements View.OnClickListener, DataCallback {
    //本次信息卡号
    private String cardId;
    //验证码输入框
    private EditText codeInput;
    //验证码发送按钮
    private TextView sendButton;

    /**
     * Bank card number typed by the user; it is sent together with cardId, which comes from the
     * intent.
     */
    private EditText cardInput;

    //倒计时工具
    private CountDownTextTimer countdownTimer;

    /**
     * Start
     *
     * @param from app context
     * @param id   card id
     * @param name name extra passed on to the next steps
     */
    public static void start(Context from, String id, String name) {
        Intent intent = new Intent(from, ResetPayPasswordSmsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_reset_pay_password_sms);
        setHeadTitle(getString(AppResources.StringRes.reset_pay_password));

        codeInput = (EditText) findViewById(AppResources.IdRes.activity_reset_pay_password_sms_code);
        sendButton = (TextView) findViewById(AppResources.IdRes.activity_reset_pay_password_sms_send);
        cardInput = (EditText) findViewById(AppResources.IdRes.activity_reset_pay_password_sms_card);

        TextView currentPhone = ((TextView) findViewById(AppResources.IdRes.activity_reset_pay_password_sms_phone));//注册手机号
        currentPhone.setText(MoneyFormatter.maskPhone(getBaseApplication().getUserInfo().getPhone()));//显示注册手机号
        // Card id from start(); it is sent unchanged with the verification request.
        cardId = getIntent().getStringExtra("id");

        sendButton.setOnClickListener(this);
        findViewById(AppResources.IdRes.activity_reset_pay_password_sms_submit).setOnClickListener(this);

        // A code is requested on every creation, before the user presses send.
        requestSmsCode();
    }

    /**
     * Submit authentication code
     */
    private void submitCode() {
        String code = codeInput.getText().toString().trim();//表单验证码
        // The code is checked first, so when both fields are empty only the code toast appears.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, getString(AppResources.StringRes.please_input_proving_code), Toast.LENGTH_SHORT).show();
        } else {

            String cardNumber = cardInput.getText().toString().trim();

            // The card number is required as well; if it is empty after trimming, its own toast is
            // shown and nothing is sent.
            if (TextUtils.isEmpty(cardNumber)) {
                Toast.makeText(this, AppResources.StringRes.please_input_card_number, Toast.LENGTH_SHORT).show();
            } else {
                //验证银行卡
                CardVerifyRequest request = new CardVerifyRequest();
                request.setCardId(cardId);
                request.setCardNumber(cardNumber);
                request.setMessageCode(code);

                // The reply is a SessionResponse delivered to this activity's onDeliver.
                RequestBuilder.forActivity(this)
                        .setRequest(request)
                        .setResponseClass(SessionResponse.class)
                        .setDataCallback(this)
                        .requestEncrypted(ApiUrls.validateVerificationCodeUrl);
            }

        }
    }


    // request a verification code and start the countdown
    public void requestSmsCode() {
        //获取验证码
        LogoutRequest request = new LogoutRequest();
        // The LogoutRequest is sent with no fields set here. Its reply goes to VerifyCodeHandler,
        // which receives the timer and the send button, not to this activity's callbacks.
        RequestBuilder.forActivity(this)
                .setRequest(request)
                .setResponseClass(ApiResponse.class)
                .setDataCallback(new VerifyCodeHandler(countdownTimer, sendButton, this))
                .requestEncrypted(ApiUrls.messageCodeByIdUrl);

    }

    @Override
    public void onClick(View view) {
        // Only the submit and send views are registered, so any other id falls through with no
        // action.
        if (view.getId() == AppResources.IdRes.activity_reset_pay_password_sms_submit) {
            submitCode();
        } else if (view.getId() == AppResources.IdRes.activity_reset_pay_password_sms_send) {
            requestSmsCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown once the page is destroyed; the field may be null, hence the
        // check.
        if (countdownTimer != null)
            countdownTimer.cancel();
    }

    @Override
    public boolean handleError(ResultType type, Object data) {
        // Returns false for every error type.
        return false;
    }


    /**
     * Unlike the handler on the input page, this one does not finish the activity, so pressing
     * back on the password page returns here.
     */
    public void handleSessionResponse(SessionResponse result) {
        //跳转到设置密码
        ResetPayPasswordInputActivity.startWithPasswords(this, ResetPayPasswordInputActivity.PasswordInputMode.NEW_PASSWORD, null, result.getSession(), getIntent().getStringExtra("name"));
    }

    @Override
    public void onSuccess(Object object) {
        // acknowledgeResult is empty; the next step happens in onDeliver.
        acknowledgeResult((SessionResponse) object);
    }

    public void acknowledgeResult(SessionResponse sessionResponse) {

    }

    @Override
    public void onDeliver(Object object) {
        handleSessionResponse((SessionResponse) object);
    }

}
