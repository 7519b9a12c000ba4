package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.GoodBean;

/**
 * 购物列表响应
 */
public class GoodListResponse extends BaseListResponse<GoodBean>
{
}
