/*
 * Holds one row of totals: a city or currency name, the currency code and the total as text. It
 * does no arithmetic.
 */
package com.zalberia.http.bean;

public class MonthMoneyBean {
    private String cityName ;// 城市/币种名称
    private String currencyEn ;// 币种英文缩写
    /**
     * Kept as a String, so any summing across rows must parse it first.
     */
    private String  totalMoney;// 账面总金额

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCurrencyEn() {
        return currencyEn;
    }

    public void setCurrencyEn(String currencyEn) {
        this.currencyEn = currencyEn;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
