/*
 * A list response of ScoreBean items that also carries a total, kept as a String, so callers must
 * parse it.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.ScoreBean;

public class ScoreResponse extends BaseListResponse<ScoreBean> {


    private String integralTotal;

    public String getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(String integralTotal) {
        this.integralTotal = integralTotal;
    }
}
