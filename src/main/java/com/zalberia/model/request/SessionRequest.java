/*
 * Adds one session string to LogoutRequest's fields, used to look up a payment result by that
 * session.
 */
package com.zalberia.model.request;

import com.zalberia.request.LogoutRequest;

/**
 * 按 session 查询支付结果
 */
public class SessionRequest extends LogoutRequest {

    private String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
