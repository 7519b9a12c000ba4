/*
 * Adds one qr string to LogoutRequest. It is null until set.
 */
package com.zalberia.request;

/**
 * 登录二维码
 */
public class QrCode extends LogoutRequest {

    //二维码
    private String qr;

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }
}
