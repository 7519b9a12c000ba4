/*
 * Stand-in for the Sina Weibo SDK 4.x interface com.sina.weibo.sdk.share.WbShareCallback, which is
 * not served.
 */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {

    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
