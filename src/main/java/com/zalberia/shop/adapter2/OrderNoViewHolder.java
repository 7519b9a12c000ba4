/*
 * Shows a single order-number line. bind writes the value of the given OrderShippingInfo's
 * getReceiverPhone() into the text view and ignores the position argument.
 */
package com.zalberia.shop.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.shop.R;

public class OrderNoViewHolder extends RecyclerView.ViewHolder {

    private  TextView orderNoView;
    public OrderNoViewHolder(View itemView) {
        super(itemView);
        orderNoView  = (TextView) itemView.findViewById(R.id.item_order_no);
    }
    public void bind(OrderShippingInfo order, int position) {
        orderNoView.setText(order.getReceiverPhone());
    }
}
