/*
 * Bean holding the queried tracking number and its detail text as plain strings, with no parsing.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

/**
 * 物流单号查询结果；进度在 msg
 */
public class BarcodeQueryResponse extends ApiResponse {

    private String barcode;//单号
    private String detail;//详情

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
