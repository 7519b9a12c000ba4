/*
 * Pickup-confirmation request that extends ApiRequest directly and declares its own userId, order
 * number, shop id and clerk phone. This keeps it outside the LogoutRequest hierarchy, so its
 * userId can hold the person collecting the goods.
 */
package com.zalberia.http.request;

import com.zalberia.common.volley.ApiRequest;

/**
 * 店铺确认提货。userId 是提货人，所以不是 LogoutRequest（RequestBuilder 会把它改成店员的 userId）
 */
public class ShopConfirmGetGoodsRequest extends ApiRequest {

    private String userId;//提货人id
    private String orderNum;//订单号
    private String shopId;//店铺编号
    private String shopUserName;//店员手机号

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopUserName() {
        return shopUserName;
    }

    public void setShopUserName(String shopUserName) {
        this.shopUserName = shopUserName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
