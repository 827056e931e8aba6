/*
 * Resolves colours through the application context, so they follow the app theme, not an
 * activity's; drawable ids pass through unchanged.
 */
package app.util

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.quasanix.jiyuncustomer.app.MyApp

object ResourceUtils {

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(MyApp.getInstance(), id)

    /** The background of a page is given by its drawable id. */
    @JvmStatic
    fun getDrawableResId(id: Int): Int = id
}
