/*
 * Immutable holder for one page of find-car records, pairing paging counters with a list of Will
 * entries.
 */
package com.quasanix.jiyuncustomer.model.bean

data class FindCarRecordBean(
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val willList: List<Will>
) {
    /**
     * Each Will splits the load and unload locations into province, city, districts and address
     * fields.
     */
    data class Will(
        val breed: String,
        val createTime: String,
        val loadAddress: String,
        val loadCity: String,
        val loadDistricts: String,
        val loadProvince: String,
        val note: String,
        val serviceTel: String,
        val status: Int,
        val unloadAddress: String,
        val unloadCity: String,
        val unloadDistricts: String,
        val unloadProvince: String,
        val weight: String,
        val willId: Int
    )
}
