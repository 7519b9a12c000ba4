/*
 * Pairs a session string with a list of BankCard entries on top of ApiResponse. It exposes the
 * same card list as BankCardList and adds the session value next to it.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import com.zalberia.model.bean.BankCard;
import java.util.List;

/**
 * 银行卡
 */
public class BankCardResponse extends ApiResponse {

    private String session;
    private List<BankCard> bankCardArray;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public List<BankCard> getBankCardArray() {
        return bankCardArray;
    }

    public void setBankCardArray(List<BankCard> bankCardArray) {
        this.bankCardArray = bankCardArray;
    }
}
