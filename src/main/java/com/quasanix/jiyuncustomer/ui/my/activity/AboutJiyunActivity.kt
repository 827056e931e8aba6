/*
 * Shows the app version, opens the about, privacy and agreement web pages, and runs an in-app
 * update. Version info from the view model is compared with the installed version, and if it is
 * newer a dialog offers the update. After storage permission is granted, the APK downloads with
 * its progress shown inside that dialog. The finished file is kept in apkFile and installed
 * through installDownloadedApk. On Android 8.0 and later, installing may first need the
 * unknown-sources grant, with one trip to system settings that comes back through
 * onActivityResult. updateDialog is assigned only once a newer version is found, and the download
 * callbacks read it.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityAboutJiyunActivityBinding
import com.quasanix.jiyuncustomer.ui.main.activity.PublicWebActivity
import com.quasanix.jiyuncustomer.ui.my.viewmolel.AboutJiyunViewModel
import app.ui.dialog.UpdateDialog
import app.util.AppUtils
import app.util.CommonUtils
import app.util.FileViewUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.Locale

/**
 *
 * 关于页面
 *
 */
class AboutJiyunActivity : BaseActivty<AboutJiyunViewModel, ActivityAboutJiyunActivityBinding>(),
    View.OnClickListener {
    /**
     * Set by onApkFileReady before any install call; installDownloadedApk and the settings return
     * path both read it, so they rely on a completed download.
     */
    private lateinit var apkFile: File
    /**
     * Allows one trip to the unknown-sources settings screen per activity instance; after it is
     * cleared, a further refusal shows a failure toast instead.
     */
    private var shouldOpenInstallSettings = true
    /**
     * Request code that links the settings screen's result in onActivityResult back to the install
     * retry.
     */
    private val installRequestCode = 10011
    /**
     * 更新APP对话框
     */
    private lateinit var updateDialog: UpdateDialog


    override fun getLayoutId(): Int = R.layout.activity_about_jiyun_activity

    override fun getVariableId(): Int = BR.viewModel

    override fun initView() {
        val titleStr = getString(R.string.about_app)
        initToolbar(titleStr, true)
        // Fills the app_version format string with the installed version name.
        findViewById<TextView>(R.id.tv_version).text =
            String.format(getString(R.string.app_version), AppUtils.getVersionName(this))
        // All four rows route their taps to onClick on this activity.
        FileViewUtils.setClickListener(
            this,
            findViewById<LinearLayout>(R.id.ll_about_us),
            findViewById<LinearLayout>(R.id.ll_privacy_policy),
            findViewById<LinearLayout>(R.id.ll_jiyun_agreement),
            findViewById<LinearLayout>(R.id.ll_check_update)
        )
    }

    /**
     * 检查更新
     */
    private fun checkForUpdate() {
        // The whole update flow runs inside this observer; a null result is ignored without any
        // toast.
        viewModel?.fetchVersionInfo()?.observe(this, Observer {
            if (it != null) {
                // backEnable is true only when isUpdate equals "2"; any other value, including
                // null, gives false to setDismissible.
                val backEnable = "2" == it.isUpdate
                val latestVersion = it.appVersion
                // Only a negative comparison of installed against latest version opens the dialog;
                // any other result shows the up-to-date toast.
                if (AppUtils.compareVersion(AppUtils.getVersionName(this@AboutJiyunActivity), latestVersion) < 0) {
                    val dialog = UpdateDialog(this@AboutJiyunActivity)
                    dialog.setContent(it.note)
                    dialog.setDismissible(backEnable)
                    dialog.setTopColor("#00000000")
                    // The cancel button carries the update-now label and the confirm button the
                    // later label, so the download starts from onCancel while onConfirm does
                    // nothing.
                    dialog.setCancelText("立即更新")
                    dialog.setConfirmText("稍后再说")
                    dialog.setListener(object : UpdateDialog.UpdateListener {
                        override fun onConfirm() {
                        }

                        override fun onCancel() {
                            // A missing download URL stops here with a toast, before any
                            // permission prompt.
                            if (it.downloadUrl.isNullOrEmpty()) {
                                CommonUtils.showToast("更新地址有误")
                                return
                            }
                            // Storage permission is asked before downloading; on grant, the dialog
                            // hides both buttons and shows its progress area.
                            viewModel?.requestStoragePermission(RxPermissions(this@AboutJiyunActivity))
                                ?.observe(this@AboutJiyunActivity,
                                    Observer { granted ->
                                        if (granted) {
                                            (updateDialog.findViewById<RelativeLayout>(R.id.rl_progress)).visibility =
                                                View.VISIBLE
                                            (updateDialog.findViewById<TextView>(R.id.tv_confirm)).visibility =
                                                View.GONE
                                            (updateDialog.findViewById<TextView>(R.id.tv_cancle)).visibility =
                                                View.GONE

                                            // Each progress value does one of three things: after
                                            // a failure it re-shows the confirm button relabelled
                                            // to continue; when complete it hands the file on for
                                            // installing; otherwise it updates the bar and text.
                                            // For example, progress 42 shows 42 followed by a
                                            // percent sign, since %% escapes it.
                                            viewModel?.downloadApk(it.downloadUrl, latestVersion)
                                                ?.observe(this@AboutJiyunActivity, Observer { progress ->
                                                    if (progress.isLoadFail) {
                                                        (updateDialog.findViewById<TextView>(R.id.tv_confirm)).text =
                                                            "继续下载"
                                                        (updateDialog.findViewById<TextView>(R.id.tv_confirm)).visibility =
                                                            View.VISIBLE
                                                    } else if (progress.isComplete) {
                                                        // Dismissed only if still showing, so an already
                                                        // closed dialog is left alone before installing.
                                                        if (updateDialog.isShowing) {
                                                            updateDialog.dismiss()
                                                        }
                                                        onApkFileReady(progress.file)
                                                    } else {
                                                        (updateDialog.findViewById<ProgressBar>(R.id.horizontal_progressbar)).progress =
                                                            progress.progress
                                                        (updateDialog.findViewById<TextView>(R.id.tv_process)).text =
                                                            String.format(
                                                                Locale.getDefault(),
                                                                "已更新%d%%",
                                                                progress.progress
                                                            )

                                                    }
                                                })

                                        } else {
                                            CommonUtils.showToast("更新应用需要读写权限")
                                        }
                                    })
                        }

                    })
                    dialog.showFullWidth()
                    // Stored only after showing; the download observers above read this field, not
                    // the local dialog.
                    updateDialog = dialog
                } else {
                    //直接到最新版本了
                    CommonUtils.showToast("当前已是最新版本")
                }
            }
        })


    }

    private fun onApkFileReady(file: File?) {
        // A completed download that has no file is dropped without any message.
        if (file == null) return
        apkFile = file
        installDownloadedApk()
    }

    /**
     * Decides whether installation can go ahead now or must wait for the unknown-sources grant.
     */
    private fun installDownloadedApk() {
        // Android 8.0 以上先检查“安装未知应用来源”授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (packageManager.canRequestPackageInstalls()) {
                installApk(this, apkFile)
            } else {
                // The first refusal of the runtime request opens this app's unknown-sources
                // settings page, and a later refusal shows a failure toast. Returning from
                // settings re-enters this method through onActivityResult.
                viewModel?.requestInstallPermission(RxPermissions(this))
                    ?.observe(this) { granted ->
                        if (granted) {
                            installApk(this, apkFile)
                        } else if (shouldOpenInstallSettings) {
                            // 只跳转一次去设置，避免反复打开系统设置页
                            val uri = Uri.parse("package:${packageName}")
                            startActivityForResult(
                                Intent(
                                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                    uri
                                ),
                                installRequestCode
                            )
                            shouldOpenInstallSettings = false
                        } else {
                            CommonUtils.showToast(getString(R.string.install_app_fail))
                        }
                    }
            }
        } else {
            installApk(this, apkFile)
        }
    }

    /**
     * Builds a view intent with the APK MIME type; from Android 7.0 on, it also grants the
     * receiver read access to the URI from getFileUri.
     */
    private fun installApk(context: Context, apkFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(
                FileViewUtils.getFileUri(context, apkFile),
                "application/vnd.android.package-archive"
            )
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                FileViewUtils.getFileUri(
                    context,
                    apkFile
                ), "application/vnd.android.package-archive"
            )
        }
        // NEW_TASK lets this start from any Context, not only from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code triggers a retry, because installDownloadedApk re-checks
        // canRequestPackageInstalls itself.
        if (requestCode == installRequestCode) {
            installDownloadedApk()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each info row opens PublicWebActivity with its page address passed under the "url"
            // key.
            R.id.ll_about_us -> {
                var b = Bundle().apply {
                    putString("url", "http://www.freight-portal.example/m/about.html")
                }
                PublicWebActivity.start(this@AboutJiyunActivity, b)
            }
            R.id.ll_privacy_policy -> {
                var b = Bundle().apply {
                    putString("url", "https://www.freight-portal.example/m/owner_privacy.html")
                }
                PublicWebActivity.start(this@AboutJiyunActivity, b)
            }
            R.id.ll_jiyun_agreement -> {
                var b = Bundle().apply {
                    putString("url", "http://www.freight-portal.example/m/rule.html")
                }
                PublicWebActivity.start(this@AboutJiyunActivity, b)
            }
            // Checking for updates starts only from this row.
            R.id.ll_check_update -> checkForUpdate()

        }
    }
}
