/*
 * Holds a Long id, a returnWeight string and a list of nested Data url holders.
 */
package com.quasanix.jiyuncustomer.model.bean

data class ReturnOrderDetailData(
    val id: Long,
    val returnWeight: String,
    val urls: List<Data>
) {
    data class Data(
        val url: String
    )
}
