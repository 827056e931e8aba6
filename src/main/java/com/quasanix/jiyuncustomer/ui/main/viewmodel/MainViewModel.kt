/*
 * Handles app-update work for the main screen. fetchVersion sends the installed version name to
 * the server, and downloadApk fetches an APK into the app's external downloads folder. Two
 * permission requests cover install and storage access. Download progress, completion and failure
 * reach the UI as FileDownloadMessage values through ApkDownloadCallback. That callback shares a
 * mutable total length with downloadApk and records the requested version in SPUtils under
 * "version".
 */
package com.quasanix.jiyuncustomer.ui.main.viewmodel

import android.Manifest
import android.app.Application
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import app.download.DownloadListener
import app.download.DownloadTask
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.FileDownloadMessage
import com.quasanix.jiyuncustomer.model.bean.VersionBean
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.HashMap

class MainViewModel(application: Application, private val repository: AppRepository) : BaseViewModel<AppRepository>(application, repository) {

    /**
     * Kept as a property because downloadApk needs it to find the external files directory.
     */
    private val application: Application = application
    /**
     * Callers must be running on API 23 or higher, as the annotation requires.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestInstallPermission(rxPermissions: RxPermissions): MutableLiveData<Boolean> {

        val data = MutableLiveData<Boolean>()

        val subscribe = rxPermissions
                .request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .subscribe(InstallPermissionConsumer(data))

        addDisposable(subscribe)

        return data
    }

    fun requestStoragePermission(rxPermissions: RxPermissions): MutableLiveData<Boolean> {

        val data = MutableLiveData<Boolean>()

        val subscribe = rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(StoragePermissionConsumer(data))

        addDisposable(subscribe)

        return data
    }

    fun downloadApk(url: String, version: String): LiveData<FileDownloadMessage> {

        // The file name is fixed, so every call targets the same path.
        val apk = File(application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "jythz.apk")
        var mVersion = ""
        if (apk.exists()) {
            mVersion = SPUtils.getInstance().getString("version")
        }

        // Starts at 0 and is filled in by onTotalLength. Holding it in a LongRef lets the callback
        // update the value this method created.
        val totalLength = Ref.LongRef()
        totalLength.element = 0L

        val data = MutableLiveData<FileDownloadMessage>()
        // The third argument is true only when the file already exists and the version stored by
        // an earlier onTotalLength equals the requested one. That version is stored when the
        // length arrives, not when the download finishes.
        val downloadTask = DownloadTask(url, apk, mVersion == version, ApkDownloadCallback(totalLength, version, data))
        downloadTask.start()
        downloadTask.subscribe()

        return data
    }

    /**
     * result is set only from onNext, so a failed request leaves it without a value.
     */
    fun fetchVersion(): LiveData<VersionBean> {

        val result = MutableLiveData<VersionBean>()

        val paramsMap = HashMap<String, String>()
        val version = AppUtils.getAppVersionName()
        paramsMap["version"] = version

        addDisposable(repository.getVersionInfo(paramsMap)
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxUtils.handleResponse())
                .subscribeWith(object : ResultObserver<VersionBean>(this) {
                    override fun onNext(versionBean: VersionBean) {
                        result.value = versionBean
                    }
                }))

        return result
    }

    /**
     * 权限申请接受器
     */
    class InstallPermissionConsumer(private val data: MutableLiveData<Boolean>) : Consumer<Boolean> {

        @Throws(Exception::class)
        override fun accept(granted: Boolean?) {
            // Copies the combined RxPermissions result straight into data through setValue.
            data.value = granted
        }
    }

    /**
     * 权限申请接受器
     */
    class StoragePermissionConsumer(private val data: MutableLiveData<Boolean>) : Consumer<Boolean> {

        @Throws(Exception::class)
        override fun accept(granted: Boolean?) {
            data.value = granted
        }
    }

    class ApkDownloadCallback(private val totalLength: Ref.LongRef, private val version: String,private val data: MutableLiveData<FileDownloadMessage>) : DownloadListener {

        /**
         * Emits nothing until a positive total is known. Multiplying before dividing keeps whole
         * percents: 2,500,000 of 10,000,000 bytes gives 2,500,000 * 100 / 10,000,000 = 25.
         */
        override fun onProgress(progress: Long) {
            if (totalLength.element > 0) {
                val message = FileDownloadMessage()
                message.progress = (progress * 100 / totalLength.element).toInt()
                // postValue is used, so these callbacks may run off the main thread.
                data.postValue(message)
            }
        }

        override fun onTotalLength(length: Long) {
            totalLength.element = length
            LogUtils.i("开始下载:$length")
            SPUtils.getInstance().put("version",version)
        }

        override fun onComplete(file: File) {
            val message = FileDownloadMessage()
            message.isComplete = true
            message.file = file
            data.postValue(message)
            LogUtils.i("下载成功:" + file.absolutePath)
        }

        /**
         * Only the failure flag is posted. The throwable's message is logged and not passed to the
         * UI.
         */
        override fun onError(throwable: Throwable?) {
            val message = FileDownloadMessage()
            message.isLoadFail = true
            data.postValue(message)
            LogUtils.i("下载失败:" + throwable?.message)
        }
    }

}
