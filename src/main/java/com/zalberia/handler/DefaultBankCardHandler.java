/*
 * Finds the default card in a delivered bank card list and hands it to the pay screen to show. If
 * no card is the default, null is passed instead. handleError returns false for every error.
 */
package com.zalberia.handler;

import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.model.bean.BankCard;
import com.zalberia.bean.BankCardList;

import java.util.List;

public class DefaultBankCardHandler implements DataCallback {

    private PayHadBindActivity activity;

    public DefaultBankCardHandler(PayHadBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object arg) {
        onFailure((BankCardList) arg);
    }

    public void onFailure(BankCardList result){

    }

    @Override
    public void onDeliver(Object arg) {
        selectDefaultCard((BankCardList) arg);
    }

    /**
     * Walks the whole list without stopping, so when several cards have getDefaultCard() equal to
     * 1, the last one wins. For example, flags [1, 0, 1] select the third card. A null or empty
     * list leaves selectedcard null, and showBankCard is still called with it.
     */
    public void selectDefaultCard(BankCardList bankCardList){
        List<BankCard> bankCards=bankCardList.getBankCardArray();
        BankCard selectedcard=null;
        if(bankCards!=null){
            if(bankCards.size()!=0){
                for(BankCard card:bankCards){
                    if(card.getDefaultCard()==1) selectedcard=card;
                }
            }
        }
        activity.showBankCard(selectedcard);
    }

    @Override
    public boolean handleError(ResultType type, Object arg) {
        return false;
    }
}
