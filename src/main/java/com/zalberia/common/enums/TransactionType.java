/*
 * Tells collection from payment by numeric code. fromCode maps any code other than 0, such as 2 or
 * -1, to COLLECTION.
 */
package com.zalberia.common.enums;

public enum TransactionType {
	COLLECTION(1), //收款
	PAYMENT(0);//支付
	/**
	 * 1代表收款，0代表支付
	 */
	private final int code;
	private TransactionType(int code){
		this.code=code;
	}
	public static TransactionType fromCode(int code){
		for (TransactionType type:TransactionType.values()){
			if (code==type.getCode()){
				return type;
			}
		}
		
		return COLLECTION;
	}
	public int getCode() {
		return code;
	}
	
	
}
