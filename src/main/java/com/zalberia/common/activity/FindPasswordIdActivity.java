/*
 * Checks a bank card number during password recovery. start carries the phone, a session string
 * and the BankCard to check, and onCreate builds the card's label from it. The Next button sends
 * the typed number together with the card id, phone and session. A delivered reply opens
 * ResetPasswordActivity with the phone and session and a null code, which mirrors the SMS path
 * that passes a code and a null session.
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
import com.zalberia.urls.ApiUrls;
import com.zalberia.model.bean.BankCard;
import com.zalberia.request.CardIdentifyRequest;
import com.zalberia.common.enums.BankType;
import com.zalberia.common.enums.CardType;

/**
 * 银行卡验证流程
 *
 */
public class FindPasswordIdActivity extends BaseActivity implements
        View.OnClickListener, DataCallback {
    /**
     * 银行卡
     */
    private TextView bankView;
    /**
     * 卡号
     */
    private EditText numberInput;
    /**
     * 下一步按钮
     */
    private TextView nextView;
    /**
     * 传入的银行卡
     */
    private BankCard bankCard;

    /**
     * 入口
     */
    public static void start(Context context, String phone, String session, BankCard
            bankCard) {
        // onCreate reads the card back under "bean" with getSerializableExtra and dereferences it
        // at once, so callers must pass a non-null card or building the label fails.
        Intent intent = new Intent(context, FindPasswordIdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("session", session);
        intent.putExtra("bean", bankCard);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_find_password_id);
        setHeadTitle(getString(StringRes.find_password));

        bankView = (TextView) findViewById(IdRes.activity_find_password_id_bank);
        numberInput = (EditText) findViewById(IdRes.activity_find_password_id_number);
        nextView = (TextView) findViewById(IdRes.activity_find_password_id_next);

        bankCard = (BankCard) getIntent().getSerializableExtra("bean");
        // The label is the bank name, then the card type label, then the tail in parentheses: "B"
        // and "T" with tail "1234" give "BT(1234)". The empty string adds nothing.
        bankView.setText(BankType.fromCode(bankCard.getBankType()).getName()
                + CardType.fromCode(bankCard.getCardType()).getLabel() + ""
                + "(" + bankCard.getTailNumber() + ")");

        nextView.setOnClickListener(this);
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

    /**
     * The reply's content is not read; arriving here through onDeliver is enough to move the flow
     * on to the reset screen.
     */
    public void handleDeliver(ApiResponse response) {
        // 进入重置密码页面
        ResetPasswordActivity.start(FindPasswordIdActivity.this, getIntent().getStringExtra("phone"), null, getIntent().getStringExtra("session"));
    }

    @Override
    public boolean handleError(ResultType type, Object object) {
        // Returns false for every error type.
        return false;
    }

    /**
     * 提交请求
     */
    private void submit() {
        // The empty check uses the trimmed text, but the request below carries the text as typed,
        // without trimming.
        String passport = numberInput.getText().toString().trim();
        // 验证数据有效性
        if (TextUtils.isEmpty(passport)) {
            Toast.makeText(this, StringRes.please_input_card_number, Toast.LENGTH_SHORT)
                    .show();
        } else {
            CardIdentifyRequest request = new CardIdentifyRequest();
            // 填充数据
            request.setPhone(getIntent().getStringExtra("phone"));
            request.setSession(getIntent().getStringExtra("session"));
            request.setCardNumber(numberInput.getText().toString());
            // The card id comes from the card passed in, which ties the typed number to that card.
            request.setCardId(bankCard.getCardId());
            // 发起验证
            RequestBuilder.forActivity(this).setRequest(request)
                    .setResponseClass(ApiResponse.class).setDataCallback(this)
                    .requestData(ApiUrls.verifyBankUrl);
        }
    }

    @Override
    public void onClick(View v) {
        submit();
    }

}
