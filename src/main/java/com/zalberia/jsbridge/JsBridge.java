/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface, turning each page call
 * into an action on the host activity. The actions open an image viewer, a comment screen, a
 * product or shop screen found by class name from AppConfig, or a news web view, or they save an
 * image to the album. Saving passes through a permission step: saveImg stores the URL in a field
 * and asks for read-storage permission, and the shared callback runs saveImageToAlbum once the
 * permission is held. That happens either at once or after the host forwards
 * onRequestPermissionsResult. The targetId set through setTargetId is passed on to the comment
 * screen.
 */
package com.zalberia.jsbridge;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalderen.ljj.zxing.permission.PermissionUtils;
import com.dalderen.ljj.zxing.permission.R;
import com.zalberia.AppConfig;
import com.zalberia.common.AppResources;
import com.zalberia.common.activity.CommentActivity;
import com.zalberia.common.activity.PhotoDetailsActivity;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.ImageSaver;

public class JsBridge {
    private BaseActivity activity;
    private String targetId;
    private String imageUrl;

    public JsBridge(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 查看大图
     * @param url
     * @param cur  position
     */
    @JavascriptInterface
    public void app_showImage(String[] url, int cur) {
        // An index at or past the end, for example 3 with a three-URL array, makes the call do
        // nothing.
        if (cur < url.length) {
            PhotoDetailsActivity.start(activity, url,cur);
        }
    }

    @JavascriptInterface
    public void videoShow(String url) {
    }

    /**
     * 详情评论
     */
    @JavascriptInterface
    public void comment(String shop){
        // When not logged in the call does nothing; targetId is null until setTargetId is called.
        if (activity.getBaseApplication().isLoggedIn()) {
            CommentActivity.start(activity, shop, targetId);
        }
    }

    /**
     * 跳转到商品详情
     */
    @JavascriptInterface
    public void CommodityDetails(String commodityId){
        try {
            // The target activity is looked up by class name at run time; if no such class exists,
            // the stack trace is printed and nothing opens.
            Intent intent = new Intent(activity, Class.forName(AppConfig.commodityActivity));
            intent.putExtra("id", commodityId);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void saveImg(String imageUrl){
        // Kept in a field because the permission callback may run later, after the system dialog;
        // a second saveImg before then replaces the URL, so the later image is saved.
        this.imageUrl = imageUrl;
        // READ_EXTERNAL_STORAGE was introduced in Jelly Bean, so on earlier versions the granted
        // path runs directly.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            PermissionUtils.requestPermission(activity, "android.permission.READ_EXTERNAL_STORAGE", permissionCallback);
        } else {
            permissionCallback.onAlreadyGranted();
        }
    }

    /**
     * 发现列表跳转到详情
     */
    @JavascriptInterface
    public void NewsDetails(String newsId){
        WebViewActivity.startById(activity, newsId, WebViewActivity.WebViewType.SHARE);
    }

    /**
     * 跳转到门店
     */
    @JavascriptInterface
    public void TransmitShopid(String shopId){
        try {
            Intent intent = new Intent(activity, Class.forName(AppConfig.businessActivity));
            intent.putExtra("id",shopId);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both granted paths end in saveImageToAlbum, so an image is saved whether the permission was
     * already held or was just granted.
     */
    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
                @Override
                public void onAlreadyGranted() {
                    saveImageToAlbum();
                }

                @Override
                public boolean onRequestDenied() {
                    // A denial shows a dialog whose button opens the app's system settings, where
                    // the user can enable the permission.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.prompt);
                    builder.setMessage(R.string.always_reject_read_file);
                    builder.setPositiveButton(R.string.go_open_permissions, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtils.openAppSettings(activity);
                        }
                    });
                    builder.create().show();
                    return false;
                }

                @Override
                public boolean onShowRationale() {
                    // When a rationale is due, only a short toast is shown and nothing is saved.
                    Toast.makeText(activity, AppResources.StringRes.rejection_this, Toast.LENGTH_SHORT).show();
                    return false;
                }

                @Override
                public void onRequestGranted() {
                    saveImageToAlbum();
                }
            };

    private void saveImageToAlbum() {
        // JavaScript bridge calls arrive off the main thread, so the Glide load is posted to the
        // UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(activity)
                        .load(imageUrl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Saving happens only once Glide delivers the bitmap; if the load
                                // fails, this is never reached and nothing is saved.
                                new ImageSaver().saveToAlbum(activity, bitmap);
                            }
                        });
            }
        });
    }

    /**
     * The host activity hands its permission result here, so a first-time grant saves the image.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Uses the same permission string as saveImg, so this result reaches the same callback
        // that decides whether to save.
        PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults,
                "android.permission.READ_EXTERNAL_STORAGE", activity, permissionCallback);
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
