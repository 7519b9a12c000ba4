/*
 * Home screen for a logged-in shop. It shows an ad dialog, wires four menu tiles and a logout
 * control, checks for an app update, and quietly requests the shop's details by store id. When the
 * details arrive, the shop logo and name are copied into the session user info held by the base
 * application. Logout sends an unbind request, clears the session, opens the login activity named
 * in AppConfig and finishes. The back key first closes the ad dialog, then needs a second press
 * within two seconds to exit.
 */
package com.zalberia.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalberia.AppConfig;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.ShopDetail;
import com.zalberia.bean.ShopInfo;
import com.zalberia.request.LogoutRequest;
import com.zalberia.request.ShopFilter;
import com.zalberia.common.activity.ScanCodeActivity;
import com.zalberia.common.advertising.impl.HomeAdDialogPresenter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.AppUpdateChecker;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.shop.R;

public class HomeActivity extends BaseActivity implements View.OnClickListener
        , DataCallback {

    /**
     * Time in milliseconds of the back press that last showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    private long lastBackPressTime = 0;

    /**
     * Owns the home ad dialog; the back key asks it to dismiss the dialog before any exit logic
     * runs.
     */
    private HomeAdDialogPresenter drawerHelper;

    @Override
    public void onSuccess(Object result) {
        // onSuccess goes to an empty hook; only onDeliver updates the session.
        onShopInfoRefresh((ShopDetail) result);
    }

    @Override
    public void onDeliver(Object result) {
        updateShopInfo((ShopDetail) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        drawerHelper = new HomeAdDialogPresenter(this);
        drawerHelper.resumeAdDialog();

        LinearLayout charge = (LinearLayout) findViewById(R.id.fragment_home_page_charge_layout);
        LinearLayout goods = (LinearLayout) findViewById(R.id.fragment_home_page_goods_layout);
        LinearLayout getGoods = (LinearLayout) findViewById(R.id.fragment_home_page_get_goods);
        LinearLayout orderManager = (LinearLayout) findViewById(R.id.fragment_home_page_order_manager);

        charge.setOnClickListener(this);
        goods.setOnClickListener(this);
        getGoods.setOnClickListener(this);
        orderManager.setOnClickListener(this);
        findViewById(R.id.activity_main_login_out).setOnClickListener(this);
        new AppUpdateChecker().checkUpdate(this);

        ShopFilter request = new ShopFilter();
        // A shop must already be logged in, because getUserInfo() is dereferenced without a null
        // check. LoginActivity stores it before starting this screen.
        request.setShopId(getBaseApplication().getUserInfo().getStoreId());

        // Progress dialog and toast are both off, so this background refresh is invisible to the
        // user.
        RequestBuilder.forActivity(this)
                .setRequest(request)
                .setResponseClass(ShopDetail.class)
                .setDataCallback(this)
                .setShowDialog(false)
                .setShowToast(false)
                .requestData(ApiUrls.businessDetailUrl);
    }

    @Override
    public void onClick(View v) {

        // Each branch returns, so one click runs at most one action, and an id not listed here
        // does nothing.
        int id = v.getId();
        if (id == R.id.activity_main_login_out) {

            new ConfirmDialog(HomeActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The unbind request below has no callback and is not waited on. It is sent
                    // while the session still exists, so it carries the shop's ids.
                    //发生解绑数据
                    RequestBuilder.forActivity(HomeActivity.this)
                            .setResponseClass(ApiResponse.class)
                            .setRequest(new LogoutRequest())
                            .setShowDialog(false)
                            .setShowToast(false)
                            .requestData(ApiUrls.cancelLazerIdUrl);

                    getBaseApplication().setUserInfo(null);

                    try {
                        // The login screen is resolved by class name from AppConfig; if that class
                        // is not found, the stack trace is printed and the activity still
                        // finishes.
                        Intent intent1 = new Intent(HomeActivity.this, Class.forName(AppConfig.loginActivityName));
                        startActivity(intent1);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            }, getString(R.string.prompt), getString(R.string.confirm_cancellation_),
                    getString(R.string.cancel), getString(R.string.sure)).show();

            return;
        }

        if (id == R.id.fragment_home_page_charge_layout) {

            GetMoneyActivity.start(this);

            return;
        }

        if (id == R.id.fragment_home_page_goods_layout) {

            // Reads the store id from the session again, so a logged-in session is required here
            // as well.
            ShopDetailsActivity.start(this, getBaseApplication().getUserInfo().getStoreId());

            return;
        }

        if (id == R.id.fragment_home_page_get_goods) {

            ScanCodeActivity.start(this);

            return;
        }

        if (id == R.id.fragment_home_page_order_manager) {

            OrderActivity.start(this);

            return;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the ad dialog was open and got dismissed, the press is consumed and the exit
            // timer is left unchanged.
            if (drawerHelper != null && drawerHelper.dismissAdDialog()) {
                return true;
            }
            long currentTime = System.currentTimeMillis();
            // Example: last press at 0 and a press at 10000 ms gives 10000 > 2000, so the hint
            // shows and 10000 is stored; a press at 11500 gives 1500, so it falls to the default
            // back handling.
            if (currentTime - lastBackPressTime > 2 * 1000) {
                Toast.makeText(this, getString(R.string.again_according_to_exit_the_program), Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                return super.onKeyUp(keyCode, event);
            }
            // Consumes the first press so it does not close the screen.
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean handleError(ResultType type, Object result) {
        return false;
    }

    /**
     * 更新登陆用户信息
     */
    public void updateShopInfo(ShopDetail shopDetail) {

        // The ShopInfo object in the session is changed in place and then stored again. Only the
        // logo and name are refreshed, and the session must not have been cleared before this
        // runs.
        ShopInfo shopInfo = getBaseApplication().getUserInfo();
        shopInfo.setShopLogo(shopDetail.getShopLogo());
        shopInfo.setShopName(shopDetail.getShopName());
        getBaseApplication().setUserInfo(shopInfo);
    }

    /**
     * Empty hook reached from onSuccess.
     */
    public void onShopInfoRefresh(ShopDetail result) {

    }

}
