/*
 * Carries a city lookup result: two lists of RegionBean, the full country list and the hot-region
 * list, plus a version string. Each is stored and returned as given, with no checks or copying.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.RegionBean;

import java.util.List;

/**
 * 城市列表响应数据
 */
public class AllCityListResponse extends BaseResponse
{
    private List<RegionBean> countryList;
    private List<RegionBean> hotRegion;
    /**
     * Kept as a plain String; nothing here compares or parses it.
     */
    private String regionVersion;



    public List<RegionBean> getCountryList()
    {
        return countryList;
    }

    public void setCountryList(List<RegionBean> countryList)
    {
        this.countryList = countryList;
    }

    public List<RegionBean> getHotRegion()
    {
        return hotRegion;
    }

    public void setHotRegion(List<RegionBean> hotRegion)
    {
        this.hotRegion = hotRegion;
    }



    public String getRegionVersion()
    {
        return regionVersion;
    }

    public void setRegionVersion(String regionVersion)
    {
        this.regionVersion = regionVersion;
    }
}
