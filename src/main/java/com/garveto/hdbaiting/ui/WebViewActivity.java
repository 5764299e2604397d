/*
 * Shows a web page whose address comes from the intent's "url" extra, with JavaScript, zoom and
 * in-view navigation enabled. When a page finishes loading, a URL containing "#user-info" or
 * "#3rd-sdk" starts a delayed script that scrolls to a matching heading. The hardware back key
 * walks the WebView's history before leaving, and the on-screen back label closes the activity.
 */
package com.garveto.hdbaiting.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.BaseActivity;

public class WebViewActivity extends BaseActivity  {

	@BindView(R.id.webView1) WebView webView1;
	@BindView(R.id.nav_tv_back) TextView nav_tv_back;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
	}
	
	@Override
	public void initView() {
		nav_tv_back.setVisibility(View.VISIBLE);
		// getStringExtra returns null when the caller set no "url" extra, and the value goes
		// straight to loadUrl.
		String urlString=getIntent().getStringExtra("url");
		webView1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Runs after every finished load. The checks test the whole URL string, so a
				// matching fragment anywhere in it counts. The 500 ms delay gives the page time to
				// lay out before the script scrolls.
				super.onPageFinished(view, url);
				// 判断 URL 是否包含需要跳转的文本
				if (url.contains("#user-info")) {
					// 获取指定的文本元素位置并跳转
					view.postDelayed(() -> scrollByHierarchy(view), 500);
				} else if (url.contains("#3rd-sdk")) {
					view.postDelayed(() -> scrollTo3rdSdk(view), 500);
				}
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false keeps every clicked link inside this WebView instead of handing
				// it to another app.
				return false;
			}
		});
		
		WebSettings webSettings = webView1.getSettings();
		webSettings.setJavaScriptEnabled(true);// 支持js脚本
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口，如window.open()
		// Cached copies are used whenever they exist, even if expired; the network is used only
		// when nothing is cached.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setSupportZoom(true);// 设置页面支持缩放
		webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setDisplayZoomControls(true);
		webView1.loadUrl(urlString);
		
	}

	/**
	 * Scrolls only when the first h2 in the document is directly followed by an h3 sibling; any
	 * other structure leaves the scroll position unchanged.
	 */
	private void scrollByHierarchy(WebView view) {
		String js = "var h2 = document.querySelector('h2');" +
				"if (h2) {" +
				"  var targetElement = h2.nextElementSibling;" +
				"  if (targetElement && targetElement.tagName === 'H3') {" +
				"    targetElement.scrollIntoView(true);" +
				"  }" +
				"}";
		// evaluateJavascript exists from API 19; older versions run the same script through a
		// javascript: URL.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			view.evaluateJavascript(js, null);
		} else {
			view.loadUrl("javascript:" + js);
		}
	}

	/**
	 * Scans h3 elements in document order and scrolls the first one whose text contains the fixed
	 * section label to the top of the view.
	 */
	private void scrollTo3rdSdk(WebView view) {
		String js = "var h3List = document.getElementsByTagName('h3');" +
				"if(h3List) {" +
				"  for (var i = 0; i < h3List.length; i++) {" +
				"    if (h3List[i].textContent.includes('（四）第三方SDK')) {" +
				"      targetElement = h3List[i];" +
				"      break;" +
				"    }" +
				"  }" +
				"} else {" +
				"  console.log('未找到 #3rd-sdk 元素');" +
				"}" +
				"if (targetElement) {" +
				"  targetElement.scrollIntoView({block: 'start', behavior: 'instant'});" +
				"}";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			view.evaluateJavascript(js, null);
		} else {
			view.loadUrl("javascript:" + js);
		}
	}

	@Override
	public void bindEvent() {
		nav_tv_back.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes back while the WebView has history, so after following two links it takes two
		// presses before the activity handles back itself.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView1.canGoBack()) {
			webView1.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.nav_tv_back) {
			finish();
		} 
	}

	@Override
	public String setVbText() {
		return null;
	}

}
