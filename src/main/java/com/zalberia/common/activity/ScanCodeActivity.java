/*
 * Scans a QR code and resolves the decoded text on the server. The code comes either from the live
 * scan fragment placed in fl_my_container or from a gallery picture chosen once
 * READ_EXTERNAL_STORAGE is granted. Both sources end in handleResult, which posts the text to the
 * scan URL; the ScanResponse comes back through onDeliver to handleScanResult. That method maps
 * the response type to a PageType and opens the matching page, or shows an unsupported toast that
 * also closes the scanner. When launched with the "getPassportNumber" extra, it accepts only a
 * GROUP result and hands it back to the caller with setResult.
 */
package com.zalberia.common.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalderen.ljj.zxing.CaptureListener;
import com.dalderen.ljj.zxing.ScanResultListener;
import com.dalderen.ljj.zxing.ScanType;
import com.dalderen.ljj.zxing.permission.PermissionUtils;
import com.dalderen.ljj.zxing.permission.QrCodeEncoder;
import com.zalberia.AppConfig;
import com.zalberia.urls.ApiUrls;
import com.zalberia.request.QrCode;
import com.zalberia.api.response.ScanResponse;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.PageType;
import com.zalberia.common.lifecycle.PageName;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;

/**
 * Scan 二维码扫描
 *
 */
@PageName(value = "6.1")
public class ScanCodeActivity extends BaseActivity implements ScanResultListener, DataCallback {

    /**
     * Read from the "getPassportNumber" boolean extra, defaulting to false; start() does not set
     * that extra, so a page opened by start() always routes results.
     */
    private boolean needPassportNumber;

