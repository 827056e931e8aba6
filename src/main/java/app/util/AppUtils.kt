/*
 * Gathers stateless helpers callable from Java as statics; the login checks delegate to the
 * LocalStorage singleton and hold no state here.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import app.data.source.local.LocalStorage

object AppUtils {

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * giving 28.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun isLoggedIn(): Boolean = LocalStorage.getInstance().isLoggedIn()

    @JvmStatic
    fun clearLoginCache() = LocalStorage.getInstance().clearCache()

    /**
     * Only the night bits of uiMode are compared, so the other mode bits never change the result.
     */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getAppVersionName(): String = com.blankj.utilcode.util.AppUtils.getAppVersionName()

    /** Compares dotted versions part by part: negative when the first is older. */
    @JvmStatic
    fun compareVersion(first: String, second: String): Int {
        // Missing or non-numeric parts count as 0, so "1.0" equals "1"; the result is the first
        // nonzero difference, e.g. "1.2" against "1.10" gives -8.
        val a = first.split(".")
        val b = second.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = (a.getOrNull(i)?.toIntOrNull() ?: 0) - (b.getOrNull(i)?.toIntOrNull() ?: 0)
            if (diff != 0) return diff
        }
        return 0
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
