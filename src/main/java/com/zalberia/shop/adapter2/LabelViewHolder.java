/*
 * Shows one selectable label in the selection dialog, styled by whether it can be clicked and
 * whether it is checked. A tap on a clickable label toggles its check state in the shared list
 * through SpecificationLabels. It then redraws the whole dialog adapter and notifies
 * OnLabelSelectedListener.
 */
package com.zalberia.shop.adapter2;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.model.bean.LabelItem;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.SelectDialogAdapter;
import com.zalberia.shop.helper.SpecificationLabels;

import java.util.List;

/**
 * 标签
 */
public class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private TextView labelView;

    private SelectDialogAdapter adapter;

    /**
     * The list and index are stored at bind time so a later tap changes the same entry. A stale
     * position after the list changes would point at a different label.
     */
    private List<LabelItem> labels;
    private int position;

    private OnLabelSelectedListener selectListener;

    public LabelViewHolder(View itemView, SelectDialogAdapter adapter,OnLabelSelectedListener selectListener) {
        super(itemView);
        this.adapter = adapter;
        this.selectListener = selectListener;
        labelView = (TextView) itemView.findViewById(R.id.item_select_dialog_item);
        labelView.setOnClickListener(this);
    }

    public void bindLabel(List<LabelItem> labels,int position){
        this.labels = labels;
        this.position = position;
        labelView.setText(labels.get(position).getLabel());

        // There are three styles. A disabled label gets the unselected background with grey text.
        // A clickable checked label gets the selected background with white text. A clickable
        // unchecked label gets the unselected background with dark text.
        if (labels.get(position).isClick()) {
            if (labels.get(position).isCheck()) {
                labelView.setBackgroundResource(R.drawable.goods_label_select);
                labelView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                labelView.setBackgroundResource(R.drawable.goods_label_no_select);
                labelView.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            labelView.setBackgroundResource(R.drawable.goods_label_no_select);
            labelView.setTextColor(Color.parseColor("#9c9c9c"));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on a label that is not clickable are ignored, with no toggle, redraw or callback.
        if(labels.get(position).isClick()){
            SpecificationLabels.toggleCheck(labels,position);
            // The entire adapter is refreshed, not just this row, so every label is redrawn from
            // the list after the toggle.
            adapter.notifyDataSetChanged();
            if(selectListener!=null){
                selectListener.onSelected();
            }
        }
    }

    public interface OnLabelSelectedListener{
        void onSelected();
    }
}