    /**
     * Start
     *
     * @param from context
     */
    public static void start(Context from) {
        Intent intent = new Intent(from, ScanCodeActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_scan_code_layout);
        setHeadTitle(getString(AppResources.StringRes.scan_scan));//扫一扫
        // This activity is passed as the listener, so decoded live scans come back to
        // handleResult.
        QrCodeEncoder.showFragment(this, AppResources.IdRes.fl_my_container, ScanType.QR_CODE, this);

        needPassportNumber = getIntent().getBooleanExtra("getPassportNumber", false);
        // The header's right-hand text becomes the album button.
        TextView txt1 = (TextView) findViewById(AppResources.IdRes.head_right);
        txt1.setText(AppResources.StringRes.photo);//相册
        txt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // READ_EXTERNAL_STORAGE exists from API 16; on older systems the album opens at
                // once through the granted callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    PermissionUtils.requestPermission(ScanCodeActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE, permissionCallback);
                } else {
                    permissionCallback.onAlreadyGranted();
                }
            }
        });
    }

    /**
     * Empty decode results are dropped with no request and no message. Any other text is sent with
     * requestData, which is not the encrypted call the password pages use, and the reply arrives
     * in onDeliver.
     */
    @Override
    public void handleResult(String result) {
        //扫描结果
        if (!TextUtils.isEmpty(result)) {
            QrCode request = new QrCode();
            request.setQr(result);
            RequestBuilder.forActivity(this)
                    .setRequest(request)
                    .setResponseClass(ScanResponse.class)
                    .setDataCallback(this)
                    .requestData(ApiUrls.qrScanUrl);
        }

    }

    /**
     * Scanned result
     *
     * @param response ScanResponse
     */
    public void handleScanResult(ScanResponse response) {
        // fromCode turns the server's type field into a PageType; the checks below choose the
        // target page from it.
        PageType pageType = PageType.fromCode(response.getType());

        // Passport mode returns only a GROUP response, as the "bean" extra with RESULT_OK. Any
        // other type shows the toast, which closes the page.
        if (needPassportNumber) {
            if (PageType.GROUP == pageType) {
                Intent intent = new Intent();
                intent.putExtra("bean", response);//护照结果
                setResult(RESULT_OK, intent);
                finish();
                return;
            }

            showUnsupportedToast();
            return;

        }
        // Each successful branch except PLAIN_WEB_PAGE finishes the scanner after starting the
        // next page.
        switch (pageType) {
            case PAYMENT://支付
                // When AppConfig.appType is 3, payment codes are treated as unsupported.
                if (AppConfig.appType == 3) {
                    showUnsupportedToast();
                } else {
                    PayHadBindActivity.start(this, response.getReceiptHead(),
                            response.getReceiptName(),
                            response.getReceiptId(),
                            response.getCurrency(),
                            response.getExchangeRate());
                    finish();
                }
                break;
            case COMMODITY://商品
                try {
                    // The target class is looked up at runtime by the name held in AppConfig. If
                    // no such class exists in the app, ClassNotFoundException leads to the toast,
                    // which also closes the page.
                    Intent intent = new Intent(this, Class.forName(AppConfig.commodityActivity));
                    intent.putExtra("id", response.getCommodityId());
                    startActivity(intent);
                    finish();
                } catch (ClassNotFoundException e) {
                    showUnsupportedToast();
                }
                break;
            case BUSINESS://商家
                try {
                    Intent intent = new Intent(this, Class.forName(AppConfig.businessActivity));
                    intent.putExtra("id", response.getShopId());
                    startActivity(intent);
                    finish();
                } catch (ClassNotFoundException e) {
                    showUnsupportedToast();
                }
                break;
            case PLAIN_WEB_PAGE://外部链接
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The scanner is not finished here, so coming back from the viewer returns the
                // user to it.
                intent.setData(Uri.parse(response.getURL()));
                startActivity(intent);
                break;
            case TAKE_DELIVERY_OF_GOODS://提货码，进入取货界面
                try {
                    // The class name is fixed in code and resolved at runtime. CLEAR_TOP closes
                    // the activities above an instance of it that is already in the task.
                    Intent intent2 = new Intent(this, Class.forName("com.zalberia.shop.activity.GetGoodsListActivity"));
                    intent2.putExtra("pickerId", response.getPickerId());
                    intent2.putExtra("shopId", response.getShopId());
                    intent2.putExtra("session", response.getSession());
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                    finish();
                } catch (ClassNotFoundException e) {
                    showUnsupportedToast();
                }
                break;
            case THE_LEADER_SIGN_IN_CODE://市场的码，可点击签到
                try {
                    // Same lookup-by-name pattern; the mall id is taken from getMallPid.
                    Intent intent2 = new Intent(this, Class.forName("com.zalberia.leader.activity.MallSignInActivity"));
                    intent2.putExtra("startTime", response.getStartTime());
                    intent2.putExtra("mallName", response.getMallName());//市场名字
                    intent2.putExtra("mallId", response.getMallPid());//市场编号
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                    finish();
                } catch (ClassNotFoundException e) {
                    showUnsupportedToast();
                }
                break;
            // Any PageType without its own branch gets the unsupported toast.
            default:
                showUnsupportedToast();
                break;
        }
    }

    /**
     * Show Unsupported toast
     */
    private void showUnsupportedToast() {
        // A long toast followed by finish, so every caller of this method also ends the scan page.
        Toast.makeText(this, AppResources.StringRes.temporarily_unsupported, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public boolean handleError(ResultType type, Object data) {
        return false;
    }

    /**
     * Shared by the album button and onRequestPermissionsResult; both granted paths open the album
     * through QrCodeEncoder.
     */
    private PermissionUtils.PermissionCallback permissionCallback = new PermissionUtils.PermissionCallback() {
        @Override
        public void onAlreadyGranted() {
            QrCodeEncoder.openAlbum(ScanCodeActivity.this);
        }

        @Override
        public void onRequestGranted() {
            QrCodeEncoder.openAlbum(ScanCodeActivity.this);
        }

        @Override
        public boolean onShowRationale() {

            Toast.makeText(ScanCodeActivity.this, AppResources.StringRes.temporary_camera_read_file,
                    Toast.LENGTH_SHORT).show();

            return false;
        }

        @Override
        public boolean onRequestDenied() {

            // On denial, a dialog offers a single button that opens this app's system settings
            // page.
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ScanCodeActivity.this);
            builder.setTitle(AppResources.StringRes.prompt);//提示
            builder.setMessage(AppResources.StringRes.always_reject_read_file);
            builder.setPositiveButton(AppResources.StringRes.go_open_permissions, new DialogInterface.OnClickListener() {//去开启权限
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PermissionUtils.openAppSettings(ScanCodeActivity.this);
                }
            });
            builder.create().show();

            return false;
        }
    };

    // 系统相册权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionUtils with the same callback, so a grant or a denial
        // reaches permissionCallback.
        PermissionUtils.handlePermissionResult(requestCode, permissions, grantResults,
                Manifest.permission.READ_EXTERNAL_STORAGE, this, permissionCallback);
    }

    @Override
    public void onSuccess(Object object) {
        // acknowledgeResult is empty; routing happens in onDeliver.
        acknowledgeResult((ScanResponse) object);
    }

    public void acknowledgeResult(ScanResponse scanResponse) {

    }

    @Override
    public void onDeliver(Object object) {
        handleScanResult((ScanResponse) object);
    }

    // 处理相册返回来的扫码结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QrCodeEncoder decodes the chosen picture. The listener wraps its callbacks in
        // runOnUiThread so the toast and the network request run on the main thread, whatever
        // thread calls them.
        QrCodeEncoder.handleActivityResult(requestCode, resultCode, data, this, new CaptureListener() {
            @Override
            public void onDecodeFailed() {
                //扫描失败的回调
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(ScanCodeActivity.this,
                                AppResources.StringRes.no_two_dimensional_code_is_available_for_this_picture,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void handleResult(final String result) {
                //扫描成功的回调
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Same path as a live scan: the text goes to the server lookup.
                        ScanCodeActivity.this.handleResult(result);
                    }
                });
            }

            @Override
            public void onScanStopped() {
                //这个方法当扫描停止时会被调用
            }
        });

    }
}
