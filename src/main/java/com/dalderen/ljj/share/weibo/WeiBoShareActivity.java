/*
 * Runs one Weibo share inside a transparent activity. start packs the share fields into an intent,
 * and onCreate rebuilds them into a WeiboMultiMessage and hands it to WbShareHandler. The SDK's
 * result arrives through onNewIntent, which leads to one of the three WbShareCallback methods.
 * Each of those forwards to the callback stored by WeiBoSharerImpl and then finishes the activity.
 */
package com.dalderen.ljj.share.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.dalderen.ljj.share.a.ShareCallback;
import com.zalberia.common.AppResources;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * 微博分享
 */

public class WeiBoShareActivity extends Activity implements WbShareCallback {

    private WbShareHandler shareHandler;
    /**
     * Read once in onCreate. It may be null if the callback was collected or no sharer was built,
     * and then a result only closes the activity.
     */
    private ShareCallback callback;

    /**
     * 启动该Activity进行微博分享
     *
     * @param context 应用程序上下文
     * @param content 分享的文本
     * @param bitmap  图片
     * @param url     分享的网页地址
     * @param title   网页标题
     * @param desc    网页描述
     */
    public static void start(Context context, String content, Bitmap bitmap, String url, String title, String desc) {
        // These extra keys must match the ones read back in onCreate.
        Intent intent = new Intent(context, WeiBoShareActivity.class);
        // Type 3 selects the web page branch. start never sends type 1 or 2.
        intent.putExtra("type", 3);
        intent.putExtra("text", content);
        intent.putExtra("bitmap", bitmap);
        intent.putExtra("url", url);
        intent.putExtra("url_title", title);
        intent.putExtra("url_desc", desc);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(AppResources.StyleRes.TransparentTheme);
        super.onCreate(savedInstanceState);
        callback = WeiBoSharerImpl.getCallback();
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();

        // Intent调用
        Intent intent = getIntent();
        // A missing type reads as 0 and falls to the default branch.
        int type = intent.getIntExtra("type", 0);
        // 构建多消息对象
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = intent.getStringExtra("text");
        Bitmap bitmap = intent.getParcelableExtra("bitmap");
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("url_title");
        String desc = intent.getStringExtra("url_desc");
        // Type 1 sends text only, and type 2 sends text plus an image. Type 3 sends text plus a
        // page carrying the title, description, thumbnail and link.
        switch (type) {
            case 1: // TextObject
                message.textObject = textObject;
                break;
            case 2: // ImageObject
                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(bitmap);
                message.imageObject = imageObject;
                message.textObject = textObject;
                break;
            case 3: // WebpageObject
                message.textObject = textObject;
                WebpageObject webpageObject = new WebpageObject();
                webpageObject.title = title;
                webpageObject.description = desc;
                webpageObject.setThumbImage(bitmap);
                webpageObject.actionUrl = url;
                message.mediaObject = webpageObject;
                break;
            default:
                this.finish();
        }
        // 发送请求消息到微博，唤起微博分享界面
        shareHandler.shareMessage(message, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The handler parses the returned intent and calls onWbShareSuccess, onWbShareCancel or
        // onWbShareFail on this activity.
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
        finish();
    }

    @Override
    public void onWbShareCancel() {
        if (callback != null) {
            callback.onCancel();
        }
        finish();
    }

    @Override
    public void onWbShareFail() {
        if (callback != null) {
            callback.onFailure();
        }
        finish();
    }
}
