/*
 * Shows each area's name in tv_address. A null item or name leaves the text empty or null.
 */
package com.quasanix.jiyuncustomer.ui.findcar.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.db.bean.AreaBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectAreaAdapter(layoutResId: Int) :
    BaseQuickAdapter<AreaBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: AreaBean?) {
        helper?.setText(R.id.tv_address, item?.name)
    }
}
