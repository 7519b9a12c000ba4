/*
 * Shows the store's payment QR code together with the shop's name and logo. onCreate builds a
 * QrRequest, fills in shop details from the logged-in user when present, and requests the QR
 * payload. onDeliver hands the response to showQrCode, which renders the payload into the
 * ImageView. The refresh control repeats the same request with the same QrRequest, and the head's
 * right control opens the merchant deal history.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalderen.ljj.zxing.permission.QrCodeEncoder;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.request.QrRequest;
import com.zalberia.bean.QrResponse;
import com.zalberia.common.activity.DealHistoryActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.ImageHelper;
import com.zalberia.shop.R;

public class GetMoneyActivity extends BaseActivity implements View.OnClickListener, DataCallback {

    /**
     * Kept as a field so the refresh click resends the exact request built in onCreate.
     */
    private QrRequest request;
    private ImageView qrImage;
    private TextView shopNameView;
    private ImageView logoView;

    /**
     * Starts this screen without extras; it needs nothing from the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GetMoneyActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_money_layout);
        setHeadTitle(getString(R.string.get_money_title));
        findViewById(R.id.head_right).setOnClickListener(this);

        shopNameView = (TextView) findViewById(R.id.activity_group_name);
        logoView = (ImageView) findViewById(R.id.activity_group_head);
        qrImage = (ImageView) findViewById(R.id.activity_group_code_image);
        findViewById(R.id.activity_group_code_restart).setOnClickListener(this);

        request = new QrRequest();
        // The shop id, name and logo are set only when shop info exists; otherwise the request
        // goes out without the id.
        if(getBaseApplication().getUserInfo() != null) {
            request.setShopId(getBaseApplication().getUserInfo().getStoreId());
            shopNameView.setText(getBaseApplication().getUserInfo().getShopName());
            ImageHelper.display(this, getBaseApplication().getUserInfo().getShopLogo(), logoView);
        }
        RequestBuilder.forActivity(this)
                .setRequest(request)
                .setResponseClass(QrResponse.class)
                .setDataCallback(this)
                .requestData(ApiUrls.payQrUrl);
    }

    @Override
    public void onSuccess(Object data) {
        handleQrCodeEmpty((QrResponse)data);
    }

    @Override
    public void onDeliver(final Object data) {
        showQrCode((QrResponse) data);
    }

    public void showQrCode(final QrResponse data) {

        // The decoded drawable goes to the encoder along with the payload and the view's size.
        final Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.yunu_pay);
        // Encoding is posted to the view's message queue so it runs after layout, when getWidth
        // and getHeight report the real size; read before layout they would be 0.
        qrImage.post(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = QrCodeEncoder.encode(data.getQr(), qrImage.getWidth(), qrImage.getHeight(), mBitmap);
                qrImage.setImageBitmap(bitmap);
                }
            });
    }

    public void handleQrCodeEmpty(QrResponse data) {

    }

    @Override
    public boolean handleError(ResultType result, Object data) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only two views have this listener. The refresh control re-requests the QR code, and any
        // other click, which can only be the head's right control, opens the merchant version of
        // the deal history.
        if(v.getId() == R.id.activity_group_code_restart) {
            RequestBuilder.forActivity(this)
                    .setRequest(request)
                    .setResponseClass(QrResponse.class)
                    .setDataCallback(this)
                    .requestData(ApiUrls.payQrUrl);
        }else{
            DealHistoryActivity.start(this, DealHistoryActivity.HistoryType.MERCHANTS_VERSION);
        }

    }

}
