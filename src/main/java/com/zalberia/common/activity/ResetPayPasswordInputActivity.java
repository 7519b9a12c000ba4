/*
 * Drives the numeric pay-password steps. One activity class is relaunched for each step, and the
 * serializable "type" extra picks the step. A reset starts in INPUT_REMEMBER, where the old
 * password is checked with an encrypted request; the session in the reply reaches onDeliver and
 * becomes the "keyword" of a NEW_PASSWORD page. A NEW_PASSWORD entry starts an AGAIN_PASSWORD page
 * that carries the first entry as its "password" extra. AGAIN_PASSWORD then either sends the
 * matching password with that session to the reset URL or returns to NEW_PASSWORD. Every relaunch
 * forwards the "name" extra unchanged.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.urls.ApiUrls;
import com.zalberia.handler.PaymentPasswordHandler;
import com.zalberia.request.PasswordRequest;
import com.zalberia.request.SessionPasswordRequest;
import com.zalberia.bean.SessionResponse;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.MoneyFormatter;
import com.zalberia.common.view.PwdEditText;

/**
 * Reset pay password input page
 *
 */
public class ResetPayPasswordInputActivity extends BaseActivity implements DataCallback, PwdEditText.OnInputFinishListener {
    //三种类型，一种是重置密码记住密码，另一种是设置密码步骤1，还有一种是设置密码步骤2即确认密码
    public enum PasswordInputMode {INPUT_REMEMBER, NEW_PASSWORD, AGAIN_PASSWORD}

    /**
     * Read once from the "type" extra in onCreate; it decides both the page layout and what
     * onInputFinish does with a finished entry.
     */
    private ResetPayPasswordInputActivity.PasswordInputMode inputMode;

    //password input
    private PwdEditText pwdInput;

    /**
     * Session returned by the old-password check and carried from step to step; in AGAIN_PASSWORD
     * it is sent as the session of the reset request.
     */
    private String keyword;

