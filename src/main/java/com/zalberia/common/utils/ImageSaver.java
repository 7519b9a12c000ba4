/*
 * Inserts a Bitmap into the device's MediaStore image collection and resolves the new entry's file
 * path by querying its DATA column. It hands that path to MediaScanner and shows a success toast.
 * The two public methods run the same steps. Each stores the Context in a field first, because
 * getImagePath reads it from there.
 */
package com.zalberia.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zalberia.common.R;
import com.zalberia.common.helper.MediaScanner;

public class ImageSaver {
    /**
     * Set by each save call before getImagePath uses it.
     */
    private Context context;

    public void saveToGallery(Context context, Bitmap bitmap) {
        this.context = context;
        // insertImage returns null when the insert fails; the method then returns early and shows
        // no toast.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
        if (url == null) {
            return;
        }
        // path is null if the lookup fails, and is passed to MediaScanner as it is.
        String path = getImagePath(Uri.parse(url));
        MediaScanner mediaScanner = new MediaScanner(context, path);

        Toast.makeText(context, R.string.save_image_successful, Toast.LENGTH_SHORT).show();
    }

    public void saveToAlbum(Context context, Bitmap finalBitmap) {
        this.context = context;
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), finalBitmap, "", "");
        if (url == null) {
            return;
        }
        String path = getImagePath(Uri.parse(url));
        MediaScanner mediaScanner = new MediaScanner(context, path);
        Toast.makeText(context, R.string.save_image_successful, Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up the filesystem path for a content URI. Any failure, such as a null cursor or an
     * empty result where getString throws, returns null. The finally block closes the cursor on
     * both paths.
     */
    private String getImagePath(Uri uri) {
        Cursor cursor = null;
        String str = null;
        try {
            String[] arrayOfString = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri,
                    arrayOfString, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            str = cursor.getString(columnIndex);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return str;
    }
}
