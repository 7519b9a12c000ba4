package com.zalberia.http.request;

/**
 * 店铺订单列表（分页）：只带 shopId、shopUserName
 */
public class ShopOrderListRequest extends BasePageRequest {
}
