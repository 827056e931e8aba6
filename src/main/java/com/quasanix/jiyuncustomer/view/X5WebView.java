/*
 * Lets a screen load either a URL or an inline HTML string and follow the page through one
 * PageListener. loadContent checks the network and the input, reports start and progress 0, then
 * loads. The web view client and chrome client installed by setupClients send progress, errors,
 * intercepted links and file-chooser requests back through the same listener, and onScrollChanged
 * sends scrolls. The pageLoaded flag is shared between the error and finish callbacks, so a failed
 * main-frame load is still reported as failed when the page finishes.
 */
package com.quasanix.jiyuncustomer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.Locale;

public class X5WebView extends WebView {

    /**
     * Starts true and is set false by a main-frame error. onPageFinished passes it to onPageLoaded
     * and then sets it back to true, so one failure is reported once.
     */
    public boolean pageLoaded = true;

    /**
     * Only sets a background colour. Settings, clients and clickability are applied only by the
     * two-argument constructor, which is the one used when the view is inflated from XML.
     */
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        configureSettings(context);
        setupClients();
        getView().setClickable(true);
    }

    /**
     * Every callback checks this for null, so events are dropped while no listener is set.
     */
    public PageListener listener;

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    /**
     * Enables JavaScript, DOM storage and zoom, and turns off multiple windows so pages open in
     * this view. LOAD_NO_CACHE sends each load to the network.
     */
    public final void configureSettings(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The extension can be null, so the day/night and cutout options are set only when it
        // exists. Day mode is the negation of AppUtils.isDarkMode.
        if (getSettingsExtension() != null) {
            getSettingsExtension().setDayOrNight(!AppUtils.isDarkMode(context));
            getSettingsExtension().setDisplayCutoutEnable(true);
        }
    }


    /**
     * Detaches from the parent first, then stops, disables JavaScript and clears history and
     * content. destroy must be last because the view is unusable after it.
     */
    public void destroyWebView() {
        ViewParent parent = this.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this);
        }

        stopLoading();
        getSettings().setJavaScriptEnabled(false);
        clearHistory();
        clearView();
        removeAllViews();
        destroy();
    }

    public final void setupClients() {
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Reports the stored flag rather than assuming success, then progress 100, then
                // finished, in that order. The flag is reset only after the listener has read it.
                super.onPageFinished(webView, url);
                LogUtils.d(String.format(Locale.getDefault(), "完成状态：%s，%s加载完成", pageLoaded, url));
                if (listener != null) {
                    String title = webView.getTitle();
                    listener.onPageLoaded(pageLoaded, title);
                    listener.onProgress(100);
                    listener.onPageFinished();
                }
                pageLoaded = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource errors are only logged. A main-frame error stops the load, replaces
                // the content with an empty HTML document and reports failure with no title.
                if (request.isForMainFrame()) {
                    pageLoaded = false;
                    stopLoading();
                    loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    if (listener != null) {
                        listener.onPageLoaded(false);
                    }
                }
                LogUtils.d(String.format(Locale.getDefault(), "%s，%s加载出错", error.getDescription(), request.getUrl()));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // App-specific links go to the listener, everything else loads in place
                if (url.contains("banksteelassistanttools")) {
                    if (listener != null) {
                        listener.onUrlIntercepted(url);
                    }
                } else {
                    view.loadUrl(url);
                }

                // Returning true means the web view never navigates by itself: matching links load
                // nothing, and all other links are loaded again through loadUrl.
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                if (listener != null) {
                    listener.onProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                if (listener != null) {
                    listener.onShowFileChooser(valueCallback);
                }
                // Returning true claims the chooser: the listener now owns valueCallback and must
                // answer it. Without a listener the web view answers it itself.
                return listener != null;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (listener != null) {
                    listener.onOpenFileChooser(uploadMsg);
                }
            }
        });
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrolled(t);
        }
    }

    public void loadContent(String loadTo) {
        if (!NetworkUtils.isConnected() || TextUtils.isEmpty(loadTo)) {
            if (listener != null) {
                listener.onPageLoaded(false);
            }
            return;
        }
        if (listener != null) {
            listener.onPageLoaded(true);
            listener.onProgress(0);
        }
        if (loadTo.startsWith("<html>") && loadTo.endsWith("</html>")) {
            loadDataWithBaseURL("x-data://base", loadTo, "text/html", "UTF-8", null);
        } else {
            loadUrl(loadTo);
        }
        LogUtils.d(String.format(Locale.getDefault(), "%s开始加载", loadTo));
    }

    public interface PageListener {

        /**
         * The error paths pass no title and only onPageFinished passes one, so implementations
         * must accept an empty array.
         */
        void onPageLoaded(boolean success, String... title);

        void onProgress(int percent);

        void onScrolled(int t);

        void onUrlIntercepted(String url);

        void onPageFinished();

        void onOpenFileChooser(ValueCallback<Uri> uploadMessage);

        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);

    }
}
