package com.zalberia.http.request;

/**
 * 添加银行卡
 */
public class AddBankCardRequest extends BaseTokenRequest {
}
