/*
 * Turns a scanned QR code into a pickup lookup for the current shop. A scanner fragment is created
 * with scanCallback. Each non-empty scan is posted with the shop's id and user name, and this
 * fragment receives the ScanResponse. A type 2 response opens the goods list for the returned user
 * under request code 40009, and an OK result for that code switches the host HomeActivity back to
 * its home tab. Response types other than 1 and 2 open the scanned text in a web view.
 */
package com.zalberia.shop.fragfment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalderen.ljj.zxing.ScanResultListener;
import com.dalderen.ljj.zxing.ScanType;
import com.dalderen.ljj.zxing.ZxingFragment;
import com.dalderen.ljj.zxing.permission.QrCodeEncoder;
import com.zalberia.common.base.BaseFragment;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.volley.HttpClient;
import com.zalberia.common.volley.ResponseCallback;
import com.zalberia.http.request.ScanCodeRequest;
import com.zalberia.api.response.ScanResponse;
import com.zalberia.shop.R;
import com.zalberia.shop.activity.GetGoodsListActivity;
import com.zalberia.shop.activity.HomeActivity;

public class GetGoodsFragment extends BaseFragment implements ResponseCallback {

    private View rootView;
    private ZxingFragment scanFragment;
    /**
     * Holds the last non-empty scan result so onSuccess can open it in a web view when the
     * response type is neither 1 nor 2. It is never cleared, so it always holds the most recent
     * scan.
     */
    private String qrUrl;

    @Override
    public View a(LayoutInflater inflater, ViewGroup viewGroup) {
        // The view is inflated and its header set up only once; later calls reuse rootView.
        if (rootView == null) {
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_get_goods_layout, viewGroup, false);
            rootView.findViewById(R.id.head_back).setVisibility(View.GONE);
            TextView textView = (TextView) rootView.findViewById(R.id.head_title);
            if (textView != null)
                textView.setText(R.string.customer_delivery);
        }
        // o() sets scanFragment to null, so a new scanner is created the next time this runs. The
        // chained call below runs on every call, including when rootView is reused.
        if (scanFragment == null)
            scanFragment = QrCodeEncoder.createFragment(ScanType.QR_CODE, false, scanCallback);
        i().a().a(R.id.fl_my_container, scanFragment).a();
        return rootView;
    }

    @Override
    public void n() {
        super.n();
    }

    @Override
    public void o() {
        super.o();
        scanFragment = null;
    }

    ScanResultListener scanCallback = new ScanResultListener() {
        @Override
        public void handleResult(String url) {
            // Null or empty scan results only show a toast asking for another scan, and nothing is
            // sent.
            if (!TextUtils.isEmpty(url)) {
                qrUrl = url;
                ScanCodeRequest request = new ScanCodeRequest();
                request.setQr(url);
                request.setShopId(getBaseApplication().shopInfo.getShopId());
                request.setShopUserName(getBaseApplication().shopInfo.getShopUserName());
                HttpClient httpClient = HttpClient.create(GetGoodsFragment.this);
                // Success, failure and error for this request all come back to this fragment's
                // ResponseCallback methods, with the body parsed as ScanResponse.
                httpClient.callback = GetGoodsFragment.this;
                httpClient.responseClass = ScanResponse.class;
                httpClient.request = request;
                httpClient.send("https://api.example/v1/rest/account/getQr");
            } else
                Toast.makeText(f(), R.string.scan_error_please_scan_again, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onSuccess(Object response) {
        ScanResponse response1 = (ScanResponse) response;
        if (response1.getType() == 1) {
        } else if (response1.getType() == 2) {
            Intent intent = new Intent(f(), GetGoodsListActivity.class);
            intent.putExtra("id", response1.getUserId());
            // Request code 40009 must match the check in the result handler below, which switches
            // tabs when the list returns RESULT_OK.
            a(intent, 40009);
        } else {
            // Any type other than 1 or 2 ends up here. The web view opens the raw scanned text,
            // and this step is skipped if no scan has been stored yet.
            if (qrUrl != null) {
                WebViewActivity.start(f(), null, qrUrl, WebViewActivity.WebViewType.NO);
            }
        }
    }

    @Override
    public void onFailure(Object response) {
    }

    @Override
    public boolean onError(int requestCode, Object requestData) {
        super.n();
        return false;
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        // Back to the home tab once the goods list returns OK
        if (resultCode == Activity.RESULT_OK && requestCode == 40009) {
            ((HomeActivity) g()).tabGroup.check(R.id.activity_home_page);
        }
    }
}
