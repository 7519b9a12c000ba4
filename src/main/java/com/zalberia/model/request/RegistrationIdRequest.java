/*
 * Sends the push registration id with LogoutRequest's session fields; LoginRequest carries the
 * same field for the login call itself.
 */
package com.zalberia.model.request;

import com.zalberia.request.LogoutRequest;

/**
 * 推送 registrationId
 */
public class RegistrationIdRequest extends LogoutRequest {

    private String registrationId;

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
