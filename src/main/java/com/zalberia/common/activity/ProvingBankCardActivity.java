/*
 * Checks a bank card before it is bound: the user enters a cardholder name and a card number, and
 * only the card number, with spaces removed, is sent to the bank card info endpoint. When a
 * BankCardResult is delivered, the entered name is set on it and both go to AddBankCardActivity,
 * and then this screen closes. The bind source given to start travels in the intent and is passed
 * on unchanged. Replies arrive through DataCallback: onDeliver leads to the typed onSuccess, and
 * the untyped onSuccess leads to the empty onFailure.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.BankCardResult;
import com.zalberia.request.BankCardRequest;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.helper.CardNumberFormatWatcher;
import com.zalberia.common.lifecycle.PageName;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.common.utils.MoneyFormatter;

@PageName(value = "6.5")
public class ProvingBankCardActivity extends BaseActivity implements View.OnClickListener, DataCallback {

    private EditText masterNameInput, cardNumberInput;

    /**
     * Casts to BankCardResult before forwarding, so any other object type throws a
     * ClassCastException here.
     */
    @Override
    public void onSuccess(Object errorObject) {
        this.onFailure((BankCardResult) errorObject);
    }

    @Override
    public void onDeliver(Object successObject) {
        this.onSuccess((BankCardResult) successObject);
    }

    /**
     * The bind source is stored as a Serializable extra under ApiKeys.pageTypeKey. onSuccess reads
     * it back with the same key and cast, so the two must stay in step.
     */
    public static void start(Context context, AddBankCardActivity.BindSource type) {
        Intent starter = new Intent(context, ProvingBankCardActivity.class);
        starter.putExtra(ApiKeys.pageTypeKey, type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_proving_bank_card_layout);
        setHeadTitle(getString(AppResources.StringRes.add_bank_card));

        this.masterNameInput = (EditText) findViewById(AppResources.IdRes.activity_proving_bank_card_master_name);
        // The name field starts with the stored user's nickname, but the user can edit it. The
        // edited text is what onSuccess passes on.
        masterNameInput.setText(getBaseApplication().getUserInfo().getNickname());
        this.cardNumberInput = (EditText) findViewById(AppResources.IdRes.activity_proving_bank_card_number);
        // submit removes spaces from this field's text before sending, so spacing shown in the
        // field does not reach the request.
        cardNumberInput.addTextChangedListener(new CardNumberFormatWatcher(cardNumberInput));
        ((Button) findViewById(AppResources.IdRes.activity_proving_bank_card_add)).setOnClickListener(this);
    }

    /**
     * Checks stop at the first empty field and show a toast, name first and then card number. Both
     * values are trimmed, so input made only of whitespace counts as empty. The name is only
     * checked here and is not put into the request.
     */
    private void submit() {
        String masterNameValue = masterNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(masterNameValue)) {
            Toast.makeText(this, AppResources.StringRes.please_input_master_name, Toast.LENGTH_SHORT).show();
            return;
        }
        String cardNumberValue = cardNumberInput.getText().toString ().trim ();
        if (TextUtils.isEmpty(cardNumberValue)) {
            Toast.makeText(this, AppResources.StringRes.please_input_card_number, Toast.LENGTH_SHORT).show();
            return;
        }

        BankCardRequest bankCardRequest = new BankCardRequest();
        bankCardRequest.setCardNumber(MoneyFormatter.removeSpaces(cardNumberValue));

        RequestBuilder.forActivity(this)
                .setRequest(bankCardRequest)
                .setDataCallback(this)
                .setResponseClass(BankCardResult.class)
                .requestData(ApiUrls.bankCardInfoUrl);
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
     * The name is read again here without trimming, unlike the trimmed value checked in submit.
     * finish() removes this screen, so going back from the add screen skips it.
     */
    public void onSuccess(BankCardResult bankCardResult) {
        bankCardResult.setName(masterNameInput.getText().toString());
        AddBankCardActivity.start(this, bankCardResult, (AddBankCardActivity.BindSource) getIntent().getSerializableExtra(ApiKeys.pageTypeKey));
        finish();
    }

    public void onFailure(BankCardResult bankCardResult) {

    }
}
