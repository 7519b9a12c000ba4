/*
 * Push client contract: call init first, then read the registration id.
 */
package com.quatavo.push;

public interface PushService {
    void init();
    String getRegistrationId();
}
