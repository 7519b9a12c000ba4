/*
 * Typed list response that binds BaseListResponse to ShopOrderListBean items and adds nothing
 * else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.ShopOrderListBean;

public class ShopOrderListResponse extends BaseListResponse<ShopOrderListBean> {
}
