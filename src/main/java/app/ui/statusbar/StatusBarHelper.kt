/*
 * Sets the activity's status bar to a darkened colour that is always opaque.
 */
package app.ui.statusbar

import android.app.Activity
import android.graphics.Color
import androidx.annotation.ColorInt

object StatusBarHelper {

    /** Colours the status bar; alpha (0-255) darkens the colour by that much. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int, alpha: Int) {
        // Each channel is scaled by a: alpha 51 gives a = 0.8, so red 200 becomes 160.
        val a = 1 - alpha / 255f
        activity.window.statusBarColor = Color.rgb(
            (Color.red(color) * a).toInt(), (Color.green(color) * a).toInt(), (Color.blue(color) * a).toInt()
        )
    }
}
