package com.zalberia.http.request;

/**
 * 店铺信息：只带 shopId
 */
public class ShopDetailsRequest extends BaseTokenRequest {
}
