/*
 * Starts password recovery: the user picks one of two options, and each option opens a HintDialog
 * with its own helper and prompt label.
 */
package com.zalberia.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.AppResources.IdRes;
import com.zalberia.common.AppResources.LayoutRes;
import com.zalberia.common.AppResources.StringRes;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.helper.FindPasswordNavigator;
import com.zalberia.common.helper.FindPasswordPresenter;
import com.zalberia.common.view.HintDialog;

/**
 * 找回密码的入口，选择找回方式
 *
 */
public class FindPasswordAskActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * 选项：不能
     */
    private TextView canNotView;
    /**
     * 选项：能
     */
    private TextView canView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_find_password_ask);
        setHeadTitle(getString(StringRes.find_password));
        canNotView = (TextView) findViewById(IdRes.activity_find_password_can_not);
        canView = (TextView) findViewById(IdRes.activity_find_password_can);
        // Both options share this listener, which tells them apart by view id; any other id does
        // nothing.
        canNotView.setOnClickListener(this);
        canView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The "cannot" option pairs FindPasswordNavigator with the phone-number label, and the
        // "can" option pairs FindPasswordPresenter with the phone-or-passport label. The next step
        // is left to those helpers.
        if (v.getId() == IdRes.activity_find_password_can_not) {
            new HintDialog(this, new FindPasswordNavigator(this), getString(StringRes.phone_number)).show();
        } else if (v.getId() == IdRes.activity_find_password_can) {
            new HintDialog(this, new FindPasswordPresenter(this), getString(StringRes.phone_or_passport)).show();
        }

    }
}
