/*
 * Binds the list base type to HadGetBean and adds no members.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.HadGetBean;

public class HadGetResponse extends BaseListResponse<HadGetBean>
{
}
