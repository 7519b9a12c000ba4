/*
 * Asks for one shop order's details by order number, with the session fields.
 */
package com.zalberia.request;

/**
 * 店铺订单详情
 */
public class OrderDetailsRequest extends LogoutRequest {

    private String orderNo;//订单号

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
