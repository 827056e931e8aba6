/*
 * Switches the status-bar icon shade by flipping one system UI flag, and makes the bar transparent
 * with the page drawn beneath it.
 */
package app.util

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtils {

    /** Light icons on a dark bar. */
    @JvmStatic
    fun setDarkStatusBar(activity: Activity) {
        val decor = activity.window.decorView
        // Clearing only that bit keeps the other flags.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** Dark icons on a light bar. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** The page draws under a transparent status bar. */
    @JvmStatic
    fun setStatusBarTransparent(activity: Activity) {
        // This replaces all flags, dropping a light-bar flag; call setLightStatusBar after it to
        // keep dark icons.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
