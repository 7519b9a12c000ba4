/*
 * Typed list response that binds BaseListResponse to ReceivablesBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.ReceivablesBean;

public class ReceivablesResponse extends BaseListResponse<ReceivablesBean> {
}
