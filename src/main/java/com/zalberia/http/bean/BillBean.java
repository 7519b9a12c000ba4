package com.zalberia.http.bean;

/**
 * 收款记录（CollectionRecordResponse 列表项）
 */
public class BillBean {
}
