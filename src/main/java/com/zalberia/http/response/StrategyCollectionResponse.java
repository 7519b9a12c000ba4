/*
 * Typed list response that binds BaseListResponse to StrategyCollectionBean items and adds nothing
 * else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.StrategyCollectionBean;

public class StrategyCollectionResponse extends BaseListResponse<StrategyCollectionBean> {
}
