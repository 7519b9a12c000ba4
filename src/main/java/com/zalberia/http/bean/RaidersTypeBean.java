/*
 * Holds one Raiders type with its id, name and an int isCheck marker. That marker is the only
 * field that is not a String.
 */
package com.zalberia.http.bean;

public class RaidersTypeBean {
    private String raidersTypeId;
    private String raidersTypeName;
    /**
     * Starts at 0 and can be changed at any time through setIsCheck, so an instance's state can
     * differ from the one it was created with.
     */
    private int isCheck;

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getRaidersTypeId() {
        return raidersTypeId;
    }

    public void setRaidersTypeId(String raidersTypeId) {
        this.raidersTypeId = raidersTypeId;
    }

    public String getRaidersTypeName() {
        return raidersTypeName;
    }

    public void setRaidersTypeName(String raidersTypeName) {
        this.raidersTypeName = raidersTypeName;
    }
}
