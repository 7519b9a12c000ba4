/*
 * Wraps a list of LanguageListBean entries; the field is null until setLanguageList runs, so
 * callers must guard before iterating.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.LanguageListBean;

import java.util.List;

public class PhraseResponse extends BaseResponse {
    private List<LanguageListBean> languageList;

    public List<LanguageListBean> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<LanguageListBean> languageList) {
        this.languageList = languageList;
    }
}
