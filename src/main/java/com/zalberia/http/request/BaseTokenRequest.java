/*
 * Adds only the clerk's phone number to the token fields it inherits from LogoutRequest;
 * BasePageRequest declares the same field separately.
 */
package com.zalberia.http.request;

import com.zalberia.request.LogoutRequest;

/**
 * 带登入凭证的请求：token（及 userId、shopId）由 RequestBuilder 在已登录时填入，同 LogoutRequest
 */
public class BaseTokenRequest extends LogoutRequest {

    private String shopUserName;//店员手机号

    public String getShopUserName() {
        return shopUserName;
    }

    public void setShopUserName(String shopUserName) {
        this.shopUserName = shopUserName;
    }
}
