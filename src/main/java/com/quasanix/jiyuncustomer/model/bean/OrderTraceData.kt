/*
 * Holds a serializable track for an order: the orderId, an isConvert integer and a list of GPS
 * points.
 */
package com.quasanix.jiyuncustomer.model.bean

import java.io.Serializable

/**
 *
 * 轨迹实体类
 */

data class OrderTraceData(
    val orderId: Long,
    val isConvert: Int,
    val gps: List<GpsBean>,
) : Serializable {
    /**
     * Coordinates and speed are kept as strings. Only angle is mutable, and time defaults to 0.
     */
    class GpsBean(
        val lon: String,
        val lat: String,
        var angle: String,
        val speed: String,
        val time: Long=0,
    ) : Serializable
}
