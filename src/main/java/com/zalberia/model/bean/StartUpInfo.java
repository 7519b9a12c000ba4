/*
 * Carries what to open at start-up: a type string, plus the commodity, news or shop id it refers
 * to and a flag string for informationShop. Which id matters depends on type, and ids that are not
 * used stay null.
 */
package com.zalberia.model.bean;

import java.io.Serializable;

/**
 * 启动时要打开的内容（以类名为 key 的 Intent extra）
 */
public class StartUpInfo implements Serializable {

    private String type;//类型（OrderType 编码）
    private String commodityId;//商品id
    private String newId;//资讯id
    private String shopId;//店铺id
    /**
     * Kept as a String here, while CollectRequest carries the same flag as an int, so callers
     * convert between the two.
     */
    private String informationShop;//1：软文店铺

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getInformationShop() {
        return informationShop;
    }

    public void setInformationShop(String informationShop) {
        this.informationShop = informationShop;
    }
}
