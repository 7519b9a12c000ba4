/*
 * Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.auth.AuthInfo, which is not served.
 * Holds the app key, redirect URL and scope the app registers with.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        // Unlike the SDK, reads nothing from the context.
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
