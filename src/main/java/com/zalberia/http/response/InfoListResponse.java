package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.InfoListBean;

/**
 * 资讯列表响应数据
 */
public class InfoListResponse extends BaseListResponse<InfoListBean>
{
}
