/*
 * Holds one receipt record: the payer, the receiving bank and card tail, the amounts and fee with
 * their currency, the transaction number, time and remark, plus a month label, a total and the
 * payer's head image. It implements Serializable, and every field is a String, so Java
 * serialization can write an instance as is. Nothing is computed here, and each getter returns
 * what its setter stored.
 */
package com.zalberia.http.bean;

import java.io.Serializable;

public class ReceivablesBean implements Serializable {
    private String bankName;//银行名称
    private String currencyEn;//币种英文缩写
    private String paymentName;//付款人名称
    private String paymentPhone;//付款人手机号
    /**
     * The fee, the received amount and receiptTotal are all text with one currencyEn between them,
     * so any arithmetic must parse them first.
     */
    private String processingFee; //手续费
    private String receipBank;//入账银行
    /**
     * The name receipTactual is used as it stands, and its accessors follow it.
     */
    private String receipTactual;//入账金额
    private String receiptTime;//交易时间
    private String tailNumber;//银行卡号后四位
    private String transactionNo;//交易单号
    private String transactionRemark;//交易备注
    /**
     * month and receiptTotal have no link to the per-transaction fields; receiptTotal is stored,
     * not summed from other records.
     */
    private String month;
    private String receiptTotal ;
    /**
     * Declared last but its accessors come first in the class; the order has no effect.
     */
    private  String paymentHead;
    public String getPaymentHead() {
        return paymentHead;
    }

    public void setPaymentHead(String paymentHead) {
        this.paymentHead = paymentHead;
    }

    public String getReceiptTotal() {
        return receiptTotal;
    }

    public void setReceiptTotal(String receiptTotal) {
        this.receiptTotal = receiptTotal;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCurrencyEn() {
        return currencyEn;
    }

    public void setCurrencyEn(String currencyEn) {
        this.currencyEn = currencyEn;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentPhone() {
        return paymentPhone;
    }

    public void setPaymentPhone(String paymentPhone) {
        this.paymentPhone = paymentPhone;
    }

    public String getProcessingFee() {
        return processingFee;
    }

    public void setProcessingFee(String processingFee) {
        this.processingFee = processingFee;
    }

    public String getReceipBank() {
        return receipBank;
    }

    public void setReceipBank(String receipBank) {
        this.receipBank = receipBank;
    }

    public String getReceipTactual() {
        return receipTactual;
    }

    public void setReceipTactual(String receipTactual) {
        this.receipTactual = receipTactual;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getTailNumber() {
        return tailNumber;
    }

    public void setTailNumber(String tailNumber) {
        this.tailNumber = tailNumber;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getTransactionRemark() {
        return transactionRemark;
    }

    public void setTransactionRemark(String transactionRemark) {
        this.transactionRemark = transactionRemark;
    }
}
