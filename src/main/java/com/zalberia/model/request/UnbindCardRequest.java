package com.zalberia.model.request;

/**
 * 解绑银行卡：只带 cardId
 */
public class UnbindCardRequest extends CardIdRequest {
}
