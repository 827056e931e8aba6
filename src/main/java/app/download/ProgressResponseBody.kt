/*
 * Wraps an OkHttp response body so that each read of its source reports a running byte position to
 * the DownloadListener. The position is the bytes read so far plus the start offset. Length and
 * type come from the original body.
 */
package app.download

import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

class ProgressResponseBody(
    private val originalResponse: Response,
    private val startOffset: Long,
    val downloadListener: DownloadListener
) : ResponseBody() {

    fun getOffset(): Long {
        return startOffset
    }

    override fun contentLength(): Long {
        return originalResponse.body!!.contentLength()
    }

    override fun contentType(): MediaType? {
        return originalResponse.body?.contentType()
    }

    override fun source(): BufferedSource {
        return object : ForwardingSource(originalResponse.body?.source()!!) {

            //当前读取字节数
            var mTotalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount) // read() returns the number of bytes read, or -1 if this source is exhausted.
                // End of stream adds nothing but still reports. With offset 999 and 501 bytes
                // read, onProgress receives 1500.
                mTotalBytesRead += if (bytesRead == -1L) 0 else bytesRead
                downloadListener.onProgress(mTotalBytesRead + getOffset())
                return bytesRead
            }
        }.buffer()
    }


}
