/*
 * Server page of settlement records, holding paging counters and one Settle per entry. Prices and
 * weight are kept as strings exactly as received, and the status fields hold both an Int code and
 * a text description.
 */
package com.quasanix.jiyuncustomer.model.bean

data class BillVerifiedBean(
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val settleList: List<Settle>
){
    data class Settle(
        val createTime: String,
        val id: String,
        val settleCode: String,
        val totalAdvancePrice: String,
        val totalOrderPrice: String,
        val totalPayPrice: String,
        val totalWeight: String,
        val invoiceStatus: Int,
        val relateStatus :Int,
        val invoiceStatusDesc: String,
        val relateStatusDesc :String
    )
}
