/*
 * Holds one shared PushService, created and initialized on the first getOrCreateService call.
 * Until that call, getService returns null.
 */
package com.quatavo.push;

import android.content.Context;

public class PushManager {
    protected static PushService service;
    protected static PushListener receiver;

    public static PushService getOrCreateService(Context context) {
        if (service == null) {
            service = new PushServiceImpl(context);
            service.init();
        }
        return service;
    }

    public static PushService getService() {
        return service;
    }
}
