/*
 * Checks a passport number and name for the phone passed in, as the identity step of password
 * recovery. The Next button checks both fields and sends them with the phone. The delivered
 * BankCardResponse is then handed unchanged to ResetPayPasswordBankActivity in FIND_PASSWORD_ID
 * mode, along with the phone.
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
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.BankCardResponse;
import com.zalberia.request.PassportVerifyRequest;

/**
 * 护照验证流程
 *
 */
public class FindPasswordProvingActivity extends BaseActivity implements
        View.OnClickListener, DataCallback {
    /**
     * 护照
     */
    private EditText passportInput;
    /**
     * 姓名
     */
    private EditText nameInput;
    /**
     * 下一步
     */
    private TextView nextView;

    /**
     * 入口
     */
    public static void start(Context startActivity, String phone) {
        // The parameter named startActivity is the launching Context, and the phone is the only
        // value passed on.
        Intent intent = new Intent(startActivity, FindPasswordProvingActivity.class);
        intent.putExtra("phone", phone);
        startActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_find_password_proving);
        setHeadTitle(getString(StringRes.find_password));

        passportInput = (EditText) findViewById(IdRes.activity_find_password_proving_passport);
        nameInput = (EditText) findViewById(IdRes.activity_find_password_proving_master);
        nextView = (TextView) findViewById(IdRes.activity_find_password_proving_next);

        nextView.setOnClickListener(this);
    }

    /**
     * 提交护照验证
     */
    private void submit() {
        // 验证护照信息
        String passport = passportInput.getText().toString().trim();
        // The fields are checked in order, passport first, so when both are empty only the
        // passport prompt shows and no request is sent.
        if (TextUtils.isEmpty(passport)) {
            Toast.makeText(this, StringRes.please_input_passport_number, Toast.LENGTH_SHORT)
                    .show();
        } else {
            String name = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, StringRes.please_input_name, Toast.LENGTH_SHORT).show();
            } else {
                PassportVerifyRequest request = new PassportVerifyRequest();
                // Only the trimmed values are sent, and the name goes into the nickname field.
                request.setPhone(getIntent().getStringExtra("phone"));
                request.setNickname(name);
                request.setPassportNo(passport);
                // 发起请求，验证护照
                RequestBuilder.forActivity(this).setRequest(request)
                        .setResponseClass(BankCardResponse.class).setDataCallback(this)
                        .requestData(ApiUrls.verifyIdentityUrl);
            }
        }
    }

    @Override
    public void onClick(View v) {
        submit();
    }

    @Override
    public void onSuccess(Object object) {
        // handleSuccess is empty, so the flow moves on only from onDeliver.
        handleSuccess((BankCardResponse) object);
    }

    public void handleSuccess(BankCardResponse response) {

    }

    @Override
    public void onDeliver(Object object) {
        handleDeliver((BankCardResponse) object);
    }

    /**
     * The whole response object is forwarded, so the next screen gets the server's reply
     * unchanged.
     */
    public void handleDeliver(BankCardResponse response) {
        // 进入银行卡验证页面
        ResetPayPasswordBankActivity.startWithBean(this, ResetPayPasswordBankActivity.ResetPayPasswordBankMode.FIND_PASSWORD_ID, getIntent().getStringExtra("phone"), response);

    }

    @Override
    public boolean handleError(ResultType type, Object object) {
        // Returns false for every error type.
        return false;
    }

}
