/*
 * Offers ways to verify identity, either for a pay-password reset or for password recovery, as
 * chosen by the mode extra. RESET_PAY_PASSWORD shows the ID, SMS and service options.
 * FIND_PASSWORD hides the SMS option and its divider line. A tap opens the next screen based on
 * the option and the mode, passing on the "phone" or "name" extra received from start. The service
 * option picks a ServiceActivity type from the client role.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ClientInfo;
import com.zalberia.common.utils.ApiKeys;

public class ResetPayPasswordChooseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Either string may be null; ResetPayPasswordAskActivity passes a null phone. Only the
     * FIND_PASSWORD path reads "phone", and only the reset paths read "name".
     */
    public static void start(Context context, ResetPayPasswordChooseMode mode, String phone, String name) {

        Intent starter = new Intent(context, ResetPayPasswordChooseActivity.class);
        starter.putExtra(ApiKeys.pageTypeKey, mode);
        starter.putExtra("phone", phone);
        starter.putExtra("name", name);

        context.startActivity(starter);
    }

    public enum ResetPayPasswordChooseMode {
        RESET_PAY_PASSWORD,
        FIND_PASSWORD,
    }

    private ResetPayPasswordChooseMode mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_reset_pay_password_choose);
        LinearLayout idValidateLayout = (LinearLayout) findViewById(AppResources.IdRes.activity_reset_pay_password_id_validate);
        LinearLayout smsValidateLayout = (LinearLayout) findViewById(AppResources.IdRes.activity_reset_pay_password_sms_validate);
        TextView serviceValidateView = (TextView) findViewById(AppResources.IdRes.activity_reset_pay_password_service_validate);
        TextView titleView = (TextView) findViewById(AppResources.IdRes.activity_reset_pay_password_title);

        idValidateLayout.setOnClickListener(this);
        smsValidateLayout.setOnClickListener(this);
        serviceValidateView.setOnClickListener(this);

        // The mode extra must be present, because calling equals on a null mode would throw. A
        // mode outside both branches would leave the title and the layout unchanged.
        mode = (ResetPayPasswordChooseMode) getIntent().getSerializableExtra(ApiKeys.pageTypeKey);
        if (mode.equals(ResetPayPasswordChooseMode.RESET_PAY_PASSWORD)) {
            setHeadTitle(getString(AppResources.StringRes.reset_pay_password));
            titleView.setText(AppResources.StringRes.choose_one_way_reset_pay_password);
        } else if (mode.equals(ResetPayPasswordChooseMode.FIND_PASSWORD)) {
            setHeadTitle(getString(AppResources.StringRes.find_password));
            titleView.setText(AppResources.StringRes.choose_one_way);
            smsValidateLayout.setVisibility(View.GONE);
            findViewById(AppResources.IdRes.activity_reset_pay_password_line).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == AppResources.IdRes.activity_reset_pay_password_id_validate) {
            // In reset mode, the ID option goes to the bank card list. In find mode, it skips the
            // list and goes to FindPasswordProvingActivity with the phone.
            if (mode == ResetPayPasswordChooseMode.RESET_PAY_PASSWORD) {
                ResetPayPasswordBankActivity.start(this, ResetPayPasswordBankActivity.ResetPayPasswordBankMode.RESET_PAY_PASSWORD_ID, getIntent().getStringExtra("name"));

            } else if (mode == ResetPayPasswordChooseMode.FIND_PASSWORD) {
                FindPasswordProvingActivity.start(this, getIntent().getStringExtra("phone"));
            }
        } else if (v.getId() == AppResources.IdRes.activity_reset_pay_password_sms_validate) {
            // This opens the SMS bank list whatever the mode. In FIND_PASSWORD mode the option is
            // set to GONE, so it cannot be tapped there.
            ResetPayPasswordBankActivity.start(this, ResetPayPasswordBankActivity.ResetPayPasswordBankMode.RESET_PAY_PASSWORD_SMS, getIntent().getStringExtra("name"));

        } else if (v.getId() == AppResources.IdRes.activity_reset_pay_password_service_validate) {

            // A new ClientInfo is created on each tap. Role 2 maps to LEADER and role 1 to
            // YUNYOUPAYMENT; any other role opens nothing.
            ClientInfo clientInfo = new ClientInfo();
            if (clientInfo.getRole() == 2) {
                ServiceActivity.start(this, ServiceActivity.ServiceType.LEADER);
            } else if (clientInfo.getRole() == 1) {
                ServiceActivity.start(this, ServiceActivity.ServiceType.YUNYOUPAYMENT);
            }
        }

    }
}
