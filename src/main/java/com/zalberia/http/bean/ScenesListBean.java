/*
 * Holds one scene as a name and id pair, both Strings that are stored and returned unchanged.
 */
package com.zalberia.http.bean;

public class ScenesListBean {
    private String name;
    private String scenesId;
    /*   * scenesId : 场景唯一ID
        * name : 场景名称*/

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScenesId() {
        return scenesId;
    }

    public void setScenesId(String scenesId) {
        this.scenesId = scenesId;
    }
}
