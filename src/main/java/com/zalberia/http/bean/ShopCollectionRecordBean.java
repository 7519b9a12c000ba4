/*
 * Holds one collection record as twelve independent text properties, each with a plain getter and
 * setter pair and no validation, conversion or cross-field logic. Because every field is a String,
 * the amounts receiptTotal, processingFee and receipTactual and the receiptTime value are kept
 * exactly as given, and any parsing or arithmetic is left to callers. Nothing is initialised, so
 * each getter returns null until its setter runs, and each setter accepts null and overwrites any
 * earlier value.
 */
package com.zalberia.http.bean;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists and objects are
 * filled field by field through the setters.
 */
public class ShopCollectionRecordBean {

    private String bankName;
    private String currencyEn;
    private String paymentHead;
    private String paymentName;
    private String paymentPhone;
    /**
     * The fee and the two receipt amounts are text, so comparing or summing them needs parsing by
     * the caller; for example "10" and "10.00" are unequal as Strings.
     */
    private String processingFee;
    private String receipTactual;
    private String receiptTime;
    private String receiptTotal;
    private String tailNumber;
    private String transactionNo;
    private String transactionRemark;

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

    public String getPaymentHead() {
        return paymentHead;
    }

    public void setPaymentHead(String paymentHead) {
        this.paymentHead = paymentHead;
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

    public String getReceiptTotal() {
        return receiptTotal;
    }

    public void setReceiptTotal(String receiptTotal) {
        this.receiptTotal = receiptTotal;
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
