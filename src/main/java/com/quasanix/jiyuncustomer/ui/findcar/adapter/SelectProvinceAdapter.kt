/*
 * Lists provinces by name in tv_address. It colours one fixed placeholder entry in the flamingo
 * colour and all other names in gray, so that entry stands apart from real provinces.
 */
package com.quasanix.jiyuncustomer.ui.findcar.adapter

import androidx.core.content.ContextCompat

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.db.bean.ProvinceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectProvinceAdapter(layoutResId: Int) :
    BaseQuickAdapter<ProvinceBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: ProvinceBean?) {
        helper?.setText(R.id.tv_address, item?.name)
        // The literal sits on the left, so a null item or name fails the match and is drawn gray.
        if ("暂不选择" == item?.name) {
            helper?.setTextColor(R.id.tv_address, ContextCompat.getColor(mContext, R.color.flamingo))
        } else {
            helper?.setTextColor(
                R.id.tv_address,
                ContextCompat.getColor(mContext, R.color.textColorGray_666)
            )
        }
    }
}
