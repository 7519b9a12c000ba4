package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.AddressBean;

/**
 * 地址列表响应数据
 */
public class AddressResponse extends BaseListResponse<AddressBean>
{

}
