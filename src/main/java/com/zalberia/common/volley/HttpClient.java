/*
 * Adapts the old screens' request style to RequestBuilder. A screen creates the client from an
 * activity or a support fragment, fills the public fields and calls send, which calls
 * callback.onStart and then sendRequest. sendRequest builds from the activity if there is one,
 * otherwise from the fragment, and registers this object as the DataCallback. Its callbacks
 * forward to ResponseCallback: onSuccess to onParsed, onDeliver to onResponse and handleError to
 * onError.
 */
package com.zalberia.common.volley;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.ClientInfo;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;

/**
 * Request of the old screens, sent through RequestBuilder: fill the public fields, then send(url).
 * The loading dialog shows unless showLoading or showProgress is false.
 */
public class HttpClient implements DataCallback {

    public ClientInfo request;
    public Class<? extends ApiResponse> responseClass;
    public ResponseCallback callback;
    public boolean showLoading = true;
    public boolean showProgress = true;
    public boolean forceRefresh;
    public Context context;
    /**
     * Each factory sets exactly one of activity and fragment, and sendRequest uses the activity
     * whenever it is non-null.
     */
    private BaseActivity activity;
    private Fragment fragment;
    private Handler handler = new Handler(Looper.getMainLooper());

    public static HttpClient create(BaseActivity activity) {
        HttpClient client = new HttpClient();
        client.activity = activity;
        client.context = activity;
        return client;
    }

    public static HttpClient create(Fragment fragment) {
        HttpClient client = new HttpClient();
        client.fragment = fragment;
        // context is the fragment's activity at the moment of creation, and it stays null if the
        // fragment was not attached then.
        client.context = fragment.getActivity();
        return client;
    }

    public void send(String url) {
        if (callback != null) {
            callback.onStart(request);
        }
        sendRequest(url);
    }

    /**
     * Calling this directly skips onStart. The loading dialog shows only when showLoading and
     * showProgress are both true.
     */
    public void sendRequest(String url) {
        (activity != null ? RequestBuilder.forActivity(activity) : RequestBuilder.forV4Fragment(fragment))
                .setRequest(request)
                .setResponseClass(responseClass)
                .setDataCallback(this)
                .setShowDialog(showLoading && showProgress)
                .requestData(url);
    }

    /**
     * Runs the runnable on the main looper, for example to update views after onParsed, which runs
     * on the network thread.
     */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void onSuccess(Object result) {
        if (callback != null) {
            callback.onParsed((ApiResponse) result);
        }
    }

    @Override
    public void onDeliver(Object result) {
        if (callback != null) {
            callback.onResponse((ApiResponse) result);
        }
    }

    @Override
    public boolean handleError(ResultType type, Object result) {
        // Without a callback this returns false, so the failure counts as not handled.
        return callback != null && callback.onError(type, result);
    }
}
