/*
 * Shares a web page link to a WeChat chat. The URL goes into a page object, and a null title or
 * description becomes an empty string. An optional thumbnail is encoded as PNG, then the request
 * is sent with the session scene.
 */
package com.dalderen.ljj.share.b;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalderen.ljj.share.a.ShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WeChatSessionSharer extends AbstractWeChatShare implements WeChatShareFactory.SessionSharer {

    @Override
    public void share(String packageName, String url, String title, String description, Bitmap thumbnail) {
        // The packageName argument is not used for WeChat.
        WXMediaMessage.IMediaObject mediaObject = new WXWebpageObject();
        ((WXWebpageObject) mediaObject).webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title == null ? "" : title;
        msg.description = description == null ? "" : description;
        msg.mediaObject = mediaObject;
        if (thumbnail != null) {
            // The caller's thumbnail bitmap is recycled here.
            msg.thumbData = toPngBytes(thumbnail, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The session scene targets a chat instead of the timeline, which is the only difference
        // from WeChatTimelineSharer.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        send(req);
    }

    public WeChatSessionSharer(Context context, ShareCallback callback) {
        super(context, callback);
    }

}
