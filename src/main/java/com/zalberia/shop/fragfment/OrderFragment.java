/*
 * Shows one page of the shop's order list, fixed to a single order type given at creation. The
 * type is stored in the arguments under "type" and read once when the view is first built. It
 * chooses which of three endpoints a ListLoader pages through, sending the shop's user name and
 * id. updateOrderState then edits the adapter's loaded orders in place when an order's
 * distribution state changes.
 */
package com.zalberia.shop.fragfment;

import android.os.Bundle;
import android.support.v4.app.k;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.RecyclerAdapter;
import com.zalberia.common.volley.ListLoader;
import com.zalberia.http.request.ShopOrderListRequest;
import com.zalberia.http.response.ShopOrderListResponse;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.OrderListAdapter;
import com.zalberia.shop.activity.OrderActivity;
import com.zalberia.shop.decoration.OrderDividerDecoration;

public class OrderFragment extends k {
    private View rootView;
    private int orderType;
    /**
     * Public so that order state updates can reach its loaded orders. It stays null until the view
     * is first built, and updateOrderState returns early in that case.
     */
    public OrderListAdapter adapter;

    /**
     * The type travels in the arguments bundle and is read back when the view is built below.
     */
    public static OrderFragment newInstance(int orderType) {
        OrderFragment f = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", orderType);
        f.setArguments(args);
        return f;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup viewGroup) {
        if (rootView == null) {
            // The type is read only on the first build, together with the view.
            orderType = getArguments().getInt("type");
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_order, viewGroup, false);
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.fragment_order_swipe);
            swipeRefresh.setColorSchemeResources(R.color.style);
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_order_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(g()));
            recyclerView.a(new OrderDividerDecoration());
            adapter = new OrderListAdapter((BaseActivity) g(), orderType);
            // The ListLoader gets the RecyclerAdapter wrapper, while the inner OrderListAdapter is
            // kept in the field so its orders can be edited directly.
            RecyclerAdapter adapter1 = new RecyclerAdapter(adapter);
            recyclerView.setAdapter(adapter1);

            ShopOrderListRequest request = new ShopOrderListRequest();
            request.setShopUserName(((BaseApplication) ((BaseActivity) g()).getApplication()).shopInfo.getShopUserName());
            request.setShopId(((BaseApplication) ((BaseActivity) g()).getApplication()).shopInfo.getShopId());

            // Types are compared with their OrderType constant minus 1, so a type equal to
            // NOT_CONFIRMED - 1 loads the not-confirmed list. A type matching none of the three
            // builds the list but starts no loader, so the list stays empty.
            if (OrderActivity.OrderType.NOT_CONFIRMED - 1 == orderType) {
                new ListLoader(this, swipeRefresh, adapter1, request,
                        ShopOrderListResponse.class, "https://api.example/v1/rest/order/getNotComfirmList")
                        .load();
            } else if (OrderActivity.OrderType.PICKED_UP - 1 == orderType) {
                new ListLoader(this, swipeRefresh, adapter1, request,
                        ShopOrderListResponse.class, "https://api.example/v1/rest/order/getAlreadyPickUpList")
                        .load();
            } else if (OrderActivity.OrderType.NOT_PICKED_UP - 1 == orderType) {
                new ListLoader(this, swipeRefresh, adapter1, request,
                        ShopOrderListResponse.class, "https://api.example/v1/rest/order/getNotPickUpList")
                        .load();
            }
        }
        return rootView;
    }

    /**
     * Finds the first loaded order whose number equals orderNo, so at most one order changes per
     * call. An unknown number, or any state other than 1, 2 or 3, leaves the list unchanged.
     */
    public void updateOrderState(String orderNo, int distributionState) {
        if (adapter == null || adapter.orders == null) {
            return;
        }
        // States 1 and 2 drop the order from the list
        if (distributionState == 1 || distributionState == 2) {
            for (int i = 0; i < adapter.orders.size(); i++) {
                if (adapter.orders.get(i).getOrderNo().equals(orderNo)) {
                    // Example: with orders [A, B] and state 2 for B, B is removed at index 1 and
                    // the list becomes [A]. The loop then stops, so the shifted indexes are never
                    // read.
                    adapter.orders.remove(i);
                    adapter.a.a();
                    break;
                }
            }
        }
        // State 3 marks the order's distribution state as 1
        else if (distributionState == 3) {
            for (int i = 0; i < adapter.orders.size(); i++) {
                if (adapter.orders.get(i).getOrderNo().equals(orderNo)) {
                    // The order stays in the list; only its distribution state field is
                    // overwritten before the call on adapter.a.
                    adapter.orders.get(i).setDistributionState(1);
                    adapter.a.a();
                    break;
                }
            }
        }
    }
}
