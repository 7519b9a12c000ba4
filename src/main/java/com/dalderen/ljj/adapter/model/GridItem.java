package com.dalderen.ljj.adapter.model;

/**
 * 可自定列数的数据项
 */
public abstract class GridItem extends ListItem {

    /**
     * 为0时使用Holder上的 SpanSize 注解
     */
    public abstract int getSpanSize();
}
