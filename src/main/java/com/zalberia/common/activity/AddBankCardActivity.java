/*
 * Collects a phone number, a certificate type and a certificate number for a card described by a
 * CardBean passed in the launch intent, and posts them to the bind-card endpoint as an encrypted
 * request. The certificate type is chosen from an options picker built from a string array, and
 * the user must tick the agreement box before anything is sent. When a BindCardResponse is
 * delivered, onBindResult uses the BindSource extra to pick the next screen. For
 * ADD_LEADER_SAVE_CARD it instead sends a second request that makes the new card the cashier
 * default.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalberia.AppConfig;
import com.zalberia.common.R;
import com.zalberia.common.lifecycle.PageName;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.BankType;
import com.zalberia.common.enums.IdCardType;
import com.zalberia.common.helper.PickerSelectListener;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.urls.ApiUrls;
import com.zalberia.handler.BindSuccessHandler;
import com.zalberia.model.request.BindCardRequest;
import com.zalberia.model.request.CardIdRequest;
import com.zalberia.model.response.BindCardResponse;
import com.zalberia.model.response.CardBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 绑卡
 */
@PageName("6.6")
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener, DataCallback{
    private TextView bankNameView;
    private EditText phoneInput;
    private EditText cardNumberInput;
    private EditText cardTypeInput;
    private TextView addButton;
    /**
     * Null until the certificate-type field is first tapped; a new picker replaces it on every
     * tap.
     */
    private OptionsPickerView cardTypePicker;

    /**
     * Supplies the bank name shown on screen and the card type, card number and nickname sent in
     * the bind request.
     */
    private CardBean cardBean;
    /**
     * Read once in onCreate and checked only in onBindResult to decide where to go after a
     * successful bind.
     */
    private BindSource bindSource;

    /**
     * onCreate reads both extras back, so launches should go through this method; a missing bean
     * makes onCreate fail when it reads the type name.
     */
    public static void start(Context context, CardBean bean , BindSource bindSource) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra(ApiKeys.pageTypeKey, bindSource);
        context.startActivity(intent);
    }

    /**
     * One constant per entry point; onBindResult has a branch for each of the five.
     */
    public enum BindSource {
        ADD_LIST, ADD_PAY, ADD_LEADER_SAVE_CARD, PAY_SCENIC_ADD, PAY_ORDER
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_layout);
        setHeadTitle(getString(R.string.add_bank_card));

        bankNameView = (TextView) findViewById(R.id.activity_add_bank_card_bank_name);
        phoneInput = (EditText) findViewById(R.id.activity_add_bank_card_phone_number);
        cardNumberInput = (EditText) findViewById(R.id.activity_add_bank_card_card_number);
        cardTypeInput = (EditText) findViewById(R.id.activity_add_bank_card_card_type);
        addButton = (TextView) findViewById(R.id.activity_add_bank_card_add);
        TextView agreementView = (TextView) findViewById(R.id.activity_add_bank_card_agreement);

        agreementView.setOnClickListener(this);

        addButton.setOnClickListener(this);
        cardTypeInput.setOnClickListener(this);

        // Must come before anything that uses cardBean; the bank name shown here is later turned
        // back into a bank code by BankType.fromName.
        cardBean = (CardBean) getIntent().getSerializableExtra("bean");
        bankNameView.setText(cardBean.getTypeName());

        bindSource = (BindSource) getIntent().getSerializableExtra(ApiKeys.pageTypeKey);
    }

    private void submitBankCard() {
        // Checks run in order: phone, certificate number, agreement box. The first failure shows a
        // toast and stops, so each tap gives at most one message.
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            Toast.makeText(AddBankCardActivity.this, R.string.please_input_phone_number, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(cardNumberInput.getText().toString().trim())) {
            Toast.makeText(AddBankCardActivity.this, R.string.please_input_number, Toast.LENGTH_SHORT).show();
        } else {
            CheckBox checkBox = (CheckBox) findViewById(R.id.activity_add_bank_card_check);
            // Returning here sends no request, so a submission with the box unticked never reaches
            // the network.
            if (!checkBox.isChecked()) {
                Toast.makeText(AddBankCardActivity.this, "请阅读并同意《星河服务协议》", Toast.LENGTH_SHORT).show();
                return;
            }
            BindCardRequest bindCardRequest = new BindCardRequest();
            bindCardRequest.setPhone(phoneInput.getText().toString());
            bindCardRequest.setCardType(cardBean.getCardType());
            // The bank code is derived from the text in bankNameView, which onCreate set from the
            // card bean.
            bindCardRequest.setBankType(BankType.fromName(bankNameView.getText().toString()).getCode());
            bindCardRequest.setCardNumber(cardBean.getCardNumber());
            // The text in the certificate-type field is mapped back to a certificate code using
            // this context's localized names.
            bindCardRequest.setCertificateType(IdCardType.fromLocalizedName(this, cardTypeInput.getText().toString()).getCode());
            // Only the certificate number is trimmed. The card number comes from the bean, not
            // from any field on this screen.
            bindCardRequest.setLicenseNumber(cardNumberInput.getText().toString().trim());
            bindCardRequest.setNickname(cardBean.getName());
            // The value 1 marks the new card as the default.
            bindCardRequest.setDefaultCard(1);
            // The reply comes back through this activity's DataCallback methods, parsed as
            // BindCardResponse.
            RequestBuilder.forActivity(this)
                    .setRequest(bindCardRequest)
                    .setDataCallback(this)
                    .setResponseClass(BindCardResponse.class)
                    .requestEncrypted(ApiUrls.bindCardUrl);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_add_bank_card_add) {
            submitBankCard();
        } else if (view.getId() == R.id.activity_add_bank_card_card_type) {
            // Hiding the keyboard first keeps it from covering the picker.
            hideKeyboard();
            cardTypePicker = new OptionsPickerView<>(this);
            String[] cardTypeArray = getResources().getStringArray(R.array.type_name);
            ArrayList<String> list = new ArrayList<>();
            Collections.addAll(list, cardTypeArray);
            cardTypePicker.setPicker(list);
            cardTypePicker.setCyclic(false);
            // Each fresh picker opens at the first entry of the type_name array, not at the option
            // chosen before.
            cardTypePicker.setSelectOptions(0);
            // The listener is given the certificate-type input and the same option list that the
            // picker shows.
            PickerSelectListener cardTypeListener = new PickerSelectListener(cardTypeInput, list);
            cardTypePicker.setOnoptionsSelectListener(cardTypeListener);
            cardTypePicker.show();
        } else if (view.getId() == R.id.activity_add_bank_card_agreement) {
            WebViewActivity.start(this, null, ApiUrls.bankCardAgreementPage, WebViewActivity.WebViewType.NO);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // cardTypePicker stays null until the card type field is first tapped. When it is
        // showing, back only dismisses it and the key is consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK && cardTypePicker != null) {
            if(cardTypePicker.isShowing()) {
                cardTypePicker.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(Object object) {
        onBindError((BindCardResponse) object);
    }

    /**
     * The cast assumes the response class set when the request was built.
     */
    @Override
    public void onDeliver(Object object) {
        onBindResult((BindCardResponse) object);
    }

    @Override
    public boolean handleError(ResultType resultType, Object object) {
        return false;
    }

    /**
     * Each branch except ADD_LEADER_SAVE_CARD starts another screen and finishes this one. A null
     * or unmatched source does nothing, and the page stays open.
     */
    public void onBindResult(BindCardResponse resultResponse) {
        if (bindSource == BindSource.ADD_LIST) {
            startActivity(new Intent(this, MyBankCardListActivity.class));
            finish();
        } else if (bindSource == BindSource.ADD_PAY) {
            startActivity(new Intent(this, PayHadBindActivity.class));
            finish();
        } else if(bindSource == BindSource.PAY_SCENIC_ADD) {
            // The target screen is looked up by a class name from AppConfig at runtime. If that
            // class cannot be found, the stack trace is printed and this activity stays open.
            try {
                Class<?> scenicPayActivityClass = Class.forName(AppConfig.scenicPayAddClassName);
                startActivity(new Intent(this, scenicPayActivityClass));
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if(bindSource == BindSource.PAY_ORDER) {
            try {
                Class<?> payOrderActivityClass = Class.forName(AppConfig.payOrderClassName);
                startActivity(new Intent(this, payOrderActivityClass));
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if(bindSource == BindSource.ADD_LEADER_SAVE_CARD) {
            // Uses the card id returned by the bind call to ask the server to make this card the
            // cashier default. BindSuccessHandler receives that reply, and this branch does not
            // finish the activity.
            CardIdRequest cardIdRequest = new CardIdRequest();
            cardIdRequest.setCardId(resultResponse.getCardId());
            RequestBuilder.forActivity(this)
                    .setRequest(cardIdRequest)
                    .setDataCallback(new BindSuccessHandler(this))
                    .setResponseClass(ApiResponse.class)
                    .requestData(ApiUrls.setBindCardCashierDefUrl);
        }
    }

    public void onBindError(BindCardResponse bindCardResponse) {
    }
}
