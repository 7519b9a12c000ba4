/*
 * Checks an SMS code for a bound card. The card id and number identify the card, and messageCode
 * is the code the user received. All three are strings stored as set.
 */
package com.zalberia.request;

/**
 * 验证码和绑定银行卡预留号验证
 */
public class CardVerifyRequest extends LogoutRequest {

    private String cardId;//银行卡标识
    private String cardNumber;//银行卡号
    private String messageCode;//短信验证码

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }
}
