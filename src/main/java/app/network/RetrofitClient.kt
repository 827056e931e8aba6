/*
 * Builds one shared Retrofit instance the first time the object is used. Before a request goes
 * out, its OkHttp client adds a stored token header, a cache policy chosen by connectivity, and
 * common query parameters. The request then passes through a logging interceptor. Services come
 * from createService. HttpLogger collects the lines of one exchange and writes them out together,
 * and HeaderInterceptor is assembled through its inner builder.
 */
package app.network

import app.util.JsonUtil
import app.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    /**
     * createClient runs here once, so the common params are copied when the object initialises,
     * and later changes to them are not seen.
     */
    private val builder: Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty("jiyun.api.url", "https://www.logistics.example/customerapp/customer/api/"))
        .client(createClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())

    private val retrofit: Retrofit = builder.build()

    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // HeaderInterceptorBuilder is an inner class, so creating it needs an outer instance.
        // build() returns the builder's own interceptor, not that outer one.
        val headerInterceptor = HeaderInterceptor()
            .HeaderInterceptorBuilder()
            .putParams(Utils.getCommonParams())
            .build()
        // This is added before the logger, so logged requests would show the added header and
        // parameters.
        builder.addInterceptor(headerInterceptor)
        // 日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        // At level NONE the logging interceptor emits nothing, so HttpLogger receives no messages
        // with this setting.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(loggingInterceptor)

        // 超时设置
        val timeout = 30L
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
        builder.readTimeout(timeout, TimeUnit.SECONDS)
        builder.writeTimeout(timeout, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        return builder.build()
    }

    /**
     * 日志拦截器
     */
    class HttpLogger : HttpLoggingInterceptor.Logger {
        /**
         * Holds the lines of one exchange. It is cleared when a POST or GET request starts and
         * after each flush.
         */
        val logBuffer: StringBuilder = StringBuilder()
        override fun log(message: String) {
            var msg = message
            if (msg.startsWith("--> POST") || msg.startsWith("--> GET")) {
                // 重新构建一次请求日志
                logBuffer.setLength(0)
            }
            // A line that is a whole JSON object or array is unicode-decoded and pretty-printed.
            // For a multipart part with a filename, only the text after the first blank line is
            // kept, which drops the part headers.
            if ((msg.startsWith("{") && msg.endsWith("}")) || (msg.startsWith("[") && msg.endsWith("]"))) {
                msg = JsonUtil.formatJson(JsonUtil.decodeUnicode(msg))
            } else if (msg.contains("Content-Type: multipart/form-data") && msg.contains("filename=")) {
                msg = msg.substringAfter("\r\n\r\n")
            }

            logBuffer.append("$msg\n")
            // The end marker closes the exchange, and the whole buffer is written as one log
            // entry.
            if (msg.startsWith("<-- END HTTP")) {
                LogUtils.i(logBuffer.toString())
                // 每次打印成功后，重新构建一次请求日志
                logBuffer.clear()
            }
        }
    }

    /**
     * 网络请求拦截器
     */
    class HeaderInterceptor : Interceptor {
        /**
         * These entries are sent as URL query parameters, not headers.
         */
        val commonParams: HashMap<String, String> = HashMap()

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()
            // 添加请求头
            val token = SPUtils.getInstance().getString("token")
            // The token is read from preferences on every request, so a changed value applies to
            // the next call.
            builder.header("JywlAuthToken", token)
            // 缓存应用，无网络直接取缓存，反之从网络获取
            if (NetworkUtils.isConnected()) {
                builder.header("Cache-Control", "public, max-age=${60}")
            } else {
                builder.header(
                    "Cache-Control",
                    "public, only-if-cached, max-stale=${60 * 60 * 24 * 28}"
                )
            }
            // 添加请求参数
            val urlBuilder = request.url.newBuilder()
            val entries = commonParams.entries
            // addQueryParameter appends, so a key already in the URL ends up twice rather than
            // being replaced. The timestamp makes each URL distinct.
            for (entry in entries) {
                urlBuilder.addQueryParameter(entry.key, entry.value)
            }
            urlBuilder.addQueryParameter(
                "timestamp",
                System.currentTimeMillis().toString()
            )

            builder.url(urlBuilder.build())
            return chain.proceed(builder.build())
        }

        /**
         * Fills a fresh interceptor. putParams calls can be chained, and for the same key a later
         * value replaces an earlier one.
         */
        inner class HeaderInterceptorBuilder {
            private val interceptor: HeaderInterceptor = HeaderInterceptor()

            fun putParams(params: HashMap<String, String>): HeaderInterceptorBuilder {
                interceptor.commonParams.putAll(params)
                return this
            }

            fun build(): HeaderInterceptor {
                return interceptor
            }
        }
    }
}
