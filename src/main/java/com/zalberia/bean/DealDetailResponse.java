/*
 * Bean for one transaction's details, filled from a reply and read through getters. Amounts and
 * fee are strings, so they keep the reply's formatting and must be parsed before arithmetic.
 * payTime is the only numeric field and reads 0 when absent.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

/**
 * 交易详情
 */
public class DealDetailResponse extends ApiResponse {

    /**
     * A long, unlike the string time fields in some other responses.
     */
    private long payTime;//时间
    private String remarks;//备注
    private String bankName;//银行名称
    /**
     * Holds only the card's tail digits, not the full number.
     */
    private String tailNumber;//尾号
    private String serialNum;//流水号
    private String trader;//名称
    private String money;//金额
    /**
     * Stored separately rather than computed from money, so no exchange rate is applied in this
     * class.
     */
    private String moneyRMB;//人民币金额
    private String fee;//手续费
    private String currency;//币种
    /**
     * Type and status are free text rather than enums, so comparisons must match the reply's exact
     * strings.
     */
    private String transactionType;//交易类型
    private String paymentStatus;//交易状态

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getTailNumber() {
        return tailNumber;
    }

    public void setTailNumber(String tailNumber) {
        this.tailNumber = tailNumber;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTrader() {
        return trader;
    }

    public void setTrader(String trader) {
        this.trader = trader;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneyRMB() {
        return moneyRMB;
    }

    public void setMoneyRMB(String moneyRMB) {
        this.moneyRMB = moneyRMB;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
