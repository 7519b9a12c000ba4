/*
 * Pays payee S1002 from PayHadBindActivity. The amount is typed key by key, pay is tapped, and the
 * six-digit password goes into a PopupWindow. The test then waits for the success dialog and
 * checks the payment and transaction records on StubServer. When the account has no card or no pay
 * password, the screen detours through the bind flow or the password reset. Those screens come
 * back to the pay screen through returnTo, which replays the singleTask launch as onNewIntent on
 * the pay screen's ActivityController.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.R;
import com.zalberia.common.activity.AddBankCardActivity;
import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.common.activity.ProvingBankCardActivity;
import com.zalberia.common.activity.ResetPayPasswordInputActivity;
import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.shop.activity.LoginActivity;
import com.zalberia.common.view.PwdEditText;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pay a payee with the default bank card and the pay password.
 */
public class PayHadBindTest extends ShopTestBase {

    /**
     * The payee, its currency code and the exchange rate all come in as string extras.
     */
    static Intent payIntent(Context from) {
        Intent intent = new Intent(from, PayHadBindActivity.class);
        intent.putExtra("id", "S1002");
        intent.putExtra("name", "星河奥特莱斯（罗马）");
        intent.putExtra("currency", "EUR");
        intent.putExtra("rate", "7.80");
        return intent;
    }

    static PayHadBindActivity openPay(Context from) {
        return start(payIntent(from));
    }

