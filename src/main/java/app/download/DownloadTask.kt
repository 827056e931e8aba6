/*
 * Downloads a URL into a local file, with optional resume. start() works out a byte offset from
 * the existing file. It also builds a Retrofit service whose interceptor wraps each response in a
 * ProgressResponseBody. subscribe() then sends a ranged request and writes the body into the file
 * from that offset. The interceptor may reset resumeOffset to 0 before writeToFile seeks with it.
 * Length, progress and completion reach the listener from the IO thread, but failures of the
 * request itself arrive on the main thread.
 */
package app.download

import app.data.remote.service.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

/**
 * start() must run before subscribe(): it sets resumeOffset and apiService, which is lateinit.
 */
class DownloadTask(
    val url: String,
    val destFile: File,
    val resumeEnabled: Boolean,
    private val downloadListener: DownloadListener
) {

    private val disposables = CompositeDisposable()
    private var resumeOffset = 0L
    private lateinit var apiService: ApiService

    private fun ensureDestFile(): File {
        if (!destFile.parentFile.exists()) {
            destFile.parentFile.mkdirs()
        }

        return destFile
    }

    /**
     * This is the resume offset: the file length minus one. A 1000-byte file gives 999, so the
     * request starts at its last byte, and that byte is fetched again and overwritten. An empty or
     * missing file gives 0.
     */
    private val localLength: Long
        get() {
            // Retrieves length of last byte, which is not valid
            // Creates missing parent directories before reading the length.
            var length: Long = ensureDestFile().length()

            if (length > 0) {
                length -= 1
            }
            return length
        }

    fun start() {
        // Deletes the destination file if this is not considered to be a resumable download.
        if (!resumeEnabled) {
            destFile.delete()
        }

        // This runs after the delete above, so a download that is not resumable starts at offset
        // 0.
        resumeOffset = localLength

        val interceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val response = chain.proceed(chain.request())
                // A server that ignores the range sends the whole file, which is written from the start.
                if (response.code != 206) resumeOffset = 0
                // The wrapper is built after the status check, so progress counts from the offset
                // that is really in effect.
                return response.newBuilder()
                    .body(ProgressResponseBody(response, resumeOffset, downloadListener))
                    .build()
            }
        }

        val builder = OkHttpClient.Builder()
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.addInterceptor(interceptor)

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("jiyun.api.url", "https://www.logistics.example/customerapp/customer/api/"))
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        apiService = retrofit.create(ApiService::class.java)
    }


    /** 请求下载并写入文件 */
    fun subscribe() {

        // Only failures are handled here, because writeToFile reports completion itself.
        class ProgressObserver : DisposableObserver<ResponseBody>() {
            override fun onError(e: Throwable) {
                downloadListener.onError(e)
            }

            override fun onNext(t: ResponseBody) {

            }

            override fun onComplete() {

            }

        }

        val observer = ProgressObserver()

        // The range is open-ended, for example "bytes=999-", and asks for everything from the
        // offset on. The write runs inside map on the IO scheduler, so the file is complete before
        // anything is emitted on the main thread.
        apiService.downloadRange("bytes=${resumeOffset}-", url)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .map { responseBody ->
                writeToFile(responseBody) // 直接调用 map 中的函数，并返回 responseBody
                responseBody // 返回原始的 responseBody，因为 map 需要返回一个值
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(observer)

        // The observer is kept in the composite with this task's other subscriptions.
        disposables.add(observer)


    }



    private fun writeToFile(body: ResponseBody?) {
        val contentLength = body?.contentLength()
        // An empty body finishes at once and leaves the existing file untouched.
        if (contentLength == 0L) {
            downloadListener.onComplete(ensureDestFile())
            return
        }

        // Total is body length plus offset: 501 bytes after offset 999 gives 1500. An unknown
        // length (-1) stays unknown.
        downloadListener.onTotalLength(if (contentLength!! < 0) contentLength else contentLength + resumeOffset)

        var inputStream: InputStream? = null
        var bis: BufferedInputStream? = null
        var raf: RandomAccessFile? = null
        val buff = ByteArray(2048)
        var len: Int
        try {
            inputStream = body?.byteStream()
            bis = BufferedInputStream(inputStream)
            // In "rwd" mode each write of file content goes synchronously to storage. Seeking to
            // the offset, rather than truncating, keeps the bytes before it.
            raf = RandomAccessFile(ensureDestFile(), "rwd")
            raf.seek(resumeOffset)
            while (bis.read(buff).also { len = it } != -1) {
                raf.write(buff, 0, len)
            }
            downloadListener.onComplete(ensureDestFile())
        } catch (e: Exception) {
            e.printStackTrace()
            downloadListener.onError(e)
        } finally {
            // Each close is null-guarded because the failure may happen before a stream or the
            // file was opened.
            inputStream?.close()
            bis?.close()
            raf?.close()
        }
    }
}
