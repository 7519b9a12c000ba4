/*
 * Holds one rating entry: its id, star rating and text, all as Strings that start as null.
 */
package com.zalberia.http.bean;

public class SayBean {
    private String evaluateId; // 商品评分唯一标识
    /**
     * The rating is text, so a caller that shows stars or averages ratings must parse it and
     * handle null or non-numeric values.
     */
    private String evaluateStarRating; // 星级评分
    private String evaluateContext; // 评价

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEvaluateStarRating() {
        return evaluateStarRating;
    }

    public void setEvaluateStarRating(String evaluateStarRating) {
        this.evaluateStarRating = evaluateStarRating;
    }

    public String getEvaluateContext() {
        return evaluateContext;
    }

    public void setEvaluateContext(String evaluateContext) {
        this.evaluateContext = evaluateContext;
    }
}
