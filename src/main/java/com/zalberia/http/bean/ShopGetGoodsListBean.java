/*
 * Holds one listed goods entry made of commodity details, order and payment text fields, and a
 * list of ShopModeListBean references. Each property has a getter and setter that read or write
 * the field directly, with no checks. The String fields start as null, and modelList also starts
 * as null rather than as an empty list, so callers that iterate it must handle the case where no
 * setter has been called.
 */
package com.zalberia.http.bean;

import java.util.List;

public class ShopGetGoodsListBean {

    /**
     * The amount, count and price fields are all Strings, so values such as commodityNum are never
     * checked to be numeric, and any parsing happens outside this class.
     */
    private String actualAmountMoney;
    private String buyPatterns;
    private String commodityId;
    private String commodityImageURL;
    private String commodityName;
    private String commodityNum;
    private String commodityPrices;
    private String currencyEn;
    private String orderNo;
    private String payType;
    private String pickupTime;
    /**
     * setModelList stores the given list reference itself and getModelList hands that same
     * reference back, so a change made to the list through either side is visible through this
     * object.
     */
    private List<ShopModeListBean> modelList;


    public String getActualAmountMoney() {
        return actualAmountMoney;
    }

    public void setActualAmountMoney(String actualAmountMoney) {
        this.actualAmountMoney = actualAmountMoney;
    }

    public String getBuyPatterns() {
        return buyPatterns;
    }

    public void setBuyPatterns(String buyPatterns) {
        this.buyPatterns = buyPatterns;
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

    public List<ShopModeListBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<ShopModeListBean> modelList) {
        this.modelList = modelList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }


}
