/*
 * Callbacks that report a download's progress, total length, finished file and failure.
 */
package app.download

import java.io.File

interface DownloadListener {
    fun onProgress(progress: Long)
    fun onTotalLength(totalLength: Long)
    fun onComplete(file: File)
    fun onError(throwable: Throwable?)
}
