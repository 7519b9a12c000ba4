/*
 * Carries three hot-search lists on top of ApiResponse: regions as RegionBean objects, and shops
 * and activities as plain strings.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import com.zalberia.model.bean.RegionBean;
import java.util.List;

public class HotSearchResponse extends ApiResponse {

    /**
     * Each list stays null until its setter runs, and each getter returns the stored list itself
     * rather than a copy.
     */
    private List<RegionBean> hotRegionList;
    private List<String> hotSearchShop;
    private List<String> hotSearchActivity;

    public List<RegionBean> getHotRegionList() {
        return hotRegionList;
    }

    public void setHotRegionList(List<RegionBean> hotRegionList) {
        this.hotRegionList = hotRegionList;
    }

    public List<String> getHotSearchShop() {
        return hotSearchShop;
    }

    public void setHotSearchShop(List<String> hotSearchShop) {
        this.hotSearchShop = hotSearchShop;
    }

    public List<String> getHotSearchActivity() {
        return hotSearchActivity;
    }

    public void setHotSearchActivity(List<String> hotSearchActivity) {
        this.hotSearchActivity = hotSearchActivity;
    }
}
