package com.zalberia.http.bean;

/**
 * 地址（AddressResponse 列表项）
 */
public class AddressBean {
}
