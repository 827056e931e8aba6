/*
 * Hands any Glide model to a view, doing nothing when the view is null, so callers may pass an
 * optional view.
 */
package app.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoaderUtils {

    /** Loads a URL, a file path or a Uri into the view. */
    @JvmStatic
    fun loadImage(context: Context, model: Any?, imageView: ImageView?) {
        if (imageView == null) return
        Glide.with(context).load(model).into(imageView)
    }
}
