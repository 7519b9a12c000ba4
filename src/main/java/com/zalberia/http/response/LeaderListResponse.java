/*
 * Typed list response that binds BaseListResponse to LeaderListBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.LeaderListBean;

public class LeaderListResponse extends BaseListResponse<LeaderListBean> {
}
