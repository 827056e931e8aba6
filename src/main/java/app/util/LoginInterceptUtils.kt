/*
 * Gates a screen behind login: the target intent is parcelled into the login screen's extras under
 * "targetIntent" so it can be started afterwards.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity

object LoginInterceptUtils {

    /** Starts the target when logged in; else the login screen, which starts it after logging in. */
    @JvmStatic
    fun startActivityWithLogin(context: Context?, target: Intent) {
        // A null context starts nothing.
        if (context == null) return
        if (AppUtils.isLoggedIn()) {
            context.startActivity(target)
        } else {
            LoginActivity.start(context, Bundle().apply { putParcelable("targetIntent", target) })
        }
    }
}
