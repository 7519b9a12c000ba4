/*
 * Stand-in for the ZXing Android scanner class com.google.zxing.client.android.InactivityTimer (not
 * served). It would close the scanner after a time without use; the stand-in keeps no timer.
 */
package com.google.zxing.client.android;

import android.app.Activity;

public class InactivityTimer {

    public InactivityTimer(Activity activity) {
    }

    /**
     * Unlike ZXing's, registers no battery receiver here.
     */
    public synchronized void onResume() {
    }

    public synchronized void onPause() {
    }

    public void shutdown() {
    }
}
