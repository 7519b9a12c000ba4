/*
 * Callback that takes a received push broadcast's context and intent.
 */
package com.quatavo.push;

import android.content.Context;
import android.content.Intent;

public interface PushListener {
    void onPushReceived(Context context, Intent intent);
}
