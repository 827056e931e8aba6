/*
 * Shows one order's trace. It reads the order's trace data and status from the starting intent,
 * writes the status title above the list, and lists the GPS points oldest first through
 * OrderTraceAdapter.
 */
package com.quasanix.jiyuncustomer.ui.waybill.activity

import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityOrderTraceBinding
import com.quasanix.jiyuncustomer.model.bean.OrderTraceData
import com.quasanix.jiyuncustomer.ui.waybill.adapter.OrderTraceAdapter
import com.quasanix.jiyuncustomer.ui.waybill.viewmodel.OrderTraceViewModel
import kotlinx.android.synthetic.main.activity_order_trace.*

/**
 * 行车轨迹: the car's trace points in order, under the order's status. No map SDK is in the app,
 * so the points are listed.
 */
class OrderTraceActivity : BaseActivty<OrderTraceViewModel, ActivityOrderTraceBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_order_trace

    override fun getVariableId(): Int = BR.viewModel

    override fun initView() {
        initToolbar("行车轨迹", true)
        // The intent must carry an OrderTraceData under "orderTraceData". The status falls back to
        // 0, which gives the first title.
        val data = intent.getSerializableExtra("orderTraceData") as OrderTraceData
        val status = intent.getIntExtra("status", 0)
        // The tabs' thresholds: below 50, below 75, below 100, then done.
        val titles = resources.getStringArray(R.array.waybill_type)
        // For example, status 60 is not below 50 but is below 75, so titles[1] is shown. Any
        // status of 100 or more takes titles[3], so the array needs four entries.
        tv_trace_status.text = "运单状态：" + titles[if (status < 50) 0 else if (status < 75) 1 else if (status < 100) 2 else 3]
        val adapter = OrderTraceAdapter(R.layout.item_order_trace)
        rv_content.adapter = adapter
        // sortedBy returns a new list in ascending time order, and points with equal times keep
        // their received order.
        adapter.setNewData(data.gps.sortedBy { it.time })
    }
}
