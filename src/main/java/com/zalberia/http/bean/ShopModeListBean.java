package com.zalberia.http.bean;

import com.zalberia.model.bean.CommoditySpec;

/**
 * 规格：modelTypeName、modelName，即 CommoditySpec.ModelInfo
 */
public class ShopModeListBean extends CommoditySpec.ModelInfo {
}
