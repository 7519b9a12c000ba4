package com.dalderen.ljj.share.a;

/**
 * 分享回调
 * 用于处理第三方分享平台的回调事件
 */

public interface ShareCallback {
    /**
     * 分享成功回调
     */
    void onSuccess();

    /**
     * 分享失败回调
     */
    void onFailure();

    /**
     * 取消分享回调
     */
    void onCancel();
}
