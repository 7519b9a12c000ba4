/*
 * Adds only a card id to LogoutRequest's session fields; SetDefaultCardRequest and
 * UnbindCardRequest reuse it unchanged.
 */
package com.zalberia.model.request;

import com.zalberia.request.LogoutRequest;

/**
 * 只带银行卡标识的请求
 */
public class CardIdRequest extends LogoutRequest {

    private String cardId;//银行卡标识

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
