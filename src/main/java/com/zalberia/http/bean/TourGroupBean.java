/*
 * Holds five String properties for one tour group entry, each read and written directly through
 * its getter and setter with no validation, so every value is null until set.
 */
package com.zalberia.http.bean;

public class TourGroupBean {

    /**
     * startDate and totalPeople are text, so sorting by date or summing people requires the caller
     * to parse them first.
     */
    private String startDate;
    private String strokeId;
    private String travelAgency;
    private String totalPeople;
    private String strokeTitle;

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
