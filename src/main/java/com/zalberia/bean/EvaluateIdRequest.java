/*
 * Adds a single evaluate id to the shared ApiResponse fields, through one getter and setter pair.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

public class EvaluateIdRequest extends ApiResponse {

    private String evaluateId;

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

}
