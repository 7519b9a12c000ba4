/*
 * Covers the pickup handover screen reached by scanning a picker's code through
 * ScanCodeTest.scanPickup. pickUpAndSure taps "pick up", checks the confirmation notice and taps
 * "sure", and state reads an order's state from the StubServer orders table. In the stub,
 * handed-over orders read 7 and untouched ones keep 3, so the tests can tell exactly which orders
 * a confirm changed.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.zalberia.shop.activity.GetGoodsListActivity;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Handing the goods over to the picker whose code was scanned: "pick up", then "sure" in the notice.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class GetGoodsListTest extends ShopTestBase {

    static void pickUpAndSure(GetGoodsListActivity list) {
        list.findViewById(R.id.pick_up_the_goods).performClick();
        // Taken at once after the click, so the notice must appear synchronously.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(list.getString(R.string.please_sure),
                ((TextView) notice.findViewById(R.id.pop_get_goods_notice_title)).getText().toString());
        notice.findViewById(R.id.pop_get_goods_notice_sure).performClick();
    }

    static int state(String orderNo) {
        return StubServer.find("orders", "orderNo", orderNo).getIntValue("state");
    }

    @Test
    public void sure_handsThePickersOrdersOver() throws Exception {
        GetGoodsListActivity list = ScanCodeTest.scanPickup("PICKUP-P1-7731");
        pickUpAndSure(list);

        // The toast counts two orders: the picker's O3005 and O3006 move to 7, while O3007 and
        // O3011 keep 3.
        waitFor(() -> "提货成功，共2个订单".equals(lastToast()));
        assertTrue(list.isFinishing());
        assertEquals(7, state("O3005"));
        assertEquals(7, state("O3006"));
        assertEquals(3, state("O3007"));
        assertEquals(3, state("O3011"));
    }

    @Test
    public void confirmOfAnAlreadyHandedOverSession_showsTheFailureDialog() throws Exception {
        GetGoodsListActivity list = ScanCodeTest.scanPickup("PICKUP-P2-2210");
        // The same pickup left open on a second screen; the first screen's confirm hands the goods over.
        GetGoodsListActivity again = start(list.getIntent());
        // The second screen must finish loading its goods before the first one confirms, so it
        // holds a list that is already handed over when it confirms.
        waitFor(() -> ScanCodeTest.goods(again).getChildCount() > 0);
        pickUpAndSure(list);
        waitFor(list::isFinishing);
        assertEquals(7, state("O3007"));

        // The stale screen's confirm must fail: the failure dialog shows failed_re_operation, the
        // server's message comes as a toast, and the screen stays open until the dialog's OK is
        // tapped.
        pickUpAndSure(again);
        // Polls until a dialog with my_dialog_content is the latest, since the notice opened by
        // pickUpAndSure was latest before.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_content) != null);
        Dialog failure = ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.failed_re_operation),
                ((TextView) failure.findViewById(R.id.my_dialog_content)).getText().toString());
        assertEquals("该提货已确认，请勿重复操作", lastToast());
        assertFalse(again.isFinishing());
        failure.findViewById(R.id.my_dialog_ok).performClick();
        assertTrue(again.isFinishing());
    }
}
