/*
 * Base DataCallback for callers that only care about ApiResponse payloads. onSuccess and onDeliver
 * cast the Object they get and forward it to the empty beginWork and endWork hooks for subclasses
 * to override.
 */
package com.zalberia.common.callback.adapter;

import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.callback.result.ResultType;

public class CallbackAdapter implements DataCallback {
    @Override
    public void onSuccess(Object data) {
        beginWork((ApiResponse) data);
    }

    @Override
    public void onDeliver(Object deliverData) {
        endWork((ApiResponse) deliverData);
    }

    public void endWork(ApiResponse deliverData){

    }

    public void beginWork(ApiResponse data){

    }

    @Override
    public boolean handleError(ResultType type, Object obj) {
        // Returning false reports the error as unhandled, so ResultHandler falls back to its
        // network toast for parse and other errors.
        return false;
    }
}
