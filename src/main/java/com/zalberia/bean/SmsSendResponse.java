/*
 * Response to a code-sending call that returns just the target phone as a string beside the
 * ApiResponse status fields.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

/**
 * 发送短信验证码
 */
public class SmsSendResponse extends ApiResponse {

    private String phone;//接收验证码的手机号

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
