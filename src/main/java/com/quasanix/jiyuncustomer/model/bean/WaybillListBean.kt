/*
 * Holds one page of a paged waybill order list together with order counts by status, and each
 * Order nests its cargo items and its loading and unloading addresses as lists. These are plain
 * data holders, with behavior limited to data-class equality and copy.
 */
package com.quasanix.jiyuncustomer.model.bean

data class WaybillListBean(
        val orderList : List<Order>,
        val pageCount : Int,
        val pageNo : Int,
        val pageSize : Int,
        val totalCount : Int,
        val noTransportOrderCount:Int,//未运输
        val transportOrderCount:Int,//收到订单
        val transportCompleteOrderCount:Int,//运输完成
        val completeOrderCount:Int//完成
) {

    /**
     * Weight, price and total price are kept as strings, so any arithmetic on them needs parsing
     * first.
     */
    data class Order(
            val createTime : String,//创建时间
            val id : String,//订单id
            val items : List<Item>,
            val loads : List<LoadsBean>,//装货地址
            val note : String,//备注
            val orderCode : String,//订单编号
            val status : Int,//状态
            val unloads : List<UnloadsBean>,//卸货地址
            val totalWeight : String,//总重量
            val statusDesc : String,//状态描述
            val contractCar : String,//车号
            val price : String,//运费
            val confirmReceipt : Int,//收款确认
            val totalPrice : String//总运费

    ){
        data class LoadsBean(
                val districts : String,//装货地区
                val address : String//装货地址

        )
        /**
         * Has the same fields as LoadsBean but is a separate type, so loading and unloading lists
         * cannot be swapped by mistake.
         */
        data class UnloadsBean(
                val districts : String,
                val address : String
        )
        data class Item(
                val breed : String,
                val num : String,//车数
                val weight : String
        )
    }

}
