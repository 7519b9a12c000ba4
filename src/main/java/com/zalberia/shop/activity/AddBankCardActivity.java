/*
 * Collects the fields for binding a bank card: card number, bank, holder name and ID number. The
 * card number field is watched by a BankNumberWatcher. The bank comes from a picker whose
 * listener, a BankLogoLoader, is handed the bank name label and the logo view. The picker is kept
 * in a field so that onKeyDown can close it on back, and start opens the screen for a result under
 * request code 40006.
 */
package com.zalberia.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.http.request.AddBankCardRequest;
import com.zalberia.shop.R;
import com.zalberia.shop.c.BankLogoLoader;
import com.zalberia.shop.c.BankNumberWatcher;

import java.util.ArrayList;
import java.util.Collections;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    private EditText bankNumberEdit;
    private ImageView bankLogo;
    private TextView bankName;
    private EditText masterNameEdit;
    private EditText idNumberEdit;
    private OptionsPickerView picker;
    private AddBankCardRequest request = new AddBankCardRequest();
    private String cardId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_layout);
        bankNumberEdit = (EditText) findViewById(R.id.activity_add_bank_layout_bank_number);
        bankLogo = (ImageView) findViewById(R.id.activity_add_bank_layout_bank_logo);
        bankName = (TextView) findViewById(R.id.activity_add_bank_layout_bank_name);
        LinearLayout chooseBank = (LinearLayout) findViewById(R.id.activity_add_bank_layout_choose_bank);
        masterNameEdit = (EditText) findViewById(R.id.activity_add_bank_layout_master_name);
        idNumberEdit = (EditText) findViewById(R.id.activity_add_bank_layout_id_number);
        TextView bind = (TextView) findViewById(R.id.activity_add_bank_layout_bind_button);
        bankNumberEdit.addTextChangedListener(new BankNumberWatcher(bankNumberEdit));
        chooseBank.setOnClickListener(this);
        bind.setOnClickListener(this);
        setTitleText(getString(R.string.bind_card));
    }

    /**
     * Takes a BaseActivity rather than a plain Context because startActivityForResult is needed;
     * the caller receives the result under 40006, and the id travels as the "id" extra.
     */
    public static void start(BaseActivity context, String id) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, 40006);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_add_bank_layout_choose_bank:
                // The soft keyboard is hidden first, since a text field may still hold focus and
                // its keyboard would cover the picker; with no focused view there is nothing to
                // hide.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View focus = getCurrentFocus();
                if (focus != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // A new picker is built on every tap from the bank_name string array, non-cyclic,
                // with the first entry preselected; replacing the field means onKeyDown only ever
                // sees the most recent picker.
                picker = new OptionsPickerView<String>(this);
                String[] bankNames = getResources().getStringArray(R.array.bank_name);
                ArrayList<String> bankList = new ArrayList<>();
                Collections.addAll(bankList, bankNames);
                picker.setPicker(bankList);
                picker.setCyclic(false);
                picker.setSelectOptions(0);
                picker.setOnoptionsSelectListener(new BankLogoLoader(this, bankName, bankLogo));
                picker.show();
                break;
            case R.id.activity_add_bank_layout_bind_button:
                // Checks run in screen order and stop at the first blank field, trimmed, so one
                // tap shows at most one toast; the bank check reads the bank name label, which
                // stays blank until something sets its text.
                if (TextUtils.isEmpty(bankNumberEdit.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_input_bank_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bankName.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_choose_bank_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(masterNameEdit.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_input_master_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(idNumberEdit.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_input_id_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open picker and consumes the key; only when no picker was built or
        // it is hidden does the key fall through to the inherited handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && picker != null && picker.isShowing()) {
            picker.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
