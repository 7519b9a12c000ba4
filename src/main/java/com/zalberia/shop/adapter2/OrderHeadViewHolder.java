/*
 * Renders an order header with the order code, a separator that depends on the row's position and
 * a state label. The state comes from the order's status or count code. A tap reports the order
 * code to the OrderListener.
 */
package com.zalberia.shop.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.shop.R;
import com.zalberia.shop.adapter.OrderAdapter;
import com.zalberia.shop.model.OrderBase;
import com.zalberia.shop.model.OrderCount;
import com.zalberia.shop.type.OrderStatus;

import java.util.List;

/**
 * 订单号
 */
public class OrderHeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private TextView idView;
    private TextView stateView;

    private View line;
    private View heightLine;

    private OrderAdapter.OrderListener listener;
    private OrderCount order;

    public OrderHeadViewHolder(View itemView, OrderAdapter.OrderListener listener) {
        super(itemView);
        idView = (TextView) itemView.findViewById(R.id.item_order_head_id);
        stateView = (TextView) itemView.findViewById(R.id.item_order_head_state);
        heightLine = itemView.findViewById(R.id.item_order_head_height_line);
        line = itemView.findViewById(R.id.item_order_head_line);

        this.listener = listener;

        itemView.setOnClickListener(this);
    }

    public void bindOrderHead(int position, List<OrderBase> goodsList, OrderCount order){
        this.order =order;
        idView.setText(idView.getContext().getString(R.string.order_id_)+order.getCode());

        // The first row shows the thin line and hides the tall spacer. Every later row does the
        // reverse, which puts a larger gap between consecutive orders.
        if(position==0){
            heightLine.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }else{
            heightLine.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }

        // The checks run in priority order. For-distribution wins first, then to-send or count 2
        // as direct mail, then to-pick-up or count 1 as pickup. For example, status
        // for-distribution with count 1 still shows for-distribution.
        if(order.getStatus() == OrderStatus.FOR_DISTRIBUTION){ //待派送
            stateView.setText(R.string.for_distribution);
        }else if(order.getStatus() == OrderStatus.TO_SEND_THE_GOODS || order.getCount()==2){ //1：自提单；2：派送单
            stateView.setText(R.string.direct_mail);
        }else if(order.getStatus() == OrderStatus.TO_PICK_UP_THE_GOODS || order.getCount()==1){
            // An order matching none of the three checks keeps the state text from the previously
            // bound order.
            stateView.setText(R.string.pick_up_the_goods);
        }
    }

    @Override
    public void onClick(View v) {
        if(listener!=null){
            listener.onOrderSelected(order.getCode());
        }
    }
}
