/*
 * Adds a softTextId to LogoutRequest, and EvaluateRequest builds on this class.
 */
package com.zalberia.request;

//商品、店铺软文详情
public class SoftText extends LogoutRequest {

    private String softTextId;

    public String getSoftTextId() {
        return softTextId;
    }

    public void setSoftTextId(String softTextId) {
        this.softTextId = softTextId;
    }
}
