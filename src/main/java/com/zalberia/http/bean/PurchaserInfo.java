package com.zalberia.http.bean;

/**
 * 购买人信息（StatisticsListBean、ShopOrderResponse）
 */
public class PurchaserInfo {
}
