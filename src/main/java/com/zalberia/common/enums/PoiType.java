/*
 * Numbers the point-of-interest kinds 0 to 9, each with a name resource, and resolves a kind from
 * its numeric code. Unknown codes return OTHER_TYPES_OF_HTML, which is code 0.
 */
package com.zalberia.common.enums;

import com.zalberia.common.R;

public enum PoiType {
	/*------POI总表------*/
	OTHER_TYPES_OF_HTML(0, R.string.other_types_of_html),  //1:景区；2：购物；3：厕所；4：餐厅；5：品牌；6：当时消息；7：攻略
	ATTRACTIONS_TYPES(1, R.string.attractions_types),
	SHOPPING_STORE_TYPE(2, R.string.shopping_store_type),
	THE_TOILET_TYPE(3,R.string.the_toilet_type),
	THE_RESTAURANT_TYPES(4,R.string.the_restaurant_types),
	BRAND_TYPE(5,R.string.brand_type),
	WHEN_THE_NEWS(6,R.string.when_the_news),
	/**
	 * Codes 7, 8 and 9 share R.string.strategy_guide, so the name resource alone cannot tell these
	 * three kinds apart.
	 */
	ATTRACTIONS_GUIDE(7,R.string.strategy_guide),/*攻略*/
	REFUND_GUIDE(8,R.string.strategy_guide),/*退税攻略*/
	CHARGE_GUIDE_TYPE(9,R.string.strategy_guide);
	/**
	 * 1：景区；2：购物；3：厕所；4：餐厅；5：品牌；6：当时消息；7：攻略
	 */
	private final int code;
	private final int nameRes;
	private PoiType(int code,int nameRes){
		this.code=code;
		this.nameRes=nameRes;
	}
	public static PoiType fromCode(int code){
		for(PoiType type:PoiType.values()){
			if(type.getCode()==code){
				return type;
			}
		}
		return OTHER_TYPES_OF_HTML;
	}
	public int getCode() {
		return code;
	}
	public int getNameRes() {
		return nameRes;
	}
	
}
