/*
 * Enumerates identity document kinds, each with a localized name resource and a two-digit code. A
 * kind can be resolved from its code or from the text shown to the user, and both lookups return
 * ID when nothing matches.
 */
package com.zalberia.common.enums;

import android.content.Context;

import com.zalberia.common.R;

public enum IdCardType {
	ID(R.string.id_card, "01"),//身份证
	CERTIFICATE_OF_OFFICERS(R.string.military_officer_card, "02"),//军官证
	PASSPORT(R.string.passport,"03"),//护照
	HOME_PERMIT(R.string.h_k_macao_home_return_permit,"04"),//港澳通行证回乡证
	MTP(R.string.mtp, "05"),//台胞证
	POLICE_CERTIFICATE(R.string.police_license,"06"),// 警官证
	SOLDIER_CARD(R.string.soldier_card,"07"),// 士兵证
	
	OTHER_CARDS(R.string.others, "99");// 其他证件
	private final int nameRes;
	private final String code;
	private IdCardType( int nameRes,  String code) {
		this.nameRes = nameRes;
		this.code = code;
	}
	public int getNameRes() {
		return nameRes;
	}
	/**
	 * Each name resource is resolved through the given Context, so the match depends on the
	 * current locale. Text produced under another language falls back to ID.
	 */
	public static IdCardType fromLocalizedName(Context context, String localizedName){
		for(IdCardType type:IdCardType.values()){
			if(context.getString(type.getNameRes()).equals(localizedName)){
				return type;
			}
		}
		return ID;//默认是身份证
	}
	public static IdCardType fromCode(String code){
		for(IdCardType type:IdCardType.values()){
			if(type.getCode().equals(code)){
				return type;
			}
		}
		return ID;//默认是身份证
	}
	public String getCode(){
		return code;
	}
}
