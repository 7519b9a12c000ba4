/*
 * Holds one app version record that mixes server-sent details with client-only state, so the same
 * object can be saved and read back with the user's choices kept.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

/**
 * 版本信息（appVersionUrl 返回，以 JSON 保存在 setting/updateVersionCode）
 */
public class VersionInfo extends ApiResponse {

    /**
     * An int, so versions order numerically, e.g. 12 comes after 9, whereas a string comparison of
     * versionName would put "9" after "12".
     */
    private int versionCode;
    private String versionName;
    private String appDownloadUrl;//下载地址
    private String updateContent;//更新内容
    private String updateTime;//本地：提示更新的日期
    /**
     * Primitive boolean, so false unless set.
     */
    private boolean ignore;//本地：忽略此版本

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }
}
