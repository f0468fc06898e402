/*
 * Shows a web page in a full-screen WebView, with a horizontal progress bar that tracks loading
 * and a separate spinner. onCreate reads the address from preferences under "url_info" and sets up
 * zoom, a wide viewport and JavaScript. It then attaches a chrome client that feeds progress to
 * the bar and a view client that hides both bars when a load finishes or fails, and starts the
 * load. The back key steps through the WebView history before leaving for BookSelectionActivity.
 */
package com.raldebex.rsapptivelearn.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.raldebex.rsapptivelearn.BaseActivity;
import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.util.CommonUtils;

public class HelpContents extends BaseActivity
{
    private WebView mWebView;
    private ProgressBar progressBar,progressBarSpinner;
    String WebData;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_display);
        // Any exception while hiding the action bar is caught and ignored, so the rest of setup
        // still runs.
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception e) {
        }

        mCommonUtils = new CommonUtils(this);
        mCommonUtils.screenEdgeToEdge(this,findViewById(R.id.main));
        mCommonUtils.screenCaptureFLAGSECURE();
        // ResponseString.DATA is the fallback when no "url_info" entry is stored.
        String url = pHelper.getString("url_info", ResponseString.DATA);

        mWebView = findViewById(R.id.mWebView);
        progressBar = findViewById(R.id.progressBar);
        progressBarSpinner = findViewById(R.id.progressBarSpinner);

        // The bar's drawable is tinted with colorPrimaryDark using SRC_IN, which keeps the
        // drawable's shape and replaces its colour.
        Drawable drawable = progressBar.getProgressDrawable();
        int color = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Determinate mode with a maximum of 100 matches the 0 to 100 range that onProgressChanged
        // reports, so a value of 45 fills 45 percent of the bar.
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);

        // FAR density together with overview mode and a wide viewport opens the page zoomed out to
        // fit the screen width. The on-screen zoom buttons are hidden, while pinch zoom stays
        // available.
        WebSettings.ZoomDensity dpi = WebSettings.ZoomDensity.FAR;
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDefaultZoom(dpi);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(getWebViewClient());

        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    /**
     * This client is created as a field initializer, before onCreate runs. It only touches
     * progressBar inside the callback, and by then onCreate has assigned it.
     */
    WebChromeClient webChromeClient = new WebChromeClient()
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
        }
    };
    /**
     * A new client is built on each call. Both completion callbacks hide the progress bar and the
     * spinner, so neither stays visible after a failed or finished load.
     */
    public WebViewClient getWebViewClient() {
        return new WebViewClient()
        {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
                progressBarSpinner.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                progressBarSpinner.setVisibility(View.GONE);
            }

            // Every navigation shows the bar again. A URL containing the matched host switches the
            // bar to indeterminate and returns true, so the WebView does not load that address
            // itself. Any other URL falls to the default handling and loads in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {

                progressBar.setVisibility(View.VISIBLE);
                if (url.contains("load.elsewhere.com")) {
                    progressBar.setIndeterminate(true);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webview, url);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, back is consumed by returning to the previous page, and the
        // activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        // Back with no history left opens BookSelectionActivity and finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent getCat =  new Intent(this, BookSelectionActivity.class);
            startActivity(getCat);
            finish();
        }
        // Keys other than back, and back after the redirect above, still reach the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
