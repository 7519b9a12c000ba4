package com.zalberia.http.bean;

/**
 * 语言（PhraseResponse.languageList）
 */
public class LanguageListBean {
}
