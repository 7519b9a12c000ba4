/*
 * Stand-in for the ZXing Android scanner class com.google.zxing.client.android.camera.CameraManager
 * (the zxing "android" app, not served). The camera is a device: this plain stand-in only keeps
 * whether the driver is open, so the capture screen can open and close. No preview frames come.
 */
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {

    private final Context context;
    private boolean open;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Opens no camera, unlike ZXing's, so IOException never comes.
        open = true;
    }

    public synchronized void closeDriver() {
        open = false;
    }
}
