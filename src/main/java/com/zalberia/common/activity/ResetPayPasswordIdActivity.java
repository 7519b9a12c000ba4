/*
 * Verifies identity for a pay-password reset against a chosen bank card. The user picks an ID type
 * from a picker and enters the ID number, name and card number, and these are sent with the card
 * id from the intent to the bank info validation endpoint. A delivered SessionResponse opens
 * ResetPayPasswordInputActivity in NEW_PASSWORD mode with the returned session, passing on the
 * "name" extra. The picker is kept in a field so onKeyDown can dismiss it on back. The untyped
 * onSuccess goes to the empty onFailure.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.SessionResponse;
import com.zalberia.request.IdVerifyRequest;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.IdCardType;
import com.zalberia.common.helper.PickerSelectListener;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;

import java.util.ArrayList;
import java.util.Collections;

public class ResetPayPasswordIdActivity extends BaseActivity implements View.OnClickListener, DataCallback {

    private EditText idTypeInput;
    private EditText idNumberInput;
    private EditText idNameInput;
    private EditText cardNumberInput;
    private TextView nextButton;

    /**
     * This is null until the ID type field is first tapped. Each tap builds a new picker that
     * replaces the one held here.
     */
    private OptionsPickerView typePicker;

    @Override
    public void onSuccess(Object errorObject) {
        this.onFailure((SessionResponse) errorObject);
    }

    @Override
    public void onDeliver(Object successObject) {
        this.onSuccess((SessionResponse) successObject);
    }

    /**
     * The "id" extra holds the card id that submit sends. "name" is only passed on to the next
     * screen.
     */
    public static void start(Context context, final String cardId, String name) {
        Intent starter = new Intent(context, ResetPayPasswordIdActivity.class);

        starter.putExtra("id", cardId);
        starter.putExtra("name", name);

        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_reset_pay_password_id);
        setHeadTitle(getString(AppResources.StringRes.reset_pay_password));

        idTypeInput = (EditText) findViewById(AppResources.IdRes.activity_reset_pay_password_id_choose);
        idNumberInput = (EditText) findViewById(AppResources.IdRes.activity_reset_pay_password_id_number);
        idNameInput = (EditText) findViewById(AppResources.IdRes.activity_reset_pay_password_id_name);
        cardNumberInput = (EditText) findViewById(AppResources.IdRes.activity_reset_pay_password_card_number);
        nextButton = (TextView) findViewById(AppResources.IdRes.activity_reset_pay_password_id_next);
        nextButton.setOnClickListener(this);

        idTypeInput.setOnClickListener(this);
    }

    /**
     * Checks run in this order: ID number, name, card number. Each value is trimmed, and the first
     * empty one shows a toast and stops. The ID type field is not checked here. The card number is
     * sent as entered after trimming, so any spaces inside it stay.
     */
    private void submit() {
        String idNumberValue = idNumberInput.getText().toString().trim();
        if (TextUtils.isEmpty(idNumberValue)) {
            Toast.makeText(this, AppResources.StringRes.please_input_id_number, Toast.LENGTH_SHORT).show();
            return;
        }

        String nameValue = idNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(nameValue)) {
            Toast.makeText(this, AppResources.StringRes.please_input_name, Toast.LENGTH_SHORT).show();
            return;
        }

        String cardNumberValue = cardNumberInput.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumberValue)) {
            Toast.makeText(this, AppResources.StringRes.please_input_bank_card_number, Toast.LENGTH_SHORT).show();
            return;
        }

        IdVerifyRequest idVerifyRequest = new IdVerifyRequest();
        idVerifyRequest.setCardId(getIntent().getStringExtra("id"));
        idVerifyRequest.setNickname(nameValue);
        idVerifyRequest.setLicenseNumber(idNumberValue);
        idVerifyRequest.setCardNumber(cardNumberValue);
        // The type code comes from the text shown in the field, mapped through
        // IdCardType.fromLocalizedName. It therefore depends on that text matching a localized
        // type name, not on a stored picker index.
        idVerifyRequest.setCertificateType(IdCardType.fromLocalizedName(this, idTypeInput.getText().toString()).getCode());

        RequestBuilder.forActivity(this)
                .setRequest(idVerifyRequest)
                .setResponseClass(SessionResponse.class)
                .setDataCallback(this)
                .requestEncrypted(ApiUrls.validateBankInfoUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.IdRes.activity_reset_pay_password_id_choose) {
            hideKeyboard();
            typePicker = new OptionsPickerView<>(this);
            String[] typeArray = getResources().getStringArray(AppResources.ArrayRes.type_name);

            // The same list built from the type_name array goes to both the picker and
            // PickerSelectListener, so a selected position refers to the same entry in both.
            // Option 0 is preselected, and cyclic scrolling is off.
            ArrayList list = new ArrayList<>();
            Collections.addAll(list, typeArray);

            typePicker.setPicker(list);
            typePicker.setCyclic(false);
            typePicker.setSelectOptions(0);
            typePicker.setOnoptionsSelectListener(new PickerSelectListener(idTypeInput, list));

            typePicker.show();

        } else if (v.getId() == AppResources.IdRes.activity_reset_pay_password_id_next) {
            submit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the picker is showing, back only dismisses it and the key is consumed, so the
        // default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (typePicker != null && typePicker.isShowing()) {
                typePicker.dismiss();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean handleError(ResultType resultType, Object jsonObject) {
        return false;
    }

    /**
     * This screen is not finished, so back from the input screen returns here with the fields
     * still filled.
     */
    public void onSuccess(SessionResponse sessionResponse) {
        ResetPayPasswordInputActivity.startWithPasswords(this, ResetPayPasswordInputActivity.PasswordInputMode.NEW_PASSWORD, null, sessionResponse.getSession(), getIntent().getStringExtra("name"));
    }

    public void onFailure(SessionResponse sessionResponse) {

    }
}
