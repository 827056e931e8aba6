/*
 * Shows every car of one waybill, taken from a serialized OrderDetailData that the caller passes
 * in the launch bundle, as a list drawn by CarsInfoAdapter. Each row has two icons. The trace icon
 * asks the view model for that car's trace, then opens OrderTraceActivity or shows a one-button
 * notice when there are no GPS points. The return-order icon opens LookReturnOrderActivity, but
 * only when the fetched detail has picture URLs. initView must create the adapter before loadCars
 * and setupItemClicks use it.
 */
package com.quasanix.jiyuncustomer.ui.waybill.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.dialog.ConfirmDialog
import app.util.CommonUtils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityLookAllcarsBinding
import com.quasanix.jiyuncustomer.model.bean.OrderDetailData
import com.quasanix.jiyuncustomer.ui.waybill.adapter.CarsInfoAdapter
import com.quasanix.jiyuncustomer.ui.waybill.viewmodel.LookAllCarsViewModel
import kotlinx.android.synthetic.main.activity_look_allcars.*

class LookALLCarsActivity : BaseActivty<LookAllCarsViewModel, ActivityLookAllcarsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_look_allcars
    }

    // Assigned in initView before loadCars and setupItemClicks run, since both use it.
    lateinit var mCarsInfoAdapter: CarsInfoAdapter
    // Filled by loadCars. openTrace later reads its status with !!, relying on this having been
    // set during initView.
    var orderDetail: OrderDetailData? = null

    override fun initView() {
        initToolbar("查看全部车辆", true)
        mCarsInfoAdapter = CarsInfoAdapter(R.layout.item_car_info)
        rv_content.adapter = mCarsInfoAdapter
        loadCars()
        setupItemClicks()
    }

    private fun setupItemClicks() {
        mCarsInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val car = adapter.data[position] as OrderDetailData.Car
            when (view.id) {
                R.id.iv_travel -> {
                    openTrace(car.id)
                }
                R.id.iv_return_order -> {
                    // Observes the returned LiveData with this activity as lifecycle owner, so
                    // results stop arriving once the screen is destroyed.
                    viewModel?.getReturnOrderDetail(car.id)?.observe(this, Observer {
                        it?.let {
                            // A null or empty URL list means there are no return-order pictures,
                            // so a toast is shown instead of opening the next screen.
                            if (it.urls.isNullOrEmpty()) {
                                CommonUtils.showToast("暂无返单")
                            } else {
                                val bundle = Bundle()
                                // Only the car id is passed on, and LookReturnOrderActivity reads
                                // "orderCarId" and fetches the detail again itself.
                                bundle.putLong("orderCarId", car.id)
                                LookReturnOrderActivity.start(this@LookALLCarsActivity,bundle)
                            }
                        }
                    })
                }

            }
        }

    }


    private fun loadCars() {
        // Requires a launch through start with an OrderDetailData stored under "orderData". A
        // missing bundle or a value of another type makes this step throw.
        val bundle = intent.getBundleExtra("bundle")
        orderDetail = bundle.getSerializable("orderData") as OrderDetailData
        // When cars is null or empty the adapter is left without data.
        if (!orderDetail?.cars.isNullOrEmpty()) {
            mCarsInfoAdapter.setNewData(orderDetail?.cars)
        }

    }

    private fun openTrace(carId: Long) {
        viewModel?.getOrderTrace(carId)?.observe(this, Observer {
            if (it != null) {
                // A trace with null or empty gps cannot be drawn, so the user gets a notice
                // instead of the map screen.
                if (it.gps.isNullOrEmpty()) {
                    val dialog = ConfirmDialog(this@LookALLCarsActivity)
                    dialog.setMessage("暂无轨迹，请联系运单联系人")
                    dialog.setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onCancel() {}
                        // Both callbacks do nothing, so the dialog only informs the user and then
                        // closes.
                        override fun onConfirm() {}
                    })
                    dialog.setSingleMode(true)
                    dialog.setConfirmText("确认")
                    dialog.show()
                } else {
                    val intent = Intent(this@LookALLCarsActivity, OrderTraceActivity::class.java)
                    intent.putExtra("orderTraceData", it)
                    // The order's status is forwarded alongside the trace.
                    intent.putExtra("status", orderDetail!!.status)
                    startActivity(intent)
                }
            }
        })
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    companion object {
        /**
         * Wraps the caller's bundle under the "bundle" extra that loadCars reads back.
         */
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, LookALLCarsActivity::class.java)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }
}
