package com.quasanix.jiyuncustomer.model.bean

/**
 *
 * 订单---Tablayout 实体类
 */
class OrderTablayoutBean(var title:String,var drawableId:Int) {
}
