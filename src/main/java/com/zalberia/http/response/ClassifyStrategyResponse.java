/*
 * Wraps one list of RaidersTypeBean on top of BaseResponse.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.RaidersTypeBean;

import java.util.List;

public class ClassifyStrategyResponse extends BaseResponse
{
    private List<RaidersTypeBean> raidersTypeList;

    /**
     * Returns the stored list itself, not a copy, so it is null until set.
     */
    public List<RaidersTypeBean> getRaidersTypeList()
    {
        return raidersTypeList;
    }

    public void setRaidersTypeList(List<RaidersTypeBean> raidersTypeList)
    {
        this.raidersTypeList = raidersTypeList;
    }
}
