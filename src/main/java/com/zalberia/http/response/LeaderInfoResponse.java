/*
 * Holds one trip summary (date, identifier, agency, headcount and title) as plain strings, with
 * simple getters and setters and no checks on format or presence.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

public class LeaderInfoResponse extends BaseResponse {
    /**
     * Kept as raw text, and no date parsing or format check happens here.
     */
    private String startDate;// 出行日期
    private String strokeId;
    private String travelAgency;// 旅行社名
    /**
     * The headcount is a String, not a number, so callers must parse it before any arithmetic and
     * handle null or non-numeric text.
     */
    private String totalPeople;// 旅行人数
    private String strokeTitle;//行程名称

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStrokeId() {
        return strokeId;
    }

    public void setStrokeId(String strokeId) {
        this.strokeId = strokeId;
    }

    public String getTravelAgency() {
        return travelAgency;
    }

    public void setTravelAgency(String travelAgency) {
        this.travelAgency = travelAgency;
    }

    public String getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(String totalPeople) {
        this.totalPeople = totalPeople;
    }

    public String getStrokeTitle() {
        return strokeTitle;
    }

    public void setStrokeTitle(String strokeTitle) {
        this.strokeTitle = strokeTitle;
    }

}
