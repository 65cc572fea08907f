/*
 * Shows one web page in a WebView, taking the address, a header title and a usePageTitle flag from
 * the launching Intent. onCreate binds the views, makes the back area close the screen, sets any
 * non-empty title, then calls initWeb. initWeb configures the WebView and attaches its clients
 * before loading the address. Load progress drives the progress bar, and page titles can replace
 * the header text. Links whose scheme does not start with "http", and all downloads, are passed to
 * other apps through ACTION_VIEW intents, and pages with certificate errors are not loaded.
 */
package com.fenvivan.misdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class h5Activity extends Activity {

    private FrameLayout rlBack;
    private TextView tvTitle;
    /**
     * Found under R.id.forum_context and used only through the WebView methods called in initWeb.
     */
    private lollipopFixedWebView forumContext;
    private String url;
    private String title;
    private ProgressBar progressBar;
    /**
     * Zero keeps the header text from the Intent; any other value lets page titles overwrite it.
     */
    private int usePageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // A missing extra reads as 0, so page titles are ignored unless the caller sets the flag.
        usePageTitle = getIntent().getIntExtra("usePageTitle", 0);
        rlBack = findViewById(R.id.rl_back);
        tvTitle = findViewById(R.id.tv_title);
        forumContext = findViewById(R.id.forum_context);
        progressBar = findViewById(R.id.web_progressbar);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With an empty or missing title, the header keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(url)) {
            finish();
        }
        initWeb();
    }

    private void initWeb() {
        forumContext.getSettings().setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached responses.
        forumContext.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        forumContext.getSettings().setBuiltInZoomControls(false);
        // Wide viewport and overview mode together lay the page out at its own viewport width and
        // then scale it down to fit the screen.
        forumContext.getSettings().setUseWideViewPort(true);
        forumContext.getSettings().setLoadWithOverviewMode(true);
        forumContext.getSettings().setSupportZoom(false);
        forumContext.getSettings().setPluginState(WebSettings.PluginState.ON);
        forumContext.getSettings().setDomStorageEnabled(true);
        forumContext.getSettings().setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop (API 21) on, hence the version
            // check.
            forumContext.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        forumContext.getSettings().setAllowFileAccess(false);
        forumContext.getSettings().setJavaScriptEnabled(true);
        forumContext.getSettings().setAppCacheEnabled(true);
        // Links whose scheme does not start with "http" are handed to other apps, or dropped when no
        // app takes them; everything else loads in this WebView.
        forumContext.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                try {
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // BROWSABLE plus a null component and selector keep the intent implicit,
                        // so the system chooses an activity that accepts browsable links for the
                        // scheme.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    }
                } catch (ActivityNotFoundException e) {
                    // Returning true with no app to receive the link stops the WebView from trying
                    // to load the link itself.
                    return true;
                } catch (Exception e) {

                }
                // Addresses starting with "http" and links whose launch fails in other ways reach
                // the default handling, which loads them in this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书有误时不加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is hidden both here and when progress reaches 100, whichever comes
                // first.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        forumContext.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title starting with "http", such as a bare address, is skipped so the header
                // keeps its previous text.
                if (usePageTitle != 0 && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    tvTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    if (newProgress == 100) {
                        //加载完毕进度条消失
                        progressBar.setVisibility(View.GONE);
                    } else {
                        //开始加载
                        if (progressBar.getVisibility() == View.GONE) {
                            // A new navigation after the bar was hidden shows it again before
                            // progress is set.
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        //设置进度
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Every download address is handed to an ACTION_VIEW intent with no category. If no app
        // accepts it, the exception is only printed.
        forumContext.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Loading happens last, so the first navigation already passes through the clients set
        // above.
        forumContext.loadUrl(url);
    }
}
