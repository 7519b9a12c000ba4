/*
 * Gets a photo from the album or camera, crops it with UCrop and decodes the result into a Bitmap
 * for a listener. Activity results use request codes 20 for the album, 21 for the camera and 22
 * for the crop; the owning activity must forward onActivityResult and onRequestPermissionsResult
 * here. Permission requests use 30001 for the album and 30002 for the camera. Album and camera
 * results both go to startCrop; the crop result is decoded in the background and comes back
 * through onBitmapLoaded.
 */
package com.zalberia.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.photo.picker.PermissionCallback;
import com.photo.picker.PhotoSelector;
import com.photo.picker.PhotoSourceDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class PhotoPicker implements com.yalantis.ucrop.callback.BitmapLoadCallback {

    private Activity activity;
    /**
     * 是否自由裁剪
     */
    private boolean freeStyleCrop;
    /**
     * 裁剪比例
     */
    private float cropRatioX;
    private float cropRatioY;
    /**
     * 最大宽度
     */
    private int maxWidth;
    private int maxHeight;
    private PhotoSelector.OnResultListener resultListener;
    private int compressQuality;
    /**
     * Kept from the camera launch until result 21 arrives, because the capture intent writes to
     * this file and returns no data URI.
     */
    private Uri cameraUri;
    private PhotoSourceDialog dialogCallback;

    /**
     * Request 20 returns a picked Uri and 21 a camera shot; both go on to cropping. 22 is the crop
     * result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            startCrop(data.getData());
        } else if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            Uri resultUri = UCrop.getOutput(data);
            // Decoding is capped at maxWidth by maxHeight, and this object gets the callback.
            com.yalantis.ucrop.util.BitmapLoadUtils.decodeBitmapInBackground(activity, resultUri, null, maxWidth, maxHeight, this);
        } else if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            startCrop(cameraUri);
        }
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean result = true;
        // Returns true only when it handled a granted 30001 or 30002 request; denials and other
        // codes return false for the caller.
        if (requestCode == 30001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (dialogCallback != null) {
                dialogCallback.openAlbum();
            }
        } else if (requestCode == 30002 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (dialogCallback != null) {
                dialogCallback.openCamera();
            } else {
                // Without a dialog, openCamera runs again to check the next permission or to
                // launch the camera.
                openCamera();

            }
        } else {
            result = false;
        }
        return result;
    }

    private void openCamera() {
        // 先动态请求读取存储和相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, "需要读取权限", 30002);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.CAMERA, "需要照相机权限", 30002);
            } else {
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A new file for each shot, so a later shot does not overwrite an earlier one.
                cameraUri = createImageUri();
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                activity.startActivityForResult(takePhotoIntent, 21);
            }
        }
    }

    public void requestPermission(String permission, String rationale, int requestCode) {
        // When a rationale is due, a dialog explains it and its positive button hands over to
        // PermissionCallback with the same permission and code; otherwise the system prompt opens
        // at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new MaterialDialog.Builder(activity).theme(Theme.LIGHT)
                    .title("需要权限")
                    .content(rationale)
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new PermissionCallback(activity, permission, requestCode))
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public Uri createImageUri() {
        // The file name has millisecond precision, and the file sits in the external cache
        // directory.
        String cameraFileName = "image" + System.currentTimeMillis() + ".jpg";
        return Uri.fromFile(new File(activity.getExternalCacheDir(), cameraFileName));
    }

    public void startCrop(Uri uri) {
        // 跳转界面设置
        UCrop uCrop = UCrop.of(uri, createImageUri());
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(freeStyleCrop);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(false);
        options.setCompressionQuality(compressQuality);
        options.setImageToCropBoundsAnimDuration(compressQuality);
        options.setMaxBitmapSize(compressQuality);
        uCrop.withOptions(options);
        // The crop result comes back to onActivityResult with request code 22.
        uCrop.withAspectRatio(cropRatioX, cropRatioY).withMaxResultSize(maxWidth, maxHeight).start(activity, 22);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, com.yalantis.ucrop.model.ExifInfo target, String width, String height) {
        if (resultListener != null) {
            // The listener gets the width string from the callback as its second argument.
            resultListener.onResult(bitmap, width);
        }
        if (dialogCallback != null) {
            dialogCallback.onPhotoLoaded();
        }
    }

    @Override
    public void onFailure(Exception exception) {

    }


}
