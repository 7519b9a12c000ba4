/*
 * Asks whether the user still remembers the pay password. Yes opens ResetPayPasswordInputActivity
 * in INPUT_REMEMBER mode, and no opens ResetPayPasswordChooseActivity in RESET_PAY_PASSWORD mode
 * with a null phone. Both pass on the "name" extra this screen was started with.
 */
package com.zalberia.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;

public class ResetPayPasswordAskActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_reset_pay_password_ask);
        setHeadTitle(getString(AppResources.StringRes.reset_pay_password));

        TextView yesView = (TextView) findViewById(AppResources.IdRes.activity_reset_pay_password_yes);
        TextView noView = (TextView) findViewById(AppResources.IdRes.activity_reset_pay_password_no);

        yesView.setOnClickListener(this);
        noView.setOnClickListener(this);
    }

    /**
     * This screen is not finished after either choice, so back returns here. A click on any other
     * view does nothing.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == AppResources.IdRes.activity_reset_pay_password_yes) {
            ResetPayPasswordInputActivity.startWithType(this, ResetPayPasswordInputActivity.PasswordInputMode.INPUT_REMEMBER, getIntent().getStringExtra("name"));

        } else if (v.getId() == AppResources.IdRes.activity_reset_pay_password_no) {
            ResetPayPasswordChooseActivity.start(this, ResetPayPasswordChooseActivity.ResetPayPasswordChooseMode.RESET_PAY_PASSWORD, null, getIntent().getStringExtra("name"));
        }
    }
}
