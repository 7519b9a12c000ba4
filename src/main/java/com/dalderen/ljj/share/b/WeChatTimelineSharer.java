/*
 * Builds the same link message as WeChatSessionSharer but posts it to the WeChat timeline. The URL
 * goes into a page object, a null title or description becomes an empty string, and a PNG
 * thumbnail is added when one is given before the request is sent.
 */
package com.dalderen.ljj.share.b;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalderen.ljj.share.a.ShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信朋友圈分享器接口实现类
 */

public class WeChatTimelineSharer extends AbstractWeChatShare {

    @Override
    public void share(String packageName, String url, String title, String description, Bitmap thumbnail) {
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
        // The timeline scene is the only line that differs from the session sharer.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        send(req);
    }

    public WeChatTimelineSharer(Context context, ShareCallback callback) {
        super(context, callback);
    }
}
