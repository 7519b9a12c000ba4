package com.zalberia.model.request;

/**
 * 设为默认卡：只带 cardId
 */
public class SetDefaultCardRequest extends CardIdRequest {
}
