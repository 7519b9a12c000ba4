/*
 * Describes one group tour on top of ApiResponse: ids, title, start and end times, head counts,
 * leader contact details, travel agency, and contact and city lists. Besides the plain accessors,
 * it has one derived getter that uses the current clock and the tour's time window to choose which
 * leader contact to show. The start and end times are longs compared directly with
 * System.currentTimeMillis, so they are epoch milliseconds.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import java.util.List;

/**
 * 参团
 */
public class GroupTourInfo extends ApiResponse {

    private String groupId;
    private GroupContainer.GroupInfo groupInfoBean;
    private String groupTitle;
    private long startTime;
    private long endTime;
    private int groupStatus; // 字段说明：团状态
    /**
     * The head counts are strings, so any arithmetic on them, such as totalPeople minus
     * registeredPersons, needs both values parsed first.
     */
    private String totalPeople;//字段说明：团总人数
    private String registeredPersons;//字段说明：已报名人数
    private String leaderPid;
    private int sequenceDay;
    private String leaderName;//字段说明：领队名称
    private String leaderPhone;//字段说明：领队电话
    private List<Object> contactPersonArray;
    private List<Object> cityArray;
    private String leaderShowPhone;//领队显示电话
    private String whereCityId;

    /**
     * Returns leaderPhone while the clock is before startTime plus one day or after endTime, and
     * leaderShowPhone in between. Example: a startTime of 1,000,000,000,000 gives a cutoff of
     * 1,000,086,400,000, so a clock of 1,000,050,000,000 yields leaderPhone. Both tests are
     * strict, so at exactly the cutoff or exactly endTime the method returns leaderShowPhone. If
     * both times are unset at 0, any current clock passes the endTime test and the method yields
     * leaderPhone.
     */
    public String getLeaderShowPhoneExhibition() {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day. The L suffixes keep the product
        // in long arithmetic.
        long time = 24L * 60L * 60L * 1000L;
        // The clock is read twice, so the two tests can see slightly different times. The result
        // can also change between calls even when no field has changed.
        if (startTime + time > System.currentTimeMillis()//第一天尚未过完
                || System.currentTimeMillis() > endTime) {//已过结束时间
            return getLeaderPhone();//电话
        }
        return getLeaderShowPhone();//微信
    }

    private String leaderURL;//领队显示微信图片地址

    public String getLeaderShowPhone() {
        return leaderShowPhone;
    }

    public String getTravelAgency() {
        return travelAgency;
    }

    public void setTravelAgency(String travelAgency) {
        this.travelAgency = travelAgency;
    }

    private String travelAgency;

    public String getGroupTitle() {
        return groupTitle;
    }

    public GroupContainer.GroupInfo getGroupInfoBean() {
        return groupInfoBean;
    }

    public void setGroupInfoBean(GroupContainer.GroupInfo groupInfoBean) {
        this.groupInfoBean = groupInfoBean;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getSequenceDay() {
        return sequenceDay;
    }

    public void setSequenceDay(int sequenceDay) {
        this.sequenceDay = sequenceDay;
    }

    public String getWhereCityId() {
        return whereCityId;
    }

    public void setWhereCityId(String whereCityId) {
        this.whereCityId = whereCityId;
    }

    public String getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(String totalPeople) {
        this.totalPeople = totalPeople;
    }

    public String getRegisteredPersons() {
        return registeredPersons;
    }

    public void setRegisteredPersons(String registeredPersons) {
        this.registeredPersons = registeredPersons;
    }

    public List<Object> getCityArray() {
        return cityArray;
    }

    public void setCityArray(List<Object> cityArray) {
        this.cityArray = cityArray;
    }

    public List<Object> getContactPersonArray() {
        return contactPersonArray;
    }

    public void setContactPersonArray(List<Object> contactPersonArray) {
        this.contactPersonArray = contactPersonArray;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLeaderPid() {
        return leaderPid;
    }

    public void setLeaderPid(String leaderPid) {
        this.leaderPid = leaderPid;
    }

    public String getLeaderURL() {
        return leaderURL;
    }

    public void setLeaderURL(String leaderURL) {
        this.leaderURL = leaderURL;
    }

    public void setLeaderShowPhone(String leaderShowPhone) {
        this.leaderShowPhone = leaderShowPhone;
    }
}
