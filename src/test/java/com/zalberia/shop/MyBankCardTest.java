/*
 * Opens MyBankCardActivity by explicit intent after login, reads its rows with texts(), and checks
 * StubServer after each dialog answer. Cancel keeps the card, OK removes it, and removing the last
 * card hides the list in favour of the empty-state text.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalberia.common.AppResources;
import com.zalberia.shop.activity.MyBankCardActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The old-generation card list (started by intent): tapping a card asks, then deletes it.
 */
public class MyBankCardTest extends ShopTestBase {

    @Test
    public void confirmedDeleteRemovesTheCardAndCancelKeepsIt() {
        login();
        MyBankCardActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), MyBankCardActivity.class));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.activity_my_bank_card_recycle);
        // The seed account has two cards, so the list settles at two children.
        waitFor(() -> list.getChildCount() == 2);
        // texts() reads each row in order, bank name first and then the masked number.
        assertEquals(Arrays.asList("工商银行", "**** **** **** 1234", "招商银行", "**** **** **** 5678"), texts(list));

        // Tapping the second row, card BC2, opens the delete question.
        list.getChildAt(1).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.sure_delete_bank_card), texts(ask.getWindow().getDecorView()).get(0));
        ask.findViewById(AppResources.IdRes.my_dialog_cancel).performClick();
        // Idling runs any work posted by cancel, so the check that BC2 still exists is not made
        // too early.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(StubServer.find("bankCards", "cardId", "BC2"));

        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(AppResources.IdRes.my_dialog_ok).performClick();
        // The list shrinks only after the server answers, hence the wait.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("工商银行", "**** **** **** 1234"), texts(list));
        assertNull(StubServer.find("bankCards", "cardId", "BC2"));
        assertNotNull(StubServer.find("bankCards", "cardId", "BC1"));

        // Deleting the last card leaves no rows, so the screen swaps the list for its empty text.
        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(AppResources.IdRes.my_dialog_ok).performClick();
        waitFor(() -> screen.findViewById(R.id.activity_my_bank_card_text).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertNull(StubServer.find("bankCards", "cardId", "BC1"));
    }
}
