/*
 * Opens a web page in a WebView, either straight from a url extra or, given an id extra, by
 * fetching a DetailResponse and then loading its link. The details set the header title and decide
 * whether the share button shows. In appMode 2 with a logged-in user they also decide whether the
 * collection checkbox shows and what collectionParams holds. The share dialog callbacks build
 * share links from url, title and shareSummary, and checkbox presses send a CollectRequest. finish
 * reports collectionParams back to the caller when the collected state changed. Page JavaScript
 * reaches JsBridge, which also receives the permission results this activity forwards.
 */
package com.zalberia.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.dalderen.ljj.share.a.ShareCallback;
import com.dalderen.ljj.share.a.Sharer;
import com.dalderen.ljj.share.b.WeChatShareFactory;
import com.dalderen.ljj.share.weibo.WeiBoShareFactory;
import com.zalberia.AppConfig;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.PoiType;
import com.zalberia.common.enums.ShareType;
import com.zalberia.common.helper.FavoriteRequest;
import com.zalberia.common.lifecycle.PageName;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.common.utils.AppWebViewClient;
import com.zalberia.common.view.ShareDialog;
import com.zalberia.urls.ApiUrls;
import com.zalberia.model.bean.ShopItem2;
import com.zalberia.request.CollectRequest;
import com.zalberia.request.DetailRequest;
import com.zalberia.bean.DetailResponse;
import com.zalberia.jsbridge.JsBridge;

@PageName(value = "0")
public class WebViewActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ShareCallback,DataCallback,ShareDialog.ShareListener {
    /**
     * The page address now loaded; onDetailLoaded replaces it with the detail link, and every
     * share link is built from it.
     */
    private String url;
    /**
     * Only SHARE makes onDetailLoaded show the share button and set shareSummary.
     */
    public enum WebViewType { SHARE, SHARE_COLLECTION, NO }
    private WebViewType type;
    private WebView webView;
    private JsBridge jsBridge;
    /**
     * URL mode: the page loads at once, and the header follows the page's own title.
     */
    public static Intent createIntent(Context context,String title,String url,WebViewType type){
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("type", type);
        return intent;
    }

    public static void start(Context context,String title,String url,WebViewType type){
        Intent intent = createIntent(context,title,url,type);
        context.startActivity(intent);
    }

