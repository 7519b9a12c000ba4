/*
 * Asks for one commodity's details by its id, alongside LogoutRequest's session fields.
 */
package com.zalberia.request;

/**
 * 商品详情
 */
public class GoodsDetailsRequest extends LogoutRequest {

    private String commodityId;//商品id

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}
