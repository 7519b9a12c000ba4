/*
 * Carries a bank transfer: the payee, remark, amount, card id, the credit card security code and
 * validity period, and the payment password, plus LogoutRequest's session fields. Every value is a
 * String stored exactly as set.
 */
package com.zalberia.model.request;

import com.zalberia.request.LogoutRequest;

/**
 * 银联转账
 */
public class TransferRequest extends LogoutRequest {

    private String payeeId;//收款人id
    private String remark;//备注
    /**
     * A String, so a value such as 100.50 is passed exactly as typed; nothing here parses, rounds
     * or checks it.
     */
    private String transferAmount;//转账金额
    private String cardId;//银行卡标识
    private String securityCode;//信用卡安全码
    /**
     * A String whose format is left entirely to the caller; no date parsing happens here.
     */
    private String validPeriod;//信用卡有效期
    private String password;//支付密码

    public String getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
