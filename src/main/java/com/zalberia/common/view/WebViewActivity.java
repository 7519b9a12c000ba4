/*
 * Shows a URL in an embedded WebView with JavaScript on. open always passes a null title, so the
 * screen shows the app name. The back key walks the page history before it closes the screen.
 */
package com.zalberia.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalberia.common.R;
import com.zalberia.common.util.UrlWebViewClient;
import com.zalberia.common.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
	
	private WebView webView;
	
	public static void open(Context context, String url){
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("title", (String) null);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view_layout);
		if (getIntent().getStringExtra("title") != null)
			setTitleText(getIntent().getStringExtra("title"));
		else
			setTitleText(getString(R.string.app_name));
		
		webView = (WebView) findViewById(R.id.activity_web_view);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Wide viewport plus overview mode loads the page zoomed out to fit the screen width.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new UrlWebViewClient());
		String url = getIntent().getStringExtra("url");
		// With no url extra the view stays empty and nothing is loaded.
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key; only when no history is left does the default handling
		// close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
