/*
 * Request body adding a picker id and a session string, both unchecked plain strings, to the
 * fields LogoutRequest already defines.
 */
package com.zalberia.bean.request;

import com.zalberia.request.LogoutRequest;

/**
 * 提货人的待提货商品 / 确认提货；店铺id 用 LogoutRequest 的 shopId
 */
public class PickerRequest extends LogoutRequest {

    private String pickerId;//提货人id
    private String session;

    public String getPickerId() {
        return pickerId;
    }

    public void setPickerId(String pickerId) {
        this.pickerId = pickerId;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
