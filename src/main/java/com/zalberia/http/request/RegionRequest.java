/*
 * Token-bearing request carrying one region version string, the same field shape as
 * GetDownLoadRequest.
 */
package com.zalberia.http.request;

public class RegionRequest extends BaseTokenRequest {
    private String regionVersion;

    public String getRegionVersion() {
        return regionVersion;
    }

    public void setRegionVersion(String regionVersion) {
        this.regionVersion = regionVersion;
    }
}
