/*
 * Shows one find-car record per row: a status label, the time, the load and unload city and
 * district, the breed and weight in tons, and a note. It registers child clicks for customer
 * service and cancel, and shows cancel only on records still in inquiry.
 */
package com.quasanix.jiyuncustomer.ui.findcar.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.FindCarRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Locale

class FindCarRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<FindCarRecordBean.Will, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: FindCarRecordBean.Will?) {
        // Status 0 reads in-inquiry, 1 accepted and 9 voided. Any other value, including a null
        // item, shows "--".
        val text = when (item?.status) {
            0 -> mContext.getString(R.string.in_inquiry)
            1 -> mContext.getString(R.string.accepted)
            9 -> mContext.getString(R.string.voided)
            else -> "--"
        }
        // Fails with a NullPointerException if the adapter passes a null holder.
        helper!!.setText(
            R.id.tv_state, text
        )
            .setText(R.id.tv_time, item?.createTime)
            .setText(R.id.tv_point_start, "${item?.loadCity}\u2000${item?.loadDistricts}")
            .setText(R.id.tv_point_end, "${item?.unloadCity}\u2000${item?.unloadDistricts}")
            .setText(
                R.id.tv_goods_info, String.format(
                    Locale.getDefault(),
                    "%s\u2000%s${mContext.getString(R.string.ton)}",
                    item?.breed,
                    item?.weight
                )
            )
            .setText(R.id.tv_remark, item?.note)
            .addOnClickListener(R.id.tv_customer_service)
            .addOnClickListener(R.id.tv_cancel)
            .setVisible(R.id.tv_cancel,item?.status==0)
    }
}
