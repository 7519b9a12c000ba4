/*
 * Card-list request that adds only the card type to the inherited token fields.
 */
package com.zalberia.http.request;

/**
 * 店铺银行卡列表
 */
public class BankCardListRequest extends BaseTokenRequest {

    private int cardType;//银行卡类型

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
