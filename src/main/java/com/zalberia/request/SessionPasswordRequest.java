/*
 * Adds a session to PasswordRequest, so a payment password reset sends both together.
 */
package com.zalberia.request;

/**
 * 重置支付密码
 */
public class SessionPasswordRequest extends PasswordRequest {

    private String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
