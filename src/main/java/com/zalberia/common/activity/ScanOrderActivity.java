/*
 * Scans a bar code and returns its text to the activity that opened it through startForResult.
 */
package com.zalberia.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalderen.ljj.zxing.ScanResultListener;
import com.dalderen.ljj.zxing.ScanType;
import com.dalderen.ljj.zxing.permission.QrCodeEncoder;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;

/**
 * 条形码查询订单
 *
 */
public class ScanOrderActivity extends BaseActivity implements ScanResultListener {

    /**
     * The caller's onActivityResult has to match request code 40002.
     */
    public static void startForResult(BaseActivity from) {
        Intent intent = new Intent(from, ScanOrderActivity.class);
        from.startActivityForResult(intent, 40002);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_scan_order_layout);
        setHeadTitle(getString(AppResources.StringRes.query_code));//查询码
        QrCodeEncoder.showFragment(this, AppResources.IdRes.fl_my_container, ScanType.BAR_CODE, this);

    }

    @Override
    public void handleResult(String result) {
        // An empty result leaves the page open; otherwise the text goes back under the "no" key
        // with RESULT_OK and the page closes.
        if (!TextUtils.isEmpty(result)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // 把返回数据存入Bundle
            bundle.putString("no", result);
            intent.putExtras(bundle);
            this.setResult(RESULT_OK, intent);
            finish();
        }

    }

}
