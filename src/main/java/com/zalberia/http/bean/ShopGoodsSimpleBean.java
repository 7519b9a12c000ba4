/*
 * Holds a reduced set of seven commodity and order fields, all Strings, each read and written
 * through a direct getter and setter. It carries no model list, payment or pickup data, and it has
 * only the implicit no-argument constructor, so every field is null until set.
 */
package com.zalberia.http.bean;

public class ShopGoodsSimpleBean {

    private String commodityId;
    private String commodityImageURL;
    private String commodityName;
    /**
     * commodityNum and commodityPrices are text, so a value such as "2" is stored and returned
     * unchanged without any numeric check.
     */
    private String commodityNum;
    private String commodityPrices;
    private String currencyEn;
    private String orderNo;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityImageURL() {
        return commodityImageURL;
    }

    public void setCommodityImageURL(String commodityImageURL) {
        this.commodityImageURL = commodityImageURL;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(String commodityNum) {
        this.commodityNum = commodityNum;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
