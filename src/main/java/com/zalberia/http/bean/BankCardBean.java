package com.zalberia.http.bean;

import java.io.Serializable;

/**
 * 认证资料里的银行卡信息（QualificationResponse.bankCard）
 */
public class BankCardBean implements Serializable {
}
