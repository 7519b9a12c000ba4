/*
 * Holds one completed sale: the commodity sold, the shop, the amounts with their currency, the
 * completion time and the tourist's details. It is a plain mutable holder with no logic. Each
 * getter returns exactly what its matching setter last stored, and every field starts as null
 * until it is set.
 */
package com.zalberia.http.bean;

public class AchievementBean {

    /**
     * Amounts, quantity and time are all Strings, so no parsing, rounding or arithmetic happens
     * here. A caller that sums or compares them must parse them first and decide how to handle
     * null or non-numeric text.
     */
    private String actualPrice; // 售卖金额
    private String commodityId; // 商品唯一编号
    private String commodityImageURL; // 商品展示图
    private String commodityName; // 商品名称
    private String commodityNum; // 商品数量
    /**
     * Stored apart from actualPrice, and nothing here checks that the two agree, so each is
     * returned exactly as it was set.
     */
    private String commodityPayPrice; // 商品支付金额
    /**
     * Kept as text in whatever format it was set; no date parsing or time-zone handling is done
     * here.
     */
    private String completeTime; // 成交时间
    /**
     * The only currency field, so it applies to both actualPrice and commodityPayPrice, which
     * carry none of their own.
     */
    private String currencyEn; // 结算币种
    private String shopName; // 商家名称
    private String touristHead; // 游客头像
    private String touristId; // 游客唯一编号
    private String touristName; // 游客名称
    private String touristPhone; // 游客手机号

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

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

    public String getCommodityPayPrice() {
        return commodityPayPrice;
    }

    public void setCommodityPayPrice(String commodityPayPrice) {
        this.commodityPayPrice = commodityPayPrice;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCurrencyEn() {
        return currencyEn;
    }

    public void setCurrencyEn(String currencyEn) {
        this.currencyEn = currencyEn;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTouristHead() {
        return touristHead;
    }

    public void setTouristHead(String touristHead) {
        this.touristHead = touristHead;
    }

    public String getTouristId() {
        return touristId;
    }

    public void setTouristId(String touristId) {
        this.touristId = touristId;
    }

    public String getTouristName() {
        return touristName;
    }

    public void setTouristName(String touristName) {
        this.touristName = touristName;
    }

    public String getTouristPhone() {
        return touristPhone;
    }

    public void setTouristPhone(String touristPhone) {
        this.touristPhone = touristPhone;
    }
}
