/*
 * Turns HttpClient's callbacks into optional hooks that all have defaults, so an implementation
 * overrides only what it needs. By default onResponse forwards to onSuccess, and onError(type,
 * data) passes a failure on to every failure hook.
 */
package com.zalberia.common.volley;

import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.network.ApiResponse;

/**
 * Callback of HttpClient. onParsed runs on the network thread, the others on the UI thread.
 * A screen overrides the hooks it needs: onStart before sending, onSuccess with the response,
 * and on failure onError/onFailure with the response (null when there is none) and
 * onIntercept/onFailure/onError with its code (-1 when there is none); these return true when
 * the screen has handled the failure, which stops the network toast.
 */
public interface ResponseCallback {

    default void onStart(Object request) {
    }

    default void onParsed(ApiResponse response) {
    }

    default void onResponse(ApiResponse response) {
        onSuccess(response);
    }

    default void onSuccess(Object response) {
    }

    default boolean onError(ResultType type, Object data) {
        // The code is taken from the response when there is one; when data is not an ApiResponse,
        // for example after a network error, it is -1.
        int code = data instanceof ApiResponse ? ((ApiResponse) data).getCode() : -1;
        onError(data);
        onFailure(data);
        // The non-short-circuit | runs all three hooks even after one returns true, and any true
        // marks the failure handled, so onIntercept returning true with the other two false gives
        // true.
        return onIntercept(code, data) | onFailure(code, data) | onError(code, data);
    }

    default void onError(Object response) {
    }

    default void onFailure(Object response) {
    }

    default boolean onIntercept(int code, Object response) {
        return false;
    }

    default boolean onFailure(int code, Object response) {
        return false;
    }

    default boolean onError(int code, Object response) {
        return false;
    }
}
