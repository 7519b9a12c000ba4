/*
 * Adds an evaluateId to SoftText, so it also carries softTextId and the LogoutRequest data.
 */
package com.zalberia.request;

public class EvaluateRequest extends SoftText {

    private String evaluateId;

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }
}
