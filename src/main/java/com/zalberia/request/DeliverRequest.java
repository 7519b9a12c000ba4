/*
 * Confirms shipment of an order: orderNo names the order, and trackingNumber and courierId say how
 * it ships. All three are strings, null until set, sent with LogoutRequest's session fields.
 */
package com.zalberia.request;

/**
 * 确认发货
 */
public class DeliverRequest extends LogoutRequest {

    private String orderNo;//订单号
    private String trackingNumber;//物流单号
    private String courierId;//快递公司id

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getCourierId() {
        return courierId;
    }

    public void setCourierId(String courierId) {
        this.courierId = courierId;
    }
}
