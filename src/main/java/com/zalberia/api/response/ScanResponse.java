/*
 * Plain mutable bean for a scan lookup reply. It adds no logic to ApiResponse, only one private
 * field per reply value with a getter and setter. Nothing checks that related values arrive
 * together, such as receiptId with receiptName, or shopId with mallName. Values the reply leaves
 * out stay null, or 0 for type.
 */
package com.zalberia.api.response;

import com.zalberia.common.network.ApiResponse;

/**
 * 扫码结果：type 决定打开的页面（PageType）
 */
public class ScanResponse extends ApiResponse {

    /**
     * A primitive, so a missing type reads as 0 and cannot be told apart from an explicit 0.
     */
    private int type;//页面类型
    private String receiptHead;//收款人头像
    private String receiptName;//收款人名称
    private String receiptId;//收款人id
    /**
     * Currency and rate are kept as text, so no rounding happens here; callers parse the rate
     * before doing arithmetic with it.
     */
    private String currency;//币种
    private String exchangeRate;//汇率
    private String commodityId;//商品id
    private String shopId;//店铺id
    private String URL;//网址
    private String pickerId;//提货人id
    /**
     * Carried as an opaque string; nothing in this class reads or checks it.
     */
    private String session;
    /**
     * Held as a string, so its format is whatever the reply sends, unlike the long time fields in
     * other responses.
     */
    private String startTime;//开始时间
    private String mallName;//市场名字
    private String mallPid;//市场编号
    private String userId;//用户id

    /**
     * Returns the raw code; turning it into a page is left to the caller.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReceiptHead() {
        return receiptHead;
    }

    public void setReceiptHead(String receiptHead) {
        this.receiptHead = receiptHead;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getPickerId() {
        return pickerId;
    }

    public void setPickerId(String pickerId) {
        this.pickerId = pickerId;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getMallPid() {
        return mallPid;
    }

    public void setMallPid(String mallPid) {
        this.mallPid = mallPid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
