/*
 * Stand-in for com.photo.picker.PhotoSourceDialog (photo picker library, not served): the
 * "album or camera" choice. Album and camera are started with request codes 20 and 21, the ones
 * the app's PhotoPicker reads back.
 */
package com.photo.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;

public class PhotoSourceDialog extends Dialog {

    private final Activity activity;

    public PhotoSourceDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 20);
    }

    public void openCamera() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 21);
    }

    public void onPhotoLoaded() {
        dismiss();
    }
}
