/*
 * A Volley request that sends a ClientInfo object as a JSON body and turns the JSON reply into an
 * ApiResponse subclass. RequestBuilder fills it through the setters before queuing it, so context,
 * callback, response class and host are all set before the queue runs it. On Volley's worker
 * thread, parseNetworkResponse decodes the reply, checks the status and the body's code, calls
 * onSuccess, and picks either success or one of three error types. Volley then calls
 * deliverResponse on the main thread for successes and the error listener for everything else.
 * Toasts are posted to whichever host activity is set.
 */
package com.zalberia.common.network;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dalderen.ljj.log.LogHelper;
import com.zalberia.AppConfig;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.callback.result.CodeResult;
import com.zalberia.common.callback.result.ResponseResult;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.callback.result.UploadResult;
import com.zalberia.common.utils.NetLogWriter;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest extends Request<ApiResponse> {

    /**
     * Kept only so that NetLogWriter can pair the logged request with its reply.
     */
    private String url;
    /**
     * Receives onSuccess on the worker thread and onDeliver or handleError on the UI thread; it is
     * never null when built by RequestBuilder, which supplies a default.
     */
    protected DataCallback showData;
    protected BaseActivity activity;
    protected Fragment fragment;
    protected android.support.v4.app.Fragment v4Fragment;
    /**
     * The object serialized as the request body and logged next to each reply.
     */
    protected ClientInfo request;
    private Context context;
    /**
     * The class fastjson builds from the reply text, so a subclass can carry fields beyond the
     * code and message.
     */
    protected Class<? extends ApiResponse> baseResponse;
    /**
     * The loading dialog, dismissed after a successful delivery; it is null when no dialog was
     * shown.
     */
    private Dialog dialog;
    private boolean isShowToast;
    /**
     * Shared by every request: the app version code is looked up on the first request that has a
     * host and reused in all later headers.
     */
    private static int version = -1;

    public ApiRequest(int method, String url, Response.ErrorListener listener, Dialog dialog) {
        super(method, url, listener);
        this.url = url;
        this.dialog = dialog;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Also replaces the activity with the fragment's host, which must be a BaseActivity or the
     * cast throws.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        activity = (BaseActivity) fragment.getActivity();
    }

    public void setV4Fragment(android.support.v4.app.Fragment v4Fragment) {
        this.v4Fragment = v4Fragment;
        activity = (BaseActivity) v4Fragment.getActivity();
    }

    public void setRequest(ClientInfo request) {
        this.request = request;
    }

    public void setBaseResponse(Class<? extends ApiResponse> baseResponse) {
        this.baseResponse = baseResponse;
    }

    public void setShowData(DataCallback showData) {
        this.showData = showData;
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }


    @Override
    protected Response<ApiResponse> parseNetworkResponse(NetworkResponse response) {
        Response rs;
        // Any status other than exactly 200 is a failure: the body is not read, a network toast is
        // shown, and a CodeResult error is returned.
        if (response.statusCode != 200) {
            //http status code error
            toastNetwork();
            LogHelper.verbose("ServiceHttp_data", "返回码出错   状态码：" + response.statusCode);
            rs = Response.error(new CodeResult());
        } else {
            try {
                // The reply is always decoded as UTF-8, whatever charset the response headers
                // name.
                String parsed = new String(response.data, Charset.forName("UTF-8"));
                LogHelper.debug("ServiceHttp_backJson", parsed);
                LogHelper.json("--MLog", "ServiceHttp_backJson", parsed);

                NetLogWriter.logRequest(url, JSONObject.toJSONString(request), parsed);
                // If parsing fails or yields null, the exception, including the one from getCode
                // on null, ends in the catch below.
                ApiResponse apiResponse = JSON.parseObject(parsed, this.baseResponse);
                int code = apiResponse.getCode();
                // Only codes 10000 and 10008 count as success; every other code becomes an error
                // even though the HTTP status was 200.
                if (code == 10000 || code == 10008) {
                    // onSuccess runs here on the worker thread, before the UI-thread delivery; an
                    // exception thrown from it is caught below and turns the success into an
                    // UploadResult error.
                    showData.onSuccess(apiResponse);
                    rs = Response.success(apiResponse, HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    LogHelper.debug("ServiceHttp_data", "数据没正确返回:" + code);

                    // For codes 10002, 10009, 80001 and 10015 the server message is not toasted,
                    // but the error is still returned; for example, code 10009 skips the toast and
                    // still yields a ResponseResult.
                    if (code != 10002 &&
                            code != 10009 && code != 80001 && code != 10015) {
                        toast(apiResponse.getMsg());
                    }
                    rs = Response.error(new ResponseResult(apiResponse, activity));
                }
            } catch (Exception e) {
                toastNetwork();
                LogHelper.error("ServiceHttp_error", "解析过程或doBack出错", e);

                rs = Response.error(new UploadResult());
            }
        }
        return rs;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The plain body is the fastjson serialization of the request object, with no extra
        // serializer features.
        return JSON.toJSONBytes(request, new SerializerFeature[0]);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("app", "android");
        headers.put("type", "" + AppConfig.appType);

        // Hosts are checked in the order activity, fragment, v4 fragment, so the last one present
        // wins; if none is set, the value stays -1, is sent as "-1", and the lookup is tried again
        // on the next request.
        if (version == -1) {
            if (activity != null) {
                version = BaseApplication.getVersionCode(activity);
            }
            if (fragment != null) {
                version = BaseApplication.getVersionCode(fragment.getActivity());
            }
            if (v4Fragment != null) {
                version = BaseApplication.getVersionCode(v4Fragment.getActivity());
            }
        }

        headers.put("version", "" + version);
        return headers;
    }

    /**
     * Volley calls this only for success results; errors go to the ErrorListener passed to the
     * constructor.
     */
    @Override
    protected void deliverResponse(ApiResponse response) {
        //在UI线程里展示数据
        try {
            showData.onDeliver(response);
        } catch (Exception e) {
            LogHelper.error("ServiceHttp_error", "showData方法异常", e);
            // A failure in the UI callback is reported as a UI error with no payload, and the
            // dialog is still dismissed below.
            toastNetwork();
            showData.handleError(ResultType.UI, null);
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Needs setContext to have been called first; RequestBuilder always sets the context before
     * queuing.
     */
    public void toastNetwork() {
        toast(context.getString(R.string.network_connection));
    }

    /**
     * Does nothing unless toasts were enabled. Each host that is set gets its own post, and the
     * toast is built with the stored context rather than the host.
     */
    public void toast(final String s) {
        if (isShowToast) {
            if (this.activity != null) {
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                    }
                });
            }

            if (fragment != null) {
                Activity frgAct = fragment.getActivity();
                if (null != frgAct) {
                    frgAct.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
            if (v4Fragment != null) {
                Activity frgAct = v4Fragment.getActivity();
                if (null != frgAct) {
                    frgAct.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }
    }

}
