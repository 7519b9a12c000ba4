/*
 * Shows the bottom part of an order card, either a shipping address with receiver or an order time
 * with picker. The choice depends on the order's quantity code or status. Tapping the row reports
 * the order code to the OrderListener.
 */
package com.zalberia.shop.adapter2;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.utils.DateUtils;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.OrderAdapter;
import com.zalberia.shop.model.Order;
import com.zalberia.shop.type.OrderStatus;

/**
 * 订单地址与时间
 */
public class OrderAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private OrderAdapter.OrderListener clickListener;

    private TextView addressOrTimeView;
    private TextView addressRemarkView;
    private TextView peopleView;

    private Order order;

    public OrderAddressViewHolder(View itemView,OrderAdapter.OrderListener clickListener) {
        super(itemView);
        addressOrTimeView = (TextView) itemView.findViewById(R.id.item_order_bottom_address_or_time);
        addressRemarkView = (TextView)itemView.findViewById(R.id.item_order_bottom_address_or_time_remark);
        peopleView = (TextView) itemView.findViewById(R.id.item_order_bottom_people);
        this.clickListener=clickListener;
        itemView.setOnClickListener(this);
    }

    public void bindOrder(Order order) {
        this.order = order;
        // Quantity 2 or the to-send status takes the shipping branch, which is checked first. An
        // order matching both branches' conditions is shown as shipping.
        if (order.getQuantity() == 2 || order.getStatus() == OrderStatus.TO_SEND_THE_GOODS) { //1：自提单；2：派送单
            addressRemarkView.setText(addressOrTimeView.getContext().getString(R.string.shipping_address_));
            // The address is four fields joined with no separator. Any null or empty field is
            // dropped by TextUtils.isEmpty rather than shown as "null".
            String address = (TextUtils.isEmpty(order.getAddress()) ? "" : order.getAddress()) + (TextUtils.isEmpty(order.getNote()) ? "" : order.getNote()) + (TextUtils.isEmpty(order.getTrackingNo()) ? "" : order.getTrackingNo()) + (TextUtils.isEmpty(order.getPaymentNo()) ? "" : order.getPaymentNo());
            addressOrTimeView.setText(address);
            // In this branch the receiver label is followed by getPhone, and the visibility of
            // peopleView is left unchanged.
            peopleView.setText(peopleView.getContext().getString(R.string.receiver_name_)+order.getPhone());
        } else if (order.getQuantity() == 1 || order.getStatus() == OrderStatus.TO_PICK_UP_THE_GOODS) {
            addressOrTimeView.setText(DateUtils.formatSlashDate(order.getCreateTime()));
            peopleView.setText(peopleView.getContext().getString(R.string.pick_name_)+order.getRecipient());
            addressRemarkView.setText(addressOrTimeView.getContext().getString(R.string.order_time_));
            // The picker line is made visible only here.
            peopleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if(clickListener !=null){
            clickListener.onOrderSelected(order.getCode());
        }
    }
}
