/*
 * Asks for one news item's details by id, with the session fields.
 */
package com.zalberia.request;

/**
 * 资讯详情
 */
public class DetailRequest extends LogoutRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
