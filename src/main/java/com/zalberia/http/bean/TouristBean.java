package com.zalberia.http.bean;

/**
 * 游客（GetTourGroupInfoResponse）
 */
public class TouristBean {
}
