package com.zalberia.http.bean;

/**
 * 已领取（HadGetResponse 列表项）
 */
public class HadGetBean {
}
