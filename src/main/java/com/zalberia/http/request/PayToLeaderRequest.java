/*
 * Token-bearing payment request bundling the payer's card details, identity document, payment
 * password, amount and target leader id. Every field is a plain slot with a getter and setter, and
 * nothing is validated or converted here. The field names are camelCase while the listing above
 * uses snake_case for several of them (period_validity, is_credit, documents_type_id, id_card_no),
 * so the names do not match that listing one for one.
 */
package com.zalberia.http.request;

public class PayToLeaderRequest extends BaseTokenRequest{
//    context 是  String 内容


//    payBankCardId 是  String 银行卡号id


//    paymentPassword  是  String 支付密码


//    leaderId 是  String 领队id


//    money 是  float 金额


//    name  是  String 姓名


//    bankCard 是  String 银行卡号


//    period_validity 是  String 有效期 两位月份+两位年份  122018

//    vcn2 否  String CVN2  不填为借记卡

//    is_credit 是  int 0借记卡,1贷记卡
//
//    documents_type_id 是  String 证件类型编号

//    phone 是  String 银行预留手机号

//    id_card_no 是  String 证件号


    private String name;
    /**
     * Identity document number, paired with documentsTypeId, which says what kind of document it
     * is.
     */
    private String idCardNo;
    private String context;
    /**
     * An id for a stored card, distinct from the raw card number held in bankCard.
     */
    private String payBankCardId;
    private String paymentPassword;
    private String leaderId;
    /**
     * Held as a float, so an amount with more significant digits than float precision (about seven
     * decimal digits) is rounded when set.
     */
    private float money;
    private String bankCard;
    /**
     * Stored as given with no format check; the listing above describes a two-digit month followed
     * by a two-digit year.
     */
    private String periodValidity;
    /**
     * Optional in the listing above, so it may stay null; isCredit is a separate field and is not
     * derived from it.
     */
    private String vcn2;
    private String bankCode;// 付款时候类型id  银行编号
    /**
     * An int, so an unset card type reads 0, the debit value in the listing above.
     */
    private int isCredit;
    private String documentsTypeId;
    private String phone; // 银行预留手机号


    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getDocumentsTypeId() {
        return documentsTypeId;
    }

    public void setDocumentsTypeId(String documentsTypeId) {
        this.documentsTypeId = documentsTypeId;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public int getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(int isCredit) {
        this.isCredit = isCredit;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayBankCardId() {
        return payBankCardId;
    }

    public void setPayBankCardId(String payBankCardId) {
        this.payBankCardId = payBankCardId;
    }

    public String getPaymentPassword() {
        return paymentPassword;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public String getPeriodValidity() {
        return periodValidity;
    }

    public void setPeriodValidity(String periodValidity) {
        this.periodValidity = periodValidity;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVcn2() {
        return vcn2;
    }

    public void setVcn2(String vcn2) {
        this.vcn2 = vcn2;
    }
}
