/*
 * Shows a web page in a bridge-enabled WebView, with the URL passed in the "browser_url" intent
 * extra. initViews applies the WebView settings, initListeners loads the URL, and the back key
 * steps back through the page history before it leaves the activity.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.cylavio.zhss.base.BaseActivity;

public class BrowserActivity extends BaseActivity {

    @BindView(R.id.webview)
    BridgeWebView webView;

    /**
     * Callers open a page through this helper, so the extra key always matches the one that
     * initListeners reads.
     */
    public static void startBrowser(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("browser_url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brower;
    }

    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // On API 19 and below, page text is scaled to 54 percent.
        if (Build.VERSION.SDK_INT <= 19) {
            webSettings.setTextZoom(54);
        }
        webView.getSettings().setDomStorageEnabled(true);
        //设置缓存的大小
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = context.getCacheDir().getAbsolutePath();
        //设置缓存路径
        webView.getSettings().setAppCachePath(appCachePath);
        //设置webView不允许使用文件系统
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDefaultFontSize(40);
        if (Build.VERSION.SDK_INT > 11) {
            webSettings.setDisplayZoomControls(false);
        }
        webView.getSettings().setSavePassword(false);
        // Removes any JavaScript interfaces registered under these three names, so page script
        // cannot call them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");
        // With LOAD_NO_CACHE, every page load goes to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new BrowserChromeClient(this));
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        String url = getIntent().getStringExtra("browser_url");
        // A URL made only of digits is not loaded, and the WebView stays blank.
        if (!TextUtils.isDigitsOnly(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        configureWebView();
    }

    @Override
    public void initData() {
        // On API 21 and later, a fixed set of system UI visibility flags is applied to the decor
        // view.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(9216);
        }
    }

    //监听手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves back through the WebView history. Only when there is no earlier page
        // does the key go to the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRelease() {
    }

    @Override
    protected boolean needToolbar() {
        return true;
    }
}
