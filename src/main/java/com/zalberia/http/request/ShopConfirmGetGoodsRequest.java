package com.zalberia.http.request;

/**
 * 店铺确认提货
 */
public class ShopConfirmGetGoodsRequest extends BaseTokenRequest {

    private String userId;//提货人id
    private String orderNum;//订单号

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
