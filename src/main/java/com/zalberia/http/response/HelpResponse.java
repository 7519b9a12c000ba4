package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.HelpBean;

/**
 * 我的帮帮响应
 */
public class HelpResponse extends BaseListResponse<HelpBean>
{
}
