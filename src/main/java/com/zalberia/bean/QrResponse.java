/*
 * Adds one qr string to ApiResponse. It stays null until setQr is called.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

/**
 * 登录二维码
 */
public class QrResponse extends ApiResponse {

    //二维码
    private String qr;

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }
}
