/*
 * Callback for a binding request made from any BaseActivity. On delivery it sets the user info's
 * bind collection flag to 1 and finishes the activity. That work sits in the
 * onSuccess(ApiResponse) overload. onSuccess(Object) goes instead to the empty onFailure, and
 * handleError always returns false.
 */
package com.zalberia.handler;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.callback.result.ResultType;

public class BindSuccessHandler implements DataCallback {
    private BaseActivity activity;

    public BindSuccessHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object arg) {
        onFailure((ApiResponse) arg);
    }

    public void onFailure(ApiResponse apiResponse) {

    }

    @Override
    public void onDeliver(Object arg) {
        // The cast makes Java pick the onSuccess(ApiResponse) overload. Without it the call would
        // resolve to onSuccess(Object) and end in the empty onFailure.
        onSuccess((ApiResponse) arg);
    }

    public void onSuccess(ApiResponse response){
        activity.getBaseApplication().getUserInfo().setBindCollection(1);
        activity.finish();
    }

    @Override
    public boolean handleError(ResultType type, Object arg){
        return false;
    }
}
