/*
 * Callback that reloads the bank card list screen's cards whenever a response is delivered. The
 * response content itself is not read. onSuccess forwards to onFailure, which does nothing, and
 * handleError returns false for every error type.
 */
package com.zalberia.handler;

import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.callback.result.ResultType;

public class BankCardRefreshHandler implements DataCallback {
    private MyBankCardListActivity activity;

    public BankCardRefreshHandler(MyBankCardListActivity activity) {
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
        refreshList((ApiResponse) arg);
    }

    public void refreshList(ApiResponse response){
        activity.loadBankCards();
    }

    @Override
    public boolean handleError(ResultType type, Object arg){
        return false;
    }
}
