/*
 * Callback interface with one method for each kind of choice: a BankCard, a
 * MyBankCardListActivity.CardListMode, or a plain text, name or number string.
 */
package com.zalberia.common.helper;

import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.model.bean.BankCard;

public interface BankCardSelectListener {
    public void onBankCardSelected(BankCard bankCard);
    public void onBankCardTypeSelected(MyBankCardListActivity.CardListMode cardListMode);
    public void onTextSelected(String message);
    public void onNameSelected(String name);
    public void onNumberSelected(String number);

}
