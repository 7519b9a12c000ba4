/*
 * Opens the YUNYOUPAYMENT service page after login, reads the QR code off its image view with
 * zxing and compares the decoded text. It then drives the long-press save path in order. The
 * activity requests read storage permission, and the test grants it on the application shadow.
 * Because Robolectric does not answer permission requests itself, the test then delivers
 * onRequestPermissionsResult by hand with the activity's own request code. Only after that does it
 * look up the confirmation dialog, press OK and check the success toast.
 */
package com.zalberia.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalberia.common.R;
import com.zalberia.common.activity.ServiceActivity;
import com.zalberia.common.utils.ApiKeys;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Customer service: a QR code to scan, which a long press saves to the gallery.
 */
public class ServiceTest extends ShopTestBase {

    /**
     * Reads the code as a clean rendered image (zxing's finder search misses this particular
     * level-H symbol at any size, so the pure-barcode path is used).
     */
    static String decode(Bitmap bitmap) {
        // Copies the whole image into one ARGB int per pixel, with the row stride equal to the
        // width; a 300x300 image gives 90,000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // PURE_BARCODE makes the reader locate modules from the image bounds instead of
            // searching for finder patterns, so the image must hold just the symbol and its quiet
            // zone.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            // Any decode failure, such as zxing's NotFoundException, becomes an AssertionError so
            // the test fails without declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void qrDecodesToItsUrl_longPressSavesIt() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class);
        // The page type extra chooses which service page, and so which image, the activity shows.
        intent.putExtra(ApiKeys.pageTypeKey, ServiceActivity.ServiceType.YUNYOUPAYMENT);
        ServiceActivity service = start(intent);

        ImageView image = service.findViewById(R.id.activity_service_image);
        // The cast holds only if the image view was given a BitmapDrawable; the decoded text must
        // match exactly.
        assertEquals("http://weixin.qq.com/r/cjmAmFXE8giNrRH792xg", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));

        // a long press asks for storage, then whether to save
        image.performLongClick();
        // Index 0 is checked because the long press is expected to request this one permission.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(service).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        service.onRequestPermissionsResult(shadowOf(service).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The latest dialog is the one the permission result opened, and its content view carries
        // the save prompt.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(service.getString(R.string.save_image_to_local), ((TextView) confirm.findViewById(R.id.my_dialog_content)).getText().toString());
        // OK saves the image, and the activity reports the outcome with a toast.
        confirm.findViewById(R.id.my_dialog_ok).performClick();
        assertEquals(service.getString(R.string.save_image_successful), lastToast());
    }
}
