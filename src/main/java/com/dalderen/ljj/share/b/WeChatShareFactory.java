/*
 * Creates WeChat sharers and caches the app id read from the manifest meta-data key
 * SHARE__WE_CHAT__APP_ID. The id is loaded only inside the two create methods, so getAppId returns
 * nothing until one of them has run. Both the sharers and WXEntryActivity read the id through
 * getAppId.
 */
package com.dalderen.ljj.share.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalderen.ljj.share.a.ShareCallback;
import com.dalderen.ljj.share.a.Sharer;

/**
 * 生成微信分享器的工厂
 * 可以方便的生成微信的两种不同的分享器
 */

public class WeChatShareFactory {

    /**
     * Shared by every sharer and by WXEntryActivity. Once it is non-empty it is never reloaded.
     */
    private static String appId;

    public static WeChatSharer createTimelineSharer(Context context, ShareCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                // If the application has no meta-data bundle, the exception is caught and appId
                // stays empty, so the next create call tries again.
                appId = metaData.getString("SHARE__WE_CHAT__APP_ID");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new WeChatTimelineSharer(context, callback);
    }

    public static String getAppId() {
        return appId;
    }

    public static SessionSharer createSessionSharer(Context context, ShareCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                appId = metaData.getString("SHARE__WE_CHAT__APP_ID");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new WeChatSessionSharer(context, callback);
    }

    /**
     * A marker type with no members of its own. The timeline creator returns it.
     */
    public interface WeChatSharer extends Sharer {

    }

    /**
     * Lets createSessionSharer return a narrower type than createTimelineSharer.
     */
    public interface SessionSharer extends WeChatSharer {

    }
}
