package com.zalberia.http.bean;

/**
 * 常用语（UsefulPhraseResponse 列表项）
 */
public class UsefulPhraseBean {
}
