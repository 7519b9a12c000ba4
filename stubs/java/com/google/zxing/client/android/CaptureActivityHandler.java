/*
 * Stand-in for the ZXing Android scanner class com.google.zxing.client.android.CaptureActivityHandler
 * (not served). With no camera there are no preview frames to decode: on "restart_preview" it only
 * redraws the host's viewfinder, and quitSynchronously drops pending messages.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.client.android.camera.CameraManager;

import java.util.Collection;
import java.util.Map;

public class CaptureActivityHandler extends Handler {

    private final CaptureHost host;
    private final int restartPreviewId;

    public CaptureActivityHandler(Activity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet,
                                  CameraManager cameraManager, CaptureHost host) {
        // Unlike ZXing's handler, no decode thread or camera preview starts here, and the formats,
        // hints, charset and camera manager go unused.
        super(Looper.getMainLooper());
        this.host = host;
        this.restartPreviewId = activity.getResources().getIdentifier("restart_preview", "id", activity.getPackageName());
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == restartPreviewId) {
            host.drawViewfinder();
        }
    }

    public void quitSynchronously() {
        removeCallbacksAndMessages(null);
    }
}
