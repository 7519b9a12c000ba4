/*
 * Loads each requested URL in the WebView itself and returns true, so the page never leaves for
 * another app.
 */
package com.zalberia.common.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of a page in the same WebView instead of the browser.
 */
public class AppWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
