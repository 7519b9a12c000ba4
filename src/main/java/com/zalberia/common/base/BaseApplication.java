/*
 * Application class that starts logging, crash reporting and push in every process. Only in the
 * main process does it wire the injector, network client and request layer, restore the user,
 * group tour config and certification from the "setting" preferences, seed a default exchange-rate
 * list, clear stale update info, start log upload and register PageTracker. The three user fields
 * are the in-memory copy of those preferences: each setter updates the field and writes its JSON
 * back, and LogoutClickListener clears all three at logout. The version and process helpers are
 * static, so they work with any Context.
 */
package com.zalberia.common.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.json.util.JsonUtils;
import com.quatavo.push.PushManager;
import com.dalderen.ljj.inject.Injector;
import com.dalderen.ljj.log.LogHelper;
import com.dalderen.ljj.dialog.AlertBuilder;
import com.tencent.bugly.crashreport.CrashReport;
import com.zalberia.AppConfig;
import com.zalberia.bean.GroupTourInfo;
import com.zalberia.bean.LeaderCertification;
import com.zalberia.bean.ShopInfo;
import com.zalberia.bean.VersionInfo;
import com.zalberia.common.AppResources;
import com.zalberia.common.advertising.impl.AdDialogBuilder;
import com.zalberia.common.lifecycle.PageTracker;
import com.zalberia.common.network.ClientInfo;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.common.utils.CountryDbHelper;
import com.zalberia.common.utils.LogUploader;
import com.zalberia.common.utils.MLogger;
import com.zalberia.common.utils.NetLogWriter;

public class BaseApplication extends Application {
    private GroupTourInfo userConfig;
    private LeaderCertification qualification;
    private ShopInfo userInfo;
    private boolean initialized = false;
    private boolean homeAdShown;

    private long startTime;

    static {
        // Runs once when the class loads, before onCreate, so any AlertBuilder requested from the
        // Injector is created as an AdDialogBuilder.
        Injector.bind(AlertBuilder.class, AdDialogBuilder.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that everything initialised below logs through MLogger.
        LogHelper.setLogger(new MLogger());
        startTime = System.currentTimeMillis();
        if (AppConfig.debugEnabled) {
            NetLogWriter.init(this);
        }

        // Crash reporting and push start before the process check, so they run in every process of
        // the app, not only the main one.
        initCrashReport();

        String processName = getProcessName(this);
        String packageName = this.getPackageName();

        // A null process name (no matching pid) is treated as the main process; any name that
        // differs from the package name takes the sub-process path.
        if (processName != null && !TextUtils.equals(processName, packageName)) {
            initSubProcess();
        } else {
            initMainProcess();
        }
    }

    public void initMainProcess() {
        Injector.init(this);
        ClientInfo.init(getVersionCode(this));
        RequestBuilder.init(this);

        // Only when appMode is 2, the country database is opened and immediately closed here; no
        // handle is kept.
        if (AppConfig.appMode == 2) {
            CountryDbHelper helper = CountryDbHelper.getInstance(getApplicationContext());
            helper.openDatabase();
            helper.closeDatabase();
        }

        //获取SharedPreference里的userInfo信息
        String jsonUserInfo = getSharedPreferences("setting", MODE_PRIVATE).getString("userInfo_3.0", null);
        if (jsonUserInfo != null) {
            userInfo = JsonUtils.fromJson(jsonUserInfo, ShopInfo.class);
        }

        //获取SharedPreference里的qualification信息
        String jsonQualiFication = getSharedPreferences("setting", MODE_PRIVATE).getString("qualification", null);
        if (jsonQualiFication != null) {
            qualification = JsonUtils.fromJson(jsonQualiFication, LeaderCertification.class);
        }

        //获取SharedPreference里的userConfig信息
        String jsonUserConfig = getSharedPreferences("setting", MODE_PRIVATE).getString(ApiKeys.groupInfoKey, null);
        if (jsonUserConfig != null) {
            userConfig = JsonUtils.fromJson(jsonUserConfig, GroupTourInfo.class);
        }
        //初始化汇率
        if (getSharedPreferences("todayRote", MODE_PRIVATE).getString("todayRoteList_3.0", null) == null) {
            getSharedPreferences("todayRote", MODE_PRIVATE).edit().putString("todayRoteList_3.0", getString(AppResources.StringRes.today_rate)).apply();
        }

        VersionInfo versionInfo = getVersionInfo();
        //当前apk的versionCode如果跟SharedPreference存的versionCode一样，重置versionInfo为新的空对象
        if (getVersionCode(getApplicationContext()) == versionInfo.getVersionCode()) {
            setVersionInfo(new VersionInfo());
        }
        LogUploader.init(this);
        LogUploader.startUpload(this);

        // Registered only in the main process, so sub-processes produce no page logs.
        registerActivityLifecycleCallbacks(new PageTracker());
    }

    public void initSubProcess() {
    }

    public void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppChannel(AppConfig.channelName);
        CrashReport.initCrashReport(getApplicationContext(), AppConfig.BUGLY_APP_ID, false, strategy);
        PushManager.getOrCreateService(this);
    }

