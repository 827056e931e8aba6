/*
 * Helpers for files and views: a shareable URI for a file, an extension check for document types,
 * and enabling or click setup for several views at once.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

object FileViewUtils{

    /**
     * 获取文件路径uri地址
     */
    fun getFileUri(context: Context, file: File): Uri {
        val uri: Uri
        // From API 24 the URI comes from the FileProvider whose authority is the package name plus
        // ".fileprovider". That authority must match the manifest declaration.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".fileprovider",
                file
            )//通过FileProvider创建一个content类型的Uri
        } else {
            uri = Uri.fromFile(file)
        }
        return uri
    }


    /*判断是否是排版类型文件*/
    fun isOfficeDocument(path: String): Boolean {
        val fileEndingList = listOf("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf","txt","epub")

        // Compares the text after the last dot, case-sensitively: "a.pdf" matches but "a.PDF" does
        // not. A path with no dot is compared whole.
        return fileEndingList.contains(path.substringAfterLast('.'))
    }

    /**
     * 设置多个view 是否可点击
     * @param enable 是否可点击
     * @param views 需可点击的view
     */
    fun setViewsEnabled(enable: Boolean, vararg views: View) {
        for (view in views) {
            view.isEnabled = enable
        }
    }

    /**
     * 设置View点击事件
     */
    fun setClickListener(listener: View.OnClickListener, vararg views: View) {
        for (view in views) {
            // Each view gets its own DebounceClickListener around the shared listener.
            view.setOnClickListener(DebounceClickListener(listener))
        }
    }

}
