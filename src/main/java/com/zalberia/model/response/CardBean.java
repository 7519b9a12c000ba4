/*
 * Holds card details looked up from a card number: the bank name, card type, card number and
 * holder name, on top of ApiResponse's fields. cardType uses the same codes 1 and 2 as
 * BindCardRequest.cardType, and an unset type reads 0.
 */
package com.zalberia.model.response;

import com.zalberia.common.network.ApiResponse;

/**
 * 银行卡信息（由卡号查得）
 */
public class CardBean extends ApiResponse {

    private String typeName;//银行名称
    private int cardType;//银行卡类型 1：储蓄卡  2：信用卡
    private String cardNumber;//银行卡号
    private String name;//持卡人姓名

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
