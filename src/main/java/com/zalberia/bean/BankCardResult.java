package com.zalberia.bean;

import com.zalberia.model.response.CardBean;

/**
 * 银行卡号查询结果，即 CardBean
 */
public class BankCardResult extends CardBean {
}
