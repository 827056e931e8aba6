/*
 * Backs a file-preview screen with three independent operations: asking for storage read
 * permission, fetching a remote file's text for preview, and downloading a file into the app's
 * external Downloads folder. Each call creates a fresh MutableLiveData, starts its work and
 * registers the subscription with the base view model, so the work is disposed along with the view
 * model. Text fetching runs UrlFetcher inside a Flowable composed with
 * RxUtils.ioToMainTransformer. Downloads report through DownloadListener callbacks that publish
 * FileDownloadMessage values with postValue, which accepts calls from any thread.
 */
package com.quasanix.jiyuncustomer.ui.main.viewmodel

import android.Manifest
import android.app.Application
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.download.DownloadListener
import app.download.DownloadTask
import app.network.exception.ServerException
import app.util.FileViewUtils
import app.util.ResultObserver
import app.util.RxUtils
import app.util.Utils
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.FileDownloadMessage
import com.tbruyelle.rxpermissions2.RxPermissions
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Consumer
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class PreviewFileViewModel(application: Application, repository: AppRepository) : BaseViewModel<AppRepository>(application, repository) {
    private val mApplication: Application = application

    /**
     * Only READ_EXTERNAL_STORAGE is requested. The returned LiveData receives the granted flag
     * once the user answers.
     */
    fun requestStoragePermission(rxPermissions: RxPermissions): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        val disposable = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(PermissionResultSetter(data))
        addDisposable(disposable)
        return data
    }

    /**
     * BUFFER keeps every emitted item until downstream requests it, although UrlFetcher emits at
     * most one.
     */
    private fun createConnect(url: String): Flowable<String> {
        return Flowable
                .create(UrlFetcher(url), BackpressureStrategy.BUFFER)
    }

    fun loadPreviewText(filePath: String): MutableLiveData<String> {
        val result = MutableLiveData<String>()
        // onNext calls setValue directly, so the chain must deliver on the main thread.
        val observer = object : ResultObserver<String>(this@PreviewFileViewModel, true) {
            override fun onNext(t: String?) {
                result.value = t
            }
        }
        createConnect(filePath).toObservable().compose(RxUtils.ioToMainTransformer())
                .subscribeWith(observer)
        addDisposable(observer)
        return result
    }

    fun downloadFile(filePath: String, name: String?): MutableLiveData<FileDownloadMessage> {
        // A given name keeps the URL's extension, so name "report" with a path ending in "b.pdf"
        // gives "report.pdf". With no name, the text after the last slash is used as is.
        val fileName: String = if (!name.isNullOrEmpty()) {
            val extension = FileUtils.getFileExtension(filePath)
            "$name.$extension"
        } else {
            filePath.substringAfterLast('/')
        }
        // The target is in app-specific external storage under Downloads, so the same file name
        // always maps to the same file.
        val file = File(mApplication.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        // Set by onTotalLength. Until it is positive, onProgress posts nothing, which avoids
        // dividing by zero.
        var totalLength = 0L
        val liveData = MutableLiveData<FileDownloadMessage>()
        val downloadTask = DownloadTask(filePath, file, false, object : DownloadListener {
            override fun onProgress(cur: Long) {
                if (totalLength > 0L) {
                    val message = FileDownloadMessage()
                    // Gives the percent of bytes received so far: 512 of 2048 gives 25.
                    // Multiplying before dividing keeps integer precision.
                    val progress = (cur * 100 / totalLength).toInt()
                    message.progress = progress
                    liveData.postValue(message)
                }
            }

            override fun onTotalLength(length: Long) {
                totalLength = length
                LogUtils.i("开始下载:$length")
            }

            override fun onComplete(file: File) {
                val message = FileDownloadMessage()
                message.isComplete = true
                message.file = file
                liveData.postValue(message)
                LogUtils.i("下载成功:${file.absolutePath}")
            }

            override fun onError(throwable: Throwable?) {
                val message = FileDownloadMessage()
                message.isLoadFail = true
                // The error text comes from Utils.getExceptionMessage with the application context
                // and a throwable that may be null.
                val errorMsg = Utils.getExceptionMessage(mApplication, throwable)
                message.errorMsg = errorMsg
                liveData.postValue(message)
                LogUtils.i("下载失败:${throwable?.message}")
            }
        })
        // The listener above is the only route by which results reach liveData.
        downloadTask.start()
        downloadTask.subscribe()
        return liveData
    }

    /**
     * Copies the permission result straight into the LiveData with setValue, so it relies on being
     * called on the main thread.
     */
    private class PermissionResultSetter(private val data: MutableLiveData<Boolean>) : Consumer<Boolean> {
        override fun accept(granted: Boolean?) {
            data.value = granted
        }
    }

    /**
     * 请求文件地址，校验通过后发出结果
     */
    private class UrlFetcher(private val url: String) : FlowableOnSubscribe<String> {
        /**
         * Runs a synchronous OkHttp call on the subscribing thread, with a new client each time,
         * and reads the whole body as a string. The body is emitted only if
         * FileViewUtils.isOfficeDocument accepts it; otherwise the stream fails with a
         * ServerException carrying code 400. Flowable.create routes exceptions thrown here to
         * onError.
         */
        override fun subscribe(emitter: FlowableEmitter<String>) {
            val client = OkHttpClient()
            val request =
                    Request.Builder()
                            .url(url)
                            .build()
            val response = client.newCall(request).execute()
            val text = response.body!!.string().toString()
            if (FileViewUtils.isOfficeDocument(text)) {
                emitter.onNext(text)
                emitter.onComplete()
            } else {
                emitter.onError(ServerException("文件地址错误", 400))
            }
        }

    }
}
