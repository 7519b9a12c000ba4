package com.zalberia.stub;

/*
 * Account and app-level endpoints of the shop platform's backend stand-in (tests and the start command):
 * shop login, the version record, start and home advertising, the push-id cancel call and the
 * behaviour-log upload.
 */

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

final class AccountEndpoints {

    static void register() {
        StubServer.route("/informationwebapi/version/v1/getAppVersion", AccountEndpoints::appVersion);
        StubServer.route("/informationwebapi/picture/v1/getStartPicture", AccountEndpoints::startPicture);
        StubServer.route("/yunupayauth/v1/interf/AuthWebSer/cancelLazerId", AccountEndpoints::cancelLazerId);
        StubServer.route("/yunupayauth/v1/interf/FastDFSWebSer/uploadBehaviorFile", AccountEndpoints::uploadBehaviorFile);
        StubServer.route("/shopapp/shop/app/api/v1/store/doLogin", AccountEndpoints::login);
    }

    /** AppVersionRequest{versionCode} -> VersionInfo; 10009 (with apkURL) below the supported minimum. */
    static JSONObject appVersion(Call call) {
        JSONObject outdated = outdated(call, call.integer("versionCode", call.integer("appVersion", -1)));
        if (outdated != null) return outdated;
        JSONObject version = call.state.root.getJSONObject("version");
        return Call.copy(Call.ok(), version, "versionCode", "versionName", "updateContent", "appDownloadUrl");
    }

    /** The 10009 reply (with apkURL) when installed is below the supported minimum, else null; -1 (not sent) passes. */
    static JSONObject outdated(Call call, int installed) {
        JSONObject version = call.state.root.getJSONObject("version");
        if (installed < 0 || installed >= version.getIntValue("minVersionCode")) return null;
        JSONObject reply = Call.fail(StubServer.FORCE_UPDATE, "当前版本已不提供支持，请更新");
        reply.put("apkURL", version.getString("appDownloadUrl"));
        return reply;
    }

    /** ClientInfo -> AdvertisingResponse{advertising (start picture), homeAdvertising}. */
    static JSONObject startPicture(Call call) {
        JSONObject ads = call.state.root.getJSONObject("ads");
        JSONObject reply = Call.ok();
        reply.put("advertising", ads.getJSONArray("advertising"));
        reply.put("homeAdvertising", ads.getJSONArray("homeAdvertising"));
        return reply;
    }

    /**
     * Clears the push registration id of the caller (by token) and of whoever holds the id sent. When a
     * caller sends an id (the start of a logged-in install), the caller keeps that id; a logout sends none.
     */
    static JSONObject cancelLazerId(Call call) {
        JSONObject account = call.account();
        String registrationId = call.str("registrationId");
        for (Object o : call.state.list("accounts")) {
            JSONObject a = (JSONObject) o;
            if (a == account || (registrationId != null && registrationId.equals(a.getString("registrationId")))) {
                a.put("registrationId", null);
            }
        }
        if (account != null && registrationId != null) {
            account.put("registrationId", registrationId);
        }
        return Call.ok();
    }

    /** Multipart "file" -> kept in the uploads collection. */
    static JSONObject uploadBehaviorFile(Call call) {
        JSONObject upload = new JSONObject(true);
        upload.put("fileName", call.fileName);
        upload.put("size", call.fileBytes.length);
        upload.put("content", new String(call.fileBytes, StandardCharsets.UTF_8));
        upload.put("time", System.currentTimeMillis());
        call.state.list("uploads").add(upload);
        return Call.ok("上传成功");
    }

    /** LoginRequest{account, password (MoneyFormatter.encrypt of the typed one), registrationId} -> ShopInfo. */
    static JSONObject login(Call call) {
        String name = call.need("account", "请输入账号");
        String password = call.need("password", "请输入密码");
        JSONObject account = call.state.find("accounts", "account", name);
        if (account == null || !passwordMatches(account, password)) {
            throw new Call.Failure(StubServer.FAIL, "账号或密码错误");
        }
        account.put("registrationId", call.str("registrationId"));
        return shopInfo(call, account);
    }

    /** Whether sent (the password as the app sends it) is the account's login password. */
    static boolean passwordMatches(JSONObject account, String sent) {
        String digest = account.getString("passwordDigest");
        if (digest == null) digest = transformed(account.getString("password"));
        return digest.equals(sent);
    }

    static JSONObject shopInfo(Call call, JSONObject account) {
        JSONObject reply = Call.copy(Call.ok("登录成功"), account, "userId", "token", "storeId", "shopId", "groupId", "nickname",
                "phone", "loginName", "shopUserName", "isPaymentPassword", "bindCollection");
        JSONObject shop = call.state.find("shops", "shopId", account.getString("storeId"));
        if (shop != null) Call.copy(reply, shop, "shopName", "shopLogo");
        return reply;
    }

    /** The password as the app sends it: the lower-case hex MD5 of its UTF-8 bytes (the seed holds the typed text). */
    static String transformed(String plain) {
        try {
            return StubServer.hex(StubServer.md5(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
