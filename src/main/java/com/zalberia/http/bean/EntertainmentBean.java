package com.zalberia.http.bean;

/**
 * 娱乐 / 购物 / 美食等条目（TravelSearchResponse、GetFirstPageMsgResponse、ActivityListResponse）
 */
public class EntertainmentBean {
}
