/*
 * Shows a customer-service QR code and lets the user save it as a JPEG. onCreate encodes a fixed
 * URL into a 400x400 bitmap using the icon_qr_logo image and keeps the result in qrBitmap. A long
 * press opens an ActionDialog. Its confirm handler writes that bitmap under DCIM/camera on
 * external storage, adds the file to MediaStore, sends a media-scan broadcast and shows a toast.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalderen.ljj.zxing.encode.QrCodeEncoder;
import com.zalberia.common.ResourceIds;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.view.ActionDialog;
import com.zalberia.shop.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ServiceActivity extends BaseActivity implements View.OnLongClickListener {

    /**
     * Kept so the long-press handler saves the same bitmap that is on screen.
     */
    private Bitmap qrBitmap;

    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_layout);
        setTitleText(getString(R.string.service));

        ImageView qrImage = (ImageView) findViewById(R.id.activity_service_layout_qr_image);
        // The assignment inside the call stores the encoded bitmap in qrBitmap while also setting
        // it on the view.
        qrImage.setImageBitmap(qrBitmap = QrCodeEncoder.createQrCode("http://weixin.qq.com/r/EXAMPLE_ACCOUNT_ID", 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.icon_qr_logo)));
        qrImage.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(final View v) {
        new ActionDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = ServiceActivity.this;
                Bitmap bmp = qrBitmap;

                File mediaStorageDir = new File(Environment.getExternalStorageDirectory(),
                        "DCIM/camera/");
                if (!mediaStorageDir.exists()) {
                    // mkdir creates only the last folder of the path, so "camera" is created only
                    // when DCIM already exists.
                    mediaStorageDir.mkdir();
                }
                //创建文件名
                String fileName = "qrservice" + System.currentTimeMillis() + ".jpg";
                //存储至sdcard
                File image = new File(mediaStorageDir, fileName);
                try {
                    FileOutputStream out = new FileOutputStream(image);
                    // Writes the bitmap as JPEG at quality 90.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Copies the saved file into the system image store, using fileName as its
                    // title.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), image.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://16842794")));
                Toast.makeText(context, ResourceIds.StringIds.save_image_success, Toast.LENGTH_SHORT).show();
            }
        }, getString(R.string.save_image_to_local), getString(R.string.cancel), getString(R.string.save)).show();
        // Returning false leaves the long click unconsumed.
        return false;
    }

}
