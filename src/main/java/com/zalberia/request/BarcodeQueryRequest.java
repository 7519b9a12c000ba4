/*
 * Sends one tracking number, with the session fields, to query its logistics.
 */
package com.zalberia.request;

/**
 * 物流单号查询
 */
public class BarcodeQueryRequest extends LogoutRequest {

    private String barcode;//单号

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
