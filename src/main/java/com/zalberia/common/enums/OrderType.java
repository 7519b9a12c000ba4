/*
 * Maps the selectable content categories to string codes, with negative codes for the home page
 * and for no selection.
 */
package com.zalberia.common.enums;

public enum OrderType {
	COMMODITY("1"),// 商品
	INFORMATION("2"),// 资讯
	BUSINESS("3"),// 商家
	ORDER("4"),// 订单
	HOME("-1"),// 主页
	NOT_TAKEN("-2");// 没选中任何选项

	private final String code;

	private OrderType(String code) {
		this.code = code;

	}

	public String getCode() {
		return code;
	}
	public static OrderType fromCode(String code){
		for(OrderType type:OrderType.values()){
			if(type.getCode().equals(code)){
				return type;
			}
		}
		// Unlike the other lookups, this returns null for an unknown code, so callers must check
		// the result before using it.
		return null;
	}
}
