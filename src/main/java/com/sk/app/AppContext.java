/*
 * Keeps one shared Context, which MyApplicationLike.onCreate sets to the Application, and shows
 * long or short toasts with it, so setContext must run before either toast call.
 */
package com.sk.app;

import android.content.Context;
import android.widget.Toast;

public class AppContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContext.context = context;
    }

    public static void showLongToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
