/*
 * Base for requests sent after login: it adds userId, token and shopId to ClientInfo, and most
 * requests in these packages extend it. The three fields are plain properties, and subclasses such
 * as FavoriteShopRequest reuse shopId instead of declaring their own.
 */
package com.zalberia.request;

import com.zalberia.common.network.ClientInfo;

/**
 * 登录后的请求：userId、token、shopId 由 RequestBuilder 在已登录时自动填入
 */
public class LogoutRequest extends ClientInfo {

    //用户id
    private String userId;
    //登入凭证
    private String token;
    //店铺id
    private String shopId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
