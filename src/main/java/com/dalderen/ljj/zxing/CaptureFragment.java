/*
 * Runs the camera preview and ZXing barcode decoding inside a fragment. onCreate turns the
 * ScanType argument into the set of formats to decode. onResume builds a fresh CameraManager and
 * opens the camera either at once or from surfaceCreated, depending on hasSurface, then creates a
 * CaptureActivityHandler that drives decoding. Decoded results arrive through handleDecode and go
 * to the ScanResultListener as text. onPause stops the handler and closes the camera, so every
 * resume starts scanning again from scratch.
 */
package com.dalderen.ljj.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArraySet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.AmbientLightManager;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.CaptureActivityHandler;
import com.google.zxing.client.android.InactivityTimer;
import com.dalderen.ljj.zxing.permission.R;

import java.io.IOException;
import java.util.Collection;

public class CaptureFragment extends Fragment implements
        SurfaceHolder.Callback, com.google.zxing.client.android.CaptureHost {
    /**
     * Created only after the camera opens and set back to null in onPause, so getHandler and
     * restartPreviewDelayed can see null.
     */
    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; startScanning uses it to decide whether
     * the camera can open immediately.
     */
    private boolean hasSurface;
    private Collection<BarcodeFormat> formats;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private ScanType scanType;
    private View contentView;
    private SurfaceView surfaceView;
    /**
     * Replaced on each onResume; the previous instance's driver was closed in onPause.
     */
    private CameraManager cameraManager;

    /**
     * Must be set before the first decode, since handleDecode calls it without a null check.
     */
    private ScanResultListener resultListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or a missing key fall back to QR_CODE.
        if (arguments != null) {
            scanType = (ScanType) arguments
                    .getSerializable(ScanType.class.getName());
        }
        if (scanType == null) {
            scanType = ScanType.QR_CODE;
        }
        // An ArraySet, so a repeated format collapses into one entry.
        formats = new ArraySet<>();
        // BAR_CODE selects twelve one-dimensional formats and QR_CODE only QR. Any other type,
        // such as ALL, selects those twelve plus QR.
        switch (scanType) {
            case BAR_CODE:
                formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
                formats.add(BarcodeFormat.UPC_E);
                formats.add(BarcodeFormat.UPC_A);
                formats.add(BarcodeFormat.RSS_EXPANDED);
                formats.add(BarcodeFormat.RSS_14);
                formats.add(BarcodeFormat.EAN_13);
                formats.add(BarcodeFormat.EAN_8);
                formats.add(BarcodeFormat.CODE_128);
                formats.add(BarcodeFormat.CODE_93);
                formats.add(BarcodeFormat.CODE_39);
                formats.add(BarcodeFormat.CODABAR);
                formats.add(BarcodeFormat.ITF);
                break;
            case QR_CODE:
                formats.add(BarcodeFormat.QR_CODE);
                break;
            default:
                formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
                formats.add(BarcodeFormat.UPC_E);
                formats.add(BarcodeFormat.UPC_A);
                formats.add(BarcodeFormat.RSS_EXPANDED);
                formats.add(BarcodeFormat.RSS_14);
                formats.add(BarcodeFormat.EAN_13);
                formats.add(BarcodeFormat.EAN_8);
                formats.add(BarcodeFormat.CODE_128);
                formats.add(BarcodeFormat.CODE_93);
                formats.add(BarcodeFormat.CODE_39);
                formats.add(BarcodeFormat.CODABAR);
                formats.add(BarcodeFormat.ITF);
                formats.add(BarcodeFormat.QR_CODE);
                break;
        }
        // Starts false so the first startScanning registers the surface callback instead of
        // opening the camera.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
        beepManager = new BeepManager(getActivity());
        ambientLightManager = new AmbientLightManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle b) {
        // The view is inflated once and kept, so a later onCreateView returns the same view with
        // the same viewfinder and surface.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_capture, container,
                    false);
            viewfinderView = (ViewfinderView) contentView
                    .findViewById(R.id.fragment_capture_viewfinderView);
            surfaceView = (SurfaceView) contentView
                    .findViewById(R.id.fragment_capture_surfaceView);
            // Only BAR_CODE gets a non-square viewfinder; QR_CODE and ALL get a square one.
            switch (scanType) {
                case BAR_CODE:
                    viewfinderView.setSquare(false);
                    break;
                default:
                    viewfinderView.setSquare(true);
                    break;
            }
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("-----------------", "onResume() called");
        startScanning();
    }

    /**
     * 开启扫描
     */
    private void startScanning() {
        // A new manager is built every time, on the application object rather than the activity.
        cameraManager = new CameraManager(getActivity().getApplication());
        viewfinderView.setCameraManager(cameraManager);
        beepManager.updatePrefs();
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still 暂停
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            // 没有停止存在。因此
            // surfaceCreated()不会被调用，让相机初始化。
            initCamera2(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            // 安装回调,等待surfaceCreated()初始化
            // 相机。
            surfaceHolder.addCallback(this);
        }
    }

    /**
     * Opens the camera driver on the given surface and creates the decode handler if none exists.
     * When the camera is already open it returns early. A failed open is only logged and leaves
     * captureHandler null, so the delayed restart at the end does nothing.
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided 没有表面持有人提供");
        }
        // A second call while the driver is open returns without touching the handler or
        // scheduling a restart.
        if (cameraManager.isOpen()) {
            Log.w("",
                    "initCamera() while already open -- late SurfaceView callback? init camera()而已经打开--晚表面观回调？");
            return;
        }
        try {
            // Open the camera
            // 打开相机
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                // The handler is built with the chosen formats and UTF-8 as character set, and
                // reports back to this fragment as its host.
                captureHandler = new CaptureActivityHandler(getActivity(), formats,
                        null, "UTF-8", cameraManager, this);
            }
        } catch (IOException ioe) {
            Log.w("", ioe);
            showCameraError();
        } catch (RuntimeException e) {
            Log.w("",
                    "Unexpected error initializing camera初始化相机意外的错误", e);
            showCameraError();
        }
        // Posts restart_preview to the handler after 500 ms.
        restartPreviewDelayed(500);
    }

    /**
     * Only logs; no message is shown on screen.
     */
    private void showCameraError() {
        Log.e("",
                "很遗憾，Android 相机出现问题。你可能需要重启设备。");
    }

    // 重写SurfaceHolder.Callback的三个方法
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged; initCamera2 then throws IllegalStateException for it.
        if (holder == null) {
            Log.e("",
                    "*** WARNING *** surfaceCreated() gave us a null surface! 警告表面created()给了我们一个空的表面！");
        }
        // Camera initialisation runs once per surface lifetime.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // do nothing
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then waits for surfaceCreated again.
        hasSurface = false;
    }

    @Override
    public void onPause() {
        // The handler is quit and dropped before the camera driver is closed, so the next
        // initCamera2 creates a new one.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface the callback is removed here; with one it stays registered, so
        // surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {

        // The inactivity timer is shut down only here, while onPause merely pauses it.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Only the text of the result reaches the listener; the bitmap and scale factor are logged and
     * dropped.
     */
    @Override
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        Log.i("------", "handleDecode() called with: rawResult = [" + rawResult + "], barcode = [" + barcode + "], scaleFactor = [" + scaleFactor + "]");
        resultListener.handleResult(rawResult.getText());
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public CameraManager getCameraManager() {

        return cameraManager;
    }

    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    /**
     * Does nothing when no handler exists, for example after onPause or a failed camera open.
     */
    public void restartPreviewDelayed(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview,
                    delayMS);
        }
    }

    public void setResultListener(ScanResultListener resultListener) {
        this.resultListener = resultListener;
    }

}
