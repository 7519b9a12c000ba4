/*
 * Shows a customer-service QR code styled by the ServiceType passed to start, and lets a long
 * press save that code to the gallery. onCreate reads the type extra and styles the background
 * layout. It then encodes the QR bitmap once and keeps it in qrBitmap for saving. A long press
 * goes through PermissionUtils with permissionCallback. The granted paths open a confirm dialog
 * whose save button writes qrBitmap out; the denial paths show a toast or a dialog leading to app
 * settings. onRequestPermissionsResult hands the system's answer back to PermissionUtils with the
 * same callback object.
 */
package com.zalberia.common.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalderen.ljj.zxing.permission.PermissionUtils;
import com.dalderen.ljj.zxing.permission.QrCodeEncoder;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.common.utils.ImageSaver;
import com.zalberia.common.view.ConfirmDialog;

public class ServiceActivity extends BaseActivity implements View.OnLongClickListener{
    private LinearLayout backgroundLayout;
    private ImageView imageView;
    /**
     * Chooses the styling in onCreate; it travels as a Serializable intent extra under
     * ApiKeys.pageTypeKey.
     */
    public enum ServiceType{
        LEADER,YUNYOUPAYMENT
    }

    /**
     * 启动ServiceActivity
     * @param context 上下文
     * @param type serviceType 跳转到ServiceActivity需要传递的类型
     */
    public static void start(Context context,ServiceType type) {
        Intent intent = new Intent(context, ServiceActivity.class);
        // The enum goes in as a Serializable, and onCreate reads it back with getSerializableExtra
        // under the same key.
        intent.putExtra(ApiKeys.pageTypeKey, type);
        context.startActivity(intent);
    }

    /**
     * Built once in onCreate and reused by both granted paths of permissionCallback, so a save
     * writes exactly the image shown on screen.
     */
    private Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_service_layout);
        imageView = (ImageView)findViewById(AppResources.IdRes.activity_service_image);
        backgroundLayout = (LinearLayout) findViewById(AppResources.IdRes.activity_service_background);
        setHeadTitle(getString(AppResources.StringRes.call_service));
        // If the extra is missing or matches neither value, the layout keeps the background and
        // padding from its layout file.
        ServiceType type = (ServiceType) getIntent().getSerializableExtra(ApiKeys.pageTypeKey);
        if (ServiceType.LEADER == type){
            backgroundLayout.setBackgroundColor(Color.WHITE);
        }else if (ServiceType.YUNYOUPAYMENT == type){
            backgroundLayout.setBackgroundResource(AppResources.DrawableRes.home_white_round_shadow_background);
            // Converts dp to pixels: at density 2.0 the padding becomes 30, 40, 30 and 30 px for
            // left, top, right and bottom.
            float density = getResources().getDisplayMetrics().density;
            backgroundLayout.setPadding(Math.round(15*density),Math.round(20*density),
                    Math.round(15*density),Math.round(15*density));
        }

        // Encodes a fixed text into a 400 by 400 bitmap, passing a decoded drawable resource as
        // the encoder's image argument.
        qrBitmap = QrCodeEncoder.encode("http://weixin.qq.com/r/cjmAmFXE8giNrRH792xg", 400,
                400, BitmapFactory.decodeResource(getResources(),AppResources.DrawableRes.yunu_e));
        imageView.setImageBitmap(qrBitmap);
        imageView.setOnLongClickListener(this);

    }

    @Override
    public boolean onLongClick(View v) {

        // Below Jelly Bean no runtime request is made, and the code goes straight to the
        // already-granted path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            PermissionUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, permissionCallback);
        }else {
            permissionCallback.onAlreadyGranted();
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }


    /**
     * Shared by onLongClick and onRequestPermissionsResult. The two granted callbacks behave the
     * same, whether the permission was held before or was just granted by the request.
     */
    private PermissionUtils.PermissionCallback permissionCallback=new PermissionUtils.PermissionCallback(){
        @Override
        public void onAlreadyGranted() {
            new ConfirmDialog(ServiceActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ImageSaver().saveToGallery(ServiceActivity.this,qrBitmap);
                }
            },getString(AppResources.StringRes.save_image_to_local),
                    getString(AppResources.StringRes.cancel),getString(AppResources.StringRes.save)).show();
        }

        @Override
        public void onRequestGranted() {
            new ConfirmDialog(ServiceActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ImageSaver().saveToGallery(ServiceActivity.this,qrBitmap);
                }
            },getString(AppResources.StringRes.save_image_to_local),
                    getString(AppResources.StringRes.cancel),getString(AppResources.StringRes.save)).show();
        }

        @Override
        public boolean onShowRationale() {
            // Shown when PermissionUtils reports that a rationale applies; no dialog is opened on
            // this path.
            Toast.makeText(ServiceActivity.this, AppResources.StringRes.rejection_this, Toast.LENGTH_SHORT).show();
            return false;
        }

        @Override
        public boolean onRequestDenied() {
            // Reached on denial; the dialog's only button opens the app's system settings so the
            // permission can be turned on by hand.
            AlertDialog.Builder builder = new AlertDialog.Builder(ServiceActivity.this);
            builder.setTitle(AppResources.StringRes.prompt);
            builder.setMessage(AppResources.StringRes.always_reject_read_file);
            builder.setPositiveButton(AppResources.StringRes.go_open_permissions, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PermissionUtils.openAppSettings(ServiceActivity.this);
                }
            });
            builder.create().show();
            return false;
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the same version check as onLongClick, so results are routed only when a request
        // could have been made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults,
                    Manifest.permission.READ_EXTERNAL_STORAGE,this,permissionCallback);
        }
    }
}
