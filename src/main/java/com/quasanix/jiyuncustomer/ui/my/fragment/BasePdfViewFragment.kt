/*
 * Displays a PDF by loading the bundled pdf.js viewer page into an X5WebView, with the document
 * URL passed as the viewer's file parameter. newInstance stores the given Bundle as arguments.
 * onActivityCreated then reads "url" from it and builds the web view in code inside fl_webView. A
 * page listener switches between the web view and the error layout and drives the progress bar.
 * tv_reload reloads the same viewer URL, and onDestroyView destroys the web view.
 */
package com.quasanix.jiyuncustomer.ui.my.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseFragment
import com.quasanix.jiyuncustomer.databinding.BasePdfViewFragmentBinding
import com.quasanix.jiyuncustomer.ui.my.viewmolel.BasePdfViewViewModel
import com.quasanix.jiyuncustomer.view.X5WebView
import com.tencent.smtt.sdk.ValueCallback
import kotlinx.android.synthetic.main.base_pdf_view_fragment.*

class BasePdfViewFragment : BaseFragment<BasePdfViewViewModel, BasePdfViewFragmentBinding>(){

    // Assigned only in initWebView, so onDestroyView relies on onActivityCreated having run first.
    private lateinit var webView: X5WebView
    private var url = ""

    override fun onDestroyView() {
        // The web view is destroyed before super.onDestroyView, while the fragment's views still
        // exist.
        webView.destroyWebView()
        super.onDestroyView()
    }
    override fun getLayoutId(): Int {
        return R.layout.base_pdf_view_fragment
    }

    // data-binding variable id of the view model
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing "url" key gives "". If there are no arguments at all, the null result is
        // turned into the text "null".
        url = arguments?.getString("url", "").toString()
        initWebView()
    }

    private fun initWebView() {
        webView = X5WebView(requireActivity(), null)
        val webSettings = webView.settings
        webSettings.setDisplayZoomControls(true)//控制缩放
        webView.settings.setAllowFileAccessFromFileURLs(true) //支持通过Javascript打开本地文件
        webView.settings.setAllowUniversalAccessFromFileURLs(true) //支持通过Javascript打开本地文件
        // Clearing the container first means a repeated initWebView never stacks a second web
        // view.
        fl_webView.removeAllViews()
        fl_webView.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        pb_webView.max = 100
        pb_webView.progressDrawable = resources.getDrawable(R.drawable.layer_progressbar)

        // History and cache are cleared before the first load, so the document is fetched fresh.
        webView.clearHistory()
        webView.clearCache(true)

        webView.setListener(object : X5WebView.PageListener {
            override fun onPageLoaded(x5PageLoadFinished: Boolean, vararg message: String?) {
                // On success the web view is shown and the error layout hidden. On failure the web
                // content is made INVISIBLE, which keeps its layout space, and the error layout is
                // shown.
                if (x5PageLoadFinished) {
                    fl_webView.visibility = View.VISIBLE
                    webView.visibility = View.VISIBLE
                    ll_error.visibility = View.INVISIBLE
                } else {
                    fl_webView.visibility = View.INVISIBLE
                    webView.visibility = View.INVISIBLE
                    ll_error.visibility = View.VISIBLE
                }
            }

            override fun onUrlIntercepted(s: String?) {
            }

            // The bar is shown on the first progress report and hidden once percent reaches 100.
            // For example, 40 shows it at 40, and 100 removes it with GONE.
            override fun onProgress(percent: Int) {
                val progressBar = pb_webView
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                }
                progressBar.progress = percent
                if (percent >= 100) {
                    progressBar.visibility = View.GONE
                }
            }

            override fun onScrolled(WVWebViewScrollY: Int) {
            }

            override fun onOpenFileChooser(valueCallback: ValueCallback<Uri>?) {
            }

            override fun onShowFileChooser(webveiw: ValueCallback<Array<Uri>>?) {
            }

            override fun onPageFinished() {
            }

        })
        val viewerUrl = "file:///android_asset/pdfjs/web/viewer.html?file=${Uri.encode(url)}"
        webView.loadContent(viewerUrl)
        // Reload reuses the same viewer URL, so it retries exactly the first load.
        tv_reload.setOnClickListener {
            webView.loadContent(viewerUrl)
        }
    }

    override fun loadData() {
    }

    companion object{
        /**
         * Callers are expected to put the document URL under "url" in the bundle, because
         * onActivityCreated reads it from there.
         */
        fun newInstance(bd: Bundle): BasePdfViewFragment {
            val fragment = BasePdfViewFragment()
            fragment.arguments = bd
            return fragment
        }
    }
}
