/*
 * Shows each saved address as province, city and district separated by two spaces. A null field
 * prints as the text "null".
 */
package com.quasanix.jiyuncustomer.ui.findcar.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.HistoryAddressBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HistoryAddressAdapter(layoutResId: Int) :
    BaseQuickAdapter<HistoryAddressBean.HistoryBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: HistoryAddressBean.HistoryBean?) {
        helper?.setText(R.id.tv_address,"${item?.province}  ${item?.city}  ${item?.districts}")
    }
}
