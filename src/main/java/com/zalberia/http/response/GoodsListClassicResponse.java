/*
 * Extends the GoodBean list response with a filter list of SearchClassBean.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.GoodBean;
import com.zalberia.http.bean.SearchClassBean;

import java.util.List;

public class GoodsListClassicResponse extends BaseListResponse<GoodBean>
{

    /**
     * Null until set and returned by reference; it is separate from the item list held by the base
     * type.
     */
    private List<SearchClassBean> filterList;

    public List<SearchClassBean> getFilterList()
    {
        return filterList;
    }

    public void setFilterList(List<SearchClassBean> filterList)
    {
        this.filterList = filterList;
    }
}
