/*
 * Shows the page given by "extra_url" in a WebView that is built in code and added to the layout's
 * content frame, with a progress bar and a toolbar title. The title comes from "extra_title" when
 * it is non-empty, otherwise from the page's own title through the chrome client. The
 * WebViewClient hands links with schemes that URLUtil does not accept to other apps through
 * ACTION_VIEW. The back key steps back through page history before it leaves the activity, and
 * onDestroy tears the WebView down and detaches it.
 */
package com.sk.app.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.sk.app.base.BaseActivity;
import com.sk.app.binding.LoadingBinding;
import com.sk.app.widget.BaseWebView;
import com.zquanta.android.R;

import app.log.Logger;

public class WebViewActivity extends BaseActivity {
    private String url;
    private String title;
    private WebView webView;
    private LoadingBinding binding;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // about:blank always loads inside the WebView.
            if (url != null && url.equals("about:blank")) {
                return false;
            }
            // URLUtil.isValidUrl rejects schemes such as "tel:", so a link like that is offered to
            // external apps instead of being loaded here.
            if (!URLUtil.isValidUrl(url)) {
                try {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and the selector leaves the intent to be resolved
                    // implicitly, among activities matching ACTION_VIEW and the BROWSABLE
                    // category.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            Logger.warn(" javascript output: " + message);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            binding.progressBar.setProgress(newProgress);
            // The bar stays visible while loading and hides once progress reaches 100.
            binding.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onReceivedTitle(WebView view, String newTitle) {
            // The page title is used only when the caller gave no title, so an explicit title is
            // never overwritten.
            if (TextUtils.isEmpty(title)) {
                binding.toolbar.setTitle(newTitle);
            }
        }
    };

    /**
     * Returns true when the WebView consumed the back action by going back one page.
     */
    protected boolean handleBackPress() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.status_color_default);
        // The binding must exist before initWebView, which adds the WebView to
        // binding.contentFrame, and before the chrome client touches the progress bar or toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        url = getIntent().getStringExtra("extra_url");
        title = getIntent().getStringExtra("extra_title");
        initWebView();
        if (!TextUtils.isEmpty(title)) {
            binding.toolbar.setTitle(title);
        }
        Logger.debug("onCreate url:" + url);
        webView.loadUrl(url);
    }

    private void initWebView() {
        webView = new BaseWebView(this);
        WebSettings settings = webView.getSettings();

        // Pages are always fetched from the network rather than from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置编码
        settings.setDefaultTextEncodingName("UTF-8");
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 开启DOM storage功能
        settings.setDomStorageEnabled(true);

        // 开启地理定位
        settings.setGeolocationEnabled(true);
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCacheDir);
        settings.setAllowFileAccess(false);

        settings.setAppCacheEnabled(false);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        settings.setBuiltInZoomControls(false);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSavePassword(false);
        settings.setSaveFormData(true);


        // The WebView fills the content frame in both dimensions.
        binding.contentFrame.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDestroy() {
        // Teardown hides the WebView, clears its children, pauses and destroys it, then drops the
        // reference and empties the frame; an exception at any step is swallowed.
        try {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.clearView();
            webView.onPause();
            webView.destroy();
            webView = null;
            binding.contentFrame.removeAllViews();
            super.onDestroy();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when page history exists; otherwise normal back handling
        // applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && handleBackPress()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
