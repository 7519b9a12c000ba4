/*
 * Typed list response that binds BaseListResponse to SpendingBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.SpendingBean;

public class VisitorsSpendingResponse extends BaseListResponse<SpendingBean> {
}
