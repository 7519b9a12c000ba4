/*
 * Passes each broadcast to PushManager's static receiver, and does nothing while that field is
 * null.
 */
package com.quatavo.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushStaticReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (PushManager.receiver != null) {
            PushManager.receiver.onPushReceived(context, intent);
        }
    }
}
