/*
 * Typed list response that binds BaseListResponse to MessageBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.MessageBean;

public class MessageResponse extends BaseListResponse<MessageBean> {
}
