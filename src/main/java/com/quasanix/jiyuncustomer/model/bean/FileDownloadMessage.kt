/*
 * Mutable download status: target file, progress, completion and failure flags, and error text.
 */
package com.quasanix.jiyuncustomer.model.bean

import java.io.File

class FileDownloadMessage {
    var file: File? = null

    var progress = 0

    var isComplete = false

    var isLoadFail = false

    var errorMsg = ""
}
