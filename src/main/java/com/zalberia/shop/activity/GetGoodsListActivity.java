/*
 * Shows a picker's identity and the orders waiting for pickup at the store, then confirms the
 * handover. onCreate builds one PickerRequest from the intent's pickerId and session and the
 * logged-in user's store id, and sends it encrypted to the delivery goods list endpoint. onDeliver
 * fills the header views and flattens the orders into goodsList, which GoodsListAdapter shares by
 * reference. The pickup button opens PickupNoticeDialog, whose onSure sends the same PickerRequest
 * to the confirm endpoint; the screen then closes after a toast or after an error dialog.
 */
package com.zalberia.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.request.PickerRequest;
import com.zalberia.bean.response.PickerResponse;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.ImageHelper;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.GoodsListAdapter;
import com.zalberia.shop.adapter2.OrderShippingInfo;
import com.zalberia.shop.dialog.PickupNoticeDialog;

import java.util.ArrayList;
import java.util.List;

public class GetGoodsListActivity extends BaseActivity implements View.OnClickListener, DataCallback, PickupNoticeDialog.OnSureListener{

    /**
     * Built once in onCreate and reused by onSure, so the confirm request carries the same picker
     * id, shop id and session as the list request.
     */
    private PickerRequest picker;
    private GoodsListAdapter adapter;
    private ImageView headImage;
    private TextView nameView;
    private TextView phoneView;
    private TextView passportView;
    private RecyclerView recyclerView;
    /**
     * Backing list owned by this activity and handed to the adapter without copying; it is cleared
     * and refilled in place, so the adapter must be notified after each rebuild.
     */
    private List<OrderShippingInfo> goodsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_get_goods_layout);
        setHeadTitle(getString(R.string.qr_get_goods));

        TextView pickupButton = (TextView) findViewById(R.id.pick_up_the_goods);
        headImage = (ImageView) findViewById(R.id.activity_get_goods_user_head);
        nameView = (TextView) findViewById(R.id.activity_get_goods_user_name);
        phoneView = (TextView) findViewById(R.id.activity_get_goods_user_phone);
        passportView = (TextView) findViewById(R.id.activity_get_goods_user_passport);
        recyclerView = (RecyclerView) findViewById(R.id.activity_get_goods_recycle_view);
        goodsList = new ArrayList<>();
        adapter = new GoodsListAdapter(goodsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        pickupButton.setOnClickListener(this);


        picker = new PickerRequest();
        picker.setPickerId(getIntent().getStringExtra("pickerId"));
        // Requires user info to be set, since getStoreId() is called on it directly.
        picker.setShopId(getBaseApplication().getUserInfo().getStoreId());
        picker.setSession(getIntent().getStringExtra("session"));
        RequestBuilder.forActivity(this)
                .setDataCallback(this)
                .setResponseClass(PickerResponse.class)
                .setRequest(picker)
                .requestEncrypted(ApiUrls.deliveryGoodsListUrl);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pick_up_the_goods:
                // The dialog gets this activity as its OnSureListener, so confirming it calls
                // onSure below.
                new PickupNoticeDialog(this, getString(R.string.please_sure), getString(R.string.had_chast_person_right),getString(R.string.had_chast_goods_info), this).show();
                break;
        }
    }

    @Override
    public void onSuccess(Object data) {
        handlePickerEmpty((PickerResponse) data);
    }

    @Override
    public void onDeliver(Object data) {
        showPickerInfo((PickerResponse) data);
    }

    public void showPickerInfo(PickerResponse data) {

        ImageHelper.display(this, data.getHeadImageURL(), headImage);
        nameView.setText(getString(R.string.name_) + data.getPickerName());
        phoneView.setText(getString(R.string.phone_) + data.getPickerPhone());
        passportView.setText(getString(R.string.passport_number_) + data.getPickerPassportNo());

        // Each response replaces the list with one TITLE row per order, followed by one ITEM row
        // per commodity in that order. For two orders with 2 and 1 commodities the list holds 5
        // rows: title, item, item, title, item.
        goodsList.clear();
        for (PickerResponse.PickerOrder order : data.getOrderList()) {

            // Title rows carry only the order number, stored in receiverPhone, and the TITLE row
            // type the adapter uses to pick the title holder.
            OrderShippingInfo title = new OrderShippingInfo();
            title.setReceiverPhone(order.getOrderNo());
            title.setStatusListener(GoodsListAdapter.RowType.TITLE);
            goodsList.add(title);

            for (PickerResponse.PickerOrder.PickerCommodity commodity : order.getCommodityArray()) {
                // OrderShippingInfo fields carry commodity data here: receiverPhone holds the
                // order number, receiverName the commodity id, detailAddress the image, province
                // the name, remark the price, orderTime the count, city the subtitle, and
                // currencyCode the price's currency. The goods holder reads them under these names.
                OrderShippingInfo it = new OrderShippingInfo();
                it.setReceiverPhone(order.getOrderNo());
                it.setReceiverName(commodity.getCommodityId());
                it.setDetailAddress(commodity.getCommoditySmallImage());
                it.setProvince(commodity.getCommodityName());
                it.setRemark(commodity.getCommodityPrice());
                it.setOrderTime(commodity.getCommodityNum());
                it.setOrderId(title.getOrderId());
                it.setCity(commodity.getCommoditySubtitle());
                it.setCurrencyCode(commodity.getCurrency());
                // Model text joins each spec as type name, full-width colon, value and two spaces,
                // and is stored in district. Models Color/Red and Size/M give "Color：Red  Size：M
                // ", with the trailing spaces kept.
                StringBuffer bf = new StringBuffer();
                for(PickerResponse.PickerOrder.PickerCommodity.PickerModel m : commodity.getModelList()) {
                    bf.append(m.getModelTypeName() + "："+ m.getModelName() + "  ");
                }
                it.setDistrict(bf.toString());
                it.setStatusListener(GoodsListAdapter.RowType.ITEM);
                goodsList.add(it);
            }
        }
        // Every order yields at least a title row, so the list is empty only when the order list
        // is empty. In that case the no-goods view shows and the pickup button stops taking
        // clicks.
        if(goodsList.size() > 0) {
            findViewById(R.id.activity_get_goods_no_goods_view).setVisibility(View.GONE);
            findViewById(R.id.pick_up_the_goods).setClickable(true);
            adapter.notifyDataSetChanged();
        } else {
            findViewById(R.id.activity_get_goods_no_goods_view).setVisibility(View.VISIBLE);
            findViewById(R.id.pick_up_the_goods).setClickable(false);
        }
    }

    public void handlePickerEmpty(PickerResponse data) {

    }

    @Override
    public boolean handleError(ResultType result, Object data) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 40010 with RESULT_OK passes RESULT_OK back to this activity's caller;
        // every other result still finishes the screen, without setting a result.
        if(requestCode == 40010 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }else{
            finish();
        }
    }

    @Override
    public void onSure() {
        // Confirms pickup by posting the stored PickerRequest, encrypted, to the confirm receive
        // endpoint. This inline callback replaces the activity as DataCallback for this one
        // request.
        RequestBuilder.forActivity(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleResponseEmpty((ApiResponse)data);
                    }

                    @Override
                    public void onDeliver(Object data) {
                        finishWithMessage((ApiResponse)data);
                    }

                    // On delivery the server message is shown as a short toast and the activity
                    // closes.
                    public void finishWithMessage(ApiResponse data) {
                        Toast.makeText(GetGoodsListActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    public void handleResponseEmpty(ApiResponse data) {

                    }

                    @Override
                    public boolean handleError(ResultType result, Object data) {
                        // On failure a ConfirmDialog with the prompt and failure strings is shown;
                        // the click listener given to it finishes the activity.
                        ConfirmDialog dialog = new ConfirmDialog(GetGoodsListActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }, getString(R.string.prompt), getString(R.string.failed_re_operation), getString(R.string.cancel), getString(R.string.sure));
                        dialog.show();
                        return false;
                    }
                })
                .setResponseClass(PickerResponse.class)
                .setRequest(picker)
                .requestEncrypted(ApiUrls.confirmReceiveGoodsUrl);
    }
}
