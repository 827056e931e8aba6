/*
 * Holds app version details as non-null strings, including the update flags.
 */
package com.quasanix.jiyuncustomer.model.bean

data class VersionBean(
        val appVersion: String,
        val clientType: String,
        val downloadUrl: String,
        val isNew: String,
        val isUpdate: String,
        val note: String
)