    /**
     * Reset input type page
     *
     * @param from app context
     * @param type reset input type
     * @param name name extra passed on to the next steps
     */
    public static void startWithType(Context from, ResetPayPasswordInputActivity.PasswordInputMode type, String name) {
        // Starts a step without a password or keyword, so those extras read as null on the new
        // page.
        Intent intent = new Intent(from, ResetPayPasswordInputActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        from.startActivity(intent);
    }

    /**
     * Reset input the password of the page, intent also can pass password
     *
     * @param from app context
     * @param type reset input type
     * @param password last input password
     * @param keyword security authentication keywords
     * @param name name extra passed on to the next steps
     */
    public static void startWithPasswords(Context from, ResetPayPasswordInputActivity.PasswordInputMode type, String password,
                                          String keyword, String name) {
        // password is the earlier entry that AGAIN_PASSWORD compares against; callers that open
        // NEW_PASSWORD pass null here.
        Intent intent = new Intent(from, ResetPayPasswordInputActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("password", password);
        intent.putExtra("keyword", keyword);
        intent.putExtra("name", name);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_reset_pay_password_input);

        //输入框
        pwdInput = (PwdEditText) findViewById(AppResources.IdRes.activity_reset_pay_password_pwd);
        pwdInput.setOnInputFinishListener(this);
        keyword = getIntent().getStringExtra("keyword");
        // Both start methods put "type"; without it this is null, and the switch below throws
        // NullPointerException.
        inputMode = (ResetPayPasswordInputActivity.PasswordInputMode) getIntent().getSerializableExtra("type");
        TextView content = (TextView) findViewById(AppResources.IdRes.activity_reset_pay_password_input_info);//输入标题文案
        View inputLayout = findViewById(AppResources.IdRes.activity_reset_pay_password_set_layout);//输入新支付密码布局
        //根据不同的类型修改不同的样式
        switch (inputMode) {
            // Old-password step: the new-password layout is hidden and only the prompt text is
            // shown.
            case INPUT_REMEMBER:
                setHeadTitle(getString(AppResources.StringRes.reset_pay_password));//重置支付密码
                inputLayout.setVisibility(View.GONE);
                content.setText(AppResources.StringRes.please_input_old_password);//请输入原支付密码
                content.setVisibility(View.VISIBLE);
                break;
            // First new-password step: the layout with the user's masked phone is shown and the
            // prompt text is hidden.
            case NEW_PASSWORD:
                setHeadTitle(getString(AppResources.StringRes.set_pay_password));//设置支付密码
                inputLayout.setVisibility(View.VISIBLE);
                TextView currentPhone = ((TextView) findViewById(AppResources.IdRes.set_pay_pass_word_user));//注册手机号
                currentPhone.setText(MoneyFormatter.maskPhone(getBaseApplication().getUserInfo().getPhone()));//显示注册手机号
                content.setVisibility(View.GONE);
                break;
            // Confirmation step: same title as NEW_PASSWORD, with the prompt asking for the
            // password again.
            case AGAIN_PASSWORD:
                setHeadTitle(getString(AppResources.StringRes.set_pay_password));//设置支付密码
                inputLayout.setVisibility(View.GONE);
                content.setText(AppResources.StringRes.again_input);//再次输入
                content.setVisibility(View.VISIBLE);
                break;
        }
    }

    // call back when input finish
    @Override
    public void onInputFinish(String password) {
        // Entries whose trimmed length is not six are ignored; nothing is sent or shown.
        if (password.trim().length() == 6) {//输入6位密码
            //记住密码
            if (PasswordInputMode.INPUT_REMEMBER.equals(inputMode)) {
                //重输支付密码 验证原密码
                PasswordRequest request = new PasswordRequest();
                request.setPassword(password);//原密码
                // Encrypted check of the old password; this activity is the callback, so the
                // SessionResponse reaches onDeliver, which moves on to NEW_PASSWORD.
                RequestBuilder.forActivity(this)
                        .setRequest(request)
                        .setDataCallback(this)
                        .setResponseClass(SessionResponse.class)
                        .requestEncrypted(ApiUrls.validatePasswordUrl);
            } else if (PasswordInputMode.NEW_PASSWORD.equals(inputMode)) {
                //设置新密码 设置第一次新密码
                startWithPasswords(this, PasswordInputMode.AGAIN_PASSWORD, password, keyword, getIntent().getStringExtra("name"));
                // Finishing here means that pressing back on the confirmation page does not return
                // to the first entry.
                finish();
            } else if (PasswordInputMode.AGAIN_PASSWORD.equals(inputMode)) {
                //2次输入密码相等 验证新密码
                if (password.equals(getIntent().getStringExtra("password"))) {
                    // Both entries match, for example 123456 twice. The new password goes out with
                    // keyword as its session, and PaymentPasswordHandler, not this activity,
                    // receives the reply.
                    SessionPasswordRequest request = new SessionPasswordRequest();
                    request.setPassword(password);//新密码
                    request.setSession(keyword);
                    RequestBuilder.forActivity(this)
                            .setRequest(request)
                            .setResponseClass(ApiResponse.class)
                            .setDataCallback(new PaymentPasswordHandler(this, getIntent().getStringExtra("name")))
                            .requestEncrypted(ApiUrls.resetPasswordUrl);
                } else {
                    // 2次支付密码不符合
                    Toast.makeText(this, AppResources.StringRes.not_equally, Toast.LENGTH_SHORT).show();
                    // On a mismatch the flow restarts at NEW_PASSWORD with no stored password but
                    // the same keyword, so the session from the earlier check is kept.
                    startWithPasswords(this, PasswordInputMode.NEW_PASSWORD, null, keyword, getIntent().getStringExtra("name"));
                    finish();
                }
            }
        }
    }

    /**
     * Opens NEW_PASSWORD with the returned session as its keyword and closes this page; only the
     * old-password request uses this activity as its callback.
     */
    public void handleSessionResponse(SessionResponse result) {

        ResetPayPasswordInputActivity.startWithPasswords(this, ResetPayPasswordInputActivity.PasswordInputMode.NEW_PASSWORD, null, result.getSession(), getIntent().getStringExtra("name"));
        finish();
    }

    @Override
    public boolean handleError(ResultType resultType, Object errorData) {
        // Every error type gets false, so no error is handled in this class.
        return false;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast relies on the response class set on the request; acknowledgeResult is empty, so
        // the next step happens only in onDeliver.
        acknowledgeResult((SessionResponse) object);
    }

    public void acknowledgeResult(SessionResponse sessionResponse) {

    }

    @Override
    public void onDeliver(Object object) {
        handleSessionResponse((SessionResponse) object);
    }

}
