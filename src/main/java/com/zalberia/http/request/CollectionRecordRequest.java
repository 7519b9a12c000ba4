/*
 * Paged filter for collection records by a date range and an amount range, on top of the inherited
 * paging and phone fields.
 */
package com.zalberia.http.request;

/**
 * 收款记录（分页）
 */
public class CollectionRecordRequest extends BasePageRequest {

    /**
     * Dates are plain strings, and no format is checked here.
     */
    private String startTime;//开始日期
    private String endTime;//结束日期
    /**
     * Both amount bounds start at 0 when not set.
     */
    private float max;//最大金额
    private float min;//最小金额

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }
}
