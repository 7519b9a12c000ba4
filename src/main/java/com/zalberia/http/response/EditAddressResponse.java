package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * 修改收货地址响应数据
 */
public class EditAddressResponse extends BaseResponse
{
}
