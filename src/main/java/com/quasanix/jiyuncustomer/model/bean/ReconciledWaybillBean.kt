/*
 * Models one page of reconciled waybills as paging counters plus a list of Order records.
 */
package com.quasanix.jiyuncustomer.model.bean

data class ReconciledWaybillBean(
    val orderList: List<Order>,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int
) {
    /**
     * Amounts, counts and weights are Strings, which need parsing before math; status and
     * contractCar are Ints. Unlike QuotingBean, neither class here implements Serializable.
     */
    data class Order(
        val id: String,
        val orderCode: String,
        val demandNum: String,
        val demandWeight: String,
        val settleNum: String,
        val settleWeight: String,
        val createTime: String,
        val status: Int,
        val statusDesc: String,
        val price: String,
        val totalPrice: String,
        val totalAdvanceFee: String,
        val receiveTotalPrice: String,
        val note: String,
        val contractCar: Int
    )
}
