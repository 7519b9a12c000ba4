/*
 * Gathers a guide's certification record: a status code and failure text, one QualificationBean
 * per uploaded document or photo, bank card details and a few personal fields. Every member is a
 * plain field with a getter and setter, so the class enforces no rules of its own. It extends
 * BaseResponse and also implements Serializable, so Java serialization of an instance works only
 * if every non-null field's type is serializable too.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.BankCardBean;
import com.zalberia.http.bean.QualificationBean;

import java.io.Serializable;

public class QualificationResponse extends BaseResponse implements Serializable {

    /**
     * Stored independently of leaderCertificationStatus, and nothing here keeps the two
     * consistent.
     */
    private String  certificationFailContext;// 认证失败原因
    /**
     * Stored as a String, unlike headImage, which is a QualificationBean.
     */
    private String  cerSucceedHeadImage;// 认证成功头像
    private QualificationBean passport; // 护照
    private QualificationBean proofEmployment;// 在职证明
    private QualificationBean leaderCredentials;// 导游证
    private QualificationBean bareheaded;// 免冠照片
    private QualificationBean iDCard;// 身份证正反面
    private QualificationBean headImage;// 头像
    private QualificationBean bankCardFront;// 银行卡正面
    /**
     * Card details use BankCardBean, a separate type from the QualificationBean that holds the
     * card-front image in bankCardFront.
     */
    private BankCardBean bankCard;// 银行卡信息
    private String passportNo;// 护照号
    /**
     * Primitive ints such as this one default to 0 when never set, so an unset value cannot be
     * told apart from a real 0 code.
     */
    private int sex;// 性别
    private String nickname;//导游名字

    /**
     * The status is an int code that this class gives no meaning to, and it defaults to 0 when
     * never set.
     */
    private int leaderCertificationStatus;// 导游认证状态

    public int getLeaderCertificationStatus() {
        return leaderCertificationStatus;
    }

    public void setLeaderCertificationStatus(int leaderCertificationStatus) {
        this.leaderCertificationStatus = leaderCertificationStatus;
    }

    public String getCertificationFailContext() {
        return certificationFailContext;
    }

    public void setCertificationFailContext(String certificationFailContext) {
        this.certificationFailContext = certificationFailContext;
    }

    public QualificationBean getPassport() {
        return passport;
    }

    public void setPassport(QualificationBean passport) {
        this.passport = passport;
    }

    public QualificationBean getProofEmployment() {
        return proofEmployment;
    }

    public void setProofEmployment(QualificationBean proofEmployment) {
        this.proofEmployment = proofEmployment;
    }

    public QualificationBean getLeaderCredentials() {
        return leaderCredentials;
    }

    public void setLeaderCredentials(QualificationBean leaderCredentials) {
        this.leaderCredentials = leaderCredentials;
    }

    public QualificationBean getBareheaded() {
        return bareheaded;
    }

    public void setBareheaded(QualificationBean bareheaded) {
        this.bareheaded = bareheaded;
    }

    public QualificationBean getiDCard() {
        return iDCard;
    }

    public void setiDCard(QualificationBean iDCard) {
        this.iDCard = iDCard;
    }

    public QualificationBean getHeadImage() {
        return headImage;
    }

    public void setHeadImage(QualificationBean headImage) {
        this.headImage = headImage;
    }

    public QualificationBean getBankCardFront() {
        return bankCardFront;
    }

    public void setBankCardFront(QualificationBean bankCardFront) {
        this.bankCardFront = bankCardFront;
    }


    public BankCardBean getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankCardBean bankCard) {
        this.bankCard = bankCard;
    }

    public String getCerSucceedHeadImage() {
        return cerSucceedHeadImage;
    }

    public void setCerSucceedHeadImage(String cerSucceedHeadImage) {
        this.cerSucceedHeadImage = cerSucceedHeadImage;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Declared after the other accessors but handled the same way; as a primitive int it defaults
     * to 0.
     */
    private int creditApplyState;

    public int getCreditApplyState() {
        return creditApplyState;
    }

    public void setCreditApplyState(int creditApplyState) {
        this.creditApplyState = creditApplyState;
    }
}
