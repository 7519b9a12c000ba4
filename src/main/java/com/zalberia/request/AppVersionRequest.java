/*
 * Builds a version query from a role, a client type and a version code, on top of ClientInfo. Role
 * and type are filled in at construction. The role copies AppConfig.appSystemRole, so later
 * changes to that value do not reach existing instances. The type comes from the inherited getApp,
 * which runs after the ClientInfo constructor has finished.
 */
package com.zalberia.request;

import com.zalberia.AppConfig;
import com.zalberia.common.network.ClientInfo;

/**
 * 版本
 */
public class AppVersionRequest extends ClientInfo {

    // APP 使用角色 1：买家 2：卖家
    private int appSystemRole = AppConfig.appSystemRole;
    // APP 类型 001：Android 002：ios 003：微信 004：web 005：其它
    private int appSystemType = getApp();
    /**
     * versionCode starts at 0 until setVersionCode is called.
     */
    private int versionCode;

    public int getAppSystemRole() {
        return appSystemRole;
    }

    public void setAppSystemRole(int appSystemRole) {
        this.appSystemRole = appSystemRole;
    }

    public int getAppSystemType() {
        return appSystemType;
    }

    public void setAppSystemType(int appSystemType) {
        this.appSystemType = appSystemType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
