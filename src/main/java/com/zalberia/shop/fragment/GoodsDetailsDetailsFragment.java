/*
 * Shows a web page in a WebView with JavaScript enabled, keeping any followed links inside the
 * same view. The URL can arrive through setUrl before or after the view exists; onViewCreated
 * loads whatever was stored, and later calls load straight away.
 */
package com.zalberia.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalberia.shop.R;

public class GoodsDetailsDetailsFragment extends Fragment {

    private WebView webView;

    /**
     * Stored by setUrl so that onViewCreated can load it once the WebView exists.
     */
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_details_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.fragment_goods_details_details_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the followed link in this same WebView; returning true tells the WebView
                // the app has handled the navigation itself.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    public void setUrl(String url) {
        this.url = url;
        // Before onViewCreated the WebView is still null, so the URL is only stored here and gets
        // loaded later by onViewCreated.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