    /**
     * The pay screen and the card list launch singleTask: an intent for one goes back to the open
     * one, as onNewIntent. Robolectric does not route by launch mode, so this does.
     */
    static void returnTo(ActivityController<? extends Activity> target, Activity from) {
        // A one-element array lets the lambda store the intent it found; a plain local could not
        // be assigned inside it.
        final Intent[] started = new Intent[1];
        // Polls until the source screen starts something, then keeps that intent.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The intent must name the target screen, or the handover would reach the wrong activity.
        assertEquals(target.get().getClass().getName(), started[0].getComponent().getClassName());
        try {
            // Checks that the manifest really declares singleTask; NameNotFoundException is turned
            // into a test failure.
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, from.getPackageManager().getActivityInfo(started[0].getComponent(), 0).launchMode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        // Delivers the intent to the already open instance instead of creating a second one.
        target.newIntent(started[0]);
    }

    static String text(PayHadBindActivity pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /** Types the amount key by key, and taps pay. */
    static void typeAmountAndPay(PayHadBindActivity pay, String amount) {
        EditText money = pay.findViewById(R.id.activity_pay_had_bind_money);
        // Each key passes through the amount filter one at a time. For example "12.345" ends as
        // "12.34", because the third decimal digit is refused.
        for (char c : amount.toCharArray()) {
            money.getText().append(c);
        }
        pay.findViewById(R.id.activity_pay_had_bind_pay_button).performClick();
    }

    /** Types the password into the shown password dialog. */
    static void typePassword(String password) {
        // The password prompt is a PopupWindow, not a Dialog, so it is found through the
        // application's shadow.
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        PwdEditText input = dialog.getContentView().findViewById(R.id.dialog_password_pwd);
        // No submit click follows. The tests go straight to waiting for the result after the last
        // character.
        for (char c : password.toCharArray()) {
            input.getText().append(c);
        }
    }

    /** A text of the shown confirm dialog, or null while none shows. */
    static String confirmText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null instead of throwing while no dialog shows, one is hidden, or it lacks that
        // view, so waitFor can poll it safely.
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(id) == null) {
            return null;
        }
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void rightPassword_paysAfterAPendingPoll() {
        PayHadBindActivity pay = openPay(login());
        assertEquals("Payee: 星河奥特莱斯（罗马）", text(pay, R.id.activity_pay_had_bind_head_name));
        // The currency code EUR is shown as its symbol.
        assertEquals("€", text(pay, R.id.activity_pay_had_bind_currency));
        // The card line fills in only after the default card has loaded.
        waitFor(() -> text(pay, R.id.activity_pay_had_bind_card_info).length() > 0);
        assertEquals("Use 工商银行 ending in 1234 to pay", text(pay, R.id.activity_pay_had_bind_card_info));
        // The default card here is a debit card, so the credit fields stay hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.activity_pay_had_bind_credit_layout).getVisibility());

        ((EditText) pay.findViewById(R.id.activity_pay_had_bind_remarks)).setText("货款");
        typeAmountAndPay(pay, "12.345");
        assertEquals("12.34", text(pay, R.id.activity_pay_had_bind_money));
        typePassword("147258");

        waitFor(() -> pay.getString(R.string.transfer_success).equals(confirmText(R.id.my_dialog_title)));
        JSONObject payment = StubServer.state().getJSONArray("payments").getJSONObject(0);
        assertEquals("success", payment.getString("status"));
        // A polls count of 1 means the payment answered pending once before reporting success.
        assertEquals(1, payment.getIntValue("polls"));
        JSONObject deal = StubServer.find("transactions", "serialNum", payment.getString("serialNum"));
        assertEquals("S1002", deal.getString("shopId"));
        assertEquals("12.34", deal.getString("money"));
        assertEquals("货款", deal.getString("remarks"));
        assertEquals(1, deal.getIntValue("paymentStatus"));

        // Clicking OK on the success dialog closes the pay screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void newUser_bindsACardAndSetsAPayPasswordFirst() {
        LoginActivity login = start(LoginActivity.class);
        // shop02 starts with no card and no pay password.
        typeLogin(login, "shop02", "654321");
        HomeActivity home = (HomeActivity) next(login);
        // Built with a controller so the bind and reset screens can return to this very instance.
        ActivityController<PayHadBindActivity> controller = Robolectric.buildActivity(PayHadBindActivity.class, payIntent(home)).setup();
        PayHadBindActivity pay = controller.get();

        // no card: asked to bind one
        waitFor(() -> confirmText(R.id.my_dialog_content) != null);
        // Opening the pay screen with no card asks the user to bind one, and OK leads to the
        // proving screen.
        assertEquals(pay.getString(R.string.please_bind_the_bank_one_card), confirmText(R.id.my_dialog_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        ProvingBankCardActivity proving = (ProvingBankCardActivity) next(pay);
        ((EditText) proving.findViewById(R.id.activity_proving_bank_card_number)).setText("6228480012345678");
        proving.findViewById(R.id.activity_proving_bank_card_add).performClick();
        AddBankCardActivity add = (AddBankCardActivity) next(proving);
        ((EditText) add.findViewById(R.id.activity_add_bank_card_phone_number)).setText("13800001111");
        ((EditText) add.findViewById(R.id.activity_add_bank_card_card_number)).setText("YA1234567");
        ((CheckBox) add.findViewById(R.id.activity_add_bank_card_check)).setChecked(true);
        add.findViewById(R.id.activity_add_bank_card_add).performClick();
        // The add screen goes back to the pay screen through its singleTask launch, and the pay
        // screen then loads the new card.
        returnTo(controller, add);
        waitFor(() -> text(pay, R.id.activity_pay_had_bind_card_info).length() > 0);
        assertEquals("Use 农业银行 ending in 5678 to pay", text(pay, R.id.activity_pay_had_bind_card_info));

        // no pay password: asked to set one, then back to pay
        typeAmountAndPay(pay, "8");
        // With no pay password, pay shows this dialog instead of the password prompt.
        assertEquals(pay.getString(R.string.you_not_set_pay_password), confirmText(R.id.my_dialog_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_ok).performClick();
        ResetPayPasswordInputActivity first = (ResetPayPasswordInputActivity) next(pay);
        ResetPayPasswordInputActivity again = ResetPayPasswordTest.newPasswordTwice(first, "135790");
        // The reset screen returns to the pay screen the same way, and the new password is stored
        // for shop02.
        returnTo(controller, again);
        assertEquals("135790", StubServer.find("accounts", "account", "shop02").getString("payPassword"));

        // The amount 8 is still in the field, so only pay and the password are needed.
        pay.findViewById(R.id.activity_pay_had_bind_pay_button).performClick();
        typePassword("135790");
        waitFor(() -> pay.getString(R.string.transfer_success).equals(confirmText(R.id.my_dialog_title)));
    }

    @Test
    public void creditCard_asksForCvn2AndExpiry() {
        MyBankCardListActivity list = MyBankCardListTest.openList().get();
        // Makes the credit card BC2 the default first, and waits for the server before opening the
        // pay screen.
        MyBankCardListTest.row(list, "5678").findViewById(R.id.item_my_bank_save_card_set_default).performClick();
        waitFor(() -> StubServer.find("bankCards", "cardId", "BC2").getIntValue("defaultCard") == 1);

        PayHadBindActivity pay = openPay(list);
        waitFor(() -> pay.findViewById(R.id.activity_pay_had_bind_credit_layout).getVisibility() == View.VISIBLE);
        typeAmountAndPay(pay, "30");
        // A missing security code is the first check on a credit card payment.
        assertEquals(pay.getString(R.string.please_input_safe_code), lastToast());
        ((EditText) pay.findViewById(R.id.activity_pay_had_bind_safe_code)).setText("123");
        EditText month = pay.findViewById(R.id.activity_pay_had_bind_safe_date_month);
        // Two month digits move the focus to the year field on their own.
        month.getText().append('0');
        month.getText().append('8');
        assertTrue(pay.findViewById(R.id.activity_pay_had_bind_safe_date_year).hasFocus());
        ((EditText) pay.findViewById(R.id.activity_pay_had_bind_safe_date_year)).setText("27");
        pay.findViewById(R.id.activity_pay_had_bind_pay_button).performClick();
        // The quick-pay agreement is checked only after the card fields are filled.
        assertEquals(pay.getString(R.string.read_and_agree_quickly_pay_agreement), lastToast());
        ((CheckBox) pay.findViewById(R.id.activity_pay_had_bind_check)).setChecked(true);
        pay.findViewById(R.id.activity_pay_had_bind_pay_button).performClick();
        typePassword("147258");
        waitFor(() -> pay.getString(R.string.transfer_success).equals(confirmText(R.id.my_dialog_title)));
        JSONObject payment = StubServer.state().getJSONArray("payments").getJSONObject(0);
        // The transaction records the bank name of the credit card that paid.
        assertEquals("招商银行", StubServer.find("transactions", "serialNum", payment.getString("serialNum")).getString("bankName"));
    }

    @Test
    public void wrongPassword_isRefused() {
        PayHadBindActivity pay = openPay(login());
        waitFor(() -> text(pay, R.id.activity_pay_had_bind_card_info).length() > 0);
        typeAmountAndPay(pay, "20");
        typePassword("111111");

        waitFor(() -> confirmText(R.id.my_dialog_content) != null);
        // A wrong password shows the server's message in the confirm dialog.
        assertEquals("支付密码错误", confirmText(R.id.my_dialog_content));
        // No payment record is created for a refused password.
        assertEquals(0, StubServer.state().getJSONArray("payments").size());
    }
}
