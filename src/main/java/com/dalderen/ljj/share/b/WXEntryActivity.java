/*
 * Receives WeChat's reply after a share. It registers the same app id, lets the SDK parse the
 * launching intent, and in onResp maps the response code to the callback held by
 * AbstractWeChatShare. Every branch finishes the activity, so its transparent window does not stay
 * on screen.
 */
package com.dalderen.ljj.share.b;

import android.app.Activity;
import android.os.Bundle;

import com.dalderen.ljj.share.a.ShareCallback;
import com.zalberia.common.AppResources;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to this window.
        setTheme(AppResources.StyleRes.TransparentTheme);
        super.onCreate(savedInstanceState);

        String appId = WeChatShareFactory.getAppId();
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);

        // The SDK reads the intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        ShareCallback callback = AbstractWeChatShare.getCallback();
        if (callback != null) {
            // Only ERR_OK counts as success and only ERR_USER_CANCEL as cancel. Every other code,
            // such as a denied or failed send, reports failure.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK: // 分享成功
                    callback.onSuccess();
                    this.finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: // 取消分享
                    callback.onCancel();
                    this.finish();
                    break;
                default: // 分享失败
                    callback.onFailure();
                    this.finish();
                    break;
            }
        } else {
            this.finish();
        }
    }
}
