package com.zalberia.http.bean;

/**
 * 购买人信息（ShopOrderListBean.purchaserInfo）
 */
public class ShopPurchaserInfoBean {
}
