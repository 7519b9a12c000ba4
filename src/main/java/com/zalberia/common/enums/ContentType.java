/*
 * Numbers the content kinds 1 to 4. fromCode scans the values and maps any other number, such as
 * 0, to GENERAL_URL.
 */
package com.zalberia.common.enums;

public enum ContentType {
	BUSINESS(1),
	COMMODITY(2),
	INFORMATION(3),
	GENERAL_URL(4);
	private final int code;
	public int getCode() {
		return code;
	}
	private ContentType(int code){
		this.code=code;
	}
	public static ContentType fromCode(int code){
		for(ContentType type:ContentType.values()){
			if(type.getCode()==code){
				return type;
			}
		}
		return GENERAL_URL;//默认是通用的
	}
}
