/*
 * Binds each trace point to one row of the trace list, formatting its time, coordinates and speed
 * into the row's three text views.
 */
package com.quasanix.jiyuncustomer.ui.waybill.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.OrderTraceData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One trace point a row: time, position (longitude, latitude) and speed.
 */
class OrderTraceAdapter(layoutResId: Int) :
    BaseQuickAdapter<OrderTraceData.GpsBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: OrderTraceData.GpsBean?) {
        if (helper == null || item == null) return
        // Date takes epoch milliseconds, so time must be in milliseconds. The text follows the
        // device's default locale and time zone.
        helper.setText(R.id.tv_trace_time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.time)))
        helper.setText(R.id.tv_trace_position, "经度 ${item.lon}    纬度 ${item.lat}")
        helper.setText(R.id.tv_trace_speed, "速度 ${item.speed}km/h")
    }
}
