/*
 * Verifies identity before a payment password reset. The card id and card number tie it to a card,
 * while nickname, licenseNumber and certificateType describe the holder. These holder fields
 * mirror those of BindCardRequest.
 */
package com.zalberia.request;

/**
 * 重置支付密码：身份信息验证
 */
public class IdVerifyRequest extends LogoutRequest {

    private String cardId;//银行卡标识
    private String nickname;//姓名
    private String licenseNumber;//证件号
    private String cardNumber;//银行卡号
    /**
     * Stored as the code string, not the IdCardType itself, so the caller converts before setting
     * it; a null code is stored as null.
     */
    private String certificateType;//证件类型（IdCardType.getCode）

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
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
}
