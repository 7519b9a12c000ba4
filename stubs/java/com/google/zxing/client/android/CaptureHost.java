/*
 * Stand-in for the host interface of the forked ZXing Android scanner (not served): the screen that
 * shows the preview implements it in place of the zxing app's CaptureActivity.
 */
package com.google.zxing.client.android;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;

public interface CaptureHost {

    ViewfinderView getViewfinderView();

    void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    void drawViewfinder();

    CameraManager getCameraManager();

    Handler getHandler();
}
