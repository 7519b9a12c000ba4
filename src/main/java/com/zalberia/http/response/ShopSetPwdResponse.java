/*
 * Password-change reply that carries one new token beside the base response fields, and the token
 * stays null when it is never set.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * 修改登录密码：返回新的登入凭证
 */
public class ShopSetPwdResponse extends BaseResponse {

    private String token;//登入凭证

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
