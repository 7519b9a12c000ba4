/*
 * Carries the full country list, a hot-region list and a region version string on top of
 * ApiResponse.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import com.zalberia.model.bean.RegionBean;
import java.util.List;

public class RegionResponse extends ApiResponse {

    /**
     * Both lists use RegionBean, the same type as the region list in HotSearchResponse. The
     * version is a String, so compare it by content.
     */
    private List<RegionBean> countryList;//所有国家列表
    private List<RegionBean> hotRegion;//热门地区列表
    private String regionVersion;//地区版本号

    public List<RegionBean> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<RegionBean> countryList) {
        this.countryList = countryList;
    }

    public List<RegionBean> getHotRegion() {
        return hotRegion;
    }

    public void setHotRegion(List<RegionBean> hotRegion) {
        this.hotRegion = hotRegion;
    }

    public String getRegionVersion() {
        return regionVersion;
    }

    public void setRegionVersion(String regionVersion) {
        this.regionVersion = regionVersion;
    }
}
