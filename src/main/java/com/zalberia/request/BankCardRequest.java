/*
 * Sends one card number, with LogoutRequest's session fields, to look up that card's details.
 */
package com.zalberia.request;

/**
 * 银行卡号查询银行卡信息
 */
public class BankCardRequest extends LogoutRequest {

    private String cardNumber;//银行卡号

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
