/*
 * Describes the supported currencies by code, Chinese name, display symbol and string resource,
 * and resolves a currency from its code. fromCode compares codes exactly and case-sensitively. It
 * returns THE_YUAN when nothing matches, so "usd" and null both yield the yuan.
 */
package com.zalberia.common.enums;

import com.zalberia.common.R;

public enum Currency {
	THE_AUSTRALIAN_DOLLAR("AUD","澳元", "A$",R.string.AUD),
	THE_CANADIAN_DOLLAR("CAD","加元", "C$",R.string.CAD),
	THE_SWISS_FRANC("CHF","瑞士法郎", "SF",R.string.CHF),// 2
	THE_YUAN("CNY","人民币", "¥",R.string.CNY),// 3
	/**
	 * The symbol "kr" is shared by the Danish, Swedish, Norwegian and Icelandic entries, so a
	 * symbol alone cannot identify a currency.
	 */
	THE_DANISH_KRONE("DKK","丹麦克朗", "kr",R.string.DKK),// 4
	THE_EURO("EUR","欧元", "€",R.string.EUR),// 5
	THE_POUND("GBP","英镑", "￡",R.string.GBP),// 6
	HONG_KONG_DOLLARS("HKD","港币", "HK$",R.string.HKD),// 7
	THE_JAPANESE_YEN("JPY","日元", "円",R.string.JPY),// 8
	SWEDISH_KRONA("SEK","瑞典克朗", "kr",R.string.SEK),// 9
	THE_SINGAPORE_DOLLAR("SGD","新加坡元", "S$",R.string.SGD),// 10
	THE_DOLLAR("USD","美元", "$",R.string.USD),// 11
	THE_HUNGARIAN_FORINT("HUF","匈牙利福林", "Ft",R.string.HUF),// 12
	THE_CZECH_KORUNA("CZK","捷克克朗", "Kcs",R.string.CZK),// 13
	NORWEGIAN_KRONE("NOK","挪威克朗", "kr",R.string.NOK),// 14
	THE_ICELANDIC_KRONA("ISK","冰岛克朗", "kr",R.string.ISK),// 15
	THE_POLISH_ZLOTY("PLN","波兰兹罗提","zł",R.string.PLN),// 16
	THE_RUSSIAN_RUBLE("RUB","俄罗斯卢布", "руб",R.string.RUB),// 17
	BULGARIA_LEV("BGN","保加利亚列弗", "BGL",R.string.BGN),// 18
	THE_NEW_ZEALAND_DOLLAR("NZD","新西兰元", "NZ$",R.string.NZD),// 19
	THE_WON("KRW","韩元", "₩",R.string.KRW);// 20
	/***
	 * 货币符号
	 */
	private final String symbol;
	private final String code;
	private final String name;

	/**
	 * 名称的字符串资源
	 */
	private final int flagRes;
	/**
	 * The parameters come in the order code, name, symbol, resource, which differs from the order
	 * the fields are declared. The constants must follow the parameter order.
	 */
	private Currency(String code,String name,String symbol,int flagRes){
		this.code=code;
		this.name=name;
		this.symbol=symbol;
		this.flagRes=flagRes;
		
	}
	
	public static Currency fromCode(String code){
		for(Currency currency:Currency.values()){
			if(currency.getCode().equals(code)){
				return currency;
			}
		}
		return THE_YUAN;
	}
	public String getCode(){
		return code;
	}
	public int getFlagRes() {
		return flagRes;
	}

	public String getSymbol() {
		return symbol;
	}
	
	
	
}
