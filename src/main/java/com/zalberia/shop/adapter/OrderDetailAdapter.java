/*
 * Renders one order's detail as rows picked by class: an OrderItem head, Refund goods rows and a
 * Logistics courier footer. The list comes from the caller by reference, and the footer holder
 * gets the OnCourierClickListener.
 */
package com.zalberia.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.CourierViewHolder2;
import com.zalberia.shop.adapter2.GoodsViewHolder;
import com.zalberia.shop.adapter2.OrderDetailViewHolder;
import com.zalberia.shop.model.Logistics;
import com.zalberia.shop.model.OrderItem;
import com.zalberia.shop.model.Refund;
import com.zalberia.shop.model.OrderBase;
import com.zalberia.shop.type.ShopLayoutType;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderBase> items;
    private CourierViewHolder2.OnCourierClickListener listener;

    /**
     * Takes the list by reference; changes the caller makes show after the adapter is notified.
     */
    public OrderDetailAdapter(List<OrderBase> items, CourierViewHolder2.OnCourierClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Goods rows reuse GoodsViewHolder from the order list, but pass null where the order list
        // passes its OrderListener.
        return viewType == ShopLayoutType.THE_FIRST_LAYOUT.ordinal() ? new OrderDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details_head, parent, false)) :
                viewType == ShopLayoutType.CLASSIFICATION_OF_GOODS.ordinal() ? new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent, false), null) :
                        new CourierViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details_bottom, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts follow the view type: any row that is neither OrderItem nor Refund is bound as
        // Logistics, so any other OrderBase type here would fail the cast.
        if (holder instanceof OrderDetailViewHolder) {
            ((OrderDetailViewHolder) holder).bindOrder((OrderItem) items.get(position));
        } else if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder)holder).bindGoods(position, items, (Refund)items.get(position));
        } else {
            ((CourierViewHolder2)holder).bindCourier((Logistics)items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof OrderItem ? ShopLayoutType.THE_FIRST_LAYOUT.ordinal() :
                items.get(position) instanceof Refund ? ShopLayoutType.CLASSIFICATION_OF_GOODS.ordinal() : ShopLayoutType.ORDERS_AT_THE_BOTTOM_OF_THE_LAYOUT.ordinal();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

}
