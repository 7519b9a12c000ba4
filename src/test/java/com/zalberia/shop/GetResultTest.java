/*
 * Covers the older pickup-confirm screen, started by intent with the picker's id in the "id"
 * extra. Opening the screen confirms at once: the test waits for the result text, checks the
 * notice dialog and the stub's order states, then leaves by the home button. A second open for the
 * same picker must show the failure texts, since nothing is left to hand over.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zalberia.shop.activity.GetResultActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old-generation pickup confirm (started by intent with the picker's id): the picker's goods waiting at
 * this shop are handed over.
 */
public class GetResultTest extends ShopTestBase {

    private static GetResultActivity open(String pickerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetResultActivity.class);
        // The screen reads the picker's id from the "id" extra.
        intent.putExtra("id", pickerId);
        return start(intent);
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int state(String orderNo) {
        return StubServer.find("orders", "orderNo", orderNo).getIntValue("state");
    }

    @Test
    public void confirmHandsOverThePickersGoodsThenASecondConfirmFails() {
        login();
        GetResultActivity screen = open("P1");
        // The confirm answer arrives asynchronously, so the result text is polled until it reads
        // deal_complete.
        waitFor(() -> shown(screen, R.id.activity_get_result_layout_text).equals(screen.getString(R.string.deal_complete)));
        assertEquals(screen.getString(R.string.get_goods_success), shown(screen, R.id.head_title));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Only requires the note to be among the dialog's texts, not in a given position.
        assertTrue(texts(notice.getWindow().getDecorView()).contains(screen.getString(R.string.please_send_person_note)));
        // Only P1's orders at this shop move to 7.
        assertEquals(7, state("O3005"));
        assertEquals(7, state("O3006"));
        assertEquals(3, state("O3007"));  // another picker's
        assertEquals(3, state("O3011"));  // the same picker's, at another shop

        screen.findViewById(R.id.activity_get_result_layout_home).performClick();
        // Leaving through the home button finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        GetResultActivity again = open("P1");
        // The second confirm for the same picker ends on deal_fail.
        waitFor(() -> shown(again, R.id.activity_get_result_layout_text).equals(again.getString(R.string.deal_fail)));
        assertEquals(again.getString(R.string.get_goods_fail), shown(again, R.id.head_title));
    }
}
