/*
 * A WebView subclass that only forwards the one-argument constructor.
 */
package com.sk.app.widget;

import android.content.Context;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }
}
