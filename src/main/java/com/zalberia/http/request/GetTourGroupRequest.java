/*
 * Token-bearing request that adds a single stroke id string, null until set.
 */
package com.zalberia.http.request;

public class GetTourGroupRequest extends BaseTokenRequest{
    private String strokeId;

    public String getStrokeId() {
        return strokeId;
    }

    public void setStrokeId(String strokeId) {
        this.strokeId = strokeId;
    }
}
