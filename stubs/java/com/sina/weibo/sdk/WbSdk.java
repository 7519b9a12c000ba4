/*
 * Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.WbSdk, which is not served. Only the
 * members the app calls: install keeps the app's AuthInfo for the share handler.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        // Only stores info; context unused.
        authInfo = info;
    }
}
