/*
 * Shipping screen for one order, taken by order number from the "no" extra. It fetches the order
 * details through the encrypted request path and flattens them into rows for OrderDetailAdapter:
 * an OrderItem with receiver, address and id-card fields first, one Refund per commodity, and a
 * Logistics entry last. The courier row opens ExpressSelectionActivity, whose result fills that
 * Logistics entry. Submit checks the entry, asks for confirmation and sends a deliver request. On
 * delivery the screen returns RESULT_OK with its launch intent and finishes. While resumed it also
 * tracks the keyboard and scrolls to the last row when it opens.
 */
package com.zalberia.shop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalderen.ljj.inject.Injector;
import com.dalderen.ljj.dialog.AlertBuilder;
import com.dalderen.ljj.dialog.DialogBuilder;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.OrderDetailsResponse;
import com.zalberia.request.DeliverRequest;
import com.zalberia.request.OrderDetailsRequest;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.IdCardType;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.KeyboardHeightHelper;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.OrderDetailAdapter;
import com.zalberia.shop.adapter2.CourierViewHolder2;
import com.zalberia.shop.model.Logistics;
import com.zalberia.shop.model.OrderBase;
import com.zalberia.shop.model.OrderItem;
import com.zalberia.shop.model.Refund;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener
        , DataCallback
        , KeyboardHeightHelper.KeyboardListener
        , CourierViewHolder2.OnCourierClickListener {

    public static int expressRequestCode = 10033;

    private RecyclerView recyclerView;
    private TextView submitButton;

    /**
     * Created only when the details arrive, so it is null until then.
     */
    private OrderDetailAdapter detailsAdapter;

    /**
     * Adapter rows; the last element must stay the Logistics entry, because onActivityResult and
     * onClick cast items.get(size - 1) to it.
     */
    private List<OrderBase> items;
    private String orderNo;

    @Override
    public void onSuccess(Object result) {
        // onSuccess only reaches an empty hook; the rows are built from onDeliver.
        onOrderDetailsRefresh((OrderDetailsResponse) result);
    }

    @Override
    public void onDeliver(Object result) {
        showOrderDetails((OrderDetailsResponse) result);
    }

    @Override
    public boolean handleError(ResultType type, Object result) {
        return false;
    }

    public void onOrderDetailsRefresh(OrderDetailsResponse response) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_details);
        setHeadTitle(getString(R.string.send_goods));

        orderNo = getIntent().getStringExtra("no");

        recyclerView = (RecyclerView) findViewById(R.id.activity_order_details_recycler);
        submitButton = (TextView) findViewById(R.id.activity_order_details_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        items = new ArrayList<>();

        OrderDetailsRequest request = new OrderDetailsRequest();
        request.setOrderNo(orderNo);

        // Sent with requestEncrypted, unlike the plain requestData calls used elsewhere on these
        // screens.
        RequestBuilder.forActivity(this)
                .setDataCallback(this)
                .setRequest(request)
                .setResponseClass(OrderDetailsResponse.class)
                .requestEncrypted(ApiUrls.storeOrderDetailUrl);


        submitButton.setOnClickListener(this);
    }

    /**
     * Response fields are stored in OrderItem and Refund setters under unrelated names. The
     * adapter reads them back from those setters, so each pairing must stay as it is.
     */
    public void showOrderDetails(OrderDetailsResponse response) {

        OrderItem orderItem = new OrderItem();
        orderItem.setCode(orderNo);
        orderItem.setGoodsName(response.getReceiver());
        orderItem.setUnit(response.getAddress());
        orderItem.setSku(response.getCity());
        // The certificate type code becomes a string resource through IdCardType and is shown as
        // the item status; the raw code is also kept in color.
        orderItem.setItemStatus(getString(IdCardType.fromCode(response.getCertificateType()).getNameRes()));
        orderItem.setColor(response.getCertificateType());
        orderItem.setRemark(response.getDistrict());
        orderItem.setSize(response.getNickname());
        orderItem.setOrderNo(response.getLicenseNumber());
        orderItem.setPrice(response.getPhone());
        orderItem.setGoodsNames(response.getPhotoArray());
        orderItem.setQuantity(response.getProvince());
        orderItem.setGoodsId(response.getTime());
        items.add(orderItem);

        // Each commodity entry becomes one Refund row, placed between the order row and the
        // logistics row; the commodity array must not be null.
        for (OrderDetailsResponse.CommodityEntry entry : response.getCommodityArray()) {

            Refund refund = new Refund();
            refund.setReason(entry.getCommodityId());
            refund.setRemark(entry.getCommodityName());
            refund.setRefundNo(entry.getCommoditySmallImage());
            refund.setImages(entry.getModelList());
            refund.setStatusCode(entry.getNum());
            refund.setContact(entry.getSpecificationId());
            items.add(refund);
        }

        // An empty Logistics row is added last and filled in later from the courier picker and the
        // user's input.
        Logistics logistics = new Logistics();
        items.add(logistics);

        detailsAdapter = new OrderDetailAdapter(items, this);
        recyclerView.setAdapter(detailsAdapter);
    }

    @Override
    public void onCourierClick() {
        // Uses ExpressSelectionActivity's request code, the same one onActivityResult checks.
        startActivityForResult(new Intent(this, ExpressSelectionActivity.class), ExpressSelectionActivity.expressRequestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached on resume and detached on pause with the same content view, so keyboard
        // callbacks arrive only while this screen is in front.
        KeyboardHeightHelper.getInstance().attachDefault(findViewById(android.R.id.content), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardHeightHelper.getInstance().detach(findViewById(android.R.id.content));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == ExpressSelectionActivity.expressRequestCode && resultCode == RESULT_OK) {
            // The picker's "name" extra goes into the tracking number and its "id" extra into
            // carrier, so the tracking number field holds the chosen courier's name.
            Logistics logistics = (Logistics) items.get(items.size() - 1);
            logistics.setTrackingNumber(data.getStringExtra("name"));
            logistics.setCarrier(data.getStringExtra("id"));
            detailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Returns before the details have arrived, when there is no Logistics row to read.
        if (items.isEmpty()) {
            return;
        }

        final Logistics logistics = (Logistics) items.get(items.size() - 1);

        // An empty tracking number here means no courier has been picked yet.
        if (TextUtils.isEmpty(logistics.getTrackingNumber())) {
            Toast.makeText(this, R.string.please_chose_courier, Toast.LENGTH_SHORT).show();
            return;
        }

        // The received time field is what gets sent as the tracking number, so when it is empty
        // the user is asked for the courier number.
        if (TextUtils.isEmpty(logistics.getReceivedTime())) {
            Toast.makeText(this, R.string.please_input_courier_no, Toast.LENGTH_SHORT).show();
            return;
        }

        ((AlertBuilder) Injector.getNewInstance(AlertBuilder.class)
                .setContext(v.getContext()))
                .setMessageRes(R.string.is_sure_deliver_goods)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogBuilder.ButtonListener() {
                    @Override
                    public boolean onClick(Dialog dlg, View v) {

                        DeliverRequest request = new DeliverRequest();
                        // The order number is read from the launch intent again, the same "no"
                        // extra stored in orderNo.
                        request.setOrderNo(getIntent().getStringExtra("no"));
                        // The request takes the courier number from the received time field and
                        // the courier id from carrier.
                        request.setTrackingNumber(logistics.getReceivedTime());
                        request.setCourierId(logistics.getCarrier());

                        RequestBuilder.forActivity(OrderDetailsActivity.this)
                                .setDataCallback(new DataCallback() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        onSendComplete((ApiResponse) result);
                                    }

                                    @Override
                                    public void onDeliver(Object result) {
                                        onSendSuccess((ApiResponse) result);
                                    }

                                    public void onSendSuccess(ApiResponse response) {

                                        Toast.makeText(OrderDetailsActivity.this, R.string.send_order_goods_success
                                                , Toast.LENGTH_SHORT).show();
                                        // The launch intent itself is returned as the result, so
                                        // the caller gets its own extras back, including "no".
                                        Intent intent = getIntent();
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }

                                    public void onSendComplete(ApiResponse response) {

                                    }

                                    @Override
                                    public boolean handleError(ResultType type, Object result) {
                                        return false;
                                    }
                                })
                                .setRequest(request)
                                .setResponseClass(ApiResponse.class)
                                .requestData(ApiUrls.confirmDeliverUrl);

                        return false;
                    }
                }).create();
    }

    @Override
    public void onKeyboardChanged(boolean showing, int keyboardHeight) {

        if (showing) {
            // Scrolls to the last row, the Logistics entry; for example, one order row, three
            // commodities and the logistics row give 5 items, so position 4.
            recyclerView.getLayoutManager().scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        }
    }
}
