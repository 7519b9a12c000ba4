/*
 * Carries one list of DutyFreeBean on top of BaseResponse.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.DutyFreeBean;

import java.util.List;

/**
 * 免税店列表响应数据
 */
public class DutyFreeResponse extends BaseResponse
{

    /**
     * Null until set, and the getter hands back this same list object, so callers check for null
     * before iterating.
     */
    private List<DutyFreeBean> dutyFreeList;

    public List<DutyFreeBean> getDutyFreeList()
    {
        return dutyFreeList;
    }

    public void setDutyFreeList(List<DutyFreeBean> dutyFreeList)
    {
        this.dutyFreeList = dutyFreeList;
    }
}
