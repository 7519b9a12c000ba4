/*
 * Looks up the status of a tax refund code that is either typed in or returned by a scan screen.
 * onCreate binds the views and creates one query request that every lookup reuses. onQuery checks
 * the input and sends it, and a delivered reply fills the code, progress message and detail views.
 * One button opens a sample page in a web view, and the other starts the scanner to return a
 * result.
 */
package com.zalberia.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.AppResources.IdRes;
import com.zalberia.common.AppResources.LayoutRes;
import com.zalberia.common.AppResources.StringRes;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.lifecycle.PageName;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.BarcodeQueryResponse;
import com.zalberia.request.BarcodeQueryRequest;

/**
 * 退税码标签输入页面然后查询
 *
 */
@PageName(value = "6.3")
public class InputCodeActivity extends BaseActivity implements
        View.OnClickListener, DataCallback {
    /**
     * 退税样板
     */
    private TextView lookView;
    /**
     * 扫一扫
     */
    private TextView sweepView;
    /**
     * 退税码输入框
     */
    private EditText codeInput;
    /**
     * 退税码
     */
    private TextView noView;
    /**
     * 速度
     */
    private TextView speedView;
    /**
     * 明细
     */
    private TextView detailsView;
    /**
     * 查询请求
     */
    private BarcodeQueryRequest request;

    @Override
    public void onSuccess(Object object) {
        // handleSuccess is empty, so results appear only through onDeliver.
        handleSuccess((BarcodeQueryResponse) object);
    }

    public void handleSuccess(BarcodeQueryResponse response) {

    }

    @Override
    public void onDeliver(Object object) {
        handleDeliver((BarcodeQueryResponse) object);
    }

    public void handleDeliver(BarcodeQueryResponse response) {
        // Shows the barcode the server returns, not the typed text.
        noView.setText(response.getBarcode());
        speedView.setText(response.getMsg());
        detailsView.setText(response.getDetail());
    }

    @Override
    public boolean handleError(ResultType type, Object object) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_input_code);
        setHeadTitle(getString(StringRes.query_code));
        codeInput = (EditText) findViewById(IdRes.activity_input_code_edit);

        noView = (TextView) findViewById(IdRes.tax_refund_no);
        speedView = (TextView) findViewById(IdRes.tax_refund_speed);
        detailsView = (TextView) findViewById(IdRes.tax_refund_details);

        lookView = (TextView) findViewById(IdRes.tax_refund_look);
        sweepView = (TextView) findViewById(IdRes.tax_refund_sweep);
        lookView.setOnClickListener(this);
        sweepView.setOnClickListener(this);
        // Created once and reused; each query only replaces the barcode before sending.
        request = new BarcodeQueryRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only an OK result with request code 40002 is handled: the scanned code under "no"
        // replaces the input and is queried at once, with no tap needed.
        if (resultCode == RESULT_OK) {
            // 扫描页面的请求码
            if (requestCode == 40002) {
                // 处理扫描结果（在界面上显示）
                Bundle extras = data.getExtras();
                codeInput.setText(extras.getString("no"));
                onQuery(null);
            }
        }
    }

    /**
     * Takes a View so it can act as a click handler; the scan path passes null, and the parameter
     * is never read.
     */
    public void onQuery(View view) {
        // The check uses the raw text, so input made only of spaces passes and is sent untrimmed.
        if (TextUtils.isEmpty(codeInput.getText())) {
            Toast.makeText(this, StringRes.place_input_code, Toast.LENGTH_SHORT)
                    .show();
        } else {
            request.setBarcode(codeInput.getText().toString());
            RequestBuilder.forActivity(this).setDataCallback(this)
                    .setRequest(request)
                    .setResponseClass(BarcodeQueryResponse.class)
                    .requestData(ApiUrls.trackStatusInvoiceUrl);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the two buttons are registered, so any other id means the scan button.
        if (v.getId() == IdRes.tax_refund_look) {
            // 查看样板
            WebViewActivity.start(this, getString(StringRes.refund_the_sample), ApiUrls.refundPage, WebViewActivity.WebViewType.NO);
        } else {
            // 扫一扫
            ScanOrderActivity.startForResult(this);
        }
    }

}
