/*
 * Holds six String properties for one collected item: id, image URL, region, source, title and
 * type. Each has a getter that returns the field and a setter that replaces it, with no checks, so
 * all six read null until set and accept any text, including null or empty.
 */
package com.zalberia.http.bean;

public class StrategyCollectionBean {

    private String raidersId;
    private String raidersImageUrl;
    private String raidersRegion;
    private String raidersSource;
    private String raidersTitle;
    /**
     * raidersType is text rather than an enum or an int, so no fixed set of types is enforced.
     */
    private String raidersType;

    public String getRaidersId() {
        return raidersId;
    }

    public void setRaidersId(String raidersId) {
        this.raidersId = raidersId;
    }

    public String getRaidersImageUrl() {
        return raidersImageUrl;
    }

    public void setRaidersImageUrl(String raidersImageUrl) {
        this.raidersImageUrl = raidersImageUrl;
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

    public String getRaidersTitle() {
        return raidersTitle;
    }

    public void setRaidersTitle(String raidersTitle) {
        this.raidersTitle = raidersTitle;
    }

    public String getRaidersType() {
        return raidersType;
    }

    public void setRaidersType(String raidersType) {
        this.raidersType = raidersType;
    }
}
