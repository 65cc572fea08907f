/*
 * Checks h5Activity, the in-app web page, through Robolectric shadows. The intent extras give the
 * header title and the first URL loaded, and the tests check which links stay in the WebView and
 * which go to other apps, when page titles replace the header, SSL errors, and finishing on back
 * or on an empty URL. Each test starts a fresh activity with start. It then calls the
 * WebViewClient, WebChromeClient and DownloadListener that the activity installed on its WebView
 * directly.
 */
package com.fenvivan.misdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class h5ActivityTest {

    /**
     * usePageTitle 1 lets titles from the page replace the header, and 0 keeps the "title" extra,
     * as pageTitleReplacesHeaderUnlessUrlOrTurnedOff shows.
     */
    private static h5Activity start(String url, int usePageTitle) {
        Intent intent = new Intent().putExtra("url", url).putExtra("title", "活动").putExtra("usePageTitle", usePageTitle);
        return Robolectric.buildActivity(h5Activity.class, intent).setup().get();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.forum_context);
    }

    private static CharSequence title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText();
    }

    /**
     * Every method of this proxy returns the parsed Uri, so only getUrl gives a usable answer; a
     * method with any other return type would throw ClassCastException.
     */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void showsTitleAndLoadsUrl() {
        h5Activity activity = start("https://example.com/", 1);
        assertEquals("活动", title(activity).toString());
        assertEquals("https://example.com/", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void otherSchemesAndDownloadsGoToOtherApps() {
        h5Activity activity = start("https://example.com/", 1);
        ShadowWebView web = shadowOf(webView(activity));
        // An https link returns false, which leaves the WebView to load it itself, and no activity
        // is started.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(webView(activity), request("https://example.com/a")));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A tel: link returns true and is handed to another app through an ACTION_VIEW intent in
        // the browsable category.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView(activity), request("tel:10086")));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:10086", call.getDataString());
        assertTrue(call.hasCategory(Intent.CATEGORY_BROWSABLE));

        // Only the URL matters here; user agent, content disposition and mime type are empty, and
        // the length is 1.
        web.getDownloadListener().onDownloadStart("https://example.com/a.apk", "", "", "", 1);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.com/a.apk", download.getDataString());
    }

    @Test
    public void pageTitleReplacesHeaderUnlessUrlOrTurnedOff() {
        h5Activity activity = start("https://example.com/", 1);
        // A title that is itself an http URL leaves the header on the extra's title, while plain
        // text replaces it.
        shadowOf(webView(activity)).getWebChromeClient().onReceivedTitle(webView(activity), "http://example.com/");
        assertEquals("活动", title(activity).toString());
        shadowOf(webView(activity)).getWebChromeClient().onReceivedTitle(webView(activity), "页面标题");
        assertEquals("页面标题", title(activity).toString());

        // With usePageTitle 0, even a plain text title is ignored.
        h5Activity fixed = start("https://example.com/", 0);
        shadowOf(webView(fixed)).getWebChromeClient().onReceivedTitle(webView(fixed), "页面标题");
        assertEquals("活动", title(fixed).toString());
    }

    @Test
    public void sslErrorCancels() {
        h5Activity activity = start("https://example.com/", 1);
        boolean[] cancelled = {false};
        // The SslError passed is null, so the client has to cancel without reading the error, or
        // the test ends in a NullPointerException.
        shadowOf(webView(activity)).getWebViewClient().onReceivedSslError(webView(activity), new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void backAndEmptyUrlFinish() {
        h5Activity activity = start("https://example.com/", 1);
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.isFinishing());
        // An empty url extra is expected to finish the activity during setup.
        assertTrue(start("", 1).isFinishing());
    }
}
