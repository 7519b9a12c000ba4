/*
 * Holds a list of LeaderCardListBean entries; the list stays null until setBankCardList runs, so
 * callers should check it before iterating.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.LeaderCardListBean;

import java.util.List;

public class LeaderBankResponse extends BaseResponse {
    private List<LeaderCardListBean> bankCardList;

    public List<LeaderCardListBean> getBankCardList() {
        return bankCardList;
    }

    public void setBankCardList(List<LeaderCardListBean> bankCardList) {
        this.bankCardList = bankCardList;
    }
}
