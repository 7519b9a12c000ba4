/*
 * Reaches OrderActivity from the home tile, selects tabs of its TabLayout, and finds each tab's
 * OrderFragment by the OrderStatus in its "type" argument. Order numbers are read from the rows'
 * texts. The tall screen qualifier makes every row of a tab get laid out, because a RecyclerView
 * only has children for rows on screen. OrderDetailsActivityTest reuses these helpers.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalberia.common.AppResources;
import com.zalberia.shop.activity.HomeActivity;
import com.zalberia.shop.activity.OrderActivity;
import com.zalberia.shop.fragment.OrderFragment;
import com.zalberia.shop.type.OrderStatus;
import com.zalberia.stub.StubServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order lists (home tile -> OrderActivity, five tabs) and confirming distribution.
 * A tall screen, so that every row of a tab is laid out.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class OrderActivityTest extends ShopTestBase {

    /** Opens the orders tile of the home screen. */
    static OrderActivity openOrders() {
        HomeActivity home = login();
        home.findViewById(R.id.fragment_home_page_order_manager).performClick();
        // The tile starts OrderActivity, which next() then brings up.
        return (OrderActivity) next(home);
    }

    /** Selects the tab at the index, and returns the list of the tab's fragment. */
    static RecyclerView selectTab(OrderActivity activity, int index, OrderStatus status) {
        ((TabLayout) activity.findViewById(R.id.activity_order_tab)).getTabAt(index).select();
        // The fragment may be added, or get its view, only after the tab change has been handled,
        // so both conditions are polled.
        waitFor(() -> fragment(activity, status) != null && fragment(activity, status).getView() != null);
        return (RecyclerView) fragment(activity, status).getView().findViewById(R.id.fragment_order_recycler);
    }

    /**
     * Compares with == because enum constants are single instances. The instanceof check runs
     * first, so getArguments is only called on an OrderFragment. Returns null while no fragment of
     * that status exists yet.
     */
    static OrderFragment fragment(OrderActivity activity, OrderStatus status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getSerializable("type") == status) {
                return (OrderFragment) f;
            }
        }
        return null;
    }

    /** The order numbers that the list shows, in order. */
    static List<String> orderNos(View list) {
        List<String> out = new ArrayList<>();
        for (String text : texts(list)) {
            // Keeps only the order-number texts and strips the prefix, so "Order no.: O3002"
            // becomes "O3002".
            if (text.startsWith("Order no.: ")) {
                out.add(text.substring("Order no.: ".length()));
            }
        }
        return out;
    }

    static void waitForOrders(RecyclerView list, String... orderNos) {
        List<String> expected = Arrays.asList(orderNos);
        // Lists must be equal, so both order and count matter. The lists load asynchronously, so
        // this polls until they match.
        waitFor(() -> orderNos(list).equals(expected));
    }

    @Test
    public void eachTabListsTheOrdersOfItsState() {
        OrderActivity orders = openOrders();
        // Tab indexes 0 to 4 are paired here with the five statuses in tab order.
        waitForOrders(selectTab(orders, 0, OrderStatus.FOR_DISTRIBUTION), "O3002", "O3001");
        RecyclerView toPickUp = selectTab(orders, 1, OrderStatus.TO_PICK_UP_THE_GOODS);
        waitForOrders(toPickUp, "O3006", "O3005", "O3007");
        assertTrue(texts(toPickUp).contains("Picked up by: 李娜"));
        RecyclerView toSend = selectTab(orders, 2, OrderStatus.TO_SEND_THE_GOODS);
        waitForOrders(toSend, "O3003", "O3004");
        assertTrue(texts(toSend).contains("广东省深圳市南山区科技园南路9号"));
        waitForOrders(selectTab(orders, 3, OrderStatus.HAS_BEEN_SHIPPED), "O3008");
        waitForOrders(selectTab(orders, 4, OrderStatus.HAS_BEEN_COMPLETED), "O3009", "O3010");
    }

    @Test
    public void confirmingDistributionMovesTheOrderToPickUp() {
        OrderActivity orders = openOrders();
        RecyclerView list = selectTab(orders, 0, OrderStatus.FOR_DISTRIBUTION);
        waitForOrders(list, "O3002", "O3001");
        // The footer of O3002 (head, one goods row, footer) holds the button.
        list.getChildAt(2).findViewById(R.id.item_order_have_bottom_sure).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("Assign this order now?"));
        // Confirming the dialog sends the distribution, after which O3002 leaves this tab.
        ask.findViewById(AppResources.IdRes.my_dialog_ok).performClick();
        waitForOrders(list, "O3001");
        assertEquals(orders.getString(R.string.distribution_of_success), lastToast());
        // The stored state of O3002 changes to 3.
        assertEquals(3, StubServer.find("orders", "orderNo", "O3002").getIntValue("state"));
        // The moved order is listed first in the pick-up tab, ahead of the seed's three orders.
        waitForOrders(selectTab(orders, 1, OrderStatus.TO_PICK_UP_THE_GOODS), "O3002", "O3006", "O3005", "O3007");
    }
}
