package com.zalberia.http.bean;

/**
 * 资讯（InfoListResponse 列表项）
 */
public class InfoListBean {
}
