/*
 * Covers the shipping path. A "to send" row of OrderActivity opens OrderDetailsActivity, and the
 * courier row opens ExpressSelectionActivity. The picked courier is handed back with
 * receiveResult. The send button then checks the courier and the tracking number, asks for
 * confirmation, updates the order on StubServer, and returns RESULT_OK so OrderActivity reloads
 * its tabs. Robolectric does not deliver activity results by itself, so each result is passed back
 * explicitly.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.AppResources;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.common.activity.PhotoDetailsActivity;
import com.zalberia.shop.activity.ExpressSelectionActivity;
import com.zalberia.shop.activity.OrderActivity;
import com.zalberia.shop.activity.OrderDetailsActivity;
import com.zalberia.shop.type.OrderStatus;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Shipping an order: a "to send" row opens OrderDetailsActivity, a courier is picked in
 * ExpressSelectionActivity, a tracking number typed, and the order is sent.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class OrderDetailsActivityTest extends ShopTestBase {

    /** Opens the details of the order from the "to send" tab of OrderActivity. */
    static OrderDetailsActivity openDetails(OrderActivity orders, RecyclerView toSend, String orderNo) {
        // Clicks every child whose texts include that order line, not just the first; next(orders)
        // then yields the details screen.
        for (int i = 0; i < toSend.getChildCount(); i++) {
            if (texts(toSend.getChildAt(i)).contains("Order no.: " + orderNo)) {
                toSend.getChildAt(i).performClick();
            }
        }
        OrderDetailsActivity details = (OrderDetailsActivity) next(orders);
        // The details load asynchronously; a non-empty recycler means the order arrived.
        waitFor(() -> recycler(details).getChildCount() > 0);
        return details;
    }

    static RecyclerView recycler(Activity details) {
        return (RecyclerView) details.findViewById(R.id.activity_order_details_recycler);
    }

    /** Taps the courier row, picks the courier by name, and hands the result back. */
    static void chooseCourier(OrderDetailsActivity details, String name) {
        // The courier row sits inside the details recycler, so the details must be loaded first.
        details.findViewById(R.id.item_order_details_courier).performClick();
        ExpressSelectionActivity express = (ExpressSelectionActivity) next(details);
        RecyclerView couriers = (RecyclerView) express.findViewById(R.id.activity_express_selection_recycler);
        waitFor(() -> couriers.getChildCount() > 0);
        for (int i = 0; i < couriers.getChildCount(); i++) {
            if (texts(couriers.getChildAt(i)).contains(name)) {
                // Tapping a courier picks it and finishes the selection screen, which the
                // assertion below checks.
                couriers.getChildAt(i).performClick();
            }
        }
        assertTrue(express.isFinishing());
        // Passes the selection screen's result into the details screen's onActivityResult. Idling
        // then runs whatever that posts to the main looper.
        shadowOf(details).receiveResult(express.getIntent(), shadowOf(express).getResultCode(), shadowOf(express).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void send(OrderDetailsActivity details) {
        // Both the courier check and the tracking-number check happen on this click.
        details.findViewById(R.id.activity_order_details_button).performClick();
    }

    @Test
    public void shippingWithCourierAndTrackingNumberMovesTheOrderToShipped() {
        OrderActivity orders = OrderActivityTest.openOrders();
        RecyclerView toSend = OrderActivityTest.selectTab(orders, 2, OrderStatus.TO_SEND_THE_GOODS);
        OrderActivityTest.waitForOrders(toSend, "O3003", "O3004");
        OrderDetailsActivity details = openDetails(orders, toSend, "O3004");
        List<String> shown = texts(recycler(details));
        assertTrue(shown.toString(), shown.contains("Receiver: 刘洋"));
        assertTrue(shown.toString(), shown.contains("特级初榨橄榄油"));
        assertTrue(shown.toString(), shown.contains("黑松露酱"));

        // The "see" button opens PhotoDetailsActivity with the order's image URLs in an array
        // extra.
        details.findViewById(R.id.item_order_details_see).performClick();
        Intent photos = shadowOf(details).getNextStartedActivity();
        assertEquals(PhotoDetailsActivity.class.getName(), photos.getComponent().getClassName());
        PhotoDetailsActivity photo = start(photos);
        ViewPager pager = (ViewPager) photo.findViewById(AppResources.IdRes.activity_photo_details_viewPager);
        // One URL in the extra gives one pager page.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("https://app.example/img/id-front-3004.png", photos.getStringArrayExtra(ApiKeys.dataKey)[0]);

        // The courier is picked by its shown name, and the server stores its id, which is checked
        // below as "CR4".
        chooseCourier(details, "UPS");
        ((EditText) details.findViewById(R.id.item_order_details_courier_no)).setText("1Z999AA10123456784");
        send(details);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("Ship this order now?"));
        ask.findViewById(AppResources.IdRes.my_dialog_ok).performClick();
        // After a successful send the details screen finishes itself.
        waitFor(details::isFinishing);
        assertEquals(details.getString(R.string.send_order_goods_success), lastToast());
        JSONObject order = StubServer.find("orders", "orderNo", "O3004");
        // The stored state of O3004 becomes 6, with the courier id and tracking number saved
        // alongside.
        assertEquals(6, order.getIntValue("state"));
        assertEquals("CR4", order.getString("courierId"));
        assertEquals("1Z999AA10123456784", order.getString("trackingNumber"));

        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // Hands RESULT_OK back to OrderActivity, which reloads so O3004 leaves the "to send" tab.
        shadowOf(orders).receiveResult(details.getIntent(), Activity.RESULT_OK, shadowOf(details).getResultIntent());
        OrderActivityTest.waitForOrders(toSend, "O3003");
        OrderActivityTest.waitForOrders(OrderActivityTest.selectTab(orders, 3, OrderStatus.HAS_BEEN_SHIPPED), "O3004", "O3008");
    }

    @Test
    public void sendingWithoutCourierOrTrackingNumberIsRefused() {
        OrderActivity orders = OrderActivityTest.openOrders();
        RecyclerView toSend = OrderActivityTest.selectTab(orders, 2, OrderStatus.TO_SEND_THE_GOODS);
        OrderActivityTest.waitForOrders(toSend, "O3003", "O3004");
        OrderDetailsActivity details = openDetails(orders, toSend, "O3003");

        // The missing courier is reported before the missing tracking number.
        send(details);
        assertEquals(details.getString(R.string.please_chose_courier), lastToast());
        chooseCourier(details, "DHL");
        send(details);
        assertEquals(details.getString(R.string.please_input_courier_no), lastToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog may be null or belong to something else; either is fine as long as no
        // shipping question appeared.
        assertTrue(latest == null || !texts(latest.getWindow().getDecorView()).contains("Ship this order now?"));
        // O3003 keeps its stored state 2.
        assertEquals(2, StubServer.find("orders", "orderNo", "O3003").getIntValue("state"));
    }

    @Test
    public void sendingWhenTheDetailsFailedToLoadDoesNothing() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        // Order number "O9999" is not in the seed, so loading ends in the server's error toast.
        OrderDetailsActivity details = start(intent.putExtra("no", "O9999"));
        waitFor(() -> "订单不存在".equals(lastToast()));

        // With no loaded order, send does nothing: the toast stays the same and the screen stays
        // open.
        send(details);
        assertEquals("订单不存在", lastToast());
        assertFalse(details.isFinishing());
    }
}
