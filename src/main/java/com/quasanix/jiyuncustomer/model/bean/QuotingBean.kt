/*
 * Carries one page of quoting results, with paging counters and a list of WillBean records; both
 * classes implement Serializable, so a whole page can be serialized together.
 */
package com.quasanix.jiyuncustomer.model.bean

import java.io.Serializable

data class QuotingBean(
    val pageNo: Int,
    val pageSize: Int,
    val pageCount: Int,
    val totalCount: Int,
    val willList: ArrayList<WillBean>
) : Serializable {
    /**
     * Every field is a String, weight and status included, so callers must parse them before any
     * arithmetic.
     */
    data class WillBean(
        val willId: String, val loadProvince: String,
        val loadCity: String,
        val loadDistricts: String,
        val unloadProvince: String,
        val unloadCity: String,
        val unloadDistricts: String,
        val unloadAddress: String,
        val breed: String,
        val weight: String,
        val note: String,
        val status: String,
        val createTime: String,
        val serviceTel: String
    ) : Serializable
}
