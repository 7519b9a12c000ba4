/*
 * Token-bearing request carrying an order id, a star rating and evaluation text, all kept as
 * Strings.
 */
package com.zalberia.http.request;

public class SayRequest extends BaseTokenRequest{
//    orderId是string订单号
//
//    evaluateStarRating是String星级
//
//    evaluateContext是String评价内容

    private String orderId ;
    /**
     * A String rather than a number, so no range or numeric check happens here; any text is stored
     * as given.
     */
    private String evaluateStarRating;
    private String evaluateContext;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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
