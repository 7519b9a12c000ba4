/*
 * Drives the new card list and the bind flow, which goes from the list to ProvingBankCardActivity,
 * then to AddBankCardActivity, then back to the list. It reads rows straight from the
 * RecyclerView's laid-out children and checks the StubServer records that each tap changes. The
 * list is built with an ActivityController rather than start, so that the closing intent of the
 * bind flow can be handed to the same instance through PayHadBindTest.returnTo. PayHadBindTest
 * also reuses openList and row.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.R;
import com.zalberia.common.activity.AddBankCardActivity;
import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.activity.ProvingBankCardActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * My bank cards: the list, binding a card, the default pay and receipt cards, unbinding.
 */
public class MyBankCardListTest extends ShopTestBase {

    /**
     * Returns the controller rather than the activity so callers can later deliver onNewIntent. It
     * waits for the two card rows of the logged-in seed account, so callers can rely on both being
     * laid out.
     */
    static ActivityController<MyBankCardListActivity> openList() {
        login();
        ActivityController<MyBankCardListActivity> controller = Robolectric.buildActivity(MyBankCardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBankCardListActivity.class)).setup();
        waitFor(() -> rows(controller.get()).size() == 2);
        return controller;
    }

    /** The card number shown on each card row, in list order (the trailing "add" row is left out). */
    static List<String> rows(MyBankCardListActivity list) {
        // Only children the RecyclerView has laid out are seen. The "add" row is told apart from
        // card rows by its add layout being visible, not by its position.
        List<String> out = new ArrayList<>();
        RecyclerView recycler = list.findViewById(R.id.activity_my_bank_card_recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (row.findViewById(R.id.item_my_bank_save_card_add_layout).getVisibility() != View.VISIBLE) {
                out.add(((TextView) row.findViewById(R.id.item_my_bank_save_card_number)).getText().toString());
            }
        }
        return out;
    }

    /**
     * Matches on the end of the masked number, for example tail "1234" matches "**** **** ****
     * 1234". The first matching card row wins, and the AssertionError names the tail so a failing
     * test says which card was missing.
     */
    static View row(MyBankCardListActivity list, String tail) {
        RecyclerView recycler = list.findViewById(R.id.activity_my_bank_card_recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_my_bank_save_card_number)).getText().toString().endsWith(tail)
                    && row.findViewById(R.id.item_my_bank_save_card_add_layout).getVisibility() != View.VISIBLE) {
                return row;
            }
        }
        throw new AssertionError("no row for " + tail);
    }

    /**
     * Both INVISIBLE and GONE count as not shown.
     */
    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void bindingACard_appearsInTheList() {
        ActivityController<MyBankCardListActivity> controller = openList();
        MyBankCardListActivity list = controller.get();
        assertEquals("**** **** **** 1234", rows(list).get(0));

        // The head button opens the proving screen with the holder's name already filled in from
        // the account.
        list.findViewById(R.id.head_right_button).performClick();
        ProvingBankCardActivity proving = (ProvingBankCardActivity) next(list);
        assertEquals("陈静", ((EditText) proving.findViewById(R.id.activity_proving_bank_card_master_name)).getText().toString());
        EditText number = proving.findViewById(R.id.activity_proving_bank_card_number);
        // a card of a bank the platform does not take is refused
        number.setText("6011000011112222");
        proving.findViewById(R.id.activity_proving_bank_card_add).performClick();
        waitFor(() -> "暂不支持该银行的卡".equals(lastToast()));
        assertNull(shadowOf(proving).getNextStartedActivity());
        // The digits are appended one key at a time so the text watcher formats as the user types.
        // The 19 digits come out as four groups of four and a last group of three.
        number.setText("");
        for (char c : "6217000011112222333".toCharArray()) {
            number.getText().append(c);
        }
        assertEquals("6217 0000 1111 2222 333", number.getText().toString());
        proving.findViewById(R.id.activity_proving_bank_card_add).performClick();

        AddBankCardActivity add = (AddBankCardActivity) next(proving);
        assertEquals("建设银行", ((TextView) add.findViewById(R.id.activity_add_bank_card_bank_name)).getText().toString());
        ((EditText) add.findViewById(R.id.activity_add_bank_card_phone_number)).setText("13912345678");
        add.findViewById(R.id.activity_add_bank_card_card_type).performClick();
        // Picks list item 2 of the card-type picker and confirms. Idling the main looper lets the
        // posted update reach the field before the check.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker.getListView()).performItemClick(2);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.passport), ((EditText) add.findViewById(R.id.activity_add_bank_card_card_type)).getText().toString());
        ((EditText) add.findViewById(R.id.activity_add_bank_card_card_number)).setText("E12345678");

        // the agreement must be ticked
        add.findViewById(R.id.activity_add_bank_card_add).performClick();
        // With the agreement unticked, the add button starts nothing.
        assertNull(shadowOf(add).getNextStartedActivity());
        ((CheckBox) add.findViewById(R.id.activity_add_bank_card_check)).setChecked(true);
        add.findViewById(R.id.activity_add_bank_card_add).performClick();

        // The add screen goes back to the list by starting it again. returnTo delivers that intent
        // as onNewIntent to the controller's instance, which then shows the new card as the third
        // row.
        PayHadBindTest.returnTo(controller, add);
        waitFor(() -> rows(list).size() == 3);
        assertEquals("**** **** **** 2333", rows(list).get(2));
        // The record holds the number without the display spaces, so the formatting is stripped
        // before it is sent.
        JSONObject card = StubServer.find("bankCards", "cardNumber", "6217000011112222333");
        assertEquals("004", card.getString("bankType"));
        assertEquals("03", card.getString("certificateType"));
        assertEquals("E12345678", card.getString("licenseNumber"));
        assertEquals("陈静", card.getString("nickname"));

        // the new debit card can become the receipt card
        row(list, "2333").findViewById(R.id.item_my_bank_save_card_set_default_save).performClick();
        // The receipt marker moves to the new card, and BC1's receiptCard flag falls to 0 in the
        // stored records.
        waitFor(() -> shown(row(list, "2333"), R.id.item_my_bank_save_card_save));
        assertEquals(false, shown(row(list, "1234"), R.id.item_my_bank_save_card_save));
        assertEquals(0, StubServer.find("bankCards", "cardId", "BC1").getIntValue("receiptCard"));
    }

    @Test
    public void setDefaultPayAndReceiptCard() {
        // This test keeps only the activity, because it never needs onNewIntent.
        MyBankCardListActivity list = openList().get();
        assertEquals(true, shown(row(list, "1234"), R.id.item_my_bank_save_card_default));
        assertEquals(false, shown(row(list, "5678"), R.id.item_my_bank_save_card_default));

        // Setting card 5678 as default moves the default marker off 1234 and sets BC2's
        // defaultCard flag on the server.
        row(list, "5678").findViewById(R.id.item_my_bank_save_card_set_default).performClick();
        waitFor(() -> shown(row(list, "5678"), R.id.item_my_bank_save_card_default));
        assertEquals(false, shown(row(list, "1234"), R.id.item_my_bank_save_card_default));
        assertEquals(1, StubServer.find("bankCards", "cardId", "BC2").getIntValue("defaultCard"));

        // the receipt card: BC1 is it; a credit card offers no button for it
        assertEquals(true, shown(row(list, "1234"), R.id.item_my_bank_save_card_save));
        // The credit card row, 5678, hides the button that makes a card the receipt card.
        assertEquals(false, shown(row(list, "5678"), R.id.item_my_bank_save_card_set_default_save));
    }

    @Test
    public void unbindAsksThenRemovesTheCard() {
        MyBankCardListActivity list = openList().get();
        // Delete first opens a confirm dialog; the card is removed only after OK is clicked.
        row(list, "5678").findViewById(R.id.item_my_bank_save_card_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.my_dialog_ok).performClick();
        waitFor(() -> rows(list).size() == 1);
        assertEquals("**** **** **** 1234", rows(list).get(0));
        // The record is gone from the server, not just the row from the screen.
        assertNull(StubServer.find("bankCards", "cardId", "BC2"));
    }
}
