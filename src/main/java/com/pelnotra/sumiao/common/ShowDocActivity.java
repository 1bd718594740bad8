/*
 * Shows a web page with a title, started through showDoc, which puts the title and URL in the
 * intent extras. getTitleContent returns the title extra. onCreate turns on JavaScript and DOM
 * storage, ties the progress bar to the load progress and then loads the URL.
 */
package com.pelnotra.sumiao.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.base.MyRootActivity;

/**
 * An article page: title bar with the title and back, the url in a WebView, a progress bar
 * while it loads.
 */
public class ShowDocActivity extends MyRootActivity {
    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    /**
     * The key constants tie this launcher to the reads in getTitleContent and onCreate; either
     * extra is null if the caller passes null.
     */
    public static void showDoc(Context context, String title, String url) {
        Intent intent = new Intent(context, ShowDocActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_doc;
    }

    @Override
    protected String getTitleContent() {
        return getIntent().getStringExtra(KEY_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.webview);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the bar when loading ends, apart from the progress callback.
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows while progress is below 100 and hides at 100, so a later load
                // shows it again: 30 shows it at 30%, and 100 hides it.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // Made visible before loadUrl so the bar is up from the start of the first load.
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
