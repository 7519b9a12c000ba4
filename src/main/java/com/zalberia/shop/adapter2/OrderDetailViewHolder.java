/*
 * Fills an order detail card with id, receiver, phone, a joined address and a status line from an
 * OrderItem. The "see" view opens a photo viewer over the item's getGoodsNames list. Other views
 * have no click handling.
 */
package com.zalberia.shop.adapter2;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.activity.PhotoDetailsActivity;
import com.zalberia.shop.R;
import com.zalberia.shop.model.OrderItem;

public class OrderDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private TextView idView;
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private TextView photoView;
    private TextView seeView;

    /**
     * This keeps its own reference to the row view, used for context when building text and
     * starting the viewer.
     */
    private View itemView;

    private OrderItem order;

    public OrderDetailViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        idView = (TextView) itemView.findViewById(R.id.item_order_details_id);
        nameView = (TextView) itemView.findViewById(R.id.item_order_details_name);
        phoneView = (TextView) itemView.findViewById(R.id.item_order_details_phone);
        addressView = (TextView) itemView.findViewById(R.id.item_order_details_address);
        photoView = (TextView) itemView.findViewById(R.id.item_order_details_photo);
        seeView = (TextView) itemView.findViewById(R.id.item_order_details_see);
        seeView.setOnClickListener(this);
    }

    public void bindOrder(OrderItem order){
        this.order =order;
        idView.setText(itemView.getContext().getString(R.string.order_id_)+order.getCode());
        // The receiver name label is followed by getGoodsName, and the phone label on the next
        // line by getPrice.
        nameView.setText(itemView.getContext().getString(R.string.receiver_name_)+order.getGoodsName());
        phoneView.setText(itemView.getContext().getString(R.string.receiver_phone_)+order.getPrice());
        // Four string fields are joined with no separator, and a null or empty one becomes "", so
        // every field empty gives an empty address line.
        String address = (TextUtils.isEmpty(order.getQuantity()) ? "" : order.getQuantity()) + (TextUtils.isEmpty(order.getSku()) ? "" : order.getSku()) + (TextUtils.isEmpty(order.getRemark()) ? "" : order.getRemark()) + (TextUtils.isEmpty(order.getUnit()) ? "" : order.getUnit());
        addressView.setText(address);
        // The status and order number are separated by a fullwidth colon.
        photoView.setText(order.getItemStatus()+"\uff1a"+order.getOrderNo());
    }

    @Override
    public void onClick(View v) {
        // A null or empty list does nothing. Otherwise the viewer opens on index 0 with the list
        // copied to an array.
        if(order.getGoodsNames()!=null&&order.getGoodsNames().size()>0){
            PhotoDetailsActivity.start(itemView.getContext(),order.getGoodsNames().toArray(new String[0]),0);
        }
    }
}
