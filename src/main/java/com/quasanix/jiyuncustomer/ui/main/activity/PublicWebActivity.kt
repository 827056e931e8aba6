/*
 * Hosts a full-screen X5WebView that loads the "url" extra under a title taken from the extras or
 * a default string, with an optional share menu. initWebView wires a page listener that drives the
 * progress bar, the error layout, the toolbar title and the back button text. When the page asks
 * for a file, the listener stores the callback and starts a system chooser under request code 100.
 * onActivityResult then hands the picked Uri (or null) back and clears the callback. Back presses
 * move through web history before leaving the screen, and page scripts reach JsInterface under the
 * name "android".
 */
package com.quasanix.jiyuncustomer.ui.main.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityPublicWebBinding
import com.quasanix.jiyuncustomer.ui.main.viewmodel.PublicWebViewModel
import app.util.AppUtils
import com.quasanix.jiyuncustomer.view.X5WebView
import com.tencent.smtt.sdk.ValueCallback
import kotlinx.android.synthetic.main.activity_public_web.*

/**
 * 公共H5展示
 * 传入参数 title url isShare(是否显示分享按钮 默认不显示)
 * JavaScriptInterface：
 *  getAppToken 获取token
 *  getAppVersion 获取版本号
 *  callPhone 暂无实现
 */
class PublicWebActivity : BaseActivty<PublicWebViewModel, ActivityPublicWebBinding>() {

    companion object Launcher {
        /**
         * The whole bundle is forwarded, so callers must use the keys initData reads: "title",
         * "url" and "isShare".
         */
        fun start(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, PublicWebActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    private lateinit var mWebview: X5WebView
    private lateinit var defaultTitle: String
    // uploadMessage holds the single-Uri callback from onOpenFileChooser, and uploadMessages holds
    // the array callback from onShowFileChooser; each is held only until the chooser returns.
    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessages: ValueCallback<Array<Uri>>? = null
    private val fileChooserRequestCode = 100

    override fun getLayoutId() = R.layout.activity_public_web
    override fun getVariableId() = BR.viewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled; result codes other than OK and CANCELED leave any
        // pending callback in place.
        if (requestCode == fileChooserRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                handleFileResult(data)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel the pending callback receives null so the page's chooser is released;
                // if both were pending, only the single-Uri one is answered.
                if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                } else if (uploadMessages != null) {
                    uploadMessages?.onReceiveValue(null)
                    uploadMessages = null
                }
            }
        }
    }

    // Delivers the picked Uri to whichever callback is pending, as a one-element array for the
    // multi form, and clears both.
    private fun handleFileResult(data: Intent?) {
        if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(data?.data)
            uploadMessage = null
        }
        if (uploadMessages != null) {
            uploadMessages?.onReceiveValue(arrayOf(data?.data!!))
            uploadMessages = null
        }
    }

    // The toolbar back button steps back through web history first; with no history it closes the
    // screen, using finishAfterTransition on Lollipop and later so the exit transition can play.
    override fun onBackClick() {
        if (mWebview.canGoBack()) {
            mWebview.goBack()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition()
            } else {
                finish()
            }
        }
    }

    private fun launchFileChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "File Chooser"), fileChooserRequestCode)
    }

    override fun onDestroy() {
        mWebview.destroyWebView()
        super.onDestroy()
    }

    // The hardware back key is consumed only when the web view can go back; otherwise the default
    // handling closes the activity.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebview.canGoBack()) {
                mWebview.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        defaultTitle = getString(R.string.web_default_title)
        var title = intent.getStringExtra("title")
        val isShare = intent.getBooleanExtra("isShare", false)
        // A null or empty extra falls back to the default title, so the title passed to
        // initToolbar is never null.
        if (title.isNullOrEmpty()) title = defaultTitle
        initToolbar(title!!, true)
        if (isShare) {
            toolbar_menu.visibility = View.VISIBLE
        }
        initWebView()
    }


    private fun initWebView() {
        window.setFormat(PixelFormat.TRANSLUCENT)
        mWebview = X5WebView(this, null)
        fl_webView.removeAllViews()
        fl_webView.addView(
            mWebview,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val pb_webView = findViewById<ProgressBar>(R.id.pb_webView)
        pb_webView.max = 100
        pb_webView.progressDrawable = resources.getDrawable(R.drawable.layer_progressbar)
        // History and cache are cleared before the first load, so each launch starts fresh.
        mWebview.clearHistory()
        mWebview.clearCache(true)
        mWebview.addJavascriptInterface(JsInterface(), "android")

        mWebview.setListener(object : X5WebView.PageListener {
            override fun onProgress(progress: Int) {
                val pb_webView = findViewById<ProgressBar>(R.id.pb_webView)
                if (pb_webView.visibility != View.VISIBLE) {
                    pb_webView.visibility = View.VISIBLE
                }
                pb_webView.progress = progress
                // The bar hides at 100, and the next progress callback makes it visible again.
                if (progress >= 100) {
                    pb_webView.visibility = View.GONE
                }
            }

            override fun onUrlIntercepted(url: String) {
            }

            // Success swaps the web container and the error layout; a failed load leaves only the
            // tappable error layout visible.
            override fun onPageLoaded(success: Boolean, vararg title: String) {
                if (success) {
                    fl_webView.visibility = View.VISIBLE
                    mWebview.visibility = View.VISIBLE
                    ll_error.visibility = View.INVISIBLE
                } else {
                    fl_webView.visibility = View.INVISIBLE
                    mWebview.visibility = View.INVISIBLE
                    ll_error.visibility = View.VISIBLE
                }

                // title is a vararg, so a missing page title leaves the toolbar title unchanged,
                // and only the first value is used.
                if (title.isNotEmpty()) {
                    toolbar_title_tv.text = title[0]
                }
            }

            override fun onPageFinished() {
                // The back button shows the close string while there is page history and is blank
                // otherwise.
                if (mWebview.canGoBack()) {
                    val btn_back = findViewById<TextView>(R.id.btn_back)
                    btn_back.text = getString(R.string.close)
                } else {
                    val btn_back = findViewById<TextView>(R.id.btn_back)
                    btn_back.text = ""
                }
            }

            override fun onScrolled(paramInt: Int) {

            }

            override fun onShowFileChooser(uploadMsgs: ValueCallback<Array<Uri>>) {
                uploadMessages = uploadMsgs
                launchFileChooser()
            }

            override fun onOpenFileChooser(uploadMsg: ValueCallback<Uri>) {
                uploadMessage = uploadMsg
                launchFileChooser()
            }
        })
        mWebview.loadContent(intent.getStringExtra("url"))
        // Tapping the error layout resets progress, shows the web view again and reloads the same
        // "url" extra.
        ll_error.setOnClickListener {
            pb_webView.progress = 0
            fl_webView.visibility = View.VISIBLE
            mWebview.visibility = View.VISIBLE
            ll_error.visibility = View.INVISIBLE
            mWebview.loadContent(intent.getStringExtra("url"))
        }

    }

    inner class JsInterface {

        /**
         * 获取token
         */
        @JavascriptInterface
        fun getAppToken(): String {
            // Answers page scripts with the device id from the view model.
            return viewModel?.getDeviceId()!!
        }

        /**
         * 获取版本号
         */
        @JavascriptInterface
        fun getAppVersion(): String {
            return AppUtils.getVersionName(this@PublicWebActivity)
        }

        @JavascriptInterface
        fun callPhone(phone: String) {

        }
    }
}
