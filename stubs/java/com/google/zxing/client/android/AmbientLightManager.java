/*
 * Stand-in for the ZXing Android scanner class com.google.zxing.client.android.AmbientLightManager
 * (not served). It would switch the torch by the light sensor; with no camera it does nothing.
 */
package com.google.zxing.client.android;

import android.content.Context;

import com.google.zxing.client.android.camera.CameraManager;

public class AmbientLightManager {

    private CameraManager cameraManager;

    public AmbientLightManager(Context context) {
    }

    public void start(CameraManager cameraManager) {
        // Only stored; ZXing's may register a light sensor here.
        this.cameraManager = cameraManager;
    }

    public void stop() {
        cameraManager = null;
    }
}
