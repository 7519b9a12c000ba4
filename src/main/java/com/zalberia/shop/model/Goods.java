/*
 * A list item for one product cell as GoodsItemViewHolder reads it: an image URL, a name, two
 * prices kept as strings, a currency and an id.
 */
package com.zalberia.shop.model;

import com.dalderen.ljj.adapter.model.ListItem;

public class Goods extends ListItem {

    private String imageUrl;
    private String goodsName;
    /**
     * Both prices are raw strings. GoodsItemViewHolder formats each one with the currency field
     * and hides any price whose formatting throws.
     */
    private String directMailPrice;
    private String sincePrice;
    private String currency;
    /**
     * The id is not shown in the cell. It stays on the item that onGoodsClick hands to the
     * listener.
     */
    private String goodsId;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDirectMailPrice() {
        return directMailPrice;
    }

    public void setDirectMailPrice(String directMailPrice) {
        this.directMailPrice = directMailPrice;
    }

    public String getSincePrice() {
        return sincePrice;
    }

    public void setSincePrice(String sincePrice) {
        this.sincePrice = sincePrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
