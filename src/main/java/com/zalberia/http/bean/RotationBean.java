package com.zalberia.http.bean;

/**
 * 轮播图（GetFirstPageMsgResponse.rotationList）
 */
public class RotationBean {
}
