/*
 * A fluent builder that configures one ApiRequest or EncryptedRequest and queues it on a single
 * static Volley queue. A factory picks the host and captures its application context and activity.
 * The setters adjust the callback, body, response class, retry policy, toast and dialog.
 * requestData or requestEncrypted then fills defaults, adds the logged-in user's credentials,
 * shows a loading dialog, builds the request by reflection and queues it tagged with the host.
 * init must run once before any send.
 */
package com.zalberia.common.network;

import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dalderen.ljj.log.LogHelper;
import com.zalberia.AppConfig;
import com.zalberia.request.LogoutRequest;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.callback.adapter.CallbackAdapter;
import com.zalberia.common.callback.result.ResultHandler;
import com.zalberia.common.view.LoadingDialog;

public class RequestBuilder {

    private ClientInfo request;
    private Class<? extends ApiResponse> responseClass;
    private int retryTimeout;
    /**
     * Shared by all builders; it stays null until init is called.
     */
    private static RequestQueue requestQueue;
    private BaseActivity activity;
    private Fragment fragment;
    private android.support.v4.app.Fragment v4Fragment;
    private Context context;
    private Handler handler;
    private DataCallback dataCallback;
    private boolean showToast = true;
    /**
     * retryCount and retryTimeout use -1 to mean unset, and both must be set for a custom retry
     * policy.
     */
    private int retryCount = -1;
    private boolean showDialog = true;

    /**
     * The only builder with no host, so send shows no dialog, tags the request with null and gives
     * the error handler the application context.
     */
    private RequestBuilder(Application app) {
        this.retryTimeout = -1;
        handler = new Handler(Looper.getMainLooper());
        context = app.getApplicationContext();
    }

    /**
     * The fragment's host is cast to BaseActivity, and getActivity must not return null, because
     * its application context is read immediately.
     */
    private RequestBuilder(Fragment fragment) {
        this.retryTimeout = -1;
        this.fragment = fragment;
        activity = (BaseActivity) fragment.getActivity();
        context = fragment.getActivity().getApplicationContext();
    }


    private RequestBuilder(android.support.v4.app.Fragment v4Fragment) {
        this.retryTimeout = -1;
        this.v4Fragment = v4Fragment;
        activity = (BaseActivity) v4Fragment.getActivity();
        context = v4Fragment.getActivity().getApplicationContext();
    }

    private RequestBuilder(BaseActivity activity) {
        this.retryTimeout = -1;
        this.activity = activity;
        context = activity.getApplicationContext();
    }

    /**
     * Only the first call creates the queue; later calls are ignored.
     */
    public static void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
    }

    /**
     * Cancels every queued request whose tag is the given object; send tags each request with its
     * host.
     */
    public static void addRequest(Object tag) {
        requestQueue.cancelAll(tag);
    }

    public static RequestBuilder forApplication(Application application) {
        return new RequestBuilder(application);
    }

    public static RequestBuilder forActivity(BaseActivity activity) {
        return new RequestBuilder(activity);
    }

    public static RequestBuilder forV4Fragment(android.support.v4.app.Fragment fragment) {
        return new RequestBuilder(fragment);
    }

    public static RequestBuilder forFragment(Fragment fragment) {
        return new RequestBuilder(fragment);
    }

    public RequestBuilder setRetryTimeout(int timeout) {
        this.retryTimeout = timeout;
        return this;
    }

    public RequestBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public RequestBuilder setShowToast(boolean showToast) {
        this.showToast = showToast;
        return this;
    }

    public Context getContext() {
        return this.context;
    }

    public RequestBuilder setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public RequestBuilder setResponseClass(Class<? extends ApiResponse> responseClass) {
        this.responseClass = responseClass;
        return this;
    }


    public RequestBuilder setRequest(ClientInfo request) {
        this.request = request;
        return this;
    }

    public RequestBuilder setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
        return this;
    }

    public void requestData(String url) {
        send(url, ApiRequest.class);
    }

    public void requestEncrypted(String url) {
        send(url, EncryptedRequest.class);
    }

    /**
     * Fills defaults first: a CallbackAdapter, a bare ClientInfo and the base ApiResponse class.
     */
    public void send(String url, Class<? extends ApiRequest> clz) {
        if (dataCallback == null) {
            dataCallback = new CallbackAdapter();
        }
        if (request == null) {
            request = new ClientInfo();
        }
        if (responseClass == null) {
            responseClass = ApiResponse.class;
        }
        //自动添加
        if (request instanceof LogoutRequest && this.activity != null && this.activity.getBaseApplication().isLoggedIn()) {
            ((LogoutRequest) request).setUserId(this.activity.getBaseApplication().getUserInfo().getUserId());
            ((LogoutRequest) request).setToken(this.activity.getBaseApplication().getUserInfo().getToken());

            // The shop id is added only when appType is 3.
            if(AppConfig.appType == 3){
                ((LogoutRequest) request).setShopId(this.activity.getBaseApplication().getUserInfo().getStoreId());
            }

        }
        LogHelper.debug("ServiceHttp_url", url);
        LogHelper.json("--MLog", "ServiceHttp_request", JSONObject.toJSONString(request));
        LoadingDialog dialog = null;
        // A dialog needs a host activity, so application builders never show one. The same dialog
        // goes to the error handler and to the request, which dismisses it after a success.
        if (showDialog && (this.activity != null || fragment != null || v4Fragment != null)) {
            dialog = new LoadingDialog(this.activity != null ? this.activity : fragment != null ? fragment.getActivity() : v4Fragment.getActivity());
            dialog.show();
        }
        try {
            // Takes the class's first public constructor and relies on it having the (int, String,
            // ErrorListener, Dialog) shape; 1 is Volley's POST method. The error handler gets the
            // host activity, or the application context when there is no host.
            ApiRequest apiRequest = (ApiRequest) clz.getConstructors()[0].newInstance(1, url, new ResultHandler(dataCallback, dialog, this.activity != null ? this.activity : fragment != null ? fragment.getActivity() : v4Fragment != null ? v4Fragment.getActivity() : getContext()), dialog);
            // setActivity runs before setFragment, so the fragment's host can overwrite it.
            apiRequest.setActivity(this.activity);
            apiRequest.setBaseResponse(responseClass);
            if (this.fragment != null) {
                apiRequest.setFragment(this.fragment);
            }
            if (this.v4Fragment != null) {
                apiRequest.setV4Fragment(this.v4Fragment);
            }

            // For example, calling setRetryCount(3) alone still gives the default 50-second
            // timeout with one retry, and the timeout does not grow between tries.
            if (retryCount == -1 || retryTimeout == -1) {
                apiRequest.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1.0f));
            } else {
                apiRequest.setRetryPolicy(new DefaultRetryPolicy(retryTimeout, retryCount, 1.0f));
            }
            apiRequest.setContext(context);
            apiRequest.setShowToast(showToast);
            apiRequest.setShowData(dataCallback);
            apiRequest.setRequest(request);
            // The tag is the host, so addRequest with that host cancels its pending requests.
            apiRequest.setTag(this.activity != null ? this.activity : fragment != null ? fragment : v4Fragment);
            requestQueue.add(apiRequest);
        } catch (Exception e) {
            LogHelper.error("--MLog", "请求发生错误", e);
        }
    }


}
