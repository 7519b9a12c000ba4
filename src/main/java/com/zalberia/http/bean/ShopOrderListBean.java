/*
 * Holds one order entry that combines commodity fields, order and payment text, a
 * ShopPurchaserInfoBean reference, a reserve time, two int counters and a list of ShopModeListBean
 * references. Every accessor reads or writes its field directly, with no validation and no derived
 * values. Defaults differ by type: the String, object and list fields start as null, while
 * distributionState and stockNum start at 0, so a reader cannot tell an unset counter from one
 * explicitly set to 0.
 */
package com.zalberia.http.bean;

import java.util.List;

public class ShopOrderListBean {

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
     * Only the raw int is stored, and no range of states is enforced, so setDistributionState
     * accepts any int, including negatives.
     */
    private int distributionState;
    /**
     * setPurchaserInfo keeps the passed object reference, so later changes made to that
     * ShopPurchaserInfoBean through another reference show up here too.
     */
    private ShopPurchaserInfoBean purchaserInfo;
    private String reserveTime;
    /**
     * stockNum is an int while commodityNum is a String, so commodityNum has to be converted to a
     * number before the two can be compared.
     */
    private int stockNum;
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

    public int getDistributionState() {
        return distributionState;
    }

    public void setDistributionState(int distributionState) {
        this.distributionState = distributionState;
    }

    public ShopPurchaserInfoBean getPurchaserInfo() {
        return purchaserInfo;
    }

    public void setPurchaserInfo(ShopPurchaserInfoBean purchaserInfo) {
        this.purchaserInfo = purchaserInfo;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }


}
