/*
 * Immutable data classes for a paged list of orders with summary totals, where weights, fees and
 * prices are kept as strings rather than numbers.
 */
package com.quasanix.jiyuncustomer.model.bean

data class SettlementWaybillBean(
    val orderList: List<Order>,
    val pageCount: Int,
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalWeight: String,
    val totalAdvanceFee: String,
    val totalPrice: String,
    val receiveTotalPrice: String,
    val contractCar: String
) {
    /**
     * Each Order keeps an Int status next to a separate statusDesc string, and its id is a String.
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
        val price: String,
        val totalPrice: String,
        val note: String,
        val totalAdvanceFee: String,
        val receiveTotalPrice: String,
        val contractCar: String,
        val statusDesc: String
    )
}
