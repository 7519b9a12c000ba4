/*
 * Holds the identifiers and counts for one commodity line: goods and sub-goods ids, shop id,
 * quantity, type, stock and isDestine. It only stores values; the int fields start at 0 and accept
 * any int, including negatives.
 */
package com.zalberia.http.bean;

public class CommodityBean {

    private String goodsId;//商品id
    private String goodsSonId;//商品sonid
    private String shopId;//商店id
    /**
     * Nothing in this class ties num to stock, so any check that the quantity fits the stock has
     * to happen in the caller.
     */
    private int num ;//数量
    private int buyType ;//类型
    private int stock ;//库存
    /**
     * Int marker with no comment of its own; it starts at 0 until set.
     */
    private int isDestine ;
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }



    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsSonId() {
        return goodsSonId;
    }

    public void setGoodsSonId(String goodsSonId) {
        this.goodsSonId = goodsSonId;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getIsDestine() {
        return isDestine;
    }

    public void setIsDestine(int isDestine) {
        this.isDestine = isDestine;
    }
}
