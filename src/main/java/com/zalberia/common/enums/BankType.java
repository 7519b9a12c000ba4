/*
 * Lists the supported banks, each with a display name, a three-digit code and two drawable
 * resources, and maps a name or code back to its entry. Both lookups scan values() in declaration
 * order. When nothing matches they return GONG_SHANG_BANK, so an unknown or null input never
 * yields null.
 */
package com.zalberia.common.enums;

import com.zalberia.common.R;

/**
 * 银行的种类
 */
public enum BankType {
	/**
	 * The trailing numbers match each constant's ordinal, so inserting a constant shifts every
	 * later ordinal.
	 */
	GONG_SHANG_BANK("工商银行", "001",R.drawable.logo_gongshang,R.drawable.gonghang),// 0
	NONG_YE_BANK("农业银行", "002",R.drawable.logo_nongye,R.drawable.nonghang),// 1
	CHINA_BANK("中国银行", "003",R.drawable.logo_zhongguo,R.drawable.zhongguo),// 2
	JIAN_SHE_BANK("建设银行", "004",R.drawable.logo_jianshe,R.drawable.jianhang),// 3
	JIAO_TONG_BANK("交通银行", "005",R.drawable.logo_jiaotong,R.drawable.jiaotong),// 4
	YOU_ZHENG_BANK("邮政储蓄银行", "006",R.drawable.logo_youzheng,R.drawable.youzheng),// 5
	ZHONG_XIN_BANK("中信银行", "007",R.drawable.logo_zhongxin,R.drawable.zhongxin),// 6
	GUANG_DA_BANK("光大银行", "008",R.drawable.logo_guangda,R.drawable.guangda),// 7
	HUA_XIA_BANK("华夏银行", "009",R.drawable.logo_huaxia,R.drawable.huaxia),// 8
	MIN_SHENG_BANK("民生银行", "010",R.drawable.logo_minsheng,R.drawable.minsheng),// 9
	GUANG_FA_BANK("广发银行", "011",R.drawable.logo_guangfa,R.drawable.guangfa),// 10
	ZHAO_SHANG_BANK("招商银行", "012",R.drawable.logo_zhaoshang,R.drawable.zhaoshang),// 11
	PU_FA_BANK("浦发银行", "013",R.drawable.logo_pufa,R.drawable.pufa),// 12
	BEI_JIN_BANK("北京银行", "014",R.drawable.logo_beijing,R.drawable.beijing),// 13
	SHANG_HAI_BANK("上海银行", "015",R.drawable.logo_shanghai,R.drawable.shanghai),// 14
	ZHA_DA_BANK("渣打银行", "016",R.drawable.logo_zhada,R.drawable.zhada),// 15
	HUI_FENG_BANK("汇丰银行", "017",R.drawable.logo_huifeng,R.drawable.huifeng),// 16
	XING_YE_BANK("兴业银行", "018",R.drawable.logo_xingye,R.drawable.xingye),// 17
	ZHE_SHANG_BANK("浙商银行", "019",R.drawable.logo_zheshang,R.drawable.zheshang),// 18
	PING_AN_BANK("平安银行", "020",R.drawable.logo_pingan,R.drawable.pingan),// 19
	HENG_FENG_BANK("恒丰银行", "021",R.drawable.logo_hengfeng,R.drawable.hengfeng),// 20
	BO_HAI_BANK("渤海银行", "022",R.drawable.logo_bohai,R.drawable.bohai),// 21
	/**
	 * Code 999 is the catch-all entry. Only its exact name or code reaches it, because lookups
	 * that fail return GONG_SHANG_BANK instead.
	 */
	OTHER_BANK("其他银行", "999",1,1);// 22
	private final String name;
	private final String code;
	private final int logoResId;//logo
	private final int bankResId;//卡的背景图
	public String getName() {
		return name;
	}
	public String getCode() {
		return code;
	}
	public int getLogoResId() {
		return logoResId;
	}
	private BankType( String name,  String code,int logoResId,int bankResId) {
		this.name = name;
		this.code = code;
		this.logoResId=logoResId;
		this.bankResId=bankResId;
	}
	/**
	 * The full display name must match exactly, so "招商银行" gives ZHAO_SHANG_BANK. A null name
	 * matches nothing because equals(null) is false.
	 */
	public static BankType fromName(String name) {
		for(BankType type:BankType.values()){
			if(type.getName().equals(name))
				return type;
		}
		
		return GONG_SHANG_BANK;
	}
	/**
	 * Codes are compared as strings, so "12" does not match "012" and the call returns
	 * GONG_SHANG_BANK.
	 */
	public static BankType fromCode(String code) {
		for(BankType type:BankType.values()){
			if(type.getCode().equals(code))
				return type;
		}
		
		return GONG_SHANG_BANK;
	}
}
