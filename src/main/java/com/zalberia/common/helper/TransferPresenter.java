/*
 * Runs a transfer in two stages. The constructor sends an encrypted transfer request and shows a
 * LoadingDialog; a successful reply supplies a session, which starts the payment-result query.
 * onSessionReceived stores the start time and session and then posts to the Handler. handleMessage
 * sends a query for that session, whose callback is a new PaymentResultHandler given the handler,
 * start time, dialog and listener. An error on the transfer request dismisses the loading dialog
 * and shows a ConfirmDialog that cannot be cancelled.
 */
package com.zalberia.common.helper;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalberia.bean.SessionResponse;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.common.view.LoadingDialog;
import com.zalberia.handler.PaymentResultHandler;
import com.zalberia.model.request.SessionRequest;
import com.zalberia.model.request.TransferRequest;
import com.zalberia.urls.ApiUrls;

public class TransferPresenter implements Handler.Callback, DataCallback {

    private BaseActivity activity;
    /**
     * Set to TRANSFER in the constructor and handed to each PaymentResultHandler.
     */
    private PaymentResultHandler.PayType transferType;
    /**
     * Filled in onSessionReceived before the first message is posted, so handleMessage reads a
     * value that is already set.
     */
    private String session;
    /**
     * Taken when the session arrives and passed unchanged to every PaymentResultHandler.
     */
    private long startTime;
    private LoadingDialog loadingDialog;
    /**
     * Created with this class as its Callback, so each posted message runs handleMessage on the
     * Looper of the thread that created the presenter.
     */
    private Handler handler = new Handler(this);
    private OnFinishListener listener;

    public TransferPresenter(final BaseActivity activity, String payeeId, String remark, String transferAmount,
                             String cardId, String securityCode, String validPeriod, String password) {
        this.activity = activity;

        TransferRequest transferRequest = new TransferRequest();
        transferRequest.setPayeeId(payeeId);
        transferRequest.setRemark(remark);
        transferRequest.setTransferAmount(transferAmount);
        transferRequest.setCardId(cardId);
        transferRequest.setSecurityCode(securityCode);
        transferRequest.setValidPeriod(validPeriod);
        transferRequest.setPassword(password);

        this.transferType = PaymentResultHandler.PayType.TRANSFER;

        // The builder's own dialog and toast are off because this class shows its own
        // LoadingDialog and ConfirmDialog. The timeout of 50000 and the single retry apply only to
        // this request.
        RequestBuilder.forActivity(activity)
                .setRetryTimeout(50000)
                .setRetryCount(1)
                .setShowDialog(false)
                .setShowToast(false)
                .setRequest(transferRequest)
                .setDataCallback(this)
                .setResponseClass(SessionResponse.class)
                .requestEncrypted(ApiUrls.unionPayUrl);
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    @Override
    public boolean handleError(ResultType resultType, Object errorInfo) {
        // The loading dialog is dismissed first so that only the ConfirmDialog stays on screen.
        loadingDialog.dismiss();
        ConfirmDialog confirmDialog;
        // With error info, the server message is shown and no click listener is set. Without it,
        // the listener finishes the activity, and resultType OTHER shows the network-anomaly text
        // while any other type shows the repeated-payment text.
        if (errorInfo!=null) {
            // Any errorInfo that is not an ApiResponse throws ClassCastException here.
            ApiResponse response = (ApiResponse) errorInfo;
            confirmDialog = new ConfirmDialog(
                    activity,
                    null,
                    activity.getString(AppResources.StringRes.point_out),
                    response.getMsg(),
                    activity.getString(AppResources.StringRes.cancel),
                    activity.getString(AppResources.StringRes.sure)
            );
        } else {
            confirmDialog = new ConfirmDialog(
                    activity,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.finish();
                        }
                    },
                    resultType == ResultType.OTHER ? activity.getString(AppResources.StringRes.point_out) : activity.getString(AppResources.StringRes.be_careful),
                    resultType == ResultType.OTHER ? activity.getString(AppResources.StringRes.network_anomaly) : activity.getString(AppResources.StringRes.repeated_payment),
                    activity.getString(AppResources.StringRes.cancel),
                    activity.getString(AppResources.StringRes.sure)
            );
        }
        // Neither back press nor an outside touch closes the dialog, so it closes only through its
        // own controls.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
        return true;
    }

    // Queries the payment result for the current session
    @Override
    public boolean handleMessage(Message msg) {
        // Each message sends one query, and a new PaymentResultHandler carrying this handler is
        // built for it, so the reply is handled outside this class.
        SessionRequest sessionRequest = new SessionRequest();
        sessionRequest.setSession(session);
        RequestBuilder.forActivity(activity)
                .setRetryTimeout(10000)
                .setRetryCount(1)
                .setRequest(sessionRequest)
                .setDataCallback(new PaymentResultHandler(
                        activity,
                        startTime,
                        handler,
                        loadingDialog,
                        transferType,
                        listener
                ))
                .setShowDialog(false)
                .setShowToast(false)
                .setResponseClass(ApiResponse.class)
                .requestData(ApiUrls.queryPayOrderUrl);
        // Returning false makes the Handler also call its own handleMessage, which does nothing on
        // a plain Handler.
        return false;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast matches the SessionResponse class set in the constructor.
        onSessionReceived((SessionResponse) response);
    }

    @Override
    public void onDeliver(Object response) {
    }

    public void onSessionReceived(SessionResponse response) {
        startTime = System.currentTimeMillis();
        session = response.getSession();
        // handleMessage never reads the message, so the what value 0 carries no meaning.
        handler.sendEmptyMessage(0);
    }

    public void onFailure(Object response) {
        // Casts the raw response and passes it to onSessionFailed, which is empty.
        onSessionFailed((SessionResponse) response);
    }

    public void onSessionFailed(SessionResponse response) {

    }

    /**
     * Forwarded to PaymentResultHandler with each query.
     */
    public static interface OnFinishListener {
        public void onFinish();
    }
}
