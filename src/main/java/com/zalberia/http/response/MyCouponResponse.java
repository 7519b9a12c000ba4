/*
 * Typed list response that binds BaseListResponse to MyCouponBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.MyCouponBean;

public class MyCouponResponse extends BaseListResponse<MyCouponBean> {
}