    /**
     * @param id 网页中的URL的键
     */
    public static Intent createIdIntent(Context context,String id,WebViewType type){
        // ID mode: no url extra is set, so nothing loads until the detail request started in
        // onCreate delivers to onDetailLoaded.
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * @param id 网页中的URL的键
     */
    public static void startById(Context context,String id,WebViewType type){
        Intent intent = createIdIntent(context,id,type);
        context.startActivity(intent);
    }

    private String title;
    private String recordId;
    private CheckBox collectionBox;
    private ImageView shareButton;
    private String shareSummary;
    /**
     * The collection state the server reported at load time; finish compares it with the checkbox
     * to decide whether to return a result.
     */
    private boolean collected;
    /**
     * Created empty in onCreate and filled only by onDetailLoaded, so its summary enum stays unset
     * unless details arrive in appMode 2 with a logged-in user.
     */
    private ShopItem2 collectionParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_web_view_layout);
        type=(WebViewType) getIntent().getSerializableExtra("type");
        recordId=getIntent().getStringExtra("id");
        collectionParams = new ShopItem2();
        shareButton = (ImageView)findViewById(AppResources.IdRes.head_share);
        collectionBox = (CheckBox) findViewById(AppResources.IdRes.head_collection);
        collectionBox.setOnCheckedChangeListener(this);
        shareButton.setOnClickListener(this);
        // Both header actions start hidden, and only onDetailLoaded reveals them.
        collectionBox.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        webView = (WebView) findViewById(AppResources.IdRes.activity_web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        jsBridge = new JsBridge(this);
        // Exposes jsBridge to page scripts under the name YunYou; this relies on JavaScript being
        // enabled just above.
        webView.addJavascriptInterface(jsBridge, "YunYou");
        if (getIntent().getStringExtra("title")!=null){
            title = getIntent().getStringExtra("title");
            setHeadTitle(title);
        }
        webView.setWebViewClient(new AppWebViewClient());
        url=getIntent().getStringExtra("url");
        if(!TextUtils.isEmpty(url)){
            // The title follower is installed only in URL mode, so in ID mode the header keeps the
            // detail title set in onDetailLoaded.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    WebViewActivity.this.title = title;
                    setHeadTitle(WebViewActivity.this.title);
                }
            });
            webView.loadUrl(url);
        }
        // Runs independently of the URL branch; if both extras are given, the detail link replaces
        // the first page once it arrives.
        if (!TextUtils.isEmpty(recordId)) {
            DetailRequest request = new DetailRequest();
            request.setId(recordId);
            RequestBuilder.forActivity(this).setRequest(request)
                    .setResponseClass(DetailResponse.class).setDataCallback(this)
                    .requestData(ApiUrls.infomationDetailUrl);
        }

    }
    /**
     * onSuccess hands the response to onDetailEmpty, whose body is empty; the page, header and
     * collection data change only through onDeliver.
     */
    @Override
    public void onSuccess(Object response) {
        DetailResponse detailedContent = (DetailResponse) response;
        onDetailEmpty(detailedContent);
    }

    @Override
    public void onDeliver(Object response) {
        DetailResponse detailedContent = (DetailResponse) response;
        onDetailLoaded(detailedContent);
    }


    public void onDetailLoaded(DetailResponse detailedContent){
        final int detailType = detailedContent.getType();
        if (type == WebViewType.SHARE) {
            shareButton.setVisibility(View.VISIBLE);
            shareSummary=getString(PoiType.fromCode(detailType).getNameRes());
        }
        if (getBaseApplication().isLoggedIn()){
            // Appends the user id with the right separator. A link "p.html" becomes
            // "p.html?userId=42", while "p.html?a=1" becomes "p.html?a=1&userId=42".
            url=detailedContent.getLink()+(detailedContent.getLink().indexOf("?")!=-1?"&userId=":"?userId=")+getBaseApplication().getUserInfo().getUserId();
            webView.loadUrl(url);
        }else {
            url=detailedContent.getLink();
            webView.loadUrl(url);
        }
        // jsBridge receives the detail title as its target id.
        jsBridge.setTargetId(detailedContent.getTitle());

        title = detailedContent.getTitle();
        setHeadTitle(title);
        // Collection data is filled only in appMode 2 for a logged-in user; otherwise collected
        // stays false and the checkbox stays hidden.
        if (AppConfig.appMode == 2 && getBaseApplication().isLoggedIn())  {
            collectionParams.setSummaryEnum(ShareType.fromCode(detailType));
            collected = detailedContent.getIsCollect() == 1;
            // This setChecked sends no request, because onCheckedChanged acts only while the box
            // is pressed.
            collectionBox.setChecked(collected);
            collectionParams.setId(detailedContent.getId());
            // Each of the five matching types copies id, title and, where present, image into its
            // own fields and shows the checkbox. Any other type leaves the checkbox hidden.
            if (detailType == ShareType.SHOP_SHARE.getCode()) {
                collectionParams.setShopId(detailedContent.getId());
                collectionParams.setShopImage(detailedContent.getImage());
                collectionParams.setShopName(detailedContent.getTitle());
                // Only the shop case sets this flag, and saveCollection later sends it with the
                // request.
                collectionParams.setInformationShop(1);
                collectionBox.setVisibility(View.VISIBLE);
            } else if (detailType == ShareType.SCENIC_SHARE.getCode()) {
                collectionParams.setAttractionsId(detailedContent.getId());
                collectionParams.setAttractionsImage(detailedContent.getImage());
                collectionParams.setAttractionsName(detailedContent.getTitle());
                collectionBox.setVisibility(View.VISIBLE);
            } else if (detailType == ShareType.BRAND_SHARE.getCode()){
                collectionParams.setBrandId(detailedContent.getId());
                collectionParams.setBrandLogo(detailedContent.getImage());
                collectionParams.setBrandName(detailedContent.getTitle());
                collectionBox.setVisibility(View.VISIBLE);
            } else if (detailType == ShareType.TOILET_SHARE.getCode()){
                collectionParams.setToiletId(detailedContent.getId());
                collectionParams.setToiletName(detailedContent.getTitle());
                collectionBox.setVisibility(View.VISIBLE);
            } else if (detailType == ShareType.THE_RESTAURANT.getCode()){
                collectionParams.setRestaurantId(detailedContent.getId());
                collectionParams.setRestaurantImage(detailedContent.getImage());
                collectionParams.setRestaurantName(detailedContent.getTitle());
                collectionBox.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void finish() {
        // Example: opened with isCollect 1, so collected is true. If the user unchecks the box,
        // the states differ, and the activity ends with RESULT_OK and collectionParams under
        // ApiKeys.dataKey. An unchanged state leaves the result unset.
        if (collectionParams !=null && collected!= collectionBox.isChecked()){
            Intent intent = getIntent();
            intent.putExtra(ApiKeys.dataKey, collectionParams);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    public void onDetailEmpty(DetailResponse detailedContent) {
    }

    @Override
    public boolean handleError(ResultType resultType, Object error) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that permission requests started by page JavaScript through the bridge
        // receive their answers.
        jsBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first and closes the activity only when there is no earlier
        // page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
           webView.goBack();
           return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==AppResources.IdRes.head_share){
            // TWWF is chosen only in appMode 2 for a logged-in user with WeChat bound; every other
            // case uses WWF.
            ShareDialog.ShareChannel shareChannel = (AppConfig.appMode == 2 && getBaseApplication().isLoggedIn() && getBaseApplication().isWeChatBound()) ? ShareDialog.ShareChannel.TWWF : ShareDialog.ShareChannel.WWF;
            new ShareDialog(this,shareChannel,this).show();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed separates a user tap from programmatic setChecked calls, so server-driven
        // updates never send another request.
        if (buttonView.isPressed()){
            if (isChecked){
                saveCollection(1);
            }else if (!isChecked){
                saveCollection(0);
            }
        }

    }

    @Override
    public void onFavorite() {
        // Uses recordId, so it needs ID mode. A shop summary picks the store type; anything else,
        // including an unset summary, picks INFORMATION.
        if (collectionParams.getSummaryEnum() == ShareType.SHOP_SHARE) {
            // 收藏店铺
            new FavoriteRequest(this, recordId, FavoriteRequest.FavoriteType.THE_STORE);
        } else {
            new FavoriteRequest(this, recordId, FavoriteRequest.FavoriteType.INFORMATION);
        }

    }

    @Override
    public void onWeiboShare() {
        Sharer sharer = WeiBoShareFactory.createSharer(this, this);
        // Adds flag=1 to the shared link: "p.html" becomes "p.html?flag=1" and "p.html?a=1"
        // becomes "p.html?a=1&flag=1". Nothing is shared while url is empty.
        if (!TextUtils.isEmpty(url)) {
            sharer.share(title, url.indexOf("?")>0?url+"&flag=1":url+"?flag=1", title, shareSummary,
                    BitmapFactory.decodeResource(getResources(), AppResources.DrawableRes.share_logo));
        }
    }

    @Override
    public void onWeChatShare() {
        // Sends the same link, title, summary and logo as the Weibo share, but to a WeChat chat.
        Sharer sharer = WeChatShareFactory.createSessionSharer(this, this);
        if (!TextUtils.isEmpty(url)) {
            sharer.share(title, url.indexOf("?")>0?url+"&flag=1":url+"?flag=1", title, shareSummary,
                    BitmapFactory.decodeResource(getResources(), AppResources.DrawableRes.share_logo));
        }
    }

    @Override
    public void onWeChatTimelineShare() {
        // Sends the same content again, this time to the WeChat timeline.
        Sharer sharer = WeChatShareFactory.createTimelineSharer(this, this);
        if (!TextUtils.isEmpty(url)) {
            sharer.share(title, url.indexOf("?")>0?url+"&flag=1":url+"?flag=1", title, shareSummary,
                    BitmapFactory.decodeResource(getResources(), AppResources.DrawableRes.share_logo));
        }
    }
    /**
     * Share outcomes get no feedback to the user.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFailure() {

    }

    /**
     * 收藏
     */
    private void saveCollection(final int isCollect) {
        // isCollect is 1 to collect and 0 to remove. The type comes from the collectionParams
        // summary enum, which only onDetailLoaded sets, in appMode 2 with a logged-in user.
        CollectRequest collectRequest = new CollectRequest();
        collectRequest.setType(collectionParams.getSummaryEnum().getTypeId());
        collectRequest.setIsCollect(isCollect);
        collectRequest.setId(recordId);
        collectRequest.setInformationShop(collectionParams.getInformationShop());
        RequestBuilder.forActivity(this).setDataCallback(new DataCallback() {
            @Override
            public void onSuccess(Object response) {
                // onSuccess goes to onCollectEmpty, whose body is empty; only onDeliver updates
                // the checkbox.
                onCollectEmpty((ApiResponse) response);
            }

            @Override
            public void onDeliver(Object response) {
                onCollectSuccess((ApiResponse) response);
            }

            @Override
            public boolean handleError(ResultType resultType, Object error) {
                return false;
            }

            public void onCollectEmpty(ApiResponse response) {
            }

            public void onCollectSuccess(ApiResponse response) {
                // Sets the checkbox to match the value that was sent.
                collectionBox.setChecked(isCollect == 1);
            }
        }).setResponseClass(ApiResponse.class).setRequest(collectRequest)
                .requestData(ApiUrls.collectInformationUrl);

    }
}
