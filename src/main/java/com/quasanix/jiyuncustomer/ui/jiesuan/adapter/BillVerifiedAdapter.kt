/*
 * Fills one list row per Settle entry with the settle code, creation time, a relation/invoice
 * status pair joined by a slash, and four totals. Each total is shown as a localized label, an en
 * quad space (U+2000), the value and a unit string.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.BillVerifiedBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BillVerifiedAdapter(layoutResId: Int) : BaseQuickAdapter<BillVerifiedBean.Settle, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder?, item: BillVerifiedBean.Settle?) {
        // Each text is a string template, so a null item or field shows as the word null. For
        // example, a missing invoiceStatusDesc with relateStatusDesc "Done" gives "Done/null". A
        // null holder throws here.
        holder!!.setText(R.id.tv_order_no, item?.settleCode)
            .setText(R.id.tv_time, item?.createTime)
            .setText(R.id.tv_check_status, "${item?.relateStatusDesc}/${item?.invoiceStatusDesc}")
            .setText(
                R.id.tv_settlement_total_weight,
                "${mContext.getString(R.string.settlement_total_weight1)}\u2000${item?.totalWeight}${mContext.getString(R.string.ton)}"
            )
            .setText(
                R.id.tv_substitute_fee,
                "${mContext.getString(R.string.substitute_fee1)}\u2000${item?.totalAdvancePrice}${mContext.getString(R.string.yuan)}"
            )
            .setText(
                R.id.tv_transit_fee,
                "${mContext.getString(R.string.transit_fee1)}\u2000${item?.totalOrderPrice}${mContext.getString(R.string.yuan)}"
            )
            .setText(
                R.id.tv_total_fee,
                "${mContext.getString(R.string.total_fee1)}\u2000${item?.totalPayPrice}${mContext.getString(R.string.yuan)}"
            )
    }
}
