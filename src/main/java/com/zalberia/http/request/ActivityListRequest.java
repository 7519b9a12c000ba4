/*
 * Paged request carrying an optional activity type filter and a region id; both stay null until
 * set, and the getters return them unchanged.
 */
package com.zalberia.http.request;

public class ActivityListRequest extends BasePageRequest {

    private String activityType;//null全部  1，热门活动 2，个人动态
    private String regionId;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
