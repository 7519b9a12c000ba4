/*
 * Verifies a bank card while recovering a password: phone, session, card number and card id are
 * sent alongside LogoutRequest's session fields. session is a String of its own, separate from the
 * inherited token and set by the caller.
 */
package com.zalberia.request;

/**
 * 找回密码：银行卡验证
 */
public class CardIdentifyRequest extends LogoutRequest {

    private String phone;//手机号
    private String session;
    private String cardNumber;//银行卡号
    private String cardId;//银行卡标识

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
