/*
 * Holds one bank card entry with an approval status added. It has the same id, tail-number,
 * default, name and logo fields as BankCardListBean, but isCredit is a String here rather than an
 * int, and the class does not implement Serializable. Values are stored and returned unchanged.
 */
package com.zalberia.http.bean;

public class LeaderCardListBean {
    private String bankCardId;
    private String tailNumber;
    private int isDefault;
    /**
     * An int that starts at 0, so an instance whose status was never set cannot be told apart from
     * one set to 0.
     */
    private int approvalStatus; //审批状态
    /**
     * A String here, unlike the int isCredit in BankCardListBean, so code that moves values
     * between the two must convert them.
     */
    private String isCredit;   //是否是信用卡
    private String bankName;  //卡名
    private String bankLogo;   //Logo
    /*    * bankCardId : 卡号ID
        * bankName : 卡名
        * bankLogo : Logo
        * isDefault：是否是默认
        * approvalStatus: 是否通过审批
        * tailNumber: 卡号后4位
        * */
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
    /**
     * Plain accessor pair for approvalStatus; the setter accepts any int without a range check.
     */
    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }
    public String getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(String isCredit) {
        this.isCredit = isCredit;
    }
    }
