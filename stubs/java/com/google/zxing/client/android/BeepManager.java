/*
 * Stand-in for the ZXing Android scanner class com.google.zxing.client.android.BeepManager (not
 * served). It would beep or vibrate on a decode; the stand-in makes no sound.
 */
package com.google.zxing.client.android;

import android.app.Activity;

import java.io.Closeable;

public class BeepManager implements Closeable {

    public BeepManager(Activity activity) {
    }

    /**
     * Loads no preferences or sound, unlike ZXing's.
     */
    public synchronized void updatePrefs() {
    }

    @Override
    public synchronized void close() {
    }
}
