/*
 * Draws each goods name as a chip whose colours mark whether it is selected. Tap handling lives in
 * the owner's item child click listener. The owner toggles the shared selection list and then
 * calls setSelectedGoods, which redraws every row.
 */
package com.quasanix.jiyuncustomer.ui.findcar.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.quasanix.jiyuncustomer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectGoodsAdapter(layoutResId: Int, context: Context) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    /**
     * Used only for resolving colours in convert.
     */
    private var context: Context
    /**
     * Holds the caller's list by reference, so outside changes show up on the next bind.
     */
    private var selectedGoods = ArrayList<String>()

    init {
        this.context = context
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.tv_goods, item)
            ?.addOnClickListener(R.id.tv_goods)
        // With no selection every chip is gray. Otherwise a name in the list gets the blue
        // background with white text, and the rest stay gray with dark text.
        if (selectedGoods.isNotEmpty()) {
            if (selectedGoods.contains(item)) {
                helper?.setBackgroundRes(R.id.tv_goods, R.drawable.bg_shape_blue_15)
                helper?.setTextColor(R.id.tv_goods, ContextCompat.getColor(context, R.color.white))
            } else {
                helper?.setBackgroundRes(R.id.tv_goods, R.drawable.bg_shape_gray_15)
                helper?.setTextColor(
                    R.id.tv_goods,
                    ContextCompat.getColor(context, R.color.textColorGray_333)
                )
            }
        } else {
            helper?.setBackgroundRes(R.id.tv_goods, R.drawable.bg_shape_gray_15)
            helper?.setTextColor(
                R.id.tv_goods,
                ContextCompat.getColor(context, R.color.textColorGray_333)
            )
        }

    }

    /**
     * Swaps in the list and rebinds all rows, because any chip's state may have changed.
     */
    fun setSelectedGoods(selectedGoodsList: ArrayList<String>) {
        selectedGoods = selectedGoodsList
        notifyDataSetChanged()
    }
}
