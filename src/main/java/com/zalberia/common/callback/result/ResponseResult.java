/*
 * VolleyError that carries a parsed ApiResponse and the activity that made the request, so
 * ResultHandler can show code-specific dialogs on that activity and then pass the response on.
 */
package com.zalberia.common.callback.result;

import com.android.volley.VolleyError;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;

public class ResponseResult extends VolleyError {

    private ApiResponse result;
    private BaseActivity activity;
    /**
     * Both values are set only here; a null activity makes ResultHandler skip every dialog.
     */
    public ResponseResult(ApiResponse response,BaseActivity activity){
        result = response;
        this.activity = activity;
    }

    public ApiResponse getResult() {
        return result;
    }

    public BaseActivity getActivity(){
        return activity;
    }
}
