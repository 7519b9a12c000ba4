/*
 * Describes one shop on top of ApiResponse: identity, logo, address, pickup point, currency, tax
 * thresholds, link, city and yes/no flags. Every member is a plain field with a getter and a
 * setter, so nothing is parsed, validated or derived here.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

/**
 * 店铺详情
 **/
public class ShopDetail extends ApiResponse {

    /**
     * The ints isCollect and isSign read 0 when never set, so an unset value cannot be told apart
     * from an explicit 0.
     */
    private int isCollect;
    private int isSign;//是否上商品标签
    private String shopId;
    private String shopName;
    private String shopLogo;//店铺LOGO
    private String shopAddress;//店铺位置
    /**
     * pickUpType is a String code, so compare it by content.
     */
    private String pickUpType;//自提点编号
    private String shopCurrency;//店铺币种
    /**
     * Both thresholds are strings, so callers must parse them before any numeric comparison.
     * Nothing here pairs them with shopCurrency.
     */
    private String taxLowerLimit;//双清起征点金额
    private String destinationsLowerLimit;//字段说明：目的港起征点
    /**
     * detailLink is stored and returned exactly as given, and no URL check is made.
     */
    private String detailLink;//详情链接

    private String shopCity; // 所在城市id
    /**
     * directMail and selfSupport are ints, matching CommodityDetail, while CommoditySummary keeps
     * the same flags as Strings.
     */
    private int directMail; // 直邮商品
    private int selfSupport; // 是否自营
    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getPickUpType() {
        return pickUpType;
    }

    public void setPickUpType(String pickUpType) {
        this.pickUpType = pickUpType;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopCurrency() {
        return shopCurrency;
    }

    public void setShopCurrency(String shopCurrency) {
        this.shopCurrency = shopCurrency;
    }

    public String getTaxLowerLimit() {
        return taxLowerLimit;
    }

    public void setTaxLowerLimit(String taxLowerLimit) {
        this.taxLowerLimit = taxLowerLimit;
    }

    public String getDestinationsLowerLimit() {
        return destinationsLowerLimit;
    }

    public void setDestinationsLowerLimit(String destinationsLowerLimit) {
        this.destinationsLowerLimit = destinationsLowerLimit;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public int getDirectMail() {
        return directMail;
    }

    public void setDirectMail(int directMail) {
        this.directMail = directMail;
    }

    public int getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(int selfSupport) {
        this.selfSupport = selfSupport;
    }
}
