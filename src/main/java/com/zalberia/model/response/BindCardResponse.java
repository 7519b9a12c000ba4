/*
 * Returns the card id from a bind call, alongside ApiResponse's fields; card requests such as
 * CardIdRequest take that id as their cardId.
 */
package com.zalberia.model.response;

import com.zalberia.common.network.ApiResponse;

/**
 * 绑定银行卡
 */
public class BindCardResponse extends ApiResponse {

    private String cardId;//银行卡标识

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
