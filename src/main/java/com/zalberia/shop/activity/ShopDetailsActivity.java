/*
 * Shows one shop. The header holds the shop's logo, name, service tags, address, order thresholds
 * and a web page of merchant details. Below it is a two-column grid of the shop's goods, paged and
 * refreshed by a PageLoader. A single ShopFilter, goodsRequest, carries the shop id, three
 * checkbox flags and the chosen classification. Every change to it calls goodsLoader.onRefresh,
 * which reloads the goods and also requests the shop detail with the same filter; that detail
 * reaches showShopInfo through onDeliver. The classification text opens ShopClassificationActivity
 * for a result, and onActivityResult applies the picked id to the filter.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalderen.ljj.adapter.MultiTypeAdapter;
import com.dalderen.ljj.view.widget.FoldLayout;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.CommodityListResponse;
import com.zalberia.bean.ShopDetail;
import com.zalberia.request.ShopFilter;
import com.zalberia.request.ShopRequest;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.AmountFormatter;
import com.zalberia.common.utils.ImageHelper;
import com.zalberia.common.utils.PaddingAdjuster;
import com.zalberia.common.utils.SearchInputHandler;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.GoodsItemViewHolder;
import com.zalberia.shop.model.Goods;

public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, DataCallback,SearchInputHandler.SearchListener, GoodsItemViewHolder.GoodsClickListener {
    /**
     * Set from the "id" extra that start stores; used for the goods filter and for opening the
     * classification screen.
     */
    private String shopId;

    private FoldLayout foldLayout;

    private EditText searchEditText;
    private TextView classificationTextView;
    private ImageView storeIconView;
    private TextView shopNameView;
    private TextView buyInAdvanceView;
    private TextView sinceView;
    private TextView directMailView;
    private TextView introduceView;
    /**
     * Wraps the name view and the three tag views; showShopInfo passes it three yes/no flags from
     * the shop detail.
     */
    private PaddingAdjuster serviceTags;
    private WebView webView;
    private LinearLayout goodsLayout;
    private RadioGroup radioGroup;

    private RecyclerView goodsRecyclerView;
    private CheckBox drawbackCheckBox;
    private CheckBox toTheGoodsCheckBox;
    private CheckBox directMailCheckBox;

    private TextView contentView;

    private GridLayoutManager gridLayoutManager;
    private MultiTypeAdapter goodsAdapter;
    private com.zalberia.common.network.PageLoader goodsLoader;
    /**
     * Shared mutable filter: checkbox changes and the classification result write to it, the
     * PageLoader sends it for goods, and onRefresh also sends it for the shop detail.
     */
    private ShopFilter goodsRequest;

    /**
     * Stays null until the first showShopInfo; loadThresholds dereferences it, so it must only run
     * after that assignment.
     */
    private ShopDetail shopInfo;

    @Override
    public void onSuccess(Object responseBody) {
        final ShopDetail shopDetail = (ShopDetail) responseBody;
        onShopInfoReceived(shopDetail);
    }

    @Override
    public void onDeliver(Object data) {
        final ShopDetail shopDetail = (ShopDetail) data;
        showShopInfo(shopDetail);
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ShopDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_shop_details);
        foldLayout = (FoldLayout) findViewById(R.id.activity_shop_details_foldLayout);
        foldLayout.setHeadSlid(false);
        searchEditText = (EditText) findViewById(R.id.activity_shop_details_search_editText);
        // The activity is passed in as the search callback, so onSearch and onCancel below receive
        // the search field's events.
        new SearchInputHandler(this, this, searchEditText, null, null);
        classificationTextView = (TextView) findViewById(R.id.activity_shop_details_classification_textView);
        classificationTextView.setOnClickListener(this);
        storeIconView = (ImageView) findViewById(R.id.activity_shop_details_storeIcon_imageView);
        shopNameView = (TextView) findViewById(R.id.activity_shop_details_shopName_textView);
        buyInAdvanceView = (TextView) findViewById(R.id.activity_shop_details_buyInAdvance_textView);
        sinceView = (TextView) findViewById(R.id.activity_shop_details_since_textView);
        directMailView = (TextView) findViewById(R.id.activity_shop_details_directMail_textView);
        introduceView = (TextView) findViewById(R.id.activity_shop_details_introduce_textView);
        contentView = (TextView) findViewById(R.id.activity_shop_details_content_textView);
        serviceTags = new PaddingAdjuster(shopNameView, buyInAdvanceView, sinceView, directMailView);
        webView = (WebView) findViewById(R.id.activity_shop_details_webView);
        // Returning true after loadUrl keeps every followed link inside this embedded view instead
        // of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // All three flags start at 0, matching the checkboxes that are unchecked below.
        goodsRequest = new ShopFilter();
        goodsRequest.setShopId(shopId);
        goodsRequest.setDirectMail(0);
        goodsRequest.setSelfSupport(0);
        goodsRequest.setTax(0);
        goodsLayout = (LinearLayout) findViewById(R.id.activity_shop_details_goods_linearLayout);
        goodsRecyclerView = (RecyclerView) findViewById(R.id.activity_shop_details_recyclerView);
        drawbackCheckBox = (CheckBox) findViewById(R.id.goods_type_drawbackGoods_checkBox);
        toTheGoodsCheckBox = (CheckBox) findViewById(R.id.goods_type_toTheGoods_checkBox);
        directMailCheckBox = (CheckBox) findViewById(R.id.goods_type_directMailGoods_checkBox);
        // The boxes are unchecked before their listeners are attached, so setup does not trigger a
        // refresh.
        drawbackCheckBox.setChecked(false);
        toTheGoodsCheckBox.setChecked(false);
        directMailCheckBox.setChecked(false);
        drawbackCheckBox.setOnCheckedChangeListener(this);
        toTheGoodsCheckBox.setOnCheckedChangeListener(this);
        directMailCheckBox.setOnCheckedChangeListener(this);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_shop_details_swipeRefreshLayout);
        goodsAdapter = new MultiTypeAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{GoodsItemViewHolder.class};
            }
        };
        goodsAdapter.addHolderCallback(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        goodsRecyclerView.setLayoutManager(gridLayoutManager);
        // The RecyclerView and the PageLoader both use the LoadMoreAdapter wrapper, while items
        // are added to goodsAdapter inside it.
        final LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(goodsAdapter);
        goodsRecyclerView.setAdapter(loadMoreAdapter);

        goodsLoader = new com.zalberia.common.network.PageLoader(this, swipeRefreshLayout, loadMoreAdapter, goodsRequest,CommodityListResponse.class,ApiUrls.goodsListUrl) {
            @Override
            public void onRefresh() {
                // Calls super.onRefresh first so the goods reload still happens alongside the
                // detail request.
                super.onRefresh();
                // Reload the shop details together with the goods list
                RequestBuilder.forActivity(ShopDetailsActivity.this)
                        .setRequest(goodsRequest).setResponseClass(ShopDetail.class)
                        .setDataCallback(ShopDetailsActivity.this)
                        .setShowDialog(false)
                        .requestData(ApiUrls.businessDetailUrl);
            }
        };
        // The page callback is given goodsAdapter, the inner adapter that holds the goods items.
        goodsLoader.setPageCallback(new ListOfGoodsActivity.GoodsPageCallback(this, goodsAdapter));
        // Because onRefresh is overridden, this first call loads the first goods page and the shop
        // detail together.
        goodsLoader.onRefresh();

        radioGroup = (RadioGroup) findViewById(R.id.activity_shop_details_radioGroup);
        // The listener is attached before the all-goods button is checked, so onCheckedChanged
        // runs once at startup and shows the goods layout.
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.activity_shop_details_allGoods_radioButton)).setChecked(true);

        ShopRequest shopRequest = new ShopRequest();
        shopRequest.setShopId(shopId);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Merchant details hides the goods grid and always expands the header.
        if (checkedId == R.id.activity_shop_details_merchantDetails_radioButton) {
            webView.setVisibility(View.VISIBLE);
            goodsLayout.setVisibility(View.GONE);
            foldLayout.expand();
        } else {
            webView.setVisibility(View.GONE);
            goodsLayout.setVisibility(View.VISIBLE);
            // Collapse the header only while the goods grid is scrolled to its top
            if (gridLayoutManager.findFirstVisibleItemPosition() <= 0) {
                // findFirstVisibleItemPosition returns -1 when nothing is laid out, which also
                // passes the check above. In that case position 0 has no view and the header
                // collapses. If the first row's top is at 0 the grid is at its top and the header
                // collapses; at -40 the row is scrolled partly off and the header expands.
                View topView = gridLayoutManager.findViewByPosition(0);
                if (topView == null) {
                    foldLayout.collapse();
                } else if (topView.getTop() >= 0) {
                    foldLayout.collapse();
                } else {
                    foldLayout.expand();
                }
            } else {
                foldLayout.expand();
            }
        }
    }

    @Override
    public void onSearch(String keyword) {
        // The keyword search opens in another screen with the current filter, including any
        // checkbox flags and classification.
        ListOfGoodsActivity.start(this,goodsRequest,keyword);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View v) {
        // Only the classification text view registers this activity as its click listener, so
        // every click here opens the classification picker.
        ShopClassificationActivity.start(this,shopId);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All three boxes are reread whichever one changed. The direct-mail box maps to
        // directMail, to-the-goods to selfSupport, and drawback to tax. Each toggle refreshes both
        // the goods and the shop detail.
        goodsRequest.setDirectMail(directMailCheckBox.isChecked() ? 1 : 0);
        goodsRequest.setSelfSupport(toTheGoodsCheckBox.isChecked() ? 1 : 0);
        goodsRequest.setTax(drawbackCheckBox.isChecked() ? 1 : 0);
        goodsLoader.onRefresh();
    }

    private void loadThresholds() {
        // Argument order matters: destinationsLowerLimit feeds the direct-mail line and
        // taxLowerLimit feeds the tax line.
        showThresholdText(shopInfo.getDestinationsLowerLimit(), shopInfo.getTaxLowerLimit(), shopInfo.getShopCurrency());
    }

    public void showThresholdText(String directMail, String drawback, String currency) {
        // Each part is built in its own try, and a thrown exception just drops that part. If the
        // tax part fails, text is only the direct-mail line with no leading newline. If both fail,
        // text stays empty and the view is hidden.
        String text = "";
        try {
            text = this.getString(R.string.the_tax_threshold_) + AmountFormatter.formatWithSymbol(drawback, currency);
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(text)) {
                text += "\n" + this.getString(R.string.direct_mail_order_needs_full) + AmountFormatter.formatWithSymbol(directMail, currency);
            } else {
                text += this.getString(R.string.direct_mail_order_needs_full) + AmountFormatter.formatWithSymbol(directMail, currency);
            }
        } catch (Exception e) {
        }
        contentView.setText(text);
        if (!TextUtils.isEmpty(text)) {
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoodsClick(Goods goods) {
        GoodsDetailsActivity.start(this, goods.getGoodsId());
    }

    public void showShopInfo(ShopDetail shopDetail) {
        shopInfo = shopDetail;
        introduceView.setText(shopDetail.getShopAddress());
        shopNameView.setText(shopDetail.getShopName());
        // Each flag counts as set only when it equals 1; any other value turns its tag off.
        serviceTags.updateTags(shopDetail.getIsSign() == 1, shopDetail.getSelfSupport() == 1, shopDetail.getDirectMail() == 1);
        webView.loadUrl(shopDetail.getDetailLink());
        // Runs after shopInfo is assigned, since loadThresholds reads from it.
        loadThresholds();
        ImageHelper.with(this).setUrl(shopDetail.getShopLogo()).into(storeIconView);
    }

    public void onShopInfoReceived(ShopDetail shopDetail) {

    }

    @Override
    public boolean handleError(ResultType resultType, Object responseBody) {
        return false;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-matching or cancelled result never reaches the listener. A null id, returned by
        // the classification screen's text view, clears the classification filter before
        // refreshing.
        ShopClassificationActivity.handleResult(requestCode, resultCode, data, new ShopClassificationActivity.OnClassificationSelectedListener() {
            @Override
            public void onClassificationSelected(String classificationId) {
                goodsRequest.setClassificationId(classificationId);
                goodsLoader.onRefresh();
            }
        });
    }
}
