/*
 * Creates Weibo sharers. The first call reads the app key, redirect URL and scope from manifest
 * meta-data, registers them with WbSdk.install, and caches them in static fields so later calls
 * skip that work.
 */
package com.dalderen.ljj.share.weibo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalderen.ljj.share.a.ShareCallback;
import com.dalderen.ljj.share.a.Sharer;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * 微博分享器的工厂
 * 创建微博分享器
 */

public class WeiBoShareFactory {

    private static String appKey = null;
    private static String redirectUrl = null;
    private static String scope = null;

    public static WeiBoSharer createSharer(Context context, ShareCallback callback) {
        // 获取 meta-data 信息，包括AppKey以及重定向地址
        if (TextUtils.isEmpty(appKey)) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                // Strips the "appKey:" prefix from the stored value, so "appKey:abc" becomes
                // "abc". If the key is missing, replace throws on null. The exception is caught
                // and appKey stays empty, so the next call tries again.
                appKey = metaData.getString("SHARE__WEI_BO__APP_KEY").replace("appKey:", "");
                redirectUrl = metaData.getString("SHARE__WEI_BO__REDIRECT_URL");
                scope = metaData.getString("SHARE__WEI_BO__SCOPE");
                // 向微博SDK注册应用
                WbSdk.install(context, new AuthInfo(context, appKey, redirectUrl, scope));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new WeiBoSharerImpl(context, callback);
    }

    /**
     * A marker type with no members of its own, used as the return type of createSharer.
     */
    public interface WeiBoSharer extends Sharer {

    }

}
