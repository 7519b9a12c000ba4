/*
 * Searches one shop's goods and lets the user re-sort or filter the results. start passes a shop
 * id and a keyword. onCreate builds one GoodsListAreaRequest from them, with sort 1 and stock flag
 * 0, and a ListLoader tied to that request and the swipe-refresh list. Every later change edits
 * that same request object and calls listLoader.load again: the checkboxes change the sort or the
 * stock flag, and the keyboard's editor action replaces the keyword.
 */
package com.zalberia.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.RecyclerAdapter;
import com.zalberia.common.volley.ListLoader;
import com.zalberia.http.request.GoodsListAreaRequest;
import com.zalberia.http.response.GoodListResponse;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.GoodsAdapter;
import com.zalberia.common.view.LineItemDecoration;

public class StoreSearchActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    private EditText searchEdit;
    private CheckBox allCheckBox;
    private CheckBox numberCheckBox;
    private CheckBox stockCheckBox;
    private RecyclerView recyclerView;

    /**
     * Created once in onCreate and passed to the loader; the listeners change its fields and then
     * call load.
     */
    private GoodsListAreaRequest request;
    private ListLoader listLoader;

    public static void start(BaseActivity activity, String shopId, String keyword) {
        Intent intent = new Intent(activity, StoreSearchActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);

        searchEdit = (EditText) findViewById(R.id.head_search);
        allCheckBox = (CheckBox) findViewById(R.id.activity_store_search_all);
        numberCheckBox = (CheckBox) findViewById(R.id.activity_store_search_number);
        stockCheckBox = (CheckBox) findViewById(R.id.activity_store_search_judge);
        recyclerView = (RecyclerView) findViewById(R.id.activity_store_search_recycler);

        searchEdit.setOnEditorActionListener(this);
        // The box is checked before any listener is attached, so this does not start a load, and
        // it matches the starting sort 1.
        allCheckBox.setChecked(true);

        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) findViewById(R.id.activity_store_search_swipe);
        swipeLayout.setColorSchemeResources(R.color.style);

        numberCheckBox.setOnCheckedChangeListener(this);
        allCheckBox.setOnCheckedChangeListener(this);
        stockCheckBox.setOnCheckedChangeListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration().setLineColor("#f7f7f7"));
        RecyclerAdapter recyclerAdapter = new RecyclerAdapter<>(new GoodsAdapter(this));
        recyclerView.setAdapter(recyclerAdapter);

        request = new GoodsListAreaRequest();
        request.setShopId(getIntent().getStringExtra("shopId"));
        request.setKeyword(getIntent().getStringExtra("keyword"));
        // Sort 1 matches the checked all box, and isStock 0 matches the unchecked stock box.
        request.setSort(1);
        request.setIsStock(0);

        listLoader = new ListLoader(this, swipeLayout, recyclerAdapter, request,
                GoodListResponse.class, "https://api.mall.example/v1/rest/goodsRestController/getGoodsListBy");
        listLoader.load();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed tells user taps apart from the setChecked calls below, so unchecking the other
        // box does not start a second load.
        if (buttonView.isPressed()) {
            if (buttonView.getId() == R.id.activity_store_search_all) {
                // Sort codes: all box checked gives 1 and unchecked gives 2; number box checked
                // gives 3 and unchecked gives 4. For example, tapping the number box on sets 3 and
                // unchecks the all box.
                request.setSort(isChecked ? 1 : 2);
                // At most one of the two sort boxes stays checked; the stock box works on its own.
                numberCheckBox.setChecked(false);
            } else if (buttonView.getId() == R.id.activity_store_search_number) {
                request.setSort(isChecked ? 3 : 4);
                allCheckBox.setChecked(false);
            } else if (buttonView.getId() == R.id.activity_store_search_judge) {
                request.setIsStock(isChecked ? 1 : 0);
            }
            listLoader.load();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Blank or whitespace-only input is ignored, but non-blank input is sent as typed, without
        // trimming.
        if (!TextUtils.isEmpty(v.getText().toString().trim())) {
            request.setKeyword(v.getText().toString());
            listLoader.load();
        }
        // Returns true for every action, blank input included, so the event is always consumed.
        return true;
    }
}
