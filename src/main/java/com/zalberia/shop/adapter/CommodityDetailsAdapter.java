/*
 * Extends SelectDialogAdapter so that buy type rows, item type 3, reuse the label layout.
 * getItemViewType reports them as view type 1, and onBindViewHolder binds them through
 * LabelViewHolder.bindLabel; every other type goes to the parent.
 */
package com.zalberia.shop.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.zalberia.http.bean.CommodityBean;
import com.zalberia.http.response.GoodsDescResponse;
import com.zalberia.model.bean.LabelItem;
import com.zalberia.shop.adapter2.LabelViewHolder;

import java.util.List;

/**
 * Option list of the commodity details: the spec groups and labels, the buy type rows (type 3,
 * shown and toggled like labels) and the quantity row.
 */
public class CommodityDetailsAdapter extends SelectDialogAdapter {

    private List<LabelItem> items;

    public CommodityDetailsAdapter(Activity activity, GoodsDescResponse goods, List<LabelItem> items, int specCount, CommodityBean commodity) {
        super(items);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.get(position).getType() == 3) {
            ((LabelViewHolder) holder).bindLabel(items, position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps type 3 to 1 and passes other types through, so types 1, 2 and 3 give view types 1,
        // 2 and 1. The cast in onBindViewHolder relies on the holder the parent creates for view
        // type 1.
        return items.get(position).getType() == 3 ? 1 : items.get(position).getType();
    }
}
