/*
 * Maps the two card kinds to numeric codes and labels. fromCode returns CREDIT_CARD for any
 * unrecognised code, so fromCode(5) and fromCode(1) both give CREDIT_CARD.
 */
package com.zalberia.common.enums;

public enum CardType {
	CREDIT_CARD(1,"信用卡"), // 信用卡
	SAVINGS_DEPOSIT_CARD(0,"储蓄卡");// 储蓄卡
	private final int code;
	private final String label;
	public int getCode(){
		return code;
	}
	private CardType(int code,String label){
		this.code=code;
		this.label=label;
	}
	public String getLabel(){
		return label;
	}
	public static CardType fromCode(int code){
		for(CardType type:CardType.values()){
			if(type.getCode()==code){
				return type;
			}
		}
		return CREDIT_CARD;
	}
}
