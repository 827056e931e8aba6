/*
 * Shows a document inside the embedded X5 reader view, either straight from a local path or after
 * fetching it from a URL. initData reads the launch extras and builds the reader. A local path
 * goes directly to openInReader. A URL shows loading and starts the chain requestStoragePermission
 * → (for non-office files, loadPreviewText first) → downloadFile → openInReader. openInReader
 * records realFilePath, which is what the optional share menu sends, so sharing works only once a
 * file has reached that step. onRetry restarts the chain from the permission request after an
 * error view.
 */
package com.quasanix.jiyuncustomer.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityPreviewFileBinding
import com.quasanix.jiyuncustomer.ui.main.viewmodel.PreviewFileViewModel
import app.util.CommonUtils
import app.util.FileViewUtils
import app.util.ShareUtils
import com.tencent.smtt.sdk.TbsReaderView
import com.blankj.utilcode.util.FileUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

class PreviewFileActivity : BaseActivty<PreviewFileViewModel, ActivityPreviewFileBinding>(),
    TbsReaderView.ReaderCallback {

    companion object Launcher {
        /**
         * Packs the four arguments under the same keys that initData reads back.
         */
        fun start(activity: FragmentActivity, title: String, filePath: String, fileName: String, isShare: Boolean) {
            val intent = Intent(activity, PreviewFileActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("filePath", filePath)
            intent.putExtra("fileName", fileName)
            intent.putExtra("isShare", isShare)
            activity.startActivity(intent)
        }
    }

    private lateinit var mTbsReaderView: TbsReaderView
    private lateinit var filePath: String
    private lateinit var fileName: String
    /**
     * Null until openInReader runs; the share menu refuses to share while it is null or empty.
     */
    private var realFilePath: String? = null
    private var isShare = false
    /** Why the X5 reader could not be made on this host (no X5 core), shown when a file is to be opened. */
    private var readerError: String? = null

    /**
     * The error views in this screen lead back here, so a retry repeats permission, preview lookup
     * and download from the start.
     */
    override fun onRetry() {
        super.onRetry()
        requestStoragePermission()
    }

    override fun onCallBackAction(p0: Int?, p1: Any?, p2: Any?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // the reader is not created when the file path is empty
        if (::mTbsReaderView.isInitialized) {
            mTbsReaderView.onStop()
        }
    }

    override fun getLayoutId() = R.layout.activity_preview_file

    override fun getVariableId() = BR.viewModel

    override fun initData() {
        val bundle = intent.extras
        bundle?.run {
            val title = getString("title", "")
            // Empty-string defaults mean a missing path reaches the isEmpty check below rather
            // than being null.
            filePath = getString("filePath", "")
            fileName = getString("fileName", "")
            isShare = getBoolean("isShare", false)
            initToolbar(title, true)
        }

        if (filePath.isEmpty()) {
            CommonUtils.showToast("文件地址错误")
            return
        }
        if (isShare) setToolbarMenu(R.drawable.share_blue, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(realFilePath == null || TextUtils.isEmpty(realFilePath)) {
                    CommonUtils.showToast("文件加载未完成，暂不支持分享")
                } else {
                    ShareUtils.shareFile(this@PreviewFileActivity, File(realFilePath))
                }

            }
        })

        // Catching Throwable keeps the screen alive when the reader cannot be built;
        // mTbsReaderView then stays uninitialized, which is why every later use checks
        // isInitialized first.
        try {
            mTbsReaderView = TbsReaderView(this, this)
        } catch (e: Throwable) {
            readerError = e.message
        }

        val frameLayout = findViewById<FrameLayout>(R.id.frameLayout)
        frameLayout.removeAllViews()
        if (::mTbsReaderView.isInitialized) frameLayout.addView(
            mTbsReaderView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // Anything not starting with "http" is treated as a local file and opened at once, with no
        // loading view and no permission request.
        if (!filePath.startsWith("http") && !filePath.startsWith("https")) {
            openInReader(filePath)
            return
        }

        showLoading()
        requestStoragePermission()
    }

    /**
     * 下载文件
     */
    private fun downloadFile(filePath: String) {
        // Observes the view model's download state. A failure whose message equals the generic
        // unknown-error string is shown with the download-error text instead, while other messages
        // get a tap-to-retry hint. On completion the content view returns and the downloaded
        // file's path goes to the reader; intermediate states are ignored.
        viewModel?.run {
            downloadFile(filePath, fileName)?.observe(this@PreviewFileActivity, Observer {
                if (it.isLoadFail) {
                    if (it.errorMsg == getString(R.string.unknown_error)) {
                        showError(false, getString(R.string.error_download_file))
                    } else {
                        showError(false, it.errorMsg + "\n点击重试")
                    }
                } else if (it.isComplete) {
                    showContent()
                    openInReader(it.file!!.path)
                }
            })
        }
    }

    /**
     * 请求存储权限
     */
    private fun requestStoragePermission() {
        viewModel?.run {
            requestStoragePermission(RxPermissions(this@PreviewFileActivity))?.observe(
                this@PreviewFileActivity,
                Observer {
                    if (it) {
                        // Office documents are downloaded from their own path; any other file
                        // first asks the view model for a preview path, which replaces filePath
                        // and is then downloaded.
                        if (FileViewUtils.isOfficeDocument(filePath)) {
                            downloadFile(filePath)
                            return@Observer
                        }
                        viewModel?.run {
                            loadPreviewText(filePath)?.observe(
                                this@PreviewFileActivity,
                                Observer { filePath ->
                                    this@PreviewFileActivity.filePath = filePath
                                    downloadFile(filePath)
                                })
                        }
                    } else {
                        showError(false, "加载失败，预览文件需要存储权限\n点击重试")
                    }
                })
        }
    }

    /**
     * The path is stored before the reader check, so sharing still works when the reader could not
     * be created and only the error view appears.
     */
    private fun openInReader(filePath: String) {
        this.realFilePath = filePath
        if (!::mTbsReaderView.isInitialized) {
            showError(false, "$readerError\n点击重试")
            return
        }
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        // Besides the file, the reader is given a "temp" directory under external storage.
        bundle.putString("tempPath", "" + Environment.getExternalStorageDirectory() + File.separator + "temp")
        // The reader opens the file only if preOpen accepts the extension taken by FileUtils; when
        // it refuses, nothing is opened and no error is shown.
        if (mTbsReaderView.preOpen(FileUtils.getFileExtension(filePath), false)) {
            mTbsReaderView.openFile(bundle)
        }
    }
}
