/*
 * Holds two image strings, an imageCodeKey and an integer y.
 */
package com.quasanix.jiyuncustomer.model.bean

data class ImageCatOutData(
    val baseImage: String,
    val baseTargetImage: String,
    val imageCodeKey: String,
    val y: Int
)
