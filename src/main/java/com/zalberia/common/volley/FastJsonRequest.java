/*
 * Volley request that posts the request object as a JSON body and parses the reply into the
 * BaseResponse subclass given to setBaseResponse. The setters must run before the request is
 * queued: getBody needs request, parsing needs baseResponse, showData and context, and toasts need
 * a host from setActivity, setFragment or setV4Fragment. Parsing runs on a Volley worker thread.
 * deliverResponse then hands the result to showData on the main thread and closes the dialog.
 */
package com.zalberia.common.volley;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.callback.result.CodeResult;
import com.zalberia.common.callback.result.ResponseResult;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.callback.result.UploadResult;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class FastJsonRequest extends Request<BaseResponse> {
	protected ApiRequest request;
	protected Class<? extends BaseResponse> baseResponse;
	protected ResponseCallback showData;
	private Context context;

	private Fragment fragment;
	private BaseActivity activity;
	private Dialog dialog;
	/**
	 * Defaults to false, so no toast appears unless setShowToast(true) is called.
	 */
	private boolean isShowToast;

	private android.support.v4.app.Fragment v4Fragment;

	public FastJsonRequest(int method, String url, Response.ErrorListener listener, Dialog dialog) {
		super(method, url, listener);
		this.dialog = dialog;
	}

	// 分析返回的数据
	@Override
	protected Response<BaseResponse> parseNetworkResponse(NetworkResponse response) {
		// Any status other than 200 fails with a CodeResult error without reading the body.
		if (response.statusCode != 200) {
			toastNetwork();
			return Response.error(new CodeResult());
		}
		try {
			String jsonString = new String(response.data, Charset.forName("UTF-8"));
			// A parse failure, or a null result that makes getCode throw, falls to the catch and
			// gives an UploadResult error.
			BaseResponse result = (BaseResponse) JSON.parseObject(jsonString, baseResponse);
			int code = result.getCode();
			// Only codes 10000 and 10008 count as success. For example, 10008 passes on, while
			// 20001 shows the server's msg and wraps the parsed result in a ResponseResult error.
			if (code != 10000 && code != 10008) {
				toast(result.getMsg());
				return Response.error(new ResponseResult(result, activity));
			}
			// onParsed runs here on the parsing thread, before onResponse is delivered on the main
			// thread.
			showData.onParsed(result);
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			toastNetwork();
			return Response.error(new UploadResult());
		}
	}

	public void setActivity(BaseActivity activity) {
		this.activity = activity;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
		// The host activity must be a BaseActivity or this cast throws. Both fragment setters also
		// fill activity, so ResponseResult and the toasts have it.
		this.activity = (BaseActivity) fragment.getActivity();
	}
	
	public void setV4Fragment(android.support.v4.app.Fragment v4Fragment) {
		this.v4Fragment = v4Fragment;
		this.activity = (BaseActivity) v4Fragment.getActivity();
	}

	public void setRequest(ApiRequest request) {
		this.request = request;
	}

	public void setBaseResponse(Class<? extends BaseResponse> baseResponse) {
		this.baseResponse = baseResponse;
	}

	public void setShowData(ResponseCallback showData) {
		this.showData = showData;
	}

	public void setShowToast(boolean isShowToast) {
		this.isShowToast = isShowToast;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		return JSON.toJSONBytes(request);
	}

	@Override
	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/json");
		return headers;
	}

	@Override
	protected void deliverResponse(BaseResponse response) {
		try {
			// If onResponse throws, this turns it into onError with ResultType.DATA instead of
			// letting it reach Volley; the dialog is closed afterwards either way.
			showData.onResponse(response);
		} catch (Exception e) {
			toastNetwork();
			showData.onError(ResultType.DATA, null);
		}
		if (dialog != null){
			dialog.dismiss();
		}
	}
	
	public void toastNetwork(){
		toast(context.getString(R.string.network_connection));
	}

	public void toast(final String message) {
		if (!isShowToast) {
			return;
		}
		// Each non-null host among activity, fragment and v4Fragment posts its own toast on its UI
		// thread, since parsing runs off it. context supplies the text and the toast.
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(context, message, Toast.LENGTH_LONG).show();
				}
			});
		}
		if (fragment != null) {
			Activity activity = fragment.getActivity();
			if (activity != null) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(context, message, Toast.LENGTH_LONG).show();
					}
				});
			}
		}
		if (v4Fragment != null) {
			Activity activity = v4Fragment.getActivity();
			if (activity != null) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(context, message, Toast.LENGTH_LONG).show();
					}
				});
			}
		}
	}
}
