/*
 * Shows one tab of the order list for the OrderStatus passed to newInstance. The view, adapter and
 * PageLoader are built only once per fragment instance, and the list is loaded a page at a time
 * from one of two URLs chosen by the status. The list is refreshed when an order is distributed
 * and when the order details screen returns RESULT_OK.
 */
package com.zalberia.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.bean.ShopPage;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.network.PageLoader;
import com.zalberia.request.OrderQuery;
import com.zalberia.shop.R;
import com.zalberia.shop.activity.OrderDetailsActivity;
import com.zalberia.shop.adapter.OrderAdapter;
import com.zalberia.shop.adapter2.DistributionViewHolder;
import com.zalberia.shop.type.OrderStatus;
import com.zalberia.urls.ApiUrls;

public class OrderFragment extends Fragment implements OrderAdapter.OrderListener, DistributionViewHolder.OnDistributedListener {

    private PageLoader listLoader;
    private View rootView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OrderStatus orderType;

    /**
     * Stores the status under "type", where onCreateView reads it back; the fragment expects to be
     * created this way.
     */
    public static OrderFragment newInstance(OrderStatus orderStatus) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached, so inflation, adapter setup and the first load happen only on the
        // first call; later calls return the same view without reloading.
        if (rootView == null) {
            orderType = (OrderStatus) getArguments().getSerializable("type");
            rootView = inflater.inflate(R.layout.fragment_order, container, false);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.fragment_order_swipe);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_order_recycler);
            LoadMoreAdapter adapter = new LoadMoreAdapter<>(new OrderAdapter(orderType, this, this));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            OrderQuery query = new OrderQuery();
            query.setType(orderType.getCode());
            String url = ApiUrls.storeOrderListUrl;
            // Shipped and completed orders are listed from orderListInStoreUrl, and every other
            // status from storeOrderListUrl.
            if (orderType == OrderStatus.HAS_BEEN_SHIPPED || orderType == OrderStatus.HAS_BEEN_COMPLETED) {
                url = ApiUrls.orderListInStoreUrl;
            }
            listLoader = new PageLoader(this, refreshLayout, adapter, query, ShopPage.class, url);
            // Starts the first load right after the loader is built.
            listLoader.onRefresh();
        }
        return rootView;
    }

    @Override
    public void onDistributed() {
        // listLoader stays null until onCreateView has run, so a callback before that does
        // nothing.
        if (listLoader != null) {
            listLoader.onRefresh();
        }
    }

    @Override
    public void onOrderSelected(String orderNo) {
        // Only orders waiting to be shipped open the details screen; taps in other tabs are
        // ignored. The request code is matched again in onActivityResult.
        if (orderType == OrderStatus.TO_SEND_THE_GOODS) {
            Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
            intent.putExtra("no", orderNo);
            startActivityForResult(intent, OrderDetailsActivity.expressRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OrderDetailsActivity.expressRequestCode) {
            // Reloads only when the details screen reports RESULT_OK; any other result keeps the
            // current list.
            if (resultCode == getActivity().RESULT_OK) {
                this.reload();
            }
        }

    }

    public void reload() {
        if (listLoader != null) {
            // recyclerView is set in the same block as listLoader, so it is non-null here; the
            // list scrolls back to the top before refreshing from the first page.
            recyclerView.getLayoutManager().scrollToPosition(0);
            listLoader.onRefresh();
        }
    }
}
