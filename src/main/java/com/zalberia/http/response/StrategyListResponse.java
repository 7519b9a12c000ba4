/*
 * Typed list response that binds BaseListResponse to RaidersBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.RaidersBean;

public class StrategyListResponse extends BaseListResponse<RaidersBean> {
}
