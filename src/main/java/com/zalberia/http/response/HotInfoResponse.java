/*
 * Groups two string lists of hot search terms, one for shops and one for activities, with a list
 * of hot regions as RegionBean.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.RegionBean;

import java.util.List;

/**
 * 热点信息响应数据
 */
public class HotInfoResponse extends BaseResponse
{
    /**
     * Plain strings with no extra data per entry; each list is null until set and is handed back
     * as the same object.
     */
    private List<String> hotSearchShop;
    private List<String> hotSearchActivity;
    private List<RegionBean> hotRegionList;

    public List<RegionBean> getHotRegionList()
    {
        return hotRegionList;
    }

    public void setHotRegionList(List<RegionBean> hotRegionList)
    {
        this.hotRegionList = hotRegionList;
    }

    public List<String> getHotSearchShop()
    {
        return hotSearchShop;
    }

    public void setHotSearchShop(List<String> hotSearchShop)
    {
        this.hotSearchShop = hotSearchShop;
    }

    public List<String> getHotSearchActivity()
    {
        return hotSearchActivity;
    }

    public void setHotSearchActivity(List<String> hotSearchActivity)
    {
        this.hotSearchActivity = hotSearchActivity;
    }

}
