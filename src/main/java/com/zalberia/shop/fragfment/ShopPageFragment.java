/*
 * Shop page with two tabs: a store introduction shown in a WebView, and a paged goods list with
 * sort and stock filters. The view is built once. Building it requests the store details, which
 * onSuccess applies, and prepares goodsListRequest before checking the commodity tab. That tab's
 * listener creates the goods adapter and its ListLoader on first use. The sort and stock check
 * boxes edit that same request and reload the list, and the search box opens a separate store
 * search screen.
 */
package com.zalberia.shop.fragfment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseFragment;
import com.zalberia.common.base.RecyclerAdapter;
import com.zalberia.common.util.ImageLoader;
import com.zalberia.common.utils.AppWebViewClient;
import com.zalberia.common.volley.HttpClient;
import com.zalberia.common.volley.ListLoader;
import com.zalberia.common.volley.ResponseCallback;
import com.zalberia.http.request.GoodsListAreaRequest;
import com.zalberia.http.request.ShopDetailsRequest;
import com.zalberia.http.response.GoodListResponse;
import com.zalberia.bean.ShopDetail;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.GoodsAdapter;
import com.zalberia.shop.activity.StoreSearchActivity;
import com.zalberia.common.view.LineItemDecoration;

public class ShopPageFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener, ResponseCallback {
    private View rootView;
    private EditText searchEdit;
    private ImageView shopLogoView;
    private TextView shopNameView, engNameView, introPlaceholder;
    private WebView introWebView;
    private RecyclerView goodsRecycler;
    private RecyclerAdapter goodsAdapter;
    private LinearLayout commodityLayout;
    private RadioGroup classGroup;
    private CheckBox allCheckBox, numberCheckBox, judgeCheckBox;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Shared filter state: the check box handler edits it in place, and the ListLoader created in
     * the tab handler sends it on each load.
     */
    private GoodsListAreaRequest goodsListRequest;
    private ListLoader goodsListRequester;
    /**
     * Set from the store details response; it decides whether the shop tab shows the WebView or
     * the placeholder text.
     */
    private boolean hasIntro = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_shop_page, viewGroup, false);
            shopLogoView = (ImageView) rootView.findViewById(R.id.activity_shop_page_image);

            searchEdit = (EditText) rootView.findViewById(R.id.head_search);
            searchEdit.setOnEditorActionListener(this);

            shopNameView = (TextView) rootView.findViewById(R.id.activity_shop_page_name);
            introPlaceholder = (TextView) rootView.findViewById(R.id.expect);
            engNameView = (TextView) rootView.findViewById(R.id.activity_shop_page_eng_name);
            introWebView = (WebView) rootView.findViewById(R.id.activity_shop_page_webview);

            commodityLayout = (LinearLayout) rootView.findViewById(R.id.activity_shop_page_commodity_layout);
            classGroup = (RadioGroup) rootView.findViewById(R.id.activity_shop_page_group_class);
            allCheckBox = (CheckBox) rootView.findViewById(R.id.activity_shop_page_all);
            numberCheckBox = (CheckBox) rootView.findViewById(R.id.activity_shop_page_number);
            judgeCheckBox = (CheckBox) rootView.findViewById(R.id.activity_shop_page_judge);
            goodsRecycler = (RecyclerView) rootView.findViewById(R.id.activity_shop_page_recycler);

            numberCheckBox.setOnCheckedChangeListener(this);
            allCheckBox.setOnCheckedChangeListener(this);
            judgeCheckBox.setOnCheckedChangeListener(this);
            classGroup.setOnCheckedChangeListener(this);
            // This runs after the listener is attached, but the box is not pressed. The handler
            // therefore returns before it would touch goodsListRequester, which is still null at
            // this point.
            allCheckBox.setChecked(true);
            goodsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

            goodsRecycler.addItemDecoration(new LineItemDecoration().setLineColor("#f7f7f7"));
            introWebView.setWebViewClient(new AppWebViewClient());

            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_shop_page_swipe);
            refreshLayout.setColorSchemeResources(R.color.style);

            ShopDetailsRequest request = new ShopDetailsRequest();
            request.setShopId(getBaseApplication().getUserInfo().getStoreId());
            // Only the result of this request reaches onSuccess; the goods list uses its own
            // loader.
            HttpClient httpClient = HttpClient.create((BaseActivity) getActivity());
            httpClient.showProgress = false;
            httpClient.callback = this;
            httpClient.request = request;
            httpClient.responseClass = ShopDetail.class;
            httpClient.showProgress = false;
            httpClient.send("https://api.example/v1/rest/storeRestController/getStoreInfo");

            goodsListRequest = new GoodsListAreaRequest();
            goodsListRequest.setShopId(getBaseApplication().getUserInfo().getStoreId());
            // Starting filters are stock flag 0, an empty keyword and sort 1, which matches
            // allCheckBox being checked above.
            goodsListRequest.setIsStock(0);
            goodsListRequest.setKeyword("");
            goodsListRequest.setSort(1);

            // This must come after goodsListRequest is built. Checking the commodity tab runs the
            // RadioGroup handler, which hands that request to the new ListLoader and loads the
            // first page.
            classGroup.check(R.id.activity_shop_page_commodity);
        }
        return rootView;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // If no intro link has arrived, only the placeholder is shown; the WebView stays hidden
        // from the commodity branch.
        if (i == R.id.activity_shop_page_shop) {
            if (hasIntro) {
                introWebView.setVisibility(View.VISIBLE);
                introPlaceholder.setVisibility(View.GONE);
            } else {
                introPlaceholder.setVisibility(View.VISIBLE);
            }
            commodityLayout.setVisibility(View.GONE);
        } else if (i == R.id.activity_shop_page_commodity) {
            introWebView.setVisibility(View.GONE);
            introPlaceholder.setVisibility(View.GONE);
            commodityLayout.setVisibility(View.VISIBLE);
            // The adapter and loader are created only on the first switch to the goods tab. Later
            // switches back keep the list that was already loaded.
            if (goodsAdapter == null) {
                goodsAdapter = new RecyclerAdapter(new GoodsAdapter((BaseActivity) getActivity()));
                goodsRecycler.setAdapter(goodsAdapter);
                goodsListRequester = new ListLoader(this, refreshLayout, goodsAdapter, goodsListRequest, GoodListResponse.class, "https://api.example/v1/rest/goodsRestController/getGoodsListBy");
                goodsListRequester.load();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        // Only user taps get past this check. The setChecked calls in this method and in
        // onCreateView come back here with isPressed false and return, so one tap triggers one
        // reload.
        if (!compoundButton.isPressed())
            return;
        if (compoundButton.getId() == R.id.activity_shop_page_all) {
            numberCheckBox.setChecked(false);
            // All and number are exclusive sort choices. Tapping number on gives sort 3 and
            // unchecks all, and tapping it off gives 4. Tapping all gives 1 when checked and 2
            // when unchecked.
            goodsListRequest.setSort(isCheck ? 1 : 2);
        } else if (compoundButton.getId() == R.id.activity_shop_page_number) {
            allCheckBox.setChecked(false);
            goodsListRequest.setSort(isCheck ? 3 : 4);
        } else if (compoundButton.getId() == R.id.activity_shop_page_judge) {
            // The judge box only toggles the stock flag, 1 when checked and 0 otherwise, and
            // leaves the sort unchanged.
            goodsListRequest.setIsStock(isCheck ? 1 : 0);
        }
        // The loader was created when the commodity tab was checked in onCreateView, so it exists once
        // the view is built.
        goodsListRequester.load();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Blank or whitespace-only input is ignored, but non-blank input is passed untrimmed.
        // Returning true consumes the editor action either way.
        if (!TextUtils.isEmpty(textView.getText().toString().trim())) {
            StoreSearchActivity.start((BaseActivity) getActivity(), getBaseApplication().getUserInfo().getStoreId(), textView.getText().toString());
        }
        return true;
    }


    @Override
    public void onSuccess(Object response) {
        ShopDetail response1 = (ShopDetail) response;
        // The link is passed to the WebView before it is checked. When it is empty, hasIntro is
        // false and the WebView stays hidden.
        introWebView.loadUrl(response1.getDetailLink());
        hasIntro = !TextUtils.isEmpty(response1.getDetailLink());
        // A visible placeholder means the shop tab is already open, so the intro is swapped in now
        // rather than at the next tab switch.
        if (hasIntro && introPlaceholder.getVisibility() == View.VISIBLE) {
            introWebView.setVisibility(View.VISIBLE);
            introPlaceholder.setVisibility(View.GONE);
        }
        shopNameView.setText(response1.getShopName());
        ImageLoader.load((BaseActivity) getActivity(), response1.getShopLogo(), shopLogoView, R.drawable.default_shop_head, R.drawable.default_shop_head);
    }

    @Override
    public boolean onError(int requestCode, Object requestData) {
        return false;
    }

    @Override
    public void onFailure(Object response) {

    }
}
