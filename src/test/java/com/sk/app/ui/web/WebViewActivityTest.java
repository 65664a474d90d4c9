/*
 * Robolectric tests of WebViewActivity, read through ShadowWebView. The first test starts the page
 * from the extra_url and extra_title extras. It then checks the title shown, the URL loaded and
 * that JavaScript is on. It also checks which URLs the WebViewClient keeps and which it hands to
 * another app, and that Back with history goes back in the WebView instead of finishing. The
 * second test checks that, without a title extra, the page's own title from the WebChromeClient is
 * shown.
 */
package com.sk.app.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sk.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsPageSendsOtherSchemesOutAndBackWalksHistory() {
        Intent start = new Intent().putExtra("extra_url", "https://example.org/terms").putExtra("extra_title", "用户协议");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(Views.withText(root, "用户协议"));
        WebView webView = Views.first(root, WebView.class);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://example.org/terms", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadow.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/next"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/chat"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("weixin://dl/chat"), out.getData());

        // Two history entries give the shadow a page to go back to.
        shadow.pushEntryToHistory("https://example.org/terms");
        shadow.pushEntryToHistory("https://example.org/next");
        // onKeyDown must return true for the consumed key and call goBack exactly once, leaving
        // the activity open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageTitleIsUsedOnlyWithoutATitleExtra() {
        Intent start = new Intent().putExtra("extra_url", "https://example.org/help");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        WebView webView = Views.first(root, WebView.class);
        // Delivers the title as the WebChromeClient would receive it once a page has loaded.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "帮助");
        assertNotNull(Views.withText(root, "帮助"));
    }
}
