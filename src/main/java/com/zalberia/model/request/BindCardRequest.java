/*
 * Bundles what the client sends to bind a bank card: the reserved phone, card type, bank code,
 * card number, ID type and number, holder name and default flag. It extends LogoutRequest, so the
 * userId, token and shopId of the session travel in the same object. Values are stored exactly as
 * set, with no checks. cardType and defaultCard read 0 until set, and 0 is none of the documented
 * codes.
 */
package com.zalberia.model.request;

import com.zalberia.request.LogoutRequest;

/**
 * 绑定银行卡
 */
public class BindCardRequest extends LogoutRequest {

    private String phone;//预留手机号
    private int cardType;//银行卡类型 1：储蓄卡  2：信用卡
    /**
     * A code string rather than the BankType itself, so the caller converts before setting it.
     */
    private String bankType;//银行编码（BankType.getCode）
    private String cardNumber;//银行卡号
    private String certificateType;//证件类型（IdCardType.getCode）
    private String licenseNumber;//证件号
    private String nickname;//持卡人姓名
    private int defaultCard;//默认卡 1：默认卡

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(int defaultCard) {
        this.defaultCard = defaultCard;
    }
}
