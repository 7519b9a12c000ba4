/*
 * Drives the forgotten-login-password flow through Robolectric, starting the ask screen by intent
 * and then taking either the SMS branch or the identity-and-bank-card branch, both ending on the
 * reset screen that leads back to login. The helpers chain together: ask opens the entry and
 * submits the account dialog, and resetTo fills both password fields and submits. Each step casts
 * the next started screen to the class the flow must reach, so a wrong turn fails as a
 * ClassCastException. SMS codes and saved passwords are read from the StubServer accounts record
 * whose phone is PHONE.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.activity.FindPasswordAskActivity;
import com.zalberia.common.activity.FindPasswordIdActivity;
import com.zalberia.common.activity.FindPasswordProvingActivity;
import com.zalberia.common.activity.FindPasswordSmsActivity;
import com.zalberia.common.activity.ResetPasswordActivity;
import com.zalberia.common.activity.ResetPayPasswordBankActivity;
import com.zalberia.common.activity.ResetPayPasswordChooseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.shop.activity.LoginActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Finding a lost login password (started by intent): an SMS code to the account's phone, then a new password.
 */
public class FindPasswordTest extends ShopTestBase {

    /**
     * Phone of the stub account that both branches look up; the SMS screen must show it masked,
     * keeping the first three and last four digits: 139****5678.
     */
    private static final String PHONE = "13912345678";

    private static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** Opens the entry by intent, picks an option and types the account into its dialog. */
    private static FindPasswordAskActivity ask(int option, String account) {
        // The option id chooses the branch: activity_find_password_can leads to the SMS screen,
        // activity_find_password_can_not to the choose screen.
        FindPasswordAskActivity ask = start(new Intent(app(), FindPasswordAskActivity.class));
        ask.findViewById(option).performClick();
        // Read right after the click, so this relies on the click showing the account dialog
        // synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(AppResources.IdRes.input_phone_dialog_input)).setText(account);
        dialog.findViewById(AppResources.IdRes.input_phone_dialog_ok).performClick();
        return ask;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the new password twice, and returns the screen it then opens. */
    private static Activity resetTo(ResetPasswordActivity reset, String password) {
        type(reset, AppResources.IdRes.activity_reset_password_new, password);
        type(reset, AppResources.IdRes.activity_reset_password_new_again, password);
        reset.findViewById(AppResources.IdRes.activity_reset_password_reset).performClick();
        // The caller casts the result, so it can check that a successful reset lands on
        // LoginActivity.
        return next(reset);
    }

    @Test
    public void passwordIsResetBySmsAndTheNewOneLogsIn() {
        FindPasswordAskActivity ask = ask(AppResources.IdRes.activity_find_password_can, PHONE);
        FindPasswordSmsActivity sms = (FindPasswordSmsActivity) next(ask);
        assertEquals("139****5678", ((TextView) sms.findViewById(AppResources.IdRes.activity_find_password_sms_phone)).getText().toString());
        // Taken from the stub's account record rather than written as a constant, so the test
        // follows whatever code the stub issued.
        String code = StubServer.find("accounts", "phone", PHONE).getString("smsCode");
        ((EditText) sms.findViewById(AppResources.IdRes.activity_find_password_sms_code)).setText(code);
        sms.findViewById(AppResources.IdRes.activity_find_password_sms_submit).performClick();

        Activity after = resetTo((ResetPasswordActivity) next(sms), "n3wPass");
        assertEquals("密码重置成功", lastToast());
        assertEquals(LoginActivity.class, after.getClass());
        // A successful reset leaves no signed-in user, so the new password has to be proven by a
        // fresh login.
        assertNull(app().getUserInfo());

        LoginActivity login = (LoginActivity) after;
        // Logging in with the new password, not the old one, shows the stored password really
        // changed.
        typeLogin(login, "shop01", "n3wPass");
        assertEquals(HomeActivity.class, next(login).getClass());
    }

    @Test
    public void wrongSmsCodeStaysOnTheSmsScreen() {
        FindPasswordSmsActivity sms = (FindPasswordSmsActivity) next(ask(AppResources.IdRes.activity_find_password_can, PHONE));
        // An empty code field is refused on the screen with the please_input_proving_code toast.
        sms.findViewById(AppResources.IdRes.activity_find_password_sms_submit).performClick();
        assertEquals(sms.getString(AppResources.StringRes.please_input_proving_code), lastToast());

        String code = StubServer.find("accounts", "phone", PHONE).getString("smsCode");
        // Picks a six-digit code that differs from the issued one: 000000, or 111111 when the stub
        // happened to issue 000000, so the wrong code can never match.
        type(sms, AppResources.IdRes.activity_find_password_sms_code, code.equals("000000") ? "111111" : "000000");
        sms.findViewById(AppResources.IdRes.activity_find_password_sms_submit).performClick();
        // The wrong-code toast comes from the server answer, which arrives asynchronously, so it
        // is polled for.
        waitFor(() -> "验证码错误".equals(lastToast()));
        // No started activity means the flow stayed on the SMS screen.
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    @Test
    public void passwordIsResetByPassportAndBankCard() {
        FindPasswordAskActivity ask = ask(AppResources.IdRes.activity_find_password_can_not, PHONE);
        ResetPayPasswordChooseActivity choose = (ResetPayPasswordChooseActivity) next(ask);
        choose.findViewById(AppResources.IdRes.activity_reset_pay_password_id_validate).performClick();

        FindPasswordProvingActivity proving = (FindPasswordProvingActivity) next(choose);
        type(proving, AppResources.IdRes.activity_find_password_proving_passport, "310101198805061234");
        type(proving, AppResources.IdRes.activity_find_password_proving_master, "陈静");
        proving.findViewById(AppResources.IdRes.activity_find_password_proving_next).performClick();

        ResetPayPasswordBankActivity bank = (ResetPayPasswordBankActivity) next(proving);
        RecyclerView cards = (RecyclerView) bank.findViewById(AppResources.IdRes.activity_reset_pay_password_recycler);
        // The cards load asynchronously; the test waits for both rows before tapping the second
        // one (index 1).
        waitFor(() -> cards.getChildCount() == 2);
        cards.getChildAt(1).findViewById(AppResources.IdRes.item_reset_pay_password_bank_layout).performClick();

        FindPasswordIdActivity id = (FindPasswordIdActivity) next(bank);
        // The label joins the bank name, the card type and the last four digits in parentheses;
        // the number typed next ends in the same 5678.
        assertEquals("招商银行" + "信用卡" + "(5678)", ((TextView) id.findViewById(AppResources.IdRes.activity_find_password_id_bank)).getText().toString());
        type(id, AppResources.IdRes.activity_find_password_id_number, "6225881234565678");
        id.findViewById(AppResources.IdRes.activity_find_password_id_next).performClick();

        Activity after = resetTo((ResetPasswordActivity) next(id), "byCard9");
        assertEquals(LoginActivity.class, after.getClass());
        // Checked in the stub record because this branch ends on login without logging in again.
        assertEquals("byCard9", StubServer.find("accounts", "phone", PHONE).getString("password"));
    }
}
