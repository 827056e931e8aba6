/*
 * Binds each car of an order detail into a list row. The row gets the car number, a status label
 * from getStatusText, and two icons whose visibility depends on the numeric status. Child clicks
 * on both icons are registered here, but the adapter's child-click listener handles them.
 */
package com.quasanix.jiyuncustomer.ui.waybill.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.OrderDetailData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CarsInfoAdapter(layoutResId: Int) :
    BaseQuickAdapter<OrderDetailData.Car, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder?, item: OrderDetailData.Car?) {
        helper?.setText(R.id.tv_car_number, item?.carNum)
        helper?.setText(R.id.tv_car_state, getStatusText(item?.status))
        helper?.addOnClickListener(R.id.iv_travel, R.id.iv_return_order)
        when {
            // A status of 70 or more shows the return-order icon. The item must be non-null here,
            // because !! throws otherwise.
            item?.status!! >= 70 -> {
                helper?.setVisible(R.id.iv_return_order, true)
            }
            else -> {
                helper?.setVisible(R.id.iv_return_order, false)
            }
        }
        when {
            // Any positive status shows the travel icon, so status 0 hides it.
            item.status > 0 -> {
                helper?.setVisible(R.id.iv_travel, true)
            }
            else -> {
                helper?.setVisible(R.id.iv_travel, false)
            }
        }
    }


    /**
     * Only 0, 10 and values of 70 or more get a label. Other values, such as 40, and null yield an
     * empty string.
     */
    fun getStatusText(status: Int?): String {
        status?.let {
            return when {
                it == 0 -> {
                    "待运输"
                }
                it == 10 -> {
                    "运输中"
                }
                it >= 70 -> {
                    "运输完成"
                }
                else -> {
                    ""
                }
            }
        }
        return ""
    }


}
