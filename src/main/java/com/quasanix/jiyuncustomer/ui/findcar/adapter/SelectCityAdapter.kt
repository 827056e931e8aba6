/*
 * Shows each city's name in tv_address. A null item or name leaves the text empty or null.
 */
package com.quasanix.jiyuncustomer.ui.findcar.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.db.bean.CityBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectCityAdapter(layoutResId: Int) :
    BaseQuickAdapter<CityBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: CityBean?) {
        helper?.setText(R.id.tv_address, item?.name)
    }
}
