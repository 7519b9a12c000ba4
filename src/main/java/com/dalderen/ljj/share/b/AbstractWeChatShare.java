/*
 * Base for the WeChat sharers. Its constructor builds and registers an IWXAPI from the app id
 * cached by WeChatShareFactory, and stores the share callback in a static weak reference that
 * WXEntryActivity later reads when WeChat returns a result. Subclasses build a request, pass any
 * thumbnail through toPngBytes, and hand the request to send.
 */
package com.dalderen.ljj.share.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.dalderen.ljj.share.a.ShareCallback;
import com.zalberia.common.AppResources;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

/**
 * 抽象类的微信分享器
 * 内部实现分享
 * 外部由子类调用分享
 */

abstract class AbstractWeChatShare implements WeChatShareFactory.WeChatSharer {

    private Context context;

    /**
     * Static, so each newly built sharer replaces the callback of the one before it. Weak, so the
     * callback lives only as long as its owner holds it elsewhere.
     */
    private static WeakReference<ShareCallback> callbackRef;

    public IWXAPI api;

    public AbstractWeChatShare(Context context, ShareCallback callback) {
        this.context = context;
        callbackRef = new WeakReference<>(callback);
        String appId = WeChatShareFactory.getAppId();
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    // 将图片压缩成PNG类型，并返回其数据
    public byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        // Encodes as PNG at quality 100. When recycle is true the bitmap cannot be drawn
        // afterwards, so callers must not reuse it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static ShareCallback getCallback() {
        return callbackRef != null ? callbackRef.get() : null;
    }

    // 真正分享的方法
    protected void send(BaseReq request) {
        // A false result from sendReq is the only failure this method handles, and the user then
        // sees a toast asking to install WeChat and share again.
        boolean sendReq = api.sendReq(request);
        if (!sendReq) {
            Toast.makeText(context, AppResources.StringRes.please_install_we_chat_and_share_again, Toast.LENGTH_SHORT).show();
        }
    }
}
