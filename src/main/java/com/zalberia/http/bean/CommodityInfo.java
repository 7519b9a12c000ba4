package com.zalberia.http.bean;

/**
 * 商品信息（ShopOrderResponse.commodityInfo）
 */
public class CommodityInfo {
}
