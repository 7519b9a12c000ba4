/*
 * Shows a full-width dialog at the bottom of the screen that lists the name and description of
 * each of a commodity's signs. The constructor only stores the context and the sign list. onCreate
 * builds the list and its adapter, then posts the sign IDs to ApiUrls.labelInfoUrl with this
 * dialog as the data callback. A delivered SignResponse reaches populateSigns, which adds one
 * CommodityLabel row per returned sign, while onSuccess hands the response to onSignsChanged,
 * which leaves the list unchanged. The single button closes the dialog.
 */
package com.zalberia.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dalderen.ljj.adapter.MultiTypeAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.view.ListDividerFactory;
import com.zalberia.urls.ApiUrls;
import com.zalberia.request.SignRequest;
import com.zalberia.bean.CommoditySummary;
import com.zalberia.bean.SignResponse;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.CommodityLabelViewHolder;
import com.zalberia.shop.model.CommodityLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品标签弹出框
 */
public class CommodityLabelDialog extends Dialog implements View.OnClickListener, DataCallback {

    /**
     * Must be a BaseActivity, because onCreate casts it for RequestBuilder.forActivity and any
     * other Context throws ClassCastException.
     */
    private Context context;
    /**
     * Only getSignId is read from each entry, and the list is iterated in onCreate, so it must be
     * non-null by the time the dialog is shown.
     */
    private List<CommoditySummary.CommoditySign> signs;
    private MultiTypeAdapter adapter;

    public CommodityLabelDialog(Context context, List<CommoditySummary.CommoditySign> signs) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.signs = signs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commodity_label);
        // Widens the window to MATCH_PARENT and sets its gravity to BOTTOM, so the dialog spans
        // the screen width along the bottom edge.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.dialog_commodity_label_button).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.dialog_commodity_label_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created before the request is sent, so populateSigns always has an
        // adapter to append to. Every item is rendered with CommodityLabelViewHolder.
        adapter = new MultiTypeAdapter(getContext()) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{
                        CommodityLabelViewHolder.class
                };
            }
        };
        recyclerView.addItemDecoration(new ListDividerFactory.Builder().setMarginLeft(20).setMarginRight(20).setHeight(30).build());
        recyclerView.setAdapter(adapter);
        // Sends a single request with every sign ID in list order. An empty sign list still sends
        // a request, with an empty array.
        SignRequest request = new SignRequest();
        List<String> array = new ArrayList<>();
        for (CommoditySummary.CommoditySign commoditySign : signs) {
            array.add(commoditySign.getSignId());
        }
        request.setSignArray(array);
        RequestBuilder
                .forActivity((BaseActivity) context)
                .setShowDialog(false)
                .setDataCallback(this)
                .setRequest(request)
                .setResponseClass(SignResponse.class)
                .requestData(ApiUrls.labelInfoUrl);
    }

    @Override
    public void onSuccess(Object result) {
        onSignsChanged((SignResponse) result);
    }

    @Override
    public void onDeliver(Object result) {
        populateSigns((SignResponse) result);
    }

    @Override
    public boolean handleError(ResultType resultType, Object result) {
        return false;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * 显示标签
     */
    public void populateSigns(SignResponse response) {
        // Each returned SignInfo becomes one row, with its sign name as the title and its
        // description as the content. Rows are appended to the adapter's current items without
        // clearing them, so a second delivery adds a second set after the first.
        for (int i = 0; i < response.getSignArray().size(); i++) {
            CommodityLabel label = new CommodityLabel();
            label.setTitle(((SignResponse.SignInfo) response.getSignArray().get(i)).getSignName());
            label.setContent(((SignResponse.SignInfo) response.getSignArray().get(i)).getDescription());
            adapter.getItems().add(label);
        }
        // A single full refresh runs after the loop, because the rows are added straight to the
        // backing list with no per-item notifications.
        adapter.notifyDataSetChanged();
    }

    public void onSignsChanged(SignResponse response) {

    }
}
