/*
 * Sends one payment password for checking; SessionPasswordRequest extends it to add a session.
 */
package com.zalberia.request;

/**
 * 验证支付密码
 */
public class PasswordRequest extends LogoutRequest {

    private String password;//支付密码

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
