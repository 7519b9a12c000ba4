package com.zalberia.http.bean;

/**
 * 游客（GetTourGroupResponse.touristList）
 */
public class TouristListBean {
}
