/*
 * Wraps a WebView under a 5dp horizontal progress bar in a vertical layout and shows page load
 * progress on that bar. The chrome client forwards each progress value to updateProgress. The web
 * client forwards URL overrides to the protected shouldOverrideUrlLoading, which subclasses can
 * replace. initView takes the settings object, so setSupportZoom works once a constructor has run.
 */
package com.fendabex.comlib.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class MWebView extends LinearLayout {
    private ProgressBar mProgressBar;
    private WebView mWebView;

    public MWebView(final Context context) {
        this(context, null);
    }

    public MWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    WebSettings ws;

    public void setSupportZoom(boolean is) {
        ws.setSupportZoom(is);
        ws.setBuiltInZoomControls(is);// 显示放大缩小 controler
    }

    public WebView getWebView() {
        return mWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView() {
        setBackgroundColor(Color.BLACK);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                        getResources().getDisplayMetrics())));
        // Hidden until the first progress value below 100 arrives.
        mProgressBar.setVisibility(View.GONE);
        mWebView = new WebView(getContext());
        mWebView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mProgressBar);
        addView(mWebView);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        ws = mWebView.getSettings();
        // JavaScript is on for every page this view loads.
        ws.setJavaScriptEnabled(true);
    }

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            return MWebView.this.shouldOverrideUrlLoading(view, url);

        }

    };

    WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            MWebView.this.updateProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    };

    public void loadUrl(final String url) {
        mWebView.loadUrl(url);
    }

    public void updateProgress(final int newProgress) {
        // Example: values 10 then 60 show the bar and set it to 10, then 60; 100 hides it again
        // until a later load reports less than 100.
        if (newProgress == 100) {
            mProgressBar.setVisibility(GONE);
        } else {
            if (mProgressBar.getVisibility() == GONE) {
                mProgressBar.setVisibility(VISIBLE);
            }
            mProgressBar.setProgress(newProgress);
        }
    }

    /**
     * Returning false lets the WebView load every URL itself; a subclass returns true for a URL it
     * handles on its own.
     */
    protected boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        return false;

    }

}
