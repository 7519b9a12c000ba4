/*
 * Typed list response that binds BaseListResponse to SayBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.SayBean;

public class SayListResponse extends BaseListResponse<SayBean> {
}
