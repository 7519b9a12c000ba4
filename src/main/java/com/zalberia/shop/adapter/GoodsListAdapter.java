/*
 * Renders the flattened pickup list as two row kinds, chosen from the RowType stored on each
 * OrderShippingInfo through setStatusListener. TITLE rows get OrderNoViewHolder and ITEM rows get
 * OrderGoodsViewHolder.
 */
package com.zalberia.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.OrderGoodsViewHolder;
import com.zalberia.shop.adapter2.OrderNoViewHolder;
import com.zalberia.shop.adapter2.OrderShippingInfo;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderShippingInfo> goods;

    public GoodsListAdapter(List<OrderShippingInfo> goods) {
        this.goods = goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the RowType ordinal from getItemViewType, mapped back with values();
        // ITEM picks the goods layout and any other type picks the title layout.
        return RowType.values()[viewType] == RowType.ITEM ? new OrderGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_goods_list_layout, parent, false))
                : new OrderNoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_goods_list_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Goods rows receive the whole list and their position, while title rows receive only
        // their own entry.
        if (holder instanceof OrderGoodsViewHolder) {
            ((OrderGoodsViewHolder) holder).bind(goods, position);
        } else {
            ((OrderNoViewHolder) holder).bind(goods.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry must carry a RowType, or this call throws.
        return goods.get(position).getStatusListener().ordinal();
    }

    public enum RowType {TITLE, ITEM}


}
