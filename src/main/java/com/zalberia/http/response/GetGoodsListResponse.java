package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.GoodBean;

/**
 * 商品列表响应数据
 */
public class GetGoodsListResponse extends BaseListResponse<GoodBean>
{
}
