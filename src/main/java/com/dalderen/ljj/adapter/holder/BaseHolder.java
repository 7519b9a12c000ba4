/*
 * Subclasses implement bind, which receives the row position and its typed ListItem, so a holder
 * handles only its one data type. findView looks up child views of the row; setCallback stores a
 * HolderCallback.
 */
package com.dalderen.ljj.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalderen.ljj.adapter.listener.HolderCallback;
import com.dalderen.ljj.adapter.model.ListItem;

/**
 * MultiTypeAdapter 的Holder，子类需要有一个 public (View) 构造方法
 */
public abstract class BaseHolder<T extends ListItem> extends RecyclerView.ViewHolder {

    private HolderCallback callback;

    public BaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * Searches only below this row's itemView, and yields null when no child has the id.
     */
    public View findView(int id) {
        return itemView.findViewById(id);
    }

    public void setCallback(HolderCallback callback) {
        this.callback = callback;
    }

    public abstract void bind(int position, T item);
}
