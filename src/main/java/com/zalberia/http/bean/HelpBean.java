package com.zalberia.http.bean;

/**
 * 我的帮帮（HelpResponse 列表项）
 */
public class HelpBean {
}
