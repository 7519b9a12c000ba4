/*
 * Base RecyclerView adapter holding one list of items that grows page by page from PageResult
 * responses; a null list counts as zero items.
 */
package com.zalberia.common.base;

import android.support.v7.widget.RecyclerView;

import com.zalberia.common.network.PageResult;

import java.util.List;

public abstract class BaseListAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    private List<T> items;

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Page 1 replaces the list; later pages append to it, so it must be non-null and mutable; no
     * change notification is sent here.
     */
    public void applyPage(PageResult<T> result) {
        if (result.getCurrentPage() == 1) {
            setItems(result.getPageData());
        } else {
            getItems().addAll(result.getPageData());
        }
    }

}
