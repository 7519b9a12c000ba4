/*
 * Displays an order awaiting delivery with its creation time, and offers a confirm button that
 * asks for confirmation before posting the order code to the confirm-delivery endpoint. One click
 * handler serves both views. A tap on the confirm view opens the dialog, and a tap anywhere else
 * on the row reports the order code to the OrderListener. After the request, the data callback's
 * onDeliver path shows a toast and notifies the OnDistributedListener, so the owner can react, for
 * example by reloading.
 */
package com.zalberia.shop.adapter2;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalderen.ljj.inject.Injector;
import com.dalderen.ljj.dialog.AlertBuilder;
import com.dalderen.ljj.dialog.DialogBuilder;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.urls.ApiUrls;
import com.zalberia.request.DeliverRequest;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.OrderAdapter;
import com.zalberia.shop.model.Order;

/**
 * 待派送订单
 */
public class DistributionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * This is told through onDistributed once onDeliver fires for the delivery request, and it may
     * be null.
     */
    private OnDistributedListener distributedListener;
    private OrderAdapter.OrderListener clickListener;

    private TextView timeView;
    private TextView sureView;

    /**
     * This holds the order from the latest bindOrder. Both the dialog's request and row taps read
     * the code from it.
     */
    private Order order;

    public DistributionViewHolder(View itemView, OnDistributedListener distributedListener, OrderAdapter.OrderListener clickListener) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.item_order_have_bottom_time);
        sureView = (TextView) itemView.findViewById(R.id.item_order_have_bottom_sure);
        this.distributedListener = distributedListener;
        this.clickListener = clickListener;
        itemView.setOnClickListener(this);
    }

    public void bindOrder(final Order order) {
        this.order = order;
        // The time label is the localized prefix followed by the creation time in slash date
        // format.
        timeView.setText(timeView.getContext().getString(R.string.order_time_) + DateUtils.formatSlashDate(order.getCreateTime()));

        // The confirm view gets its listener on every bind, while the row's listener is set once
        // in the constructor. Both use this same handler.
        sureView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // The branch is chosen by view id, so only the confirm view starts the delivery flow.
        if (v.getId() == R.id.item_order_have_bottom_sure) {
            ((AlertBuilder) Injector.getNewInstance(AlertBuilder.class).setContext(v.getContext()))
                    .setMessageRes(R.string.is_sure_distribution)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.sure, new DialogBuilder.ButtonListener() {
                        @Override
                        public boolean onClick(Dialog dialog, View view) {
                            // The request carries only the order code, read when the button is
                            // pressed. That is the order bound at that moment, not necessarily the
                            // one shown when the dialog opened.
                            DeliverRequest request = new DeliverRequest();
                            request.setOrderNo(order.getCode());
                            // The view's context is cast to BaseActivity, so this holder must be
                            // shown inside a BaseActivity or the cast throws.
                            RequestBuilder
                                    .forActivity((BaseActivity) v.getContext())
                                    .setDataCallback(new DataCallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            // This forwards to onSuccessDone, whose body is empty,
                                            // so a success result here changes nothing on screen.
                                            onSuccessDone((ApiResponse) data);
                                        }

                                        @Override
                                        public void onDeliver(Object data) {
                                            // The toast and the owner's notification come only
                                            // through this onDeliver path.
                                            showSuccessToast((ApiResponse) data);
                                        }

                                        public void showSuccessToast(ApiResponse response) {
                                            Toast.makeText(v.getContext(), R.string.distribution_of_success, Toast.LENGTH_SHORT).show();
                                            if (distributedListener != null) {
                                                distributedListener.onDistributed();
                                            }
                                        }

                                        public void onSuccessDone(ApiResponse response) {
                                        }

                                        @Override
                                        public boolean handleError(ResultType result, Object cause) {
                                            // Returning false leaves error handling to whatever
                                            // RequestBuilder does when the callback does not claim
                                            // the error.
                                            return false;
                                        }
                                    })
                                    .setRequest(request)
                                    .setResponseClass(ApiResponse.class)
                                    .requestData(ApiUrls.confirmDeliverUrl);
                            // The button listener returns false after sending the request.
                            return false;
                        }
                    }).create();
        } else {
            // Taps outside the confirm view open the order when a listener is present.
            if (clickListener != null) {
                clickListener.onOrderSelected(order.getCode());
            }
        }
    }

    public interface OnDistributedListener {
        void onDistributed();
    }
}
