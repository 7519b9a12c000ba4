/*
 * Sends the login credentials and the push registration id. It extends ClientInfo directly, so
 * unlike the requests built on LogoutRequest it carries no userId, token or shopId.
 */
package com.zalberia.request;

import com.zalberia.common.network.ClientInfo;

/**
 * 登录
 */
public class LoginRequest extends ClientInfo {

    //账号
    private String account;
    //密码
    private String password;
    //推送 registrationId
    private String registrationId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
