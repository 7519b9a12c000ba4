/*
 * Weibo sharer. It keeps the callback in a static weak reference for WeiBoShareActivity to read,
 * and starts that activity for each share.
 */
package com.dalderen.ljj.share.weibo;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalderen.ljj.share.a.ShareCallback;

import java.lang.ref.WeakReference;

/**
 * 微博分享器
 * 被工厂调用
 */

class WeiBoSharerImpl implements WeiBoShareFactory.WeiBoSharer {

    private Context context;
    /**
     * Static, so the latest sharer built replaces the callback of earlier ones.
     */
    private static WeakReference<ShareCallback> callbackRef;

    public WeiBoSharerImpl(Context context, ShareCallback callback) {
        this.context = context;
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void share(String packageName, String url, String title, String description, Bitmap thumbnail) {
        // The packageName argument is passed as the share text, and the argument order differs
        // from that of share.
        WeiBoShareActivity.start(context, packageName, thumbnail, url, title, description);
    }

    public static ShareCallback getCallback() {
        return callbackRef != null ? callbackRef.get() : null;
    }
}
