/*
 * Token-bearing request carrying one region version string, stored as given and null until set.
 */
package com.zalberia.http.request;

public class GetDownLoadRequest extends BaseTokenRequest {
    //各区域版本号，用于判断是否需要更新
    private String regionVersion;

    public String getRegionVersion() {
        return regionVersion;
    }

    public void setRegionVersion(String regionVersion) {
        this.regionVersion = regionVersion;
    }
}
