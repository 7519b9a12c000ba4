/*
 * Shows one commodity on a two-tab pager. The commodity id from the "id" extra is sent as a
 * details request, and the delivered CommodityDetail builds both tabs. The first tab gets the
 * whole detail object as a serializable argument, while the second gets only the commodity link
 * through a setter. onDeliver builds the screen, while onSuccess only forwards to an empty hook.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.CommodityDetail;
import com.zalberia.request.GoodsDetailsRequest;
import com.zalberia.common.adapter.TabPagerAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.shop.R;
import com.zalberia.shop.fragment.GoodsDetailsDetailsFragment;
import com.zalberia.shop.fragment.GoodsDetailsGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends BaseActivity implements DataCallback {

    /**
     * Looked up in onCreate before the request is sent, because showGoodsDetails sets its adapter
     * when the data arrives.
     */
    private ViewPager viewPager;
    private GoodsDetailsGoodsFragment goodsFragment;
    private GoodsDetailsDetailsFragment detailsFragment;

    private CommodityDetail goodsDetails;
    /**
     * Taken from the delivered detail, so it stays null until showGoodsDetails has run.
     */
    private String shopId;

    @Override
    public void onSuccess(Object result) {
        // The result is cast to CommodityDetail because the request names that class as its
        // response type.
        onGoodsDetailsRefresh((CommodityDetail) result);
    }

    @Override
    public void onDeliver(Object result) {
        showGoodsDetails((CommodityDetail) result);
    }

    @Override
    public boolean handleError(ResultType type, Object result) {
        // Returns false for every error type, so this screen handles no error itself.
        return false;
    }

    public void onGoodsDetailsRefresh(CommodityDetail detail) {

    }

    /**
     * The "id" key must match the one onCreate reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);

        viewPager = (ViewPager) findViewById(R.id.activity_goods_details_viewPager);

        GoodsDetailsRequest request = new GoodsDetailsRequest();
        request.setCommodityId(getIntent().getStringExtra("id"));

        // The details request is sent only here, once per creation of the activity.
        RequestBuilder.forActivity(this)
                .setRequest(request)
                .setResponseClass(CommodityDetail.class)
                .setDataCallback(this)
                .requestData(ApiUrls.goodsInfoUrl);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The titles and fragments lists are parallel: index 0 is the goods tab and index 1 the
     * details tab, so a new tab needs an entry in both.
     */
    public void showGoodsDetails(CommodityDetail detail) {
        this.goodsDetails = detail;
        shopId = detail.getShopId();

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.goods));
        titles.add(getString(R.string.details));

        List<Fragment> fragments = new ArrayList<>();
        goodsFragment = new GoodsDetailsGoodsFragment();
        detailsFragment = new GoodsDetailsDetailsFragment();

        // The details tab receives only the link, while the goods tab receives the whole detail
        // under the "details" key.
        detailsFragment.setUrl(detail.getCommodityLink());
        Bundle bundle = new Bundle();
        bundle.putSerializable("details", detail);
        goodsFragment.setArguments(bundle);

        fragments.add(goodsFragment);
        fragments.add(detailsFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(
                getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.activity_goods_details_tabLayout);
        // Wired after setAdapter so the tab layout can build its tabs from the adapter just set.
        tabLayout.setupWithViewPager(viewPager);
    }

}
