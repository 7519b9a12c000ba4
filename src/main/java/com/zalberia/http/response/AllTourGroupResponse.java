package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.TourGroupBean;

/**
 * 所有旅行团列表响应数据
 */
public class AllTourGroupResponse extends BaseListResponse<TourGroupBean>
{
}
