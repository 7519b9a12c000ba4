/*
 * Input dialog that uses one hint text as both the title and the EditText hint, and on confirm
 * hands the trimmed input to the listener. accountInput is assigned in onCreate, so onClick
 * depends on the dialog having been shown.
 */
package com.zalberia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.AppResources;

/**
 * 输入账号的对话框：标题为提示文字，确定时把输入的账号交给 PhoneInputListener
 */
public class HintDialog extends Dialog implements View.OnClickListener {
    private PhoneInputListener listener;
    private String hint;
    private EditText accountInput;

    public HintDialog(Context context, PhoneInputListener listener, String hint) {
        super(context);
        this.listener = listener;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.input_phone_dialog_layout);
        ((TextView) findViewById(AppResources.IdRes.input_phone_dialog_title)).setText(hint);
        accountInput = (EditText) findViewById(AppResources.IdRes.input_phone_dialog_input);
        accountInput.setHint(hint);
        findViewById(AppResources.IdRes.input_phone_dialog_cancel).setOnClickListener(this);
        findViewById(AppResources.IdRes.input_phone_dialog_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.IdRes.input_phone_dialog_ok) {
            String account = accountInput.getText().toString().trim();
            // Blank input keeps the dialog open and calls nothing, e.g. "   " trims to "" and
            // returns here.
            if (TextUtils.isEmpty(account)) {
                return;
            }
            // dismiss comes before the callback, so the listener runs with the dialog already
            // closed.
            dismiss();
            if (listener != null) {
                listener.onAccountEntered(account);
            }
        } else {
            // Any other clicked view, here the cancel button, only closes the dialog; the listener
            // is not called.
            dismiss();
        }
    }

    public interface PhoneInputListener {
        void onAccountEntered(String account);
    }
}
