/*
 * Carries the data needed to start paying for an order: order number, product and business names,
 * shop id, default card details, flags, and an amount with its currency, exchange rate, rate time
 * and an RMB estimate. Every value is stored as sent. Nothing here converts money with the rate,
 * so estimatesRMB is whatever was supplied, not money times exchangeRate.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * 初始化订单支付响应数据
 */
public class InitOrderPayResponse extends BaseResponse
{
    private String orderNo;

    private String tailNumber;
    private String defaultCardbank;
    private String defaultCardid;
    private int isCredit;
    /**
     * Held as a String here, while isCredit beside it and the bound-card flag in the leader pay
     * response are ints, so a check on this field compares text, not numbers.
     */
    private String isBindcard;
    private String productName;
    private String businessName;
    private String shopId;

    /**
     * An int that is 0 when never set; the code gives its values no meaning.
     */
    private int foreignCurrency;
    /**
     * Amount and rate are Strings, so parse them before use; for example, new BigDecimal("12.50")
     * works, but it throws NumberFormatException on non-numeric text and NullPointerException on
     * null.
     */
    private String money;
    private String currencyEn;
    private String exchangeRate;

    private String exchangeTime;
    private String estimatesRMB;

    /**
     * isStockCancle is another flag kept as text, with no parsing here.
     */
    private String isStockCancle;

    /**
     * Accessors for shopId and foreignCurrency sit apart from the field order; their placement has
     * no effect.
     */
    public String getShopId() {
        return shopId;
    }

    public int getForeignCurrency() {
        return foreignCurrency;
    }

    public void setForeignCurrency(int foreignCurrency) {
        this.foreignCurrency = foreignCurrency;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBusinessName()
    {
        return businessName;
    }

    public void setBusinessName(String businessName)
    {
        this.businessName = businessName;
    }

    public String getCurrencyEn()
    {
        return currencyEn;
    }

    public void setCurrencyEn(String currencyEn)
    {
        this.currencyEn = currencyEn;
    }

    public String getDefaultCardbank()
    {
        return defaultCardbank;
    }

    public void setDefaultCardbank(String defaultCardbank)
    {
        this.defaultCardbank = defaultCardbank;
    }

    public String getDefaultCardid()
    {
        return defaultCardid;
    }

    public void setDefaultCardid(String defaultCardid)
    {
        this.defaultCardid = defaultCardid;
    }

    public String getEstimatesRMB() {
        return estimatesRMB;
    }

    public void setEstimatesRMB(String estimatesRMB) {
        this.estimatesRMB = estimatesRMB;
    }

    public String getExchangeRate()
    {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate)
    {
        this.exchangeRate = exchangeRate;
    }

    public String getExchangeTime()
    {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime)
    {
        this.exchangeTime = exchangeTime;
    }

    public String getIsBindcard()
    {
        return isBindcard;
    }

    public void setIsBindcard(String isBindcard)
    {
        this.isBindcard = isBindcard;
    }

    public int getIsCredit()
    {
        return isCredit;
    }

    public void setIsCredit(int isCredit)
    {
        this.isCredit = isCredit;
    }

    public String getIsStockCancle()
    {
        return isStockCancle;
    }

    public void setIsStockCancle(String isStockCancle)
    {
        this.isStockCancle = isStockCancle;
    }

    public String getMoney()
    {
        return money;
    }

    public void setMoney(String money)
    {
        this.money = money;
    }

    public String getOrderNo()
    {
        return orderNo;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public String getTailNumber()
    {
        return tailNumber;
    }

    public void setTailNumber(String tailNumber)
    {
        this.tailNumber = tailNumber;
    }


}
