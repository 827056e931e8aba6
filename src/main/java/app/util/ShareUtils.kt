/*
 * Starts sharing from an activity: web links go through the Umeng share action to one chosen
 * platform, and files go through an Android chooser with read access granted to the picked app.
 */
package app.util

import android.app.Activity
import android.content.Intent
import com.quasanix.jiyuncustomer.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import java.io.File

object ShareUtils {

    /** Shares a web page to the platform through Umeng; a failure is told in a toast. */
    @JvmStatic
    fun shareWeb(activity: Activity?, url: String, platform: SHARE_MEDIA) {
        if (activity == null) return
        val web = UMWeb(url)
        // The title shown in the share is always the app name, whatever the url.
        web.title = activity.getString(R.string.app_name)
        // Only onError acts; start, result and cancel are silent, and an error without a message
        // shows no toast.
        ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {}

            override fun onResult(platform: SHARE_MEDIA) {}

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                CommonUtils.showToast(t.message)
            }

            override fun onCancel(platform: SHARE_MEDIA) {}
        }).share()
    }

    /** Shares a local file through the system share sheet. */
    @JvmStatic
    fun shareFile(activity: Activity, file: File) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_STREAM, FileViewUtils.getFileUri(activity, file))
        // Lets the app picked in the chooser read the Uri from FileViewUtils.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, file.name))
    }
}
