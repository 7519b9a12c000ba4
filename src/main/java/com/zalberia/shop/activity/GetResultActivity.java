/*
 * Confirms that a user's goods were handed over and shows whether that worked. start opens the
 * screen for a result with request code 40010. onCreate hides the back button, wires the two
 * buttons and sends a confirm request built from the intent's user id and the logged-in store's id
 * and phone. HttpClient calls back into onSuccess, which turns the response state into a
 * zero-based ResultCode position for showResult, and showResult swaps the image, text colour, text
 * and title. The home button returns RESULT_OK to the caller; the other button closes without a
 * result.
 */
package com.zalberia.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.volley.HttpClient;
import com.zalberia.common.volley.ResponseCallback;
import com.zalberia.http.request.ShopConfirmGetGoodsRequest;
import com.zalberia.http.response.ShopConfirmGetGoodsResponse;
import com.zalberia.shop.R;
import com.zalberia.common.view.ConfirmDialog;

public class GetResultActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private ImageView resultImage;
    private TextView resultText;
    private ConfirmDialog noticeDialog;

    public static void start(BaseActivity activity, String userId) {
        Intent intent = new Intent(activity, GetResultActivity.class);
        intent.putExtra("id", userId);
        // A caller that needs to know whether home was pressed must check request code 40010 in
        // its onActivityResult.
        activity.startActivityForResult(intent, 40010);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_get_result_layout);
        ((ImageButton) findViewById(R.id.head_back)).setVisibility(View.GONE);
        resultImage = (ImageView) findViewById(R.id.activity_get_result_layout_image);
        resultText = (TextView) findViewById(R.id.activity_get_result_layout_text);
        findViewById(R.id.activity_get_result_layout_button).setOnClickListener(this);
        findViewById(R.id.activity_get_result_layout_home).setOnClickListener(this);

        ShopConfirmGetGoodsRequest request = new ShopConfirmGetGoodsRequest();
        request.setUserId(getIntent().getStringExtra("id"));
        request.setShopId(((BaseApplication)getApplication()).getUserInfo().getStoreId());
        request.setShopUserName(((BaseApplication)getApplication()).getUserInfo().getPhone());
        // The order number is sent empty; the request identifies the pickup by user and shop.
        request.setOrderNum("");
        //发送收货请求
        HttpClient client = HttpClient.create(this);
        // callback, request and responseClass are all set before send, so the reply comes back to
        // onSuccess parsed as a ShopConfirmGetGoodsResponse.
        client.callback = this;
        client.request = request;
        client.responseClass = ShopConfirmGetGoodsResponse.class;
        client.send("https://api.mall.example/v1/rest/storeRestController/confirmGoodsDeliver");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_get_result_layout_button:
                // Finishes without setResult, so the caller gets the default RESULT_CANCELED.
                finish();
                break;
            case R.id.activity_get_result_layout_home:
                // RESULT_OK tells the starter, which used request code 40010, that home was
                // chosen.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onStart(Object obj) {

    }

    @Override
    public void onSuccess(Object obj) {
        ShopConfirmGetGoodsResponse response = (ShopConfirmGetGoodsResponse) obj;
        // Any state other than SUCCESS is shown as failure, not only FAILURE. For example, state 1
        // maps to position 0 (success), while state 2 or 0 maps to position 1 (failure).
        if (response.getState() == ResultCode.SUCCESS) {
            showResult(ResultCode.SUCCESS - 1);
        } else {
            showResult(ResultCode.FAILURE - 1);
        }
    }

    @Override
    public boolean onFailure(int code, Object obj) {
        // A failed request leaves the screen as it was, with neither result shown; the false
        // return goes back to HttpClient.
        return false;
    }

    /**
     * Holds the response state values. showResult works with each value minus one.
     */
    public static final class ResultCode {

        public static final int SUCCESS = 1;
        public static final int FAILURE = 2;

        /**
         * The codes are listed in order, so each value's index here equals the value minus one.
         */
        private static final int VALUES[] = {SUCCESS, FAILURE};

        protected ResultCode() {}
    }

    // state is the zero-based position of a ResultCode value
    private void showResult(int state) {
        if (state == ResultCode.FAILURE - 1) {
            Glide.with(this)
            .load(R.drawable.icon_get_goods_fail)
            .into(resultImage);
            // Grey text marks failure; the success branch uses green.
            resultText.setTextColor(Color.parseColor("#979797"));
            resultText.setText(R.string.deal_fail);
            setHeadTitle(getString(R.string.get_goods_fail));
        } else if (state == ResultCode.SUCCESS - 1) {
            // noticeDialog is assigned only in this branch; its one button dismisses it.
            noticeDialog = new ConfirmDialog(this, null, getString(R.string.friendly_notice), getString(R.string.please_send_person_note), null, getString(R.string.sure));
            // The notice dialog is shown before the success image and text are set.
            noticeDialog.show();

            Glide.with(this)
            .load(R.drawable.icon_get_goods_success)
            .into(resultImage);
            resultText.setTextColor(Color.parseColor("#51d89b"));
            resultText.setText(R.string.deal_complete);
            setHeadTitle(getString(R.string.get_goods_success));
        }
    }

    public void onNoticeConfirm() {
        // noticeDialog is null until a successful response reaches showResult, so this must not
        // run before that.
        noticeDialog.dismiss();
    }
}
