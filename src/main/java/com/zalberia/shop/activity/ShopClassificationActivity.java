/*
 * Lets the user pick one classification of a shop and returns its id to the calling screen as an
 * activity result. start launches this screen with request code 4587 and the shop id as an extra,
 * and onCreate sends a ShopRequest for that shop to the classification list URL. When onDeliver is
 * called with the response, showClassifications turns each classification and its rows into
 * Category items for the list. Tapping an item or the text view finishes with RESULT_OK and an
 * "id" extra. The caller's onActivityResult passes the result to handleResult, which checks the
 * same request code before handing the id to a listener.
 */
package com.zalberia.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalderen.ljj.adapter.MultiTypeAdapter;
import com.dalderen.ljj.adapter.listener.OnItemClickListener;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.ClassificationResponse;
import com.zalberia.request.ShopRequest;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.view.ListDividerFactory;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.CategoryViewHolder;
import com.zalberia.shop.model.Category;

import java.util.ArrayList;
import java.util.List;

public class ShopClassificationActivity extends BaseActivity implements View.OnClickListener,OnItemClickListener,DataCallback {
    /**
     * showClassifications appends to whatever items this adapter already holds; it never clears
     * them first.
     */
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    @Override
    public void onSuccess(Object responseBody) {
        // The cast relies on setResponseClass(ClassificationResponse.class) in onCreate;
        // onResponseReceived is empty, so only onDeliver fills the list.
        final ClassificationResponse response = (ClassificationResponse) responseBody;
        onResponseReceived(response);
    }

    @Override
    public void onDeliver(Object items) {
        final ClassificationResponse response = (ClassificationResponse) items;
        showClassifications(response);
    }

    public static void start(Activity activity,String shopId) {
        Intent intent = new Intent(activity, ShopClassificationActivity.class);
        intent.putExtra("shopId", shopId);
        // 4587 must match the request code that handleResult checks, or results from this screen
        // are ignored.
        activity.startActivityForResult(intent,4587);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_classification);
        setHeadTitle(getString(R.string.shop_classification));
        // This view returns a null id (see onClick), while list taps return the tapped item's id.
        findViewById(R.id.activity_shop_classification_textView).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.activity_shop_classification_recyclerView);
        adapter = new MultiTypeAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{CategoryViewHolder.class};
            }
        };
        recyclerView.addItemDecoration(new ListDividerFactory.Builder()
                .setHeight(1)
                .setColor(0xffe0e0dd).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        ShopRequest shopRequest = new ShopRequest();
        // Reads the extra that start stores under "shopId".
        shopRequest.setShopId(getIntent().getStringExtra("shopId"));
        RequestBuilder.forActivity(this)
                .setRequest(shopRequest).setResponseClass(ClassificationResponse.class)
                .setDataCallback(this)
                .requestData(ApiUrls.customClassListUrl);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The String cast picks the putExtra(String, String) overload, because a bare null would
        // be ambiguous among the overloads; the caller then gets null from getStringExtra("id").
        intent.putExtra("id",(String)null);
        setResult(RESULT_OK,intent);
        finish();
    }

    public void showClassifications(ClassificationResponse classificationResponse) {
        // Only top-level classifications go into the adapter; rows become level-1 children of
        // their parent and are attached only when non-empty. For example, one classification with
        // two rows gives one adapter item whose children list holds two level-1 Categories.
        final List<ClassificationResponse.ClassificationItem> data = classificationResponse.getClassificationArray();
        if (data != null) {
            for (ClassificationResponse.ClassificationItem item:data) {
                Category c = new Category();
                c.setName(item.getClassificationName());
                c.setId(item.getClassificationId());
                adapter.getItems().add(c);
                List<ClassificationResponse.ClassificationItem> rows = item.getClassificationRowArray();
                if (rows != null && rows.size() > 0) {
                    List<Category> children = new ArrayList<>();
                    for (ClassificationResponse.ClassificationItem i:rows) {
                        Category ci = new Category();
                        ci.setName(i.getClassificationName());
                        ci.setId(i.getClassificationId());
                        ci.setLevel(1);
                        children.add(ci);
                    }
                    c.setChildren(children);
                }
            }
        }
        // Hides the list when no classification was added, including when the response array is
        // null.
        if (adapter.getItems().size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            recyclerView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void onResponseReceived(ClassificationResponse classificationResponse) {
    }

    @Override
    public boolean handleError(ResultType resultType, Object responseBody) {
        return false;
    }

    public static interface OnClassificationSelectedListener {
        public void onClassificationSelected(String classificationId);
    }

    /**
     * Returns without calling the listener for any other request code or any non-OK result, such
     * as RESULT_CANCELED after Back. Both finishing paths here attach an intent, so intent is
     * non-null on RESULT_OK from this screen. listener must not be null.
     */
    public static void handleResult(int requestCode, int resultCode, Intent intent,OnClassificationSelectedListener listener) {
        if (requestCode != 4587 || resultCode != RESULT_OK) {
            return;
        }
        listener.onClassificationSelected(intent.getStringExtra("id"));
    }

    @Override
    public void onItemClick(View view, int viewType, int data, String datas) {
        Intent intent = new Intent();
        intent.putExtra("id",datas);
        setResult(RESULT_OK,intent);
        finish();
    }
}
