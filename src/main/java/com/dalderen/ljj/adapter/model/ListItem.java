/*
 * Base data row: its runtime class picks the view type, and its id alone decides equality within
 * one class and is the default click data.
 */
package com.dalderen.ljj.adapter.model;

/**
 * 列表数据项
 */
public class ListItem {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 与 ItemLayout.model().hashCode() 比较，找出对应的Holder
     */
    public int getType() {
        // Every instance of one subclass gets the same type, while two different subclasses match
        // only if their class hashes collide.
        return getClass().hashCode();
    }

    /**
     * 点击时交给 OnItemClickListener 的数据
     */
    public String getData() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ListItem item = (ListItem) obj;
        // Two items that both have a null id are equal, and both hash to 0.
        return id == null ? item.id == null : id.equals(item.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
