/*
 * Wraps a list of BankCard entries on top of ApiResponse. The list stays null until
 * setBankCardArray runs, and the getter returns that same list.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import com.zalberia.model.bean.BankCard;
import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardList extends ApiResponse {

    private List<BankCard> bankCardArray;

    public List<BankCard> getBankCardArray() {
        return bankCardArray;
    }

    public void setBankCardArray(List<BankCard> bankCardArray) {
        this.bankCardArray = bankCardArray;
    }
}
