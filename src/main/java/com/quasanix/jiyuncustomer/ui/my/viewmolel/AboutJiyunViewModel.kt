/*
 * Backs the about screen: it asks for install and storage permissions, checks the installed
 * version with the server and downloads an update package. Each method returns a fresh LiveData
 * that its Rx subscription or download callbacks fill, and each Rx subscription is passed to
 * addDisposable. downloadApk writes to one fixed file name in the app's external downloads
 * directory. It saves in SPUtils the version it last started downloading, so a later call can tell
 * DownloadTask whether the existing file was saved under the same version.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.Manifest
import android.app.Application
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.download.DownloadListener
import app.download.DownloadTask
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.FileDownloadMessage
import com.quasanix.jiyuncustomer.model.bean.VersionBean
import app.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.util.HashMap

class AboutJiyunViewModel(application: Application, repository: AppRepository) :
    BaseViewModel<AppRepository?>(application, repository) {

    private val model: AppRepository = repository
    private val application: Application = application

    /**
     * Marked for API 23 and above; the LiveData receives the granted flag that RxPermissions emits
     * for the install permission.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun requestInstallPermission(rxPermissions: RxPermissions):
            MutableLiveData<Boolean> {
        // Callers observe this LiveData rather than the Rx stream.
        val result = MutableLiveData<Boolean>()
        var disposable = rxPermissions.request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
            .subscribe { aBoolean ->
                result.value = aBoolean
            }
        addDisposable(disposable)
        return result
    }

    /**
     * 请求动态存储权限
     */
    fun requestStoragePermission(rxPermissions: RxPermissions):
            MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        var disposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { aBoolean ->
                result.value = aBoolean
            }
        addDisposable(disposable)
        return result
    }
    fun downloadApk(url: String, version: String): LiveData<FileDownloadMessage> {
        var file = File(
            application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "jythz.apk"
        )
        var oldVersion = ""
        // The saved version is read only when the file already exists; otherwise oldVersion stays
        // empty.
        if(file.exists()){
            oldVersion = SPUtils.getInstance().getString("version")
        }
        var totalLength: Long = 0
        var data = MutableLiveData<FileDownloadMessage>()
        // The third argument is true only when a file exists and its saved version equals the
        // requested one.
        var downloadTask = DownloadTask(
            url,
            file,
            oldVersion == version,
            object : DownloadListener{
                override fun onProgress(current: Long) {
                    // Progress is reported only once the total length is known; for example, 512
                    // of 2048 bytes posts 25.
                    if(totalLength > 0){
                        var message = FileDownloadMessage()
                        message.progress = (current * 100 / totalLength).toInt()
                        data.postValue(message)
                    }
                }

                override fun onTotalLength(length: Long) {
                    totalLength = length
                    LogUtils.i("开始下载:" +length)
                    // The version is saved as soon as the length arrives, before the download
                    // completes.
                    SPUtils.getInstance().put("version", version)
                }

                override fun onComplete(file: File) {
                    var message = FileDownloadMessage()
                    message.isComplete = true
                    message.file = file
                    data.postValue(message)
                    LogUtils.i("下载成功:" +file.absolutePath)
                }

                override fun onError(throwable: Throwable?) {
                    var message = FileDownloadMessage()
                    message.isLoadFail = true
                    data.postValue(message)
                    LogUtils.i("下载失败:" +throwable?.message)
                }

            }
        ).apply {
            start()
            subscribe()
        }

        return data
    }

    fun fetchVersionInfo(): LiveData<VersionBean> {
        var result = MutableLiveData<VersionBean>()

        var params = HashMap<String,String>()
        // Sends the installed version name as the only parameter.
        params.put("version", AppUtils.getAppVersionName())
        var disposable = model.getVersionInfo(params)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<VersionBean>(this) {
                override fun onNext(versionBean: VersionBean) {
                    result.value = versionBean
                }
            })
        addDisposable(disposable)

        return result
    }

}
