/*
 * Connects HttpClient's delivery to UpdateVersionHandler: onResponse, which runs on the UI thread,
 * hands the response to the handler's onDeliver.
 */
package com.zalberia.http.callback;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.volley.ResponseCallback;
import com.zalberia.handler.UpdateVersionHandler;

/**
 * Reply of a version check sent through HttpClient: the version arrives on the UI thread and goes
 * through UpdateVersionHandler's check (a manual check shows the update dialog or the up-to-date
 * toast).
 */
public class UpdateCallback extends UpdateVersionHandler implements ResponseCallback {

    public UpdateCallback(BaseActivity activity, boolean manualCheck) {
        super(activity, manualCheck);
    }

    @Override
    public void onResponse(ApiResponse response) {
        // Because this calls onDeliver instead of the default forwarding, the onSuccess hook never
        // runs for this callback.
        onDeliver(response);
    }
}
