/*
 * Paged, two-column grid of goods filtered by a ShopFilter. The filter arrives as JSON in an extra
 * keyed by ShopFilter's class name, with the keyword in a separate extra. The three checkboxes,
 * the search box and the classification picker each change this filter and then call
 * pageLoader.onRefresh() to reload. GoodsPageCallback turns each response page into Goods models
 * added to the adapter, and tapping an item opens its detail screen.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.json.util.JsonUtils;
import com.dalderen.ljj.adapter.MultiTypeAdapter;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.CommodityListResponse;
import com.zalberia.request.ShopFilter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.network.PageLoader;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.SearchInputHandler;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.GoodsItemViewHolder;
import com.zalberia.shop.model.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class ListOfGoodsActivity extends BaseActivity implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener, SearchInputHandler.SearchListener, GoodsItemViewHolder.GoodsClickListener {

    /**
     * Each box mirrors one 0/1 flag of the filter: drawback is tax, to-the-goods is self support,
     * and direct mail is direct mail.
     */
    private CheckBox drawbackCheckBox;
    private CheckBox toTheGoodsCheckBox;
    private CheckBox directMailCheckBox;

    private SwipeRefreshLayout refreshLayout;
    private MultiTypeAdapter goodsAdapter;

    //分页帮助类
    private PageLoader pageLoader;
    //查询参数
    private ShopFilter queryParams;

    /**
     * The filter travels as JSON and is parsed again in onCreate, so this screen works on a new
     * filter object.
     */
    public static void start(Context context, ShopFilter request, String searchContent) {
        Intent intent = new Intent(context, ListOfGoodsActivity.class);
        intent.putExtra(ShopFilter.class.getName(), JsonUtils.toJson(request));
        intent.putExtra("searchContext", searchContent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        queryParams = JsonUtils.fromJson(getIntent().getStringExtra(ShopFilter.class.getName()), ShopFilter.class);
        // The keyword from its own extra replaces any keyword carried in the JSON.
        queryParams.setKeyword(getIntent().getStringExtra("searchContext"));

        setContentView(R.layout.activity_list_of_goods);

        EditText searchEdit = (EditText) findViewById(R.id.head_search_editText);
        searchEdit.setText(queryParams.getKeyword());
        // Registers this activity as the search listener, so a search calls onSearch and a cancel
        // calls the empty onCancel.
        new SearchInputHandler(this, this, searchEdit, null, null);
        findViewById(R.id.activity_shop_details_classification_textView).setOnClickListener(this);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_list_of_goods_swipeRefreshLayout);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_list_of_goods_recyclerView);

        drawbackCheckBox = (CheckBox) findViewById(R.id.goods_type_drawbackGoods_checkBox);
        toTheGoodsCheckBox = (CheckBox) findViewById(R.id.goods_type_toTheGoods_checkBox);
        directMailCheckBox = (CheckBox) findViewById(R.id.goods_type_directMailGoods_checkBox);

        // Only a flag equal to 1 checks a box; any other value leaves it unchecked.
        drawbackCheckBox.setChecked(queryParams.getTax() == 1);
        toTheGoodsCheckBox.setChecked(queryParams.getSelfSupport() == 1);
        directMailCheckBox.setChecked(queryParams.getDirectMail() == 1);

        // Listeners are attached after the initial setChecked calls, so restoring the boxes from
        // the filter does not start a reload.
        drawbackCheckBox.setOnCheckedChangeListener(this);
        toTheGoodsCheckBox.setOnCheckedChangeListener(this);
        directMailCheckBox.setOnCheckedChangeListener(this);

        goodsAdapter = new MultiTypeAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{GoodsItemViewHolder.class};
            }
        };
        goodsAdapter.addHolderCallback(this);

        //分栏显示
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // The grid adapter is wrapped to add load-more behaviour, and the wrapper, not the inner
        // adapter, is what PageLoader receives.
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter<>(goodsAdapter);
        recyclerView.setAdapter(loadMoreAdapter);


        pageLoader = new PageLoader(this
                , refreshLayout
                , loadMoreAdapter
                , queryParams
                , CommodityListResponse.class
                , ApiUrls.goodsListUrl);

        pageLoader.setPageCallback(new GoodsPageCallback(this, goodsAdapter));
        // Loads the first page as soon as the screen is set up.
        pageLoader.onRefresh();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // All three flags are read again from the boxes, not only the one that fired, so the
        // filter always matches every box.
        queryParams.setDirectMail(directMailCheckBox.isChecked() ? 1 : 0);
        queryParams.setSelfSupport(toTheGoodsCheckBox.isChecked() ? 1 : 0);
        queryParams.setTax(drawbackCheckBox.isChecked() ? 1 : 0);

        // Old results are cleared and the grid redrawn before the reload, so stale goods are not
        // shown under the new filter.
        this.goodsAdapter.getItems().clear();
        this.goodsAdapter.notifyDataSetChanged();
        pageLoader.onRefresh();
    }

    @Override
    public void onGoodsClick(Goods goods) {

        GoodsDetailsActivity.start(this, goods.getGoodsId());
    }

    @Override
    public void onSearch(String s) {
        // A search keeps the old items until page 1 arrives, when handleAppend clears them.
        queryParams.setKeyword(s);
        pageLoader.onRefresh();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View v) {
        // The only click target is the classification view; the picker's result comes back through
        // onActivityResult.
        ShopClassificationActivity.start(this, queryParams.getShopId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // handleResult decides whether this result came from the picker; when it did, the chosen
        // classification id goes into the filter and the list reloads.
        ShopClassificationActivity.handleResult(requestCode, resultCode, data, new ShopClassificationActivity.OnClassificationSelectedListener() {
            @Override
            public void onClassificationSelected(String id) {
                queryParams.setClassificationId(id);
                pageLoader.onRefresh();
            }
        });
    }

    /**
     * Static nested class that holds the activity and adapter it is given instead of an
     * outer-class reference.
     */
    public static class GoodsPageCallback implements PageLoader.PageCallback<CommodityListResponse> {

        private final BaseActivity activity;
        private final MultiTypeAdapter adapter;

        public GoodsPageCallback(BaseActivity activity, MultiTypeAdapter adapter) {
            this.activity = activity;
            this.adapter = adapter;
        }

        @Override
        public void handleError(ResultType type, Object result) {

        }

        /**
         * Returns false for refresh data; the goods items are built in handleAppend.
         */
        @Override
        public boolean handleRefresh(CommodityListResponse data) {
            return false;
        }

        @Override
        public boolean handleAppend(CommodityListResponse data) {


            List<Goods> goodsList = new ArrayList<>();

            // Null page data yields an empty list, so a first page with no data still empties the
            // grid.
            if (data.getPageData() != null) {
                for (CommodityListResponse.CommodityItem item : data.getPageData()) {
                    Goods goods = new Goods();
                    goods.setGoodsName(item.getCommodityName());
                    goods.setDirectMailPrice(item.getDirectMailPrice());
                    // The item's self-support price is stored as the goods' since price.
                    goods.setSincePrice(item.getSelfSupportPrice());
                    goods.setCurrency(item.getCurrency());
                    goods.setImageUrl(item.getCommodityBigImage());
                    goods.setGoodsId(item.getCommodityId());
                    goodsList.add(goods);
                }
            }

            // Example: a page 1 response with 10 items replaces the list with those 10, and a page
            // 2 response with 10 more brings it to 20.
            if (data.getCurrentPage() == 1) {
                adapter.getItems().clear();
            }
            adapter.getItems().addAll(goodsList);
            return true;
        }
    }
}
