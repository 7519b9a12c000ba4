/*
 * Typed list response that binds BaseListResponse to ShopCollectionRecordBean items and adds
 * nothing else.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.ShopCollectionRecordBean;

public class ShopCollectionResponse extends BaseListResponse<ShopCollectionRecordBean> {
}
