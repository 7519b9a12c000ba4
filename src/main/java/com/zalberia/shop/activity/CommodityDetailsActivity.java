/*
 * Shows a commodity's details in two tabs: a list of specification and buying options, and a web
 * page with the description. onCreate fetches the goods for the commodityId extra without a
 * progress dialog. onSuccess loads the description URL and fills specs and typeOptions through
 * SpecificationLabels. It then appends the buying-method rows and a quantity row, and hands it all
 * to a CommodityDetailsAdapter together with the commodity bean made in onCreate.
 */
package com.zalberia.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.zalberia.bean.CommodityDetail;
import com.zalberia.shop.helper.SpecificationLabels;
import com.zalberia.common.utils.AppWebViewClient;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.volley.HttpClient;
import com.zalberia.common.volley.ResponseCallback;
import com.zalberia.http.bean.CommodityBean;
import com.zalberia.model.bean.LabelItem;
import com.zalberia.request.GoodsDetailsRequest;
import com.zalberia.http.response.GoodsDescResponse;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.CommodityDetailsAdapter;
import com.zalberia.common.view.LineItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ResponseCallback {

    private RadioGroup tabGroup;
    private RecyclerView recycler;
    private WebView webView;
    private CommodityDetailsAdapter adapter;
    private CommodityBean commodity;
    /**
     * Both lists are rebuilt on each successful reply; the adapter gets typeOptions whole but only
     * the size of specs.
     */
    private List<LabelItem> typeOptions, specs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        // An empty bean created before the request; the adapter receives this same object in
        // onSuccess.
        commodity = new CommodityBean();
        tabGroup = (RadioGroup) findViewById(R.id.head_commodity_group);
        tabGroup.setOnCheckedChangeListener(this);

        recycler = (RecyclerView) findViewById(R.id.activity_commodity_details_recycler);
        webView = (WebView) findViewById(R.id.activity_commodity_details_webView);
        webView.setWebViewClient(new AppWebViewClient());
        recycler.addItemDecoration(new LineItemDecoration().setLineColor("#272e34").setOffsets(0, 10, 0, 0));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        GoodsDetailsRequest request = new GoodsDetailsRequest();
        request.setCommodityId(getIntent().getStringExtra("commodityId"));
        HttpClient http = HttpClient.create(this);
        http.callback = this;
        http.showProgress = false;
        http.responseClass = GoodsDescResponse.class;
        http.request = request;
        http.send("https://api.merchant.example/v1/rest/goodsRestController/getGoodsInfoBy");
    }

    /**
     * Only the commodity id is passed; the screen loads everything else itself.
     */
    public static void start(BaseActivity activity, String id) {
            Intent intent = new Intent(activity, CommodityDetailsActivity.class);
        intent.putExtra("commodityId", id);
        activity.startActivity(intent);
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The left tab shows the option list and the right tab the web description, each hiding
        // the other; any other id leaves both views as they are.
        switch (checkedId) {
            case R.id.head_commodity_group_left:
                webView.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                break;
            case R.id.head_commodity_group_right:
                webView.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onIntercept(int status, Object response) {
        return false;
    }

    @Override
    public void onError(Object response) {

    }

    @Override
    public void onSuccess(Object response) {
        GoodsDescResponse goodsDescResponse = (GoodsDescResponse) response;
        // The page starts loading even while its tab is hidden, so switching tabs later only
        // changes visibility and sends no new request.
        webView.loadUrl(goodsDescResponse.getContextURL());
        specs = new ArrayList<>();
        typeOptions = new ArrayList<>();
        // buildLabels fills both lists first (the reply read as a CommodityDetail, same fields), so
        // the buying-method rows follow whatever it added to typeOptions.
        SpecificationLabels.buildLabels(JSON.parseObject(JSON.toJSONString(goodsDescResponse), CommodityDetail.class),specs,typeOptions);
        LabelItem bean = new LabelItem();
        bean.setType(0);
        bean.setLabelType(getString(R.string.buy_type));
        // size right after the buy type header; the first option added at this size is checked
        int headerSize = -1;
        // The header row (type 0) goes in only when at least one method flag equals 1; with none,
        // headerSize stays -1, a size the list never reaches. E.g. isSinceMention 0, isInstead 1,
        // isMail 1: the header is added, the isInstead row is added at headerSize and checked, and
        // the isMail row is not.
        if( 1 == goodsDescResponse.getIsSinceMention()||1 == goodsDescResponse.getIsInstead()||1 == goodsDescResponse.getIsMail()){
            typeOptions.add(bean);
            headerSize = typeOptions.size();
        }
        if(1 == goodsDescResponse.getIsSinceMention()){
            // Each method row is type 3, clickable and labelled under buy_type; only the check
            // flag differs between the three blocks.
            LabelItem bean1 = new LabelItem();
            bean1.setType(3);
            bean1.setLabelType(getString(R.string.buy_type));
            bean1.setLabel(getString(R.string.since));
            bean1.setClick(true);
            if(typeOptions.size() == headerSize){
                bean1.setCheck(true);
            }
            typeOptions.add(bean1);
        }
        if(1 == goodsDescResponse.getIsInstead()){
            LabelItem bean1 = new LabelItem();
            bean1.setType(3);
            bean1.setLabelType(getString(R.string.buy_type));
            bean1.setLabel(getString(R.string.delivery_of_goods));
            bean1.setClick(true);
            if(typeOptions.size() == headerSize){
                bean1.setCheck(true);
            }
            typeOptions.add(bean1);
        }
        if(1 == goodsDescResponse.getIsMail()){
            LabelItem bean1 = new LabelItem();
            bean1.setType(3);
            bean1.setLabelType(getString(R.string.buy_type));
            bean1.setLabel(getString(R.string.direct_mail));
            bean1.setClick(true);
            if(typeOptions.size() == headerSize){
                bean1.setCheck(true);
            }
            typeOptions.add(bean1);
        }
        //数量
        LabelItem num = new LabelItem();
        // The type 2 row with a starting count of 1 always comes last, after any method rows,
        // whether or not the header was added.
        num.setLabelType("");
        num.setType(2);
        num.setNum(1);
        typeOptions.add(num);
        // specs.size() is the number of specification rows buildLabels produced; typeOptions now
        // ends with the quantity row.
        adapter = new CommodityDetailsAdapter(this,goodsDescResponse,typeOptions,specs.size(),commodity);
        recycler.setAdapter(adapter);
    }
}
