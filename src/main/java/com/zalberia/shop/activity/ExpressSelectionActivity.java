/*
 * Shows the courier list fetched from the logistics list endpoint and returns the picked courier
 * to the caller. onCreate sets up the RecyclerView and sends a CommonRequest through
 * RequestBuilder, with this activity as DataCallback. onDeliver receives the CourierListResponse
 * and builds a CourierAdapter over its courier array, with this activity as the select listener.
 * When a row reports a selection, onCourierSelected puts the id and name on the launching intent,
 * sets RESULT_OK and finishes, so the caller can read them in its onActivityResult.
 */
package com.zalberia.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.zalberia.urls.ApiUrls;
import com.zalberia.request.CommonRequest;
import com.zalberia.bean.response.CourierListResponse;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.view.LineItemDecoration;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.CourierAdapter;
import com.zalberia.shop.adapter2.CourierViewHolder;

public class ExpressSelectionActivity extends BaseActivity implements DataCallback, CourierViewHolder.OnCourierSelectListener {

    /**
     * Request code for starting this screen for a result; nothing in this class reads it.
     */
    public static int expressRequestCode = 10041;
    private RecyclerView recyclerView;
    private CourierAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_express_selection);
        setHeadTitle(getString(R.string.express_selection));
        recyclerView = (RecyclerView) findViewById(R.id.activity_express_selection_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration().setLineWidth(1).setLineColor("#eeeeee"));

        RequestBuilder.forActivity(this)
                .setDataCallback(this)
                .setRequest(new CommonRequest())
                .setResponseClass(CourierListResponse.class)
                .requestData(ApiUrls.logisticsListUrl);

    }

    @Override
    public void onSuccess(Object data) {
        handleCourierEmpty((CourierListResponse)data);
    }

    @Override
    public void onDeliver(Object data) {
        showCouriers((CourierListResponse)data);
    }

    public void showCouriers(CourierListResponse data) {
        // A new adapter is built for each delivered response, replacing any earlier one rather
        // than updating it.
        adapter = new CourierAdapter(data.getCourierArray(), this);
        recyclerView.setAdapter(adapter);
    }

    public void handleCourierEmpty(CourierListResponse data) {

    }

    @Override
    public boolean handleError(ResultType result, Object data) {
        return false;
    }

    @Override
    public void onCourierSelected(String id, String name){
        // Reuses the intent that started this activity as the result, so its existing extras go
        // back too, alongside id and name.
        Intent intent = getIntent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

}
