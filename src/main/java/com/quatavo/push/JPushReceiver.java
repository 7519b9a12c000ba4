/*
 * Passes each received broadcast on to its listener field, and ignores it while that field is
 * null.
 */
package com.quatavo.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushReceiver extends BroadcastReceiver {
    PushListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onPushReceived(context, intent);
        }
    }
}
