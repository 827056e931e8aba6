/*
 * Lists the goods items of the order passed in the launch bundle, using GoodsInfoAdapter with
 * displayMode set to 1. It declares LookAllCarsViewModel as its view model but makes no calls on
 * it. Callers launch it through start, which stores their bundle under "bundle".
 */
package com.quasanix.jiyuncustomer.ui.waybill.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityLookAllGoodsBinding
import com.quasanix.jiyuncustomer.model.bean.OrderDetailData
import com.quasanix.jiyuncustomer.ui.waybill.adapter.GoodsInfoAdapter
import com.quasanix.jiyuncustomer.ui.waybill.viewmodel.LookAllCarsViewModel
import kotlinx.android.synthetic.main.activity_look_all_goods.*

class LookAllGoodsActivity : BaseActivty<LookAllCarsViewModel, ActivityLookAllGoodsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_look_all_goods
    }

    lateinit var mGoodsInfoAdapter: GoodsInfoAdapter
    var orderDetail: OrderDetailData? = null


    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        val bundle = intent.getBundleExtra("bundle")
        // Expects an OrderDetailData under "orderData" in the bundle from start. A missing bundle
        // or a value of another type throws here, before the toolbar is set up.
        orderDetail = bundle.getSerializable("orderData") as OrderDetailData
        initToolbar("查看全部货物", true)
        mGoodsInfoAdapter = GoodsInfoAdapter(R.layout.item_order_detail_goods_info)
        // Set before setNewData is called.
        mGoodsInfoAdapter.displayMode = 1
        rv_content.adapter = mGoodsInfoAdapter
        // A null or empty items list leaves the goods list blank.
        orderDetail?.let {
            if (!it.items.isNullOrEmpty()) {
                mGoodsInfoAdapter.setNewData(it.items)
            }
        }
    }


    companion object {
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, LookAllGoodsActivity::class.java)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }
}
