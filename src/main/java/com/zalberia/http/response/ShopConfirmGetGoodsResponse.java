/*
 * Pickup-confirmation reply that adds one integer state to the base response, and the state stays
 * 0 when it is never set.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * 店铺确认提货结果
 */
public class ShopConfirmGetGoodsResponse extends BaseResponse {

    private int state;//状态

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
