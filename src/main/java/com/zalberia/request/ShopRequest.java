package com.zalberia.request;

/**
 * 店铺请求：只带 LogoutRequest 的 shopId
 */
public class ShopRequest extends LogoutRequest {
}
