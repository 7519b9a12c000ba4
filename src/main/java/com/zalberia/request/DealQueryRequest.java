/*
 * Queries deal records page by page through ShopRequestBase's currentPage and pageTime, bounded by
 * startTime and endTime. The same class asks for one deal's details by serialNum. The dates are
 * Strings in whatever format the caller sets.
 */
package com.zalberia.request;

/**
 * 交易记录查询（分页）与交易详情查询
 */
public class DealQueryRequest extends ShopRequestBase {

    private String startTime;//开始日期
    private String endTime;//结束日期
    private String serialNum;//交易流水号（详情）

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

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }
}
