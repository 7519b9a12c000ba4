/*
 * A title and content pair that CommodityLabelViewHolder reads through the getters and shows as
 * one row.
 */
package com.zalberia.shop.model;

import com.dalderen.ljj.adapter.model.ListItem;

public class CommodityLabel extends ListItem {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
