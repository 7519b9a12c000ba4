/*
 * Holds one product of a list reply as plain strings, with a getter and setter for each field.
 */
package com.zalberia.http.bean;

/**
 * 商品（GoodListResponse、GetGoodsListResponse、GoodsListClassicResponse 列表项）
 */
public class GoodBean {
    private String commodityId;//商品id
    private String commodityName;//商品名称
    private String commodityImageURL;//商品图片
    /**
     * The price is a string, so any arithmetic or numeric formatting must parse it first, and its
     * currency is given separately by currencyEn.
     */
    private String commodityPrices;//商品价格
    private String currencyEn;//币种英文缩写

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityImageURL() {
        return commodityImageURL;
    }

    public void setCommodityImageURL(String commodityImageURL) {
        this.commodityImageURL = commodityImageURL;
    }

    public String getCommodityPrices() {
        return commodityPrices;
    }

    public void setCommodityPrices(String commodityPrices) {
        this.commodityPrices = commodityPrices;
    }

    public String getCurrencyEn() {
        return currencyEn;
    }

    public void setCurrencyEn(String currencyEn) {
        this.currencyEn = currencyEn;
    }
}
