/*
 * Holds one transaction record as eleven String fields, read and written through plain getters and
 * setters with no checks and no derived values. Two amount fields sit side by side:
 * transactionAmount, paired with transactionCurrencyEn, and transactionAmountRmb. The class does
 * not relate them, so any conversion between them must be done, and kept consistent, by whoever
 * fills the object.
 */
package com.zalberia.http.bean;

public class SpendingBean {

    private String bankName;
    private String payPhone;
    /**
     * payTime is stored as a String, so ordering by date or parsing the time is left to callers.
     */
    private String payTime;
    private String payer;
    private String tailNumber;
    private String transactionAmount;

    private String transactionCurrencyEn;
    private String transactionContext;
    private String transactionNo;
    /**
     * transactionType is free text, so no set of allowed types is enforced here.
     */
    private String transactionType;
    /**
     * Setting transactionAmount does not update this field, and setting this one does not touch
     * transactionAmount, because each setter writes only its own field.
     */
    private String transactionAmountRmb;

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionCurrencyEn() {
        return transactionCurrencyEn;
    }

    public void setTransactionCurrencyEn(String transactionCurrencyEn) {
        this.transactionCurrencyEn = transactionCurrencyEn;
    }

    public String getTransactionAmountRmb() {
        return transactionAmountRmb;
    }

    public void setTransactionAmountRmb(String transactionAmountRmb) {
        this.transactionAmountRmb = transactionAmountRmb;
    }



    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }


    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getPayPhone() {
        return payPhone;
    }

    public void setPayPhone(String payPhone) {
        this.payPhone = payPhone;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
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



    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getTransactionContext() {
        return transactionContext;
    }

    public void setTransactionContext(String transactionContext) {
        this.transactionContext = transactionContext;
    }
}
