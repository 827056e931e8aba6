/*
 * Binds each feedback record to a list row: type label, star rating, status, time, description and
 * handling result. The handled-only views are shown only when status is 1. For example, status 1
 * with evaluate 0 shows the result and the evaluate button and hides the stars. Status 0 shows
 * only the pending text.
 */
package com.quasanix.jiyuncustomer.ui.my.adapter

import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.FeedBackHistoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedBackHistoryAdapter(layoutResId: Int) :BaseQuickAdapter<FeedBackHistoryBean.Feedback, BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder?, item: FeedBackHistoryBean.Feedback?) {
        helper!!.run {
            item!!.run {
                setText(R.id.tv_type, getTypeName(type))
                setText(R.id.tv_star, "$evaluate" + "星")
                setText(R.id.tv_status, if (status == 0) "待处理" else "已处理")
                setText(R.id.tv_time, createTime)
                setText(R.id.tv_feed_desc, content)
                setText(R.id.tv_feed_result, handleContent)
                setVisible(R.id.tv_star, status == 1 && evaluate > 0)
                setVisible(R.id.tv_feed_result_label, status == 1)
                setVisible(R.id.tv_feed_result, status == 1)
                setVisible(R.id.tv_evaluate, evaluate == 0 && status == 1)
                // Taps on tv_evaluate go to the adapter's child-click listener instead of being
                // handled here.
                addOnClickListener(R.id.tv_evaluate)
            }
        }
    }
    fun getTypeName(type: Int): String{
        // Types 1 to 3 map to their labels, and any other value gives an empty label.
        return if (type == 1) "咨询" else if (type == 2) "意见反馈" else if (type == 3) "投诉" else ""
    }
}
