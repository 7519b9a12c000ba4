/*
 * Static QR helpers. encode renders text to a black-and-white bitmap with an optional centred
 * logo. showFragment and createFragment set up the scanning fragment. openAlbum and pickImage
 * start a gallery pick whose result must come back through handleActivityResult under the same
 * REQUEST_CODE_ALBUM. handleActivityResult then copies the image to a readable file on a new
 * thread and hands it to ImageDecodeTask. encode and decodeBitmap log their failures and return
 * null instead of throwing.
 */
package com.dalderen.ljj.zxing.permission;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.dalderen.ljj.zxing.BitmapLuminanceSource;
import com.dalderen.ljj.zxing.CaptureListener;
import com.dalderen.ljj.zxing.ImageDecodeTask;
import com.dalderen.ljj.zxing.ScanResultListener;
import com.dalderen.ljj.zxing.ScanType;
import com.dalderen.ljj.zxing.ZxingFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成、扫码页面创建以及相册图片解码
 */
public class QrCodeEncoder {
    /**
     * Log tag shared by every method here, built from the class's simple name.
     */
    public static final String TAG = "--" + QrCodeEncoder.class.getSimpleName();
    /**
     * 打开相册的请求码
     */
    public static final int REQUEST_CODE_ALBUM = 3656;

    /**
     * 生成二维码，logo不为空时画在中间
     *
     * @return 生成失败时返回null
     */
    public static Bitmap encode(String text, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Level H is the strongest correction level, which lets the code still scan while the
            // logo covers its centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Narrows the quiet zone to one module, so more of the bitmap is code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix may come out larger than the requested size when the code needs more
            // modules, so the bitmap is sized from the matrix rather than from width and height.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Row-major index: pixel (x, y) lands at y * w + x, matching setPixels with
                    // stride w.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            if (logo != null) {
                // logo 占二维码宽高的五分之一
                int logoWidth = w / 5;
                int logoHeight = h / 5;
                // Example: a 500x500 code gives a 100x100 logo rect at left 200, top 200; the logo
                // is scaled into that rect whatever its own size.
                int left = (w - logoWidth) / 2;
                int top = (h - logoHeight) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
            }
            return bitmap;
        } catch (Exception e) {
            Log.e(TAG, "生成二维码失败", e);
            return null;
        }
    }

    /**
     * Shows the scanner in the container. After a recreation the restored fragment is reused and gets
     * the listener again; otherwise a new one is added.
     */
    public static void showFragment(FragmentActivity activity, int containerId, ScanType scanType, ScanResultListener listener) {
        // Cast without a check, so the container must hold either a ZxingFragment or nothing.
        ZxingFragment restored = (ZxingFragment) activity.getSupportFragmentManager().findFragmentById(containerId);
        if (restored != null) {
            restored.setResultListener(listener);
        } else {
            // Fragments added here never show the album button.
            activity.getSupportFragmentManager().beginTransaction().add(containerId, createFragment(scanType, false, listener)).commit();
        }
    }

    /**
     * 创建扫码页面
     *
     * @param selectPicture 是否显示从相册选图的按钮
     */
    public static ZxingFragment createFragment(ScanType scanType, boolean selectPicture, ScanResultListener listener) {
        ZxingFragment fragment = new ZxingFragment();
        Bundle arguments = new Bundle();
        // Stored under the ScanType class name and the literal selectPicture; anything reading
        // these arguments must use the same keys.
        arguments.putSerializable(ScanType.class.getName(), scanType);
        arguments.putBoolean("selectPicture", selectPicture);
        fragment.setArguments(arguments);
        // The listener is not put in the arguments, which is why showFragment hands it again to a
        // restored fragment.
        fragment.setResultListener(listener);
        return fragment;
    }

    /**
     * 打开相册选择图片，结果交给 handleActivityResult
     */
    public static void openAlbum(Activity activity) {
        activity.startActivityForResult(createAlbumIntent(), REQUEST_CODE_ALBUM);
    }

    /**
     * 打开相册选择图片，结果交给 handleActivityResult
     */
    public static void pickImage(Fragment fragment) {
        // Started from the fragment, so the result arrives in that fragment's onActivityResult
        // with the same request code.
        fragment.startActivityForResult(createAlbumIntent(), REQUEST_CODE_ALBUM);
    }

    private static Intent createAlbumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 在子线程中解析相册选中的图片，结果在主线程回调
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, final Activity activity, final CaptureListener listener) {
        // Other request codes, cancelled picks and empty results are ignored, so this can be
        // called unconditionally from onActivityResult.
        if (requestCode != REQUEST_CODE_ALBUM || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        final Uri uri = data.getData();
        // Copying and decoding do file and bitmap work, so they run off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file;
                if ("file".equals(uri.getScheme())) {
                    file = new File(uri.getPath());
                } else {
                    // content:// 的图片先复制到缓存目录
                    file = new File(activity.getCacheDir(), "album_qr_code");
                    // The cache file has a fixed name, so each pick overwrites the previous copy.
                    try {
                        InputStream in = activity.getContentResolver().openInputStream(uri);
                        OutputStream out = new FileOutputStream(file);
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        out.close();
                        in.close();
                    } catch (Exception e) {
                        // A failed copy is only logged; the decode below still runs with this
                        // file.
                        Log.e(TAG, "读取图片失败", e);
                    }
                }
                // run() is called directly, so the task executes on this worker thread and does
                // not start another.
                new ImageDecodeTask(file, activity, listener).run();
            }
        }).start();
    }

    /**
     * 解析图片中的条码
     *
     * @return 解析失败时返回null
     */
    public static String decodeBitmap(Bitmap bitmap) {
        try {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            // TRY_HARDER spends more time searching, which suits a single still image.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap)));
            // MultiFormatReader tries every format it supports, so barcodes other than QR are read
            // too. When no code is found, it throws, and the catch below turns that into null.
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (Exception e) {
            Log.e(TAG, "解析图片失败", e);
            return null;
        }
    }
}
