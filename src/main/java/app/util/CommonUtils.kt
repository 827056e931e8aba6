/*
 * Holds UI helpers reached as statics: toasts shown through the application context, a
 * confirm-then-dial flow built on ConfirmDialog, and the picture selector's styles, where the crop
 * style is copied from the picture style's title bar, status bar, navigation bar and text colours.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.ConfirmDialog
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.quasanix.jiyuncustomer.app.MyApp

object CommonUtils {

    @JvmStatic
    fun showToast(msg: String?) {
        // Null or empty messages show nothing; the application context lets this run without an
        // activity.
        if (!msg.isNullOrEmpty()) Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
    }

    /** Asks to confirm, then opens the dialer on the number. */
    @JvmStatic
    fun callPhone(activity: FragmentActivity?, phone: String?, title: String?) {
        if (activity == null || phone.isNullOrEmpty()) return
        ConfirmDialog(activity).apply {
            // A null or empty title leaves the dialog's title as it is.
            if (!title.isNullOrEmpty()) setDialogTitle(title)
            setMessage(phone)
            setListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    // ACTION_DIAL only fills in the dialer, so the user still places the call and
                    // no call permission is needed.
                    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                }

                override fun onCancel() {}
            })
        }.show()
    }

    /** The picture selector's WeChat-like look. */
    @JvmStatic
    fun getPictureStyle(activity: Activity): PictureParameterStyle = PictureParameterStyle.ofNewStyle()

    /** The crop screen's colours, matching the picture style. */
    @JvmStatic
    fun getCropStyle(activity: Activity, style: PictureParameterStyle): PictureCropParameterStyle =
        PictureCropParameterStyle(
            style.pictureTitleBarBackgroundColor,
            style.pictureStatusBarColor,
            style.pictureNavBarColor,
            style.pictureTitleTextColor,
            style.isChangeStatusBarFontColor
        )
}
