/*
 * Wraps another listener to drop repeat taps, timed on the monotonic clock.
 */
package app.util

import android.os.SystemClock
import android.view.View

/** Passes a click on unless it comes within half a second of the last one. */
class DebounceClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Dropped taps don't reset the window: of taps at 1000, 1400 and 1600 ms, only 1400 is
        // dropped.
        if (lastClickTime == 0L || now - lastClickTime >= 500) {
            lastClickTime = now
            listener.onClick(v)
        }
    }
}
