/*
 * Fills each goods row with the breed, the piece count and the weight, each with its unit suffix.
 * The iv_hw icon is shown only when displayMode equals 1.
 */
package com.quasanix.jiyuncustomer.ui.waybill.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.OrderDetailData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GoodsInfoAdapter(layoutResId: Int) :
    BaseQuickAdapter<OrderDetailData.Item, BaseViewHolder>(layoutResId) {

    /**
     * Starts at -1, which hides iv_hw. A later change reaches only rows bound after it.
     */
    var displayMode = -1

    override fun convert(helper: BaseViewHolder?, item: OrderDetailData.Item?) {
        helper?.setText(R.id.tv_item_good_breed, item?.breed)
        helper?.setText(R.id.tv_item_good_num, "${item?.num}件")
        helper?.setText(R.id.tv_item_good_weight, "${item?.weight}吨")
        //货物种类显示隐藏
        helper?.setGone(R.id.iv_hw, displayMode != 1)
    }


}
