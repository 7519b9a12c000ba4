/*
 * Callback for binding a bank card from the bank card list screen. When a response is delivered,
 * it sets the user info's bind collection flag to 1 and reloads the cards. onSuccess only forwards
 * to an onFailure that does nothing, and handleError returns false for every error type.
 */
package com.zalberia.handler;

import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.callback.result.ResultType;

public class BankCardBindHandler implements DataCallback {
    private MyBankCardListActivity activity;

    public BankCardBindHandler(MyBankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object arg) {
        onFailure((ApiResponse) arg);
    }

    public void onFailure(ApiResponse response){

    }

    @Override
    public void onDeliver(Object arg) {
        onBindCompleted((ApiResponse) arg);
    }

    public void onBindCompleted(ApiResponse response){
        // The flag is set before the reload, so anything the reload reads from user info already
        // sees the new value.
        activity.getBaseApplication().getUserInfo().setBindCollection(1);
        activity.loadBankCards();
    }

    @Override
    public boolean handleError(ResultType type, Object arg){
        return false;
    }
}
