/*
 * Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.share.WbShareHandler, which is not
 * served. There is no Weibo client or web share page to hand the message to, so shareMessage
 * answers at once the way the SDK returns a result: a new intent to the sharing activity carrying
 * the result code, which doResultIntent turns into the matching WbShareCallback call. The result is
 * a failure (no Weibo to share with).
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    public static final String EXTRA_RESULT_CODE = "_weibo_resp_errcode";
    public static final int RESULT_OK = 0;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_FAIL = 2;

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public void registerApp() {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Intent result = new Intent(activity, activity.getClass());
        result.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        result.putExtra(EXTRA_RESULT_CODE, RESULT_FAIL);
        activity.startActivity(result);
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(EXTRA_RESULT_CODE)) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_RESULT_CODE, RESULT_FAIL)) {
            case RESULT_OK:
                callback.onWbShareSuccess();
                break;
            case RESULT_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
