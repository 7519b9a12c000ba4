/*
 * Once a verification code request is delivered, it starts a CountDownTextTimer on the code view.
 * The timer is built from 60000, 1000 and the get_proving_code string. handleError returns false
 * for every error.
 */
package com.zalberia.handler;

import android.content.Context;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.CountDownTextTimer;

public class VerifyCodeHandler implements DataCallback {
    private CountDownTextTimer countDownTimer;
    private TextView codeView;
    private Context context;

    public VerifyCodeHandler(CountDownTextTimer countDownTimer, TextView codeView, Context context) {
        this.countDownTimer = countDownTimer;
        this.codeView = codeView;
        this.context = context;
    }

    @Override
    public void onSuccess(Object arg) {
        onFailure((ApiResponse) arg);
    }

    public void onFailure(ApiResponse response){

    }

    @Override
    public void onDeliver(Object arg) {
        startCountdown((ApiResponse) arg);
    }

    public void startCountdown(ApiResponse response){
        // A new timer replaces the field on every delivery. The timer passed to the constructor is
        // therefore never started by this class.
        countDownTimer=new CountDownTextTimer(60000, 1000, codeView, context.getString(AppResources.StringRes.get_proving_code));
        countDownTimer.start();
    }

    @Override
    public boolean handleError(ResultType type, Object arg){
        return false;
    }
}
