/*
 * Typed list response that binds BaseListResponse to OrderListBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.OrderListBean;

public class OrderListResponse extends BaseListResponse<OrderListBean> {
}
