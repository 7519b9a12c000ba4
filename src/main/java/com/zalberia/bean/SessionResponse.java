/*
 * Response body adding a single session string to the code, msg and apkURL fields inherited from
 * ApiResponse.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

/**
 * 返回 session 的响应
 */
public class SessionResponse extends ApiResponse {

    private String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
