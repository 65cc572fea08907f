package com.fenvivan.misdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can be inflated on Android 5.0 and 5.1, where a WebView built with the activity's
 * context crashes inflation; there it gets a fresh configuration context instead.
 */
public class lollipopFixedWebView extends WebView {

    public lollipopFixedWebView(Context context, AttributeSet attrs) {
        // The context is swapped inside the super call, since Java runs no other code before the
        // superclass constructor.
        super(getFixedContext(context), attrs);
    }

    private static Context getFixedContext(Context context) {
        // Only API 21 and 22; every other version keeps the given context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
