/*
 * Resets the login password. The phone and messageCode identify the number and its SMS code,
 * password is the new password, and session is a plain String set by the caller. SmsCodeRequest
 * carries the same phone and messageCode pair on its own.
 */
package com.zalberia.request;

/**
 * 重置登录密码
 */
public class ResetPasswordRequest extends LogoutRequest {

    private String phone;//手机号
    private String messageCode;//短信验证码
    private String password;//新密码
    private String session;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
