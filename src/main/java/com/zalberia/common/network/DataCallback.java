/*
 * The callback a request reports to: parsed result, UI-thread delivery and typed errors.
 */
package com.zalberia.common.network;

import com.zalberia.common.callback.result.ResultType;

public interface DataCallback<T> {
    void onSuccess(T result);
    void onDeliver(T result);
    boolean handleError(ResultType type, Object result);
}
