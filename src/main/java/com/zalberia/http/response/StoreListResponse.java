/*
 * Typed list response that binds BaseListResponse to ShopBean items and adds nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.ShopBean;

public class StoreListResponse extends BaseListResponse<ShopBean> {

}
