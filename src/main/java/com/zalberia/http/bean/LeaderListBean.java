package com.zalberia.http.bean;

/**
 * 领队（LeaderListResponse 列表项）
 */
public class LeaderListBean {
}
