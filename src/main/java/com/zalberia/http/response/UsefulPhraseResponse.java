/*
 * Typed list response that binds BaseListResponse to UsefulPhraseBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.UsefulPhraseBean;

public class UsefulPhraseResponse extends BaseListResponse<UsefulPhraseBean> {
}
