package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.EntertainmentBean;

/**
 * 活动列表响应数据
 */
public class ActivityListResponse extends BaseListResponse<EntertainmentBean>
{
}
