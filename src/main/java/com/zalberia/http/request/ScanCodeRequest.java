/*
 * Token-bearing request for a shop id, a shop user name and a qr string.
 */
package com.zalberia.http.request;

public class ScanCodeRequest extends BaseTokenRequest {

//    shopId必须的string店铺编号
//
//    shopUserName必须的string 店员手机号
    private String shopId;
    private String shopUserName;
    private String qr;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Overrides the superclass accessor pair so both read and write this class's own shopUserName
     * field, even when called through a superclass reference.
     */
    @Override
    public String getShopUserName() {
        return shopUserName;
    }

    @Override
    public void setShopUserName(String shopUserName) {
        this.shopUserName = shopUserName;
    }

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }
}
