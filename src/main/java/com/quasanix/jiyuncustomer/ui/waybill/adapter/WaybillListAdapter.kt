/*
 * Binds each waybill order to a list row: identifiers, time, status text, first load and unload
 * districts, a goods summary, weight and price. The price label and amount switch on contractCar.
 * The operate action's text and visibility both derive from the numeric status.
 */
package com.quasanix.jiyuncustomer.ui.waybill.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.WaybillListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WaybillListAdapter(layoutResId: Int) :
    BaseQuickAdapter<WaybillListBean.Order, BaseViewHolder>(layoutResId) {


    override fun convert(holder: BaseViewHolder?, item: WaybillListBean.Order?) {
        holder!!.setText(R.id.tv_order_id, item?.orderCode)
        holder.setText(R.id.tv_time, item?.createTime)
        holder.setText(R.id.tv_waybill_state, item?.statusDesc)
        // Only the first load point is shown, and get(0) requires a non-empty list. Slashes become
        // en-quad spaces, so "A/B" displays as "A B".
        holder.setText(
            R.id.tv_load_point,
            item?.loads?.get(0)?.districts?.replace("/", "\u2000")
        )
        holder.setText(
            R.id.tv_unload_point,
            item?.unloads?.get(0)?.districts?.replace("/", "\u2000")
        )
        holder.setText(R.id.tv_good_info, buildGoodsSummary(item?.items))
        holder.setText(R.id.tv_weight, "${item?.totalWeight}${mContext.getString(R.string.ton)}")
        // A contractCar of "0" shows the unit-price label with price. Any other value, null
        // included, shows the charter label with totalPrice.
        holder.setText(
            R.id.tv_price_desc,
            mContext.getString(if ("0" == item?.contractCar) R.string.unit_price else R.string.charter_price)
        )
        holder.setText(
            R.id.tv_price,
            "${mContext.getString(R.string.yuan_symbol)}${if ("0" == item?.contractCar) item?.price else item?.totalPrice}"
        )
        holder.setText(R.id.tv_operate, getOperateText(item?.status))
        // Hidden when status is 75 or more and confirmReceipt is 0; otherwise visible. Its text is
        // non-empty only for statuses 75 and 80.
        holder.setGone(R.id.tv_operate, item!!.status >= 75 && item.confirmReceipt == 0)
    }

    /**
     * Uses at most the first two items, each rendered as weight, ton label and breed, joined by a
     * comma and an ideographic space. A third item and beyond is dropped. A null or empty list
     * gives "".
     */
    fun buildGoodsSummary(items: List<WaybillListBean.Order.Item>?): String {
        items?.let {
            if (it.isEmpty()) {
                return ""
            } else {
                return if (it.size >= 2) {
                    "${it[0].weight}${mContext.getString(R.string.ton)}" + it[0].breed + ",\u3000" +
                            "${it[1].weight}${mContext.getString(R.string.ton)}" + it[1].breed
                } else {
                    "${it[0].weight}${mContext.getString(R.string.ton)}" + it[0].breed
                }
            }
        }
        return ""
    }

    /**
     * Only statuses 75 and 80 get the confirm-return-order text; everything else, null included,
     * gives "".
     */
    fun getOperateText(status: Int?): String {
        return when (status) {
            75, 80 -> {
                mContext.getString(R.string.confirm_return_order)
            }
            else -> {
                ""
            }
        }
    }
}
