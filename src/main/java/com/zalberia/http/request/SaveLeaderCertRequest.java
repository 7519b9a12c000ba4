/*
 * Token-bearing form for leader certification, holding upload fields marked @FileUpload plus plain
 * bank-account strings and an interface version. Two setters write a second field as well:
 * setProofEmployment also fills idCard and setHeadImage also fills bareheaded, so one uploaded
 * value can populate two slots. The order of setter calls decides which value survives in each
 * shared slot.
 */
package com.zalberia.http.request;

import com.zalberia.common.base.FileUpload;

/**
 * 领队号填写资料请求参数
 */
public class SaveLeaderCertRequest extends BaseTokenRequest {

    private String interfaceVersion;

    public String getInterfaceVersion() {
        return interfaceVersion;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    @FileUpload
    private String passport;//导游证

    @FileUpload
    private String proofEmployment;//身份证
    @FileUpload
    private String leaderCredentials;//申请入库保证书
    @FileUpload
    private String bareheaded;//头像
    @FileUpload
    private String idCard;//身份证照
    @FileUpload
    private String headImage;
    @FileUpload
    private String bankCardFront;

    private String bankCardNo;
    private String openBank;
    private String openBankName;
    private String bankCode;

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getProofEmployment() {
        return proofEmployment;
    }

    // 同时作为身份证照上传
    public void setProofEmployment(String proofEmployment) {
        this.proofEmployment = proofEmployment;
        // Overwrites idCard on every call; setIdCard afterwards replaces it, but
        // setProofEmployment after setIdCard discards the earlier idCard value.
        this.idCard = proofEmployment;
    }

    public String getLeaderCredentials() {
        return leaderCredentials;
    }

    public void setLeaderCredentials(String leaderCredentials) {
        this.leaderCredentials = leaderCredentials;
    }

    public String getBareheaded() {
        return bareheaded;
    }

    public void setBareheaded(String bareheaded) {
        this.bareheaded = bareheaded;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getHeadImage() {
        return headImage;
    }

    // 同时作为头像上传
    public void setHeadImage(String headImage) {
        this.headImage = headImage;
        // Likewise overwrites bareheaded; for example setBareheaded("a") then setHeadImage("b")
        // leaves both fields as "b", while the reverse order leaves bareheaded as "a".
        this.bareheaded = headImage;
    }

    public String getBankCardFront() {
        return bankCardFront;
    }

    public void setBankCardFront(String bankCardFront) {
        this.bankCardFront = bankCardFront;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
