/*
 * Checks an SMS code for a phone number. Both are Strings stored as set, sent alongside
 * LogoutRequest's session fields.
 */
package com.zalberia.request;

/**
 * 短信验证码校验
 */
public class SmsCodeRequest extends LogoutRequest {

    private String phone;//手机号
    private String messageCode;//短信验证码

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
}
