/*
 * One line of an order: identity, name, price, quantity, remark, unit and item status, plus a list
 * of goods names, on top of OrderBase's code and status.
 */
package com.zalberia.shop.model;

import java.util.List;

public class OrderItem extends OrderBase {
    private long goodsId;
    private String orderNo;
    private String sku;
    private String goodsName;
    private String price;
    /**
     * Price and quantity are kept as text, so any arithmetic needs them parsed first.
     */
    private String quantity;
    private String remark;
    /**
     * The field is named Color with a capital letter, and setColor assigns to it without this.
     * goodsId, Color and size have setters but no getters.
     */
    private String Color;
    private List<String> goodsNames;
    private String unit;
    private String size;
    /**
     * itemStatus is a plain string, separate from the OrderStatus enum inherited from OrderBase.
     */
    private String itemStatus;

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<String> getGoodsNames() {
        return goodsNames;
    }

    public void setGoodsNames(List<String> goodsNames) {
        this.goodsNames = goodsNames;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
