/*
 * Holds an order's id, time, receiver contact, region parts, detailed address, remark and currency
 * code as plain mutable fields. It has no validation, so every value may be null until set. It
 * also carries a GoodsListAdapter.RowType value under the statusListener name.
 */
package com.zalberia.shop.adapter2;

import com.zalberia.shop.adapter.GoodsListAdapter;

public class OrderShippingInfo {
    private String orderId;
    private String orderTime;
    /**
     * This is a GoodsListAdapter.RowType value despite its name, and it can be read and written
     * through its getter and setter.
     */
    private GoodsListAdapter.RowType statusListener;

    /**
     * receiverName has a setter but no getter in this class.
     */
    private String receiverName;
    private String receiverPhone;
    private String province;
    /**
     * city likewise has only a setter, unlike province and district.
     */
    private String city;
    private String district;
    private String detailAddress;
    private String remark;
    /**
     * This is stored as a raw string, with no format checked on set.
     */
    private String currencyCode;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public GoodsListAdapter.RowType getStatusListener() {
        return statusListener;
    }

    public void setStatusListener(GoodsListAdapter.RowType statusListener) {
        this.statusListener = statusListener;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
