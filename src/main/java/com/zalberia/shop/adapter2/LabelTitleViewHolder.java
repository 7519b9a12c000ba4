/*
 * Shows the heading of a label group in the selection dialog, taking the text from the item's
 * label type.
 */
package com.zalberia.shop.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.model.bean.LabelItem;
import com.zalberia.shop.R;

/**
 * 标签的标题
 */
public class LabelTitleViewHolder extends RecyclerView.ViewHolder{
    private TextView titleView;

    /**
     * This is stored on bind, and nothing else in this holder reads it.
     */
    private LabelItem item;

    public LabelTitleViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.item_select_dialog_title);
    }

    public void bindTitle(LabelItem labelItem){
        this.item = labelItem;
        titleView.setText(labelItem.getLabelType());
    }
}
