/*
 * Holds one coupon: its id, price, price currency and period of use, all as Strings that start as
 * null. It has no logic, and each getter returns what its setter stored.
 */
package com.zalberia.http.bean;

public class MyCouponBean {
    private String preferentialId ; // 优惠券ID
    /**
     * Only meaningful together with preferentialCurrency; the price itself carries no currency.
     */
    private String preferentialPrice ; // 优惠券售价
    private String preferentialCurrency ; // 优惠券币种
    /**
     * Kept as text; nothing here parses it or checks it against the current time.
     */
    private String preferentialPeriod ; // 使用期限

    public String getPreferentialId() {
        return preferentialId;
    }

    public void setPreferentialId(String preferentialId) {
        this.preferentialId = preferentialId;
    }

    public String getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(String preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public String getPreferentialCurrency() {
        return preferentialCurrency;
    }

    public void setPreferentialCurrency(String preferentialCurrency) {
        this.preferentialCurrency = preferentialCurrency;
    }

    public String getPreferentialPeriod() {
        return preferentialPeriod;
    }

    public void setPreferentialPeriod(String preferentialPeriod) {
        this.preferentialPeriod = preferentialPeriod;
    }
}
