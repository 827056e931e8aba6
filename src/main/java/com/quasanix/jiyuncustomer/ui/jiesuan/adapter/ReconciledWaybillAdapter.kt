/*
 * Binds each reconciled waybill Order to a list row showing order code, time, a goods summary and
 * four fee and weight lines built from localized labels and unit strings.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.ReconciledWaybillBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Locale

class ReconciledWaybillAdapter(layoutResId: Int) : BaseQuickAdapter<ReconciledWaybillBean.Order, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder?, item: ReconciledWaybillBean.Order?) {
        // When the Int contractCar is 0, the goods line uses the unit_price label with price. Any
        // other value, including a null item, uses charter_price with totalPrice. For example,
        // weight 12, 30 pieces and price 50 give 12 ton, 30 piece, unit price 50 yuan, separated
        // by ideographic spaces (U+3000). The true branch can read item.price directly because
        // item?.contractCar == 0 only holds when item is not null.
        holder!!.setText(R.id.tv_order_no, item?.orderCode)
            .setText(R.id.tv_time, item?.createTime)
            .setText(
                R.id.tv_goods_info, String.format(
                    Locale.getDefault(),
                    "%s${mContext.getString(R.string.ton)}\u3000\u3000%s${mContext.getString(R.string.piece)}\u3000\u3000${if (item?.contractCar == 0) mContext.getString(R.string.unit_price) else mContext.getString(
                    R.string.charter_price)}\u2000%s${mContext.getString(
                    R.string.yuan
                )}",
                    item?.demandWeight,
                    item?.demandNum,
                    if (item?.contractCar == 0) item.price else item?.totalPrice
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
