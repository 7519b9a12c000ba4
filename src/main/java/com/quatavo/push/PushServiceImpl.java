/*
 * Implements PushService on the JPush SDK. init turns on JPush debug mode and initializes JPush
 * with the stored context. getRegistrationId returns the registration id that JPush reports for
 * that context.
 */
package com.quatavo.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;
import java.util.Map;

public class PushServiceImpl implements PushService {
    private Context context;
    protected Map<PushListener, JPushReceiver> receivers = new HashMap<>();

    protected PushServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);

    }

    @Override
    public String getRegistrationId() {
        return JPushInterface.getRegistrationID(context);
    }


}
