/*
 * Holds one Raiders entry: id, title, region, source, image link and type, all as Strings that
 * start as null. It has no logic; each getter returns the value its setter last stored.
 */
package com.zalberia.http.bean;

public class RaidersBean {
    private String raidersId;
    private String raidersTitle;
    private String raidersRegion;
    private String raidersSource;
    private String raidersImageUrl;
    /**
     * A String with no check on its content, so nothing here ties it to a known set of types.
     */
    private String raidersType;

    public String getRaidersId() {
        return raidersId;
    }

    public void setRaidersId(String raidersId) {
        this.raidersId = raidersId;
    }

    public String getRaidersTitle() {
        return raidersTitle;
    }

    public void setRaidersTitle(String raidersTitle) {
        this.raidersTitle = raidersTitle;
    }

    public String getRaidersRegion() {
        return raidersRegion;
    }

    public void setRaidersRegion(String raidersRegion) {
        this.raidersRegion = raidersRegion;
    }

    public String getRaidersSource() {
        return raidersSource;
    }

    public void setRaidersSource(String raidersSource) {
        this.raidersSource = raidersSource;
    }

    public String getRaidersImageUrl() {
        return raidersImageUrl;
    }

    public void setRaidersImageUrl(String raidersImageUrl) {
        this.raidersImageUrl = raidersImageUrl;
    }

    public String getRaidersType() {
        return raidersType;
    }

    public void setRaidersType(String raidersType) {
        this.raidersType = raidersType;
    }
}
