/*
 * Fills the shared AppConfig fields in a static initializer, so they are set as soon as the App
 * class loads and before onCreate runs. onCreate itself only calls BaseApplication.
 */
package com.zalberia.shop.application;

import android.graphics.Color;

import com.zalberia.AppConfig;
import com.zalberia.common.base.BaseApplication;

public class App extends BaseApplication {

    static {
        // Environment 3 with debug on. The third-party id and secret fields stay empty. The home
        // and login screens are named by class-name strings, so renaming those activities means
        // editing these strings.
        AppConfig.environment = 3;
        AppConfig.debugEnabled = true;
        AppConfig.appKey = "YOUR_APP_KEY";
        AppConfig.themeColor = Color.parseColor("#2f8bdc");
        AppConfig.homeActivityName = "com.zalberia.shop.activity.HomeActivity";
        AppConfig.loginActivityName = "com.zalberia.shop.activity.LoginActivity";
        AppConfig.wechatAppId = "";
        AppConfig.wechatAppSecret = "";
        AppConfig.qqAppId = "";
        AppConfig.qqAppSecret = "";
        AppConfig.serverUrl = "https://app.example";
        AppConfig.channelName = "yingyongbao";
        AppConfig.forceUpdate = false;
        AppConfig.rsaPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnFfTTnVOPvqWBtqcIdRj0gkoQQdfBvRDIkzv60kqc90H7F5IS0MTvOSNJeo3UjGAhpSCrHV6XJiyfc676ooeXrOKZYaKDj5johOEalHU92b/nwRnmK4idL+RleepxQFswC8CRCZtyXXbujWu8klpp+cJaxr9q8TUL/uP09XWvEBBHR4JkDK4AJDpfe8KiG29AdjwgxIuzttNHUvWkSYU72MMJLiMxZ6ClhM7ennwkCWUsgiDnBU0x2IcG8w/zS7sbVEd3MmB2L/uxhBN21iEusKxFKFDVPdi9k5l56rzapNaoVrk+7pnB3LYbgEqasvtqcmcQAAgjur0u6Mo6K1rlQIDAQAB";
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
