/*
 * Startup screen that shows an optional bootstrap ad with a skip countdown, then opens the next
 * screen. onCreate either sends a refresh request straight to its target or, via initData, reports
 * crash user data, sends version and push-registration requests and starts the timer. After a
 * short delay the runnable fades in the ad when the countdown is above zero and starts the Handler
 * loop. Each handleMessage takes 200 ms off the countdown until it runs out. Then a deep link from
 * the intent data, or navigateToNext, picks the destination. Skip taps and ad taps leave the
 * screen early.
 */
package com.zalberia.common.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quatavo.push.PushManager;
import com.dalderen.ljj.inject.Injector;
import com.dalderen.ljj.log.LogHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.zalberia.AppConfig;
import com.zalberia.urls.ApiUrls;
import com.zalberia.model.bean.ImageAdvertising;
import com.zalberia.model.bean.StartUpInfo;
import com.zalberia.handler.UpdateVersionHandler;
import com.zalberia.request.AppVersionRequest;
import com.zalberia.model.request.RegistrationIdRequest;
import com.zalberia.bean.ShopInfo;
import com.zalberia.bean.VersionInfo;
import com.zalberia.common.AppResources;
import com.zalberia.common.advertising.api.AdCallback;
import com.zalberia.common.advertising.api.AdvertisingCallbackSource;
import com.zalberia.common.advertising.api.AdvertisingSource;
import com.zalberia.common.advertising.model.Advertising;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.enums.OrderType;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.utils.LinkIntentFactory;

import java.io.File;

public class StarUpActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, AdCallback {

    /**
     * Countdown field read by handleMessage. setupAdView sets it to 3200 when the ad image file
     * exists; otherwise it stays 0 and the first message moves on at once.
     */
    private int countdownMillis = 0;
    private StartUpInfo startUpInfo = null;
    private LaunchState launchState;
    private Handler handler;
    private TextView skipTextView;
    private ImageView adImageView;

    /**
     * Runs once after the startup delay. The fade-in only happens when an ad countdown is pending;
     * the first handler message is always sent.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdownMillis > 0) {
                skipTextView.setVisibility(View.VISIBLE);
                adImageView.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
                alphaAnimation.setDuration(500L);
                adImageView.setAnimation(alphaAnimation);
                skipTextView.setAnimation(alphaAnimation);
                alphaAnimation.startNow();
            }
            handler.sendEmptyMessageDelayed(0, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ad callbacks are only bound for a logged-in user. A NullPointerException from the lookup
        // or the login check is logged and ignored, so startup goes on.
        try {
            AdvertisingCallbackSource advertisingCallbackSource = Injector.getInstance(AdvertisingCallbackSource.class);
            if (advertisingCallbackSource != null) {
                if (getBaseApplication().isLoggedIn()) {
                    advertisingCallbackSource.bindActivity(this);
                    advertisingCallbackSource.setAdCallback(this);
                }
            }
        } catch (NullPointerException e) {
            LogHelper.verbose("", "", e);
        }
        if (launchState == null) {
            // Non-null only when the launcher put a StartUpInfo extra in the intent, keyed by the
            // class name; it later chooses the target screen.
            startUpInfo = (StartUpInfo) getIntent().getSerializableExtra(StartUpInfo.class.getName());
            if (startUpInfo == null) {
                initData();
            } else {
                // When this flag is set, the splash, countdown and requests are skipped: the
                // target screen, if any, opens and this activity closes.
                boolean RefreshActivity = getIntent().getBooleanExtra(StarUpActivity.class.getName(), false);
                if (RefreshActivity) {
                    Intent targetIntent = buildTargetIntent();
                    if (targetIntent != null) {
                        startActivity(targetIntent);
                    }
                    finish();
                } else {
                    initData();
                }
            }
        }
    }


    /**
     * Builds the splash UI and starts the countdown. It must run before any handler message, since
     * handleMessage and the runnable use the views and handler set here.
     */
    private void initData() {
        setContentView(AppResources.LayoutRes.activity_start_up);
        skipTextView = (TextView) findViewById(AppResources.IdRes.activity_start_up_skip_textView);
        adImageView = (ImageView) findViewById(AppResources.IdRes.activity_start_up_imageView);

        // Crash reports get the user id, and the store id as well when appType is 3.
        if (getBaseApplication().isLoggedIn()) {
            CrashReport.putUserData(getApplication(), "userId", getBaseApplication().getUserInfo().getUserId());
            if (AppConfig.appType == 3) {
                CrashReport.putUserData(getApplication(), "shopId", getBaseApplication().getUserInfo().getStoreId());
            }
        }
        /**版本更新检查*/
        AppVersionRequest request = new AppVersionRequest();
        request.setVersionCode(request.getAppVersion());
        // Fire-and-forget version check with no dialog or toast; the update handler decides what
        // to show.
        RequestBuilder
                .forActivity(this)
                .setRequest(request)
                .setDataCallback(new UpdateVersionHandler(this, false))
                .setResponseClass(VersionInfo.class)
                .setShowDialog(false)
                .setShowToast(false)
                .requestData(ApiUrls.appVersionUrl);


        handler = new Handler(this);

        // The push registration id is always sent; user id and token are added only when user info
        // exists.
        final ShopInfo shopInfo = getBaseApplication().getUserInfo();
        String registrationId = PushManager.getService().getRegistrationId();
        RegistrationIdRequest request1 = new RegistrationIdRequest();
        if (shopInfo != null) {
            request1.setUserId(shopInfo.getUserId());
            request1.setToken(shopInfo.getToken());
        }
        request1.setRegistrationId(registrationId);
        RequestBuilder.forActivity(this)
                .setResponseClass(ApiResponse.class)
                .setRequest(request1)
                .setShowDialog(false)
                .setShowToast(false)
                .requestData(ApiUrls.cancelLazerIdUrl);

        // This local delay only decides when the runnable starts, counting from the application's
        // stored start time. With no start time it is 800 ms. With 300 ms already gone it is 500
        // ms, and with 700 ms gone the 100 ms result is raised to the 200 ms floor.
        long countdownMillis = 0;
        if (getBaseApplication().getStartTime() == 0) {
            countdownMillis = 800L;
        } else {
            countdownMillis = 800L - (System.currentTimeMillis() - getBaseApplication().getStartTime());
        }
        setupAdView();
        countdownMillis = countdownMillis < 200 ? 200L : countdownMillis;
        // Reset so a later launch of this screen in the same process waits the full 800 ms.
        getBaseApplication().setStartTime(0);
        handler.postDelayed(countdownRunnable, countdownMillis);
    }

