/*
 * Lists a shop's orders a page at a time, filtered by the int order status in type.
 */
package com.zalberia.request;

/**
 * 店铺订单列表（分页）
 */
public class OrderQuery extends ShopRequestBase {

    private int type;//订单状态（OrderStatus.getCode）

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
