/*
 * Shows one image per return-order entry by loading the item's url into the row's iv_return_order
 * view through ImageLoaderUtils, using the adapter's context.
 */
package com.quasanix.jiyuncustomer.ui.waybill.adapter

import android.widget.ImageView
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.model.bean.ReturnOrderDetailData
import app.util.ImageLoaderUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReturnOrderAdapter(layoutResId: Int) :
    BaseQuickAdapter<ReturnOrderDetailData.Data, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder?, item: ReturnOrderDetailData.Data?) {
        val view = helper?.getView<ImageView>(R.id.iv_return_order)
        // A null url or view is passed straight through, and ImageLoaderUtils decides how to treat
        // it.
        ImageLoaderUtils.loadImage(mContext, item?.url, view)
    }


}
