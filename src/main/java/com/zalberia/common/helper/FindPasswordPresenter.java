/*
 * Turns an account entered in a HintDialog into an encrypted SMS-code request. When the response
 * is delivered, it opens FindPasswordSmsActivity with the returned phone and the same account.
 * onAccountEntered saves the account in a field before sending because openSmsPage reads it back
 * later, so a second entry before delivery replaces it. handleError returns false, and onSuccess
 * and onFailureDetail do nothing.
 */
package com.zalberia.common.helper;

import com.zalberia.common.activity.FindPasswordSmsActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.view.HintDialog;
import com.zalberia.bean.SmsSendResponse;
import com.zalberia.request.UsingScenesRequest;
import com.zalberia.urls.ApiUrls;

public class FindPasswordPresenter implements  DataCallback, HintDialog.PhoneInputListener {

    private BaseActivity activity;
    private String account;

    public FindPasswordPresenter(BaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAccountEntered(String account) {
        this.account = account;
        UsingScenesRequest usingScenesRequest = new UsingScenesRequest();
        usingScenesRequest.setAccount(account);
        usingScenesRequest.setUsingScenes(2);
        RequestBuilder.forActivity(activity)
                .setRequest(usingScenesRequest)
                .setResponseClass(SmsSendResponse.class)
                .setDataCallback(this)
                .requestEncrypted(ApiUrls.messageCodeFourUrl);
    }

    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onDeliver(Object response) {
        openSmsPage((SmsSendResponse) response);
    }

    public void openSmsPage(SmsSendResponse response) {
        // The phone comes from the server reply, while account is the value saved in
        // onAccountEntered.
        FindPasswordSmsActivity.start(activity, response.getPhone(), account);
    }

    public void onFailure(Object response) {
        // The cast relies on the SmsSendResponse class set on the request; onFailureDetail then
        // does nothing with the result.
        onFailureDetail((SmsSendResponse)response);
    }

    public void onFailureDetail(SmsSendResponse response) {
        // nothing to do
    }

    @Override
    public boolean handleError(ResultType resultType, Object errorInfo) {
        return false;
    }
}
