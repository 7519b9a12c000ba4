/*
 * Lists the store's messages in a pull-to-refresh list. onCreate sets up a vertical RecyclerView
 * with divider lines and a MessageAdapter wrapped in RecyclerAdapter. It then passes the swipe
 * layout, that adapter, a request carrying the logged-in store's id, the MessageResponse class and
 * the endpoint to a ListLoader, whose load call fetches the data.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.base.RecyclerAdapter;
import com.zalberia.common.volley.ListLoader;
import com.zalberia.http.request.ShopOrderListRequest;
import com.zalberia.http.response.MessageResponse;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.MessageAdapter;
import com.zalberia.common.view.LineItemDecoration;

public class MessageActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meaaage_layout);
        setHeadTitle(getString(R.string.message));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_message_recycle);
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) findViewById(R.id.activity_message_swipe);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws dark divider lines and adds a bottom offset of 10 below each item.
        recyclerView.addItemDecoration(new LineItemDecoration().setLineColor("#2a3137").setOffsets(0, 0, 0, 10));
        RecyclerAdapter recyclerAdapter = new RecyclerAdapter<>(new MessageAdapter());
        recyclerView.setAdapter(recyclerAdapter);

        ShopOrderListRequest request = new ShopOrderListRequest();
        // Reuses ShopOrderListRequest with only the shop id set, so the endpoint chooses messages
        // by store alone.
        request.setShopId(((BaseApplication) getApplication()).getUserInfo().getStoreId());

        ListLoader listLoader = new ListLoader(this, swipeLayout, recyclerAdapter, request,
                MessageResponse.class, "https://api.mall.example/v1/rest/mine/getShopMsgInfo");
        // The first fetch starts here. ListLoader was also given the swipe layout along with the
        // adapter it fills.
        listLoader.load();
    }
}
