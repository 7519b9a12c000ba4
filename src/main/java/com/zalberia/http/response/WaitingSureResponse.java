/*
 * Typed list response that binds BaseListResponse to WaitingSureBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.WaitingSureBean;

public class WaitingSureResponse extends BaseListResponse<WaitingSureBean> {
}
