/*
 * Token-bearing request naming an activity id and an integer operating code that selects cancel or
 * favourite.
 */
package com.zalberia.http.request;

public class CollectionActivityRequest extends BaseTokenRequest {
    //    activityId  是  string 活动id

//    operating  是  int 0取消，1收藏


    private String activityId;
    /**
     * An int, so it reads 0 rather than null if never set.
     */
    private int operating;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getOperating() {
        return operating;
    }

    public void setOperating(int operating) {
        this.operating = operating;
    }
}
