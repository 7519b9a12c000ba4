package com.zalberia.http.bean;

/**
 * 认证资料里的银行卡信息（GetLeaderCerResponse.bankCard），与 BankCardBean 相同
 */
public class BankCardOkBean extends BankCardBean {
}
