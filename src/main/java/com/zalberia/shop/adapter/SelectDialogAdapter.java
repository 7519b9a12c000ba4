/*
 * Drives a selection dialog list whose rows come from LabelItem types: 0 is a title, 1 is a
 * selectable label and any other value is a number selector. Label and number holders receive the
 * adapter itself, and label holders also get the selection listener set through the chainable
 * setListener.
 */
package com.zalberia.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.model.bean.LabelItem;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.LabelTitleViewHolder;
import com.zalberia.shop.adapter2.LabelViewHolder;
import com.zalberia.shop.adapter2.NumberSelectViewHolder;

import java.util.List;

public class SelectDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LabelItem> items;
    private LabelViewHolder.OnLabelSelectedListener listener;

    public SelectDialogAdapter(List<LabelItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders take the listener value at creation, so setListener has to run before rows are
        // created; label holders made earlier keep whatever value the field held then.
        return viewType == 0 ? new LabelTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_dialog_title, parent, false)) : viewType == 1 ?
                new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_dialog_item, parent, false), this, listener) :
                new NumberSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_dialog_num, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Label rows get the whole list and their position, while title and number rows get only
        // their item.
        if(items.get(position).getType() == 0){
            ((LabelTitleViewHolder)holder).bindTitle(items.get(position));
        } else if(items.get(position).getType() == 1){
            ((LabelViewHolder)holder).bindLabel(items, position);
        } else {
            ((NumberSelectViewHolder)holder).bindItem(items.get(position));
        }
    }

    public SelectDialogAdapter setListener(LabelViewHolder.OnLabelSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

}
