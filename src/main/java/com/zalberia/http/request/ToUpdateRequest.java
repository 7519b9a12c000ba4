/*
 * Update-check request that extends ApiRequest directly, not the token or paging base classes,
 * carrying an app role, an app platform and a version code.
 */
package com.zalberia.http.request;

import com.zalberia.common.volley.ApiRequest;

public class ToUpdateRequest extends ApiRequest {
    //    必须的Int1买家版 2卖家版 3通用
    private int appSystemRole;

    //    必须的Int1IOS 2安卓
    private int appSystemType;
    //    Versioncode
    private int versionCode;

    /**
     * Sets the role to 3 and takes the platform from the inherited getApp(); versionCode stays 0
     * until setVersionCode is called.
     */
    public ToUpdateRequest() {
        this.appSystemRole = 3;
        this.appSystemType = getApp();
    }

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
