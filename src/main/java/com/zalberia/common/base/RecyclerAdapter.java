/*
 * Generic subclass that only forwards the wrapped adapter to the LoadMoreAdapter constructor and
 * adds no behaviour.
 */
package com.zalberia.common.base;

/**
 * List adapter of the old screens: the item adapter plus the footer row that loads the next page.
 */
public class RecyclerAdapter<T extends BaseListAdapter> extends LoadMoreAdapter<T> {

    public RecyclerAdapter(T adapter) {
        super(adapter);
    }
}
