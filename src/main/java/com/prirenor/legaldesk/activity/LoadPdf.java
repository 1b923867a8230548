/*
 * Opens the address passed in the "url" intent extra in a full-screen WebView with JavaScript and
 * DOM storage on and zoom off.
 */
package com.prirenor.legaldesk.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prirenor.legaldesk.R;
import com.prirenor.legaldesk.base.activity.BaseActivity;

public class LoadPdf extends BaseActivity {

    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadpdf);
        String loadUrl = getIntent().getStringExtra("url");
        Log.e("URL", "URL " + loadUrl);
        webview = (WebView) findViewById(R.id.webView);
        initWebView(loadUrl);

    }

    private void initWebView(String webUrl) {
        // A plain WebViewClient keeps page navigation inside this view instead of handing links to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webview.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // Cached copies are used only while fresh, so a changed document at the same address shows
        // its new content.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        // With multiple windows off, links that ask for a new window load in this same view.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webview.loadUrl(webUrl);
    }

}