    public ShopInfo getUserInfo() {
        return userInfo;
    }

    public boolean isLoggedIn() {
        return userInfo != null;
    }

    /**
     * Updates memory at once and persists with apply(), which writes asynchronously; passing null
     * makes isLoggedIn false and stores JsonUtils' serialised form of null.
     */
    public void setUserInfo(ShopInfo userInfo) {
        this.userInfo = userInfo;
        getSharedPreferences("setting", MODE_PRIVATE).edit()
                .putString("userInfo_3.0", JsonUtils.toJson(userInfo)).apply();
    }

    public boolean hasUserConfig() {
        return userConfig != null;
    }

    /**
     * Never returns null: with no stored config it hands back a fresh GroupTourInfo that is not
     * saved, so changes to it are lost unless passed to setUserConfig; hasUserConfig tells the two
     * cases apart.
     */
    public GroupTourInfo getUserConfig() {
        if (userConfig == null) {
            return new GroupTourInfo();
        }
        return userConfig;
    }

    public void setUserConfig(GroupTourInfo userConfig) {
        this.userConfig = userConfig;
        getSharedPreferences("setting", MODE_PRIVATE).edit()
                .putString(ApiKeys.groupInfoKey, JsonUtils.toJson(userConfig)).apply();
    }

    public void setQualification(LeaderCertification qualification) {
        this.qualification = qualification;
        getSharedPreferences("setting", MODE_PRIVATE).edit()
                .putString("qualification", JsonUtils.toJson(qualification)).apply();
    }

    /**
     * Returns -1 when the package cannot be looked up.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = -1;
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
        versionCode = info.versionCode;
        return versionCode;
    }

    public static String getVersionName(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        String versionName = info.versionName;
        return versionName;
    }

    /**
     * 获取versionInfo
     */
    public VersionInfo getVersionInfo() {
        // The "{}" default means a never-saved entry is parsed from an empty JSON object rather
        // than from null.
        String versionInfoJson = getSharedPreferences("setting", MODE_PRIVATE).getString("updateVersionCode", "{}");
        return JsonUtils.fromJson(versionInfoJson, VersionInfo.class);

    }

    /**
     * 保存versionInfo
     */
    public void setVersionInfo(VersionInfo versionInfo) {
        getSharedPreferences("setting", MODE_PRIVATE).edit()
                .putString("updateVersionCode", JsonUtils.toJson(versionInfo)).apply();
    }

    public String getLoginUserId() {
        return userInfo != null ? userInfo.getUserId() : null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Finds this process's name by matching its pid against the running processes; returns null
     * when no entry matches, which onCreate treats as the main process.
     */
    public static String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * The home ad dialog shows once per process.
     */
    public boolean isHomeAdShown() {
        return homeAdShown;
    }

    public void setHomeAdShown(boolean homeAdShown) {
        this.homeAdShown = homeAdShown;
    }

    /**
     * WeChat sharing is bound to this build when App sets a WeChat app id.
     */
    public boolean isWeChatBound() {
        // Depends only on AppConfig.wechatAppId being non-empty; nothing is checked with WeChat
        // itself.
        return !android.text.TextUtils.isEmpty(AppConfig.wechatAppId);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
