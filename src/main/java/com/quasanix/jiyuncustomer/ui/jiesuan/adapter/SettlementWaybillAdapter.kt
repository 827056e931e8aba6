/*
 * Binds each settlement waybill Order to a row with the same fields as the reconciled waybill
 * list, except that the contract flag here is a String.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.SettlementWaybillBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Locale

class SettlementWaybillAdapter(layoutResId: Int) :
    BaseQuickAdapter<SettlementWaybillBean.Order, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder?, item: SettlementWaybillBean.Order?) {
        // The goods line checks whether contractCar equals the String "0". If it does, the line
        // uses unit_price with price. Otherwise, including null or "00", it uses charter_price
        // with totalPrice. Putting the literal first keeps the comparison null-safe, and a match
        // lets item.price be read without ?. For example, weight 8, 20 pieces, contractCar "1" and
        // totalPrice 900 give 8 ton, 20 piece, charter price 900 yuan.
        holder!!.setText(R.id.tv_order_no, item?.orderCode)
            .setText(R.id.tv_time, item?.createTime)
            .setText(
                R.id.tv_goods_info, String.format(
                    Locale.getDefault(),
                    "%s${mContext.getString(R.string.ton)}\u3000\u3000%s${mContext.getString(R.string.piece)}\u3000\u3000" +
                            "${if ("0" == item?.contractCar) mContext.getString(R.string.unit_price) else mContext.getString(R.string.charter_price)}\u2000%s${mContext.getString(R.string.yuan)}",
                    item?.demandWeight,
                    item?.demandNum,
                    if ("0" == item?.contractCar) item.price else item?.totalPrice
                )
            )
            .setText(
                R.id.tv_substitute_fee,
                "${mContext.getString(R.string.substitute_fee1)}\u2000${item?.totalAdvanceFee}${mContext.getString(R.string.yuan)}"
            )
            .setText(
                R.id.tv_transit_fee,
                "${mContext.getString(R.string.transit_fee1)}\u2000${item?.totalPrice}${mContext.getString(R.string.yuan)}"
            )
            .setText(
                R.id.tv_total_fee,
                "${mContext.getString(R.string.total_fee1)}\u2000${item?.receiveTotalPrice}${mContext.getString(R.string.yuan)}"
            )
            .setText(
                R.id.tv_settlement_total_weight,
                "${mContext.getString(R.string.settlement_total_weight1)}\u2000${item?.settleWeight}${mContext.getString(R.string.ton)}"
            )
    }

}
