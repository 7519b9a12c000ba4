/*
 * Holds one string field, qr, which the setter stores and the getter returns unchanged.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

public class CargoQrResponse extends BaseResponse
{
    private String qr;

    public String getQr()
    {
        return qr;
    }

    public void setQr(String qr)
    {
        this.qr = qr;
    }
}
