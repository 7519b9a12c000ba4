package com.zalberia.bean;

import com.zalberia.common.network.PageResult;
import com.zalberia.model.bean.ShopItem;

/**
 * 商品列表
 */
public class ShopPage extends PageResult<ShopItem> {
}