    /**
     * The ad is read from the local source, and a new one is requested for the next launch.
     */
    private void setupAdView() {
        skipTextView.setOnClickListener(this);

        AdvertisingSource advertisingSource = Injector.getInstance(AdvertisingSource.class);
        Advertising advertising = advertisingSource.getBootstrapAdvertising();
        if (advertising != null) {
            // The ad is kept as a view tag so the click listener reads it back from the clicked
            // view.
            adImageView.setTag(AppResources.IdRes.activity_start_up_imageView, advertising);
            adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing unless the user is logged in and the ad is an
                    // ImageAdvertising whose link gives an intent.
                    if (getBaseApplication().isLoggedIn()) {
                        Object tag = v.getTag(AppResources.IdRes.activity_start_up_imageView);
                        if (tag instanceof ImageAdvertising) {
                            Intent intent = LinkIntentFactory.createIntent(StarUpActivity.this, (ImageAdvertising) tag);
                            if (intent != null) {
                                Intent launchIntent = buildLaunchIntent();
                                Intent targetIntent = buildTargetIntent();
                                Intent[] intents;
                                // Activities are stacked as launch screen, target (when there is
                                // one) and the ad page, so back from the ad goes through them
                                // rather than leaving the app.
                                if (startUpInfo != null && targetIntent != null) {
                                    intents = new Intent[]{launchIntent, targetIntent, intent};
                                } else {
                                    intents = new Intent[]{launchIntent, intent};
                                }
                                startActivities(intents);
                                finish();
                            }
                        }
                    }
                }
            });
            File bootstrapImage = new File(advertising.getFile());
            // A present image file gives a 3200 ms countdown, i.e. 16 ticks of 200 ms. Glide still
            // loads the path either way.
            if (bootstrapImage.isFile()) {
                countdownMillis = 3200;
            }
            Glide.with(this)
                    .fromFile()
                    .asBitmap()
                    .load(bootstrapImage)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                            adImageView.setImageBitmap(bitmap);
                        }
                    });
        }
        advertisingSource.requestAdvertising();
    }

    /**
     * Maps the StartUpInfo type to a screen. Returns null when there is no info, the type is
     * unknown, the user is logged out, the needed id is empty, or any exception occurs, such as a
     * missing class or a non-numeric informationShop.
     */
    private Intent buildTargetIntent() {
        try {
            if (startUpInfo != null) {
                OrderType orderType = OrderType.fromCode(startUpInfo.getType());
                if (orderType == null) {
                    return null;
                }
                switch (orderType) {
                    case COMMODITY:
                        if (getBaseApplication().isLoggedIn() && !TextUtils.isEmpty(startUpInfo.getCommodityId())) {
                            Intent intent = new Intent(this, Class.forName(AppConfig.commodityActivity));
                            intent.putExtra("id", startUpInfo.getCommodityId());
                            return intent;
                        }
                        break;
                    case INFORMATION:
                        if (getBaseApplication().isLoggedIn() && !TextUtils.isEmpty(startUpInfo.getNewId())) {
                            return WebViewActivity.createIdIntent(this, startUpInfo.getNewId(), WebViewActivity.WebViewType.SHARE);
                        }
                        break;
                    case BUSINESS:
                        if (getBaseApplication().isLoggedIn() && !TextUtils.isEmpty(startUpInfo.getShopId())) {
                            // informationShop equal to 1 opens the shop as a shared web page; any
                            // other value opens the configured business activity.
                            if (!TextUtils.isEmpty(startUpInfo.getInformationShop()) && Integer.parseInt(startUpInfo.getInformationShop()) == 1) {
                                return WebViewActivity.createIdIntent(this, startUpInfo.getShopId(), WebViewActivity.WebViewType.SHARE);
                            } else {
                                Intent intent = new Intent(this, Class.forName(AppConfig.businessActivity));
                                intent.putExtra("id", startUpInfo.getShopId());
                                return intent;
                            }
                        }
                        break;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Each tick removes 200 ms. Going from 3200, the label shows "skip 3" at 3000, then counts
     * down, and at 0 the screen moves on. Returning true while counting marks the message as
     * handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        countdownMillis -= 200;
        if (countdownMillis > 0) {
            handler.sendEmptyMessageDelayed(0, 200);
            skipTextView.setText(getString(AppResources.StringRes.skip_ad) + " " + countdownMillis / 1000);

        } else {
            // A deep link opens its information page directly only when type, informationType and
            // informationId are all present; otherwise normal navigation happens.
            Uri uri = getIntent().getData();
            if (uri != null) {
                String type = uri.getQueryParameter("type");
                String informationType = uri.getQueryParameter("informationType");
                String informationId = uri.getQueryParameter("informationId");
                if (TextUtils.isEmpty(type) || TextUtils.isEmpty(informationType) || TextUtils.isEmpty(informationId)) {
                    navigateToNext();
                } else {
                    WebViewActivity.startById(this, informationId, WebViewActivity.WebViewType.SHARE);
                    finish();
                }
            } else {
                navigateToNext();
            }
            return false;
        }
        return true;
    }

    /**
     * With StartUpInfo, the launch screen is stacked under the target when a target exists.
     * Without it, the screen only closes when a launch intent could be built.
     */
    private void navigateToNext() {
        if (startUpInfo != null) {
            Intent launchIntent = buildLaunchIntent();
            Intent targetIntent = buildTargetIntent();
            if (targetIntent != null) {
                startActivities(new Intent[]{launchIntent, targetIntent});
                finish();
            } else {
                startActivity(launchIntent);
                finish();
            }
        } else {
            Intent launchIntent = buildLaunchIntent();
            if (launchIntent != null) {
                startActivity(launchIntent);
                finish();
            }
        }
    }

    /**
     * The guide page opens when the stored versionName is missing or differs from the running
     * version, except when appType is 3. Otherwise the home screen opens when appType is 2 or user
     * info exists, and the login screen opens if not. A failed class lookup leaves the result
     * null.
     */
    private Intent buildLaunchIntent() {
        Intent launchIntent = null;
        SharedPreferences settings = getSharedPreferences("setting", 0);
        if ((settings.getString("versionName", null) == null || !BaseApplication.getVersionName(this).equals(settings.getString("versionName", null))) && AppConfig.appType != 3) {
            launchIntent = new Intent(this, GuidePageActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            try {
                if (AppConfig.appType == 2 || getBaseApplication().getUserInfo() != null) {
                    launchIntent = new Intent(this, Class.forName(AppConfig.homeActivityName));
                } else {
                    launchIntent = new Intent(this, Class.forName(AppConfig.loginActivityName));
                }
                // Passes any activityId extra through to the home or login screen.
                String id = getIntent().getStringExtra("activityId");
                launchIntent.putExtra("activityId", id);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return launchIntent;
    }

    @Override
    public void finish() {
        // Dropping pending ticks stops the countdown from navigating again after the screen has
        // already left.
        if (handler != null) {
            handler.removeMessages(0);
        }
        super.finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed, so the splash cannot be dismissed with it.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        navigateToNext();
    }

}
