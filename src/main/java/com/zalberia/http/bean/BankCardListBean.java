/*
 * Holds one bank card entry: its id, the tail of the card number, display name and logo, and two
 * int markers for default and credit. It implements Serializable, and all six fields are String or
 * int, so Java serialization can write an instance as is.
 */
package com.zalberia.http.bean;

import java.io.Serializable;

public class BankCardListBean implements Serializable {
    private String bankCardId;
    private String tailNumber;
    /**
     * Held as an int rather than a boolean, so a new instance reads 0 until it is set; the same
     * applies to isCredit.
     */
    private int isDefault;
    private int isCredit;
    private String bankName;
    private String bankLogo;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getTailNumber() {
        return tailNumber;
    }

    public void setTailNumber(String tailNumber) {
        this.tailNumber = tailNumber;
    }

    public int getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(int isCredit) {
        this.isCredit = isCredit;
    }
}
