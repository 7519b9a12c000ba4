/*
 * Follows a payment or transfer request until its result arrives. A delivered result closes the
 * loading dialog and shows a success dialog whose texts depend on PayType. handleError decides
 * whether to keep waiting. Before the time limit, some errors start waitThread, which sleeps and
 * then messages the supplied Handler. Past the limit, a warning dialog replaces the loading
 * dialog. The success and warning dialogs share one button listener.
 */
package com.zalberia.handler;

import android.os.Handler;
import android.view.View;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.helper.TransferPresenter;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.common.view.LoadingDialog;

public class PaymentResultHandler implements DataCallback,Runnable{
    private BaseActivity activity;
    /**
     * Wall-clock time in milliseconds when polling began. handleError compares it with
     * System.currentTimeMillis().
     */
    private long startTime;
    private Handler handler;
    private PayType payType;
    private LoadingDialog progressDialog;
    private TransferPresenter.OnFinishListener callback;
    private Thread waitThread;
    /**
     * The result dialogs' button: calls the finish listener, or closes the activity if none was given.
     */
    private final View.OnClickListener finishOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(callback!=null){
                callback.onFinish();
            }else{
                activity.finish();
            }
        }
    };

    public PaymentResultHandler(BaseActivity activity, long startTime, Handler handler,LoadingDialog progressDialog,PayType payType,TransferPresenter.OnFinishListener callback) {
        this.payType = payType;
        waitThread=new Thread(this);
        this.activity = activity;
        this.startTime = startTime;
        this.handler = handler;
        this.payType = payType;
        this.progressDialog=progressDialog;
        this.callback=callback;
    }

    @Override
    public void onSuccess(Object arg) {
        onFailure((ApiResponse) arg);
    }

    public void onFailure(ApiResponse apiResponse) {

    }

    @Override
    public void onDeliver(Object arg) {
        showResult((ApiResponse) arg);
    }

    public void showResult(ApiResponse response){
        progressDialog.dismiss();
        // TRANSFER takes the transfer_success title with the
        // transfer_success_please_to_bill_activity text. Every other type takes pay_success with
        // transfer_success_pay_order.
        ConfirmDialog dialog=new ConfirmDialog(activity, finishOnClick, payType== PayType.TRANSFER? activity.getString(AppResources.StringRes.transfer_success): activity.getString(AppResources.StringRes.pay_success),
                payType==PayType.TRANSFER?activity.getString(AppResources.StringRes.transfer_success_please_to_bill_activity): activity.getString(AppResources.StringRes.transfer_success_pay_order),
                null,activity.getString(AppResources.StringRes.sure));
        // Neither the back key nor a touch outside closes the dialog, so the button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Elapsed milliseconds are divided by 1000 with truncation. So 60,999 ms counts as 60 and
     * keeps polling, while 61,000 ms counts as 61 and shows the warning. Only the warning and the
     * 12002 case return true.
     */
    @Override
    public boolean handleError(ResultType type, Object arg){
        // after 60 seconds of polling, warn about a possibly repeated payment
        if((int)((System.currentTimeMillis()-startTime)/1000)>60){
            // The progress dialog is dismissed; the button calls the finish listener, or closes the
            // activity if none was given.
            progressDialog.dismiss();
            ConfirmDialog dialog=new ConfirmDialog(activity, finishOnClick, activity.getString(AppResources.StringRes.be_careful),activity.getString(AppResources.StringRes.repeated_payment),null,activity.getString(AppResources.StringRes.sure));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return true;
        }else{
            // A DATA result carries an ApiResponse. Code 12002 schedules another query and returns
            // true. Any other code closes the loading dialog, shows the server message in a dialog
            // with a null listener, and returns false.
            if(type== ResultType.DATA){
                ApiResponse response= (ApiResponse) arg;
                if(response.getCode()==12002){
                    waitThread.start();
                    return true;
                }else{
                    progressDialog.dismiss();
                    ConfirmDialog dialog=new ConfirmDialog(activity, null, activity.getString(AppResources.StringRes.point_out)
                            ,response.getMsg(),null,activity.getString(AppResources.StringRes.sure));
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }else{
                // Any other result type also schedules another query, yet still falls through to
                // return false.
                waitThread.start();
            }
            return false;
        }

    }

    /**
     * Chooses the success dialog texts in showResult. Only TRANSFER is tested, so PAYMENT takes
     * the other branch.
     */
    public enum PayType{
        PAYMENT,TRANSFER
    }

    // waits two seconds, then asks the handler to query the result again
    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            // The message is sent from waitThread. Handler.sendEmptyMessage queues it on the
            // Handler's own looper, so the follow-up work runs on that thread, not on waitThread.
            handler.sendEmptyMessage(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
