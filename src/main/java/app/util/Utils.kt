/*
 * Builds request pieces, a fresh map of shared query parameters and a JSON body from a string map,
 * and turns failures and numbers into display strings. In round, stripTrailingZeros makes
 * round("2.50", 2) give "2.5", and toPlainString keeps round("100", 0) as "100" rather than 1E+2.
 */
package app.util

import android.content.Context
import com.google.gson.Gson
import com.quasanix.jiyuncustomer.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode

object Utils {

    /** Query parameters added to every request. */
    @JvmStatic
    fun getCommonParams(): HashMap<String, String> = hashMapOf("platform" to "android")

    /** The number rounded half up to the given decimals, e.g. round("1.23456", 4) is "1.2346". */
    @JvmStatic
    fun round(value: String, scale: Int): String =
        BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /**
     * Every value is a string, so the body is a flat JSON object of strings.
     */
    @JvmStatic
    fun getRequestBody(params: HashMap<String, String>): RequestBody =
        Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    /** The network message for a failed connection, else the unknown-error message. */
    @JvmStatic
    fun getExceptionMessage(context: Context, e: Throwable?): String = context.getString(
        if (e is IOException || e is retrofit2.HttpException) R.string.error_net else R.string.unknown_error
    )
}
