/*
 * Groups search results into one list of RegionBean and four lists of EntertainmentBean, for
 * entertainment, landscape, buying and food. The four category lists share one element type, so
 * only the field a value came from tells the categories apart. Each list is null until its setter
 * runs.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.EntertainmentBean;
import com.zalberia.http.bean.RegionBean;

import java.util.List;

public class TravelSearchResponse extends BaseResponse {

    private List<RegionBean> regionList;
    /**
     * Any list may be null or empty independently of the others, so check each one before showing
     * its section.
     */
    private List<EntertainmentBean> entertainmentList;
    private List<EntertainmentBean> landscapeList;
    private List<EntertainmentBean> buyList;
    private List<EntertainmentBean> foodList;

    public List<RegionBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionBean> regionList) {
        this.regionList = regionList;
    }

    public List<EntertainmentBean> getEntertainmentList() {
        return entertainmentList;
    }

    public void setEntertainmentList(List<EntertainmentBean> entertainmentList) {
        this.entertainmentList = entertainmentList;
    }

    public List<EntertainmentBean> getLandscapeList() {
        return landscapeList;
    }

    public void setLandscapeList(List<EntertainmentBean> landscapeList) {
        this.landscapeList = landscapeList;
    }

    public List<EntertainmentBean> getBuyList() {
        return buyList;
    }

    public void setBuyList(List<EntertainmentBean> buyList) {
        this.buyList = buyList;
    }

    public List<EntertainmentBean> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<EntertainmentBean> foodList) {
        this.foodList = foodList;
    }
}
