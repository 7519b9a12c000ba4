/*
 * Walks each way of resetting the pay password, one screen at a time. A view is clicked, next()
 * takes the activity that click started, and the cast fails the test if the screen is of the wrong
 * type. The helpers share the common ending: typing digit by digit into a PwdEditText, entering
 * the new password twice, and waiting to be sent back to PayHadBindActivity. At the end,
 * StubServer's payPassword and the app's own user info are both checked. The card list, the masked
 * phone number and the SMS code all come from StubServer's shop01 account.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.R;
import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.common.activity.ResetPayPasswordAskActivity;
import com.zalberia.common.activity.ResetPayPasswordBankActivity;
import com.zalberia.common.activity.ResetPayPasswordChooseActivity;
import com.zalberia.common.activity.ResetPayPasswordIdActivity;
import com.zalberia.common.activity.ResetPayPasswordInputActivity;
import com.zalberia.common.activity.ResetPayPasswordSmsActivity;
import com.zalberia.common.view.PwdEditText;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reset the pay password: asked whether the current one is remembered, then by the ID and card
 * details, or by the current password; both end in entering the new one twice.
 */
public class ResetPayPasswordTest extends ShopTestBase {

    /** The ask screen, as a screen that takes the pay password would open it (it names itself to return to). */
    static ResetPayPasswordAskActivity openAsk() {
        // login() comes first, so the reset screens and their requests run as the shop01 account.
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPayPasswordAskActivity.class);
        // The "name" extra holds the class name of the screen to return to. assertSetAndReturned
        // expects the final intent to target that same class.
        intent.putExtra("name", PayHadBindActivity.class.getName());
        return start(intent);
    }

    static void type(PwdEditText input, String password) {
        for (char c : password.toCharArray()) {
            // One character is appended at a time, so the field sees a separate change per digit,
            // as it would from a keyboard. Each test calls next() right after typing six digits,
            // so the screen moves on once the entry is complete.
            input.getText().append(c);
        }
    }

    /** Enters the new password twice; returns the screen that takes the second entry. */
    static ResetPayPasswordInputActivity newPasswordTwice(ResetPayPasswordInputActivity first, String password) {
        type(first.findViewById(R.id.activity_reset_pay_password_pwd), password);
        // The second entry screen is the same activity class again; it shows the again_input
        // prompt instead of the first one.
        ResetPayPasswordInputActivity again = (ResetPayPasswordInputActivity) next(first);
        assertEquals(again.getString(R.string.again_input), ((TextView) again.findViewById(R.id.activity_reset_pay_password_input_info)).getText().toString());
        type(again.findViewById(R.id.activity_reset_pay_password_pwd), password);
        return again;
    }

    /** Waits until the password is set and the screen that asked returns. */
    static void assertSetAndReturned(ResetPayPasswordInputActivity again, String password) {
        // Saving the password is a request to StubServer, so the return intent is polled for
        // rather than read once.
        Intent back = waitForStarted(again);
        assertEquals(PayHadBindActivity.class.getName(), back.getComponent().getClassName());
        // The flags are compared for exact equality, so CLEAR_TOP together with SINGLE_TOP, and no
        // other flag, is required. This brings the asking screen back instead of stacking a new
        // copy on top.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        assertEquals(password, StubServer.find("accounts", "account", "shop01").getString("payPassword"));
        // The app's in-memory user info must also record that a pay password now exists, not just
        // the server.
        assertEquals(1, again.getBaseApplication().getUserInfo().getIsPaymentPassword());
    }

    static Intent waitForStarted(android.app.Activity from) {
        // A one-element array is used because the lambda can only capture effectively final
        // locals.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the intent is stored by the
        // same poll that first sees it.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void byIdAndCard() {
        ResetPayPasswordAskActivity ask = openAsk();
        // "no" means the current password is not remembered, which leads to the choice between the
        // ID route and the SMS route.
        ask.findViewById(R.id.activity_reset_pay_password_no).performClick();
        ResetPayPasswordChooseActivity choose = (ResetPayPasswordChooseActivity) next(ask);
        choose.findViewById(R.id.activity_reset_pay_password_id_validate).performClick();

        ResetPayPasswordBankActivity bank = (ResetPayPasswordBankActivity) next(choose);
        // The holder's name is shown masked to its last character, followed by the bank-card text.
        assertEquals("*静" + bank.getString(R.string._bank_card_info), ((TextView) bank.findViewById(R.id.activity_reset_pay_password_user)).getText().toString());
        RecyclerView cards = bank.findViewById(R.id.activity_reset_pay_password_recycler);
        // The cards load in the background; the account has two.
        waitFor(() -> cards.getChildCount() == 2);
        // Each card row shows only the last four digits of the card number, in brackets.
        assertEquals("(1234)", ((TextView) cards.getChildAt(0).findViewById(R.id.item_reset_pay_password_bank_number)).getText().toString());
        cards.getChildAt(0).findViewById(R.id.item_reset_pay_password_bank_layout).performClick();

        ResetPayPasswordIdActivity id = (ResetPayPasswordIdActivity) next(bank);
        id.findViewById(R.id.activity_reset_pay_password_id_choose).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button accepts the picker's default choice, which the next assertion shows
        // is the id_card type.
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(id.getString(R.string.id_card), ((EditText) id.findViewById(R.id.activity_reset_pay_password_id_choose)).getText().toString());
        ((EditText) id.findViewById(R.id.activity_reset_pay_password_id_number)).setText("310101198805061234");
        ((EditText) id.findViewById(R.id.activity_reset_pay_password_id_name)).setText("陈静");
        // a card number that is not the chosen card's is refused
        ((EditText) id.findViewById(R.id.activity_reset_pay_password_card_number)).setText("6225881234565678");
        id.findViewById(R.id.activity_reset_pay_password_id_next).performClick();
        // The entered card number belongs to the other card, so the check fails. A toast is shown
        // and no screen opens.
        waitFor(() -> "身份信息与银行卡信息不一致".equals(lastToast()));
        assertNull(shadowOf(id).getNextStartedActivity());

        ((EditText) id.findViewById(R.id.activity_reset_pay_password_card_number)).setText("6222021001123451234");
        id.findViewById(R.id.activity_reset_pay_password_id_next).performClick();
        ResetPayPasswordInputActivity first = (ResetPayPasswordInputActivity) next(id);
        // The phone number is masked to its first three and last four digits.
        assertEquals("139****5678", ((TextView) first.findViewById(R.id.set_pay_pass_word_user)).getText().toString());

        assertSetAndReturned(newPasswordTwice(first, "369258"), "369258");
    }

    @Test
    public void bySmsCodeAndCardNumber() {
        ResetPayPasswordAskActivity ask = openAsk();
        ask.findViewById(R.id.activity_reset_pay_password_no).performClick();
        ResetPayPasswordChooseActivity choose = (ResetPayPasswordChooseActivity) next(ask);
        // The SMS route goes through the same card list as the ID route.
        choose.findViewById(R.id.activity_reset_pay_password_sms_validate).performClick();
        ResetPayPasswordBankActivity bank = (ResetPayPasswordBankActivity) next(choose);
        RecyclerView cards = bank.findViewById(R.id.activity_reset_pay_password_recycler);
        waitFor(() -> cards.getChildCount() == 2);
        // The second card is chosen this time; its number is the one entered on the SMS screen
        // below.
        cards.getChildAt(1).findViewById(R.id.item_reset_pay_password_bank_layout).performClick();

        // the code is sent on opening, and the send button counts down
        ResetPayPasswordSmsActivity sms = (ResetPayPasswordSmsActivity) next(bank);
        assertEquals("139****5678", ((TextView) sms.findViewById(R.id.activity_reset_pay_password_sms_phone)).getText().toString());
        TextView send = sms.findViewById(R.id.activity_reset_pay_password_sms_send);
        // The countdown text on the send button shows that the code was requested when the screen
        // opened.
        waitFor(() -> send.getText().toString().endsWith("秒)"));
        // The code is taken from StubServer's account record, which holds the code it issued.
        String code = StubServer.find("accounts", "account", "shop01").getString("smsCode");

        ((EditText) sms.findViewById(R.id.activity_reset_pay_password_sms_code)).setText(code);
        ((EditText) sms.findViewById(R.id.activity_reset_pay_password_sms_card)).setText("6225881234565678");
        sms.findViewById(R.id.activity_reset_pay_password_sms_submit).performClick();
        ResetPayPasswordInputActivity first = (ResetPayPasswordInputActivity) next(sms);
        assertSetAndReturned(newPasswordTwice(first, "951753"), "951753");
    }

    @Test
    public void byCurrentPassword_andTheSecondEntryMustMatch() {
        ResetPayPasswordAskActivity ask = openAsk();
        // "yes" means the current password is remembered, so the next screen asks for it.
        ask.findViewById(R.id.activity_reset_pay_password_yes).performClick();
        ResetPayPasswordInputActivity old = (ResetPayPasswordInputActivity) next(ask);
        assertEquals(old.getString(R.string.please_input_old_password), ((TextView) old.findViewById(R.id.activity_reset_pay_password_input_info)).getText().toString());

        type(old.findViewById(R.id.activity_reset_pay_password_pwd), "111111");
        // A wrong current password only shows a toast, and the screen stays where it is.
        waitFor(() -> "支付密码错误".equals(lastToast()));
        assertNull(shadowOf(old).getNextStartedActivity());

        PwdEditText input = old.findViewById(R.id.activity_reset_pay_password_pwd);
        // The field is cleared first. Otherwise the new digits would be added after the six wrong
        // ones.
        input.setText("");
        type(input, "147258");
        ResetPayPasswordInputActivity first = (ResetPayPasswordInputActivity) next(old);

        // a second entry that differs starts over
        type(first.findViewById(R.id.activity_reset_pay_password_pwd), "258369");
        ResetPayPasswordInputActivity again = (ResetPayPasswordInputActivity) next(first);
        // The second entry differs from the first in its last digit.
        type(again.findViewById(R.id.activity_reset_pay_password_pwd), "258360");
        assertEquals(again.getString(R.string.not_equally), lastToast());
        // A mismatch shows the not_equally toast and opens a fresh first-entry screen, so the
        // whole pair is entered again.
        ResetPayPasswordInputActivity restart = (ResetPayPasswordInputActivity) next(again);

        assertSetAndReturned(newPasswordTwice(restart, "258369"), "258369");
    }
}
