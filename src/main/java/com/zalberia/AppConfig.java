/*
 * Every field is a public static with no accessor or locking, so each value is global to the
 * process and any code may overwrite it at any time. Fields without an initializer start as 0,
 * false or null until assigned.
 */
package com.zalberia;

/**
 * Settings of the app build. The application class (App) fills the fields it knows in its static
 * block, before ApiUrls and EncryptedRequest copy serverUrl and rsaPublicKey; the others keep the
 * defaults below, which fit the shop app.
 */
public class AppConfig {

    // Set by App.
    /** Server environment chosen by App; nothing reads it. */
    public static int environment;
    /**
     * false until assigned, so debug behaviour stays off unless it is turned on.
     */
    public static boolean debugEnabled;
    public static String appKey;
    public static int themeColor;
    public static String homeActivityName;
    public static String loginActivityName;
    public static String wechatAppId;
    public static String wechatAppSecret;
    public static String qqAppId;
    public static String qqAppSecret;
    /**
     * Readers that copy this and rsaPublicKey keep the string they copied; assigning a new value
     * here later does not reach those copies.
     */
    public static String serverUrl;
    public static String channelName;
    /**
     * Starts false, so no update is forced unless it is set.
     */
    public static boolean forceUpdate;
    /** RSA public key, Base64 of X.509 SubjectPublicKeyInfo. */
    public static String rsaPublicKey;

    // Not set by App: defaults of the shop app.
    /** App type: 3 is the shop (header "type", body "role", shopId in requests). */
    public static int appType = 3;
    /** App mode: 2 is the tourist mode (city db, WeChat share); 1 and 3 clear the task on logout. */
    public static int appMode = 3;
    /** Role sent with the version query: 1 buyer, 2 seller. */
    public static int appSystemRole = 2;
    /** Screen opened with a shop id in extra "id". */
    public static String businessActivity = "com.zalberia.shop.activity.ShopDetailsActivity";
    /** Screen opened with a commodity id in extra "id". */
    public static String commodityActivity = "com.zalberia.shop.activity.GoodsDetailsActivity";
    /** The shop app has no scenic-spot or order payment screen to return to after adding a card. */
    public static String scenicPayAddClassName = "";
    public static String payOrderClassName = "";
    /** The guide pages are not shown for appType 3. */
    public static int[] guidePageImages = new int[0];
    /** 3 keeps behaviour lines out of the upload queue. */
    public static int logLevel = 0;
    public static String BUGLY_APP_ID = "";
    public static boolean DARK_STATUS_BAR_ICONS = false;
}
