package com.zalberia.http.bean;

/**
 * 待确认（WaitingSureResponse 列表项）
 */
public class WaitingSureBean {
}
