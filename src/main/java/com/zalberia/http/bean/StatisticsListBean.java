/*
 * Holds one statistics entry: purchase amounts, business and product text, a buy count, a pickup
 * time, a PurchaserInfo reference and a list of ShopModeListBean references. Each getter returns
 * its field and each setter overwrites it, with no validation, copying or computed values. All
 * fields are reference types, so everything reads null until set, including modelList, which
 * callers should check before iterating.
 */
package com.zalberia.http.bean;

import java.util.List;

public class StatisticsListBean {

    /**
     * actualAmountMoney and actualPayMoney are separate Strings with no link between them, so
     * setting one leaves the other as it was.
     */
    private String actualAmountMoney;
    private String actualPayMoney;
    private String businessLogo;
    private String businessName;
    private String buyNum;
    /**
     * The currency field is named currencyEnglishabbr here, unlike currencyEn in the other beans,
     * so code that moves values between these classes must map the name by hand.
     */
    private String currencyEnglishabbr;
    private String pickupTime;
    private String productImageurl;
    private String productName;
    private PurchaserInfo purchaserInfo;
    private List<ShopModeListBean> modelList;

    public String getCurrencyEnglishabbr() {
        return currencyEnglishabbr;
    }

    public void setCurrencyEnglishabbr(String currencyEnglishabbr) {
        this.currencyEnglishabbr = currencyEnglishabbr;
    }

    public List<ShopModeListBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<ShopModeListBean> modelList) {
        this.modelList = modelList;
    }

    public String getActualAmountMoney() {
        return actualAmountMoney;
    }

    public void setActualAmountMoney(String actualAmountMoney) {
        this.actualAmountMoney = actualAmountMoney;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getActualPayMoney() {
        return actualPayMoney;
    }

    public void setActualPayMoney(String actualPayMoney) {
        this.actualPayMoney = actualPayMoney;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getProductImageurl() {
        return productImageurl;
    }

    public void setProductImageurl(String productImageurl) {
        this.productImageurl = productImageurl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public PurchaserInfo getPurchaserInfo() {
        return purchaserInfo;
    }

    public void setPurchaserInfo(PurchaserInfo purchaserInfo) {
        this.purchaserInfo = purchaserInfo;
    }


}
