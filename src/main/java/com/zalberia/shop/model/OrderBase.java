/*
 * The base for order-related records, holding the code and OrderStatus that Order, OrderItem,
 * OrderCount, Logistics and Refund inherit.
 */
package com.zalberia.shop.model;

import com.zalberia.shop.type.OrderStatus;

public class OrderBase {

    private String code;
    private OrderStatus status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }
}
