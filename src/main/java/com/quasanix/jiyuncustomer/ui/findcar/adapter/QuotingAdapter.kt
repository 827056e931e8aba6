/*
 * Shows a quoting record per row: load and unload places, breed with weight in tons, note and
 * creation time. It registers child clicks on cancel and customer. Status is compared as a string.
 */
package com.quasanix.jiyuncustomer.ui.findcar.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.QuotingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class QuotingAdapter(layoutResId: Int) :
    BaseQuickAdapter<QuotingBean.WillBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: QuotingBean.WillBean?) {
        helper?.setText(R.id.tv_load_address, "${item?.loadCity} ${item?.loadDistricts}")
            ?.setText(R.id.tv_unload_address, "${item?.unloadCity} ${item?.unloadDistricts}")
            ?.setText(
                R.id.tv_goods_info,
                "${item?.breed} ${item?.weight}${mContext.getString(R.string.ton)}"
            )
            ?.setText(R.id.tv_remark, item?.note)
            ?.addOnClickListener(R.id.tv_cancel)
            ?.addOnClickListener(R.id.tv_customer)
            ?.setText(R.id.tv_create_time, item?.createTime)
            ?.setText(
                R.id.tv_order_stare,
                when (item?.status) {
                    "0" -> mContext.getString(R.string.in_inquiry)
                    "1" -> mContext.getString(R.string.accepted)
                    else -> mContext.getString(R.string.to_void)
                }
            )
    }
}
