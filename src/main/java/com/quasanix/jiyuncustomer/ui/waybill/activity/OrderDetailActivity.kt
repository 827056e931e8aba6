/*
 * Shows one waybill's details. initView reads the order id from the intent bundle, builds the car
 * and goods adapters and wires the click and pull-to-refresh listeners. loadOrderDetail then
 * observes the view model and fills each section from the returned OrderDetailData. The last
 * loaded order is kept in orderDetail, which the click handlers read for the phone, contract path,
 * order code and the data passed to the all-cars and all-goods screens. Trace, return-order
 * lookup, contract preview and receipt confirmation each observe their own view model call. A
 * confirmed receipt sets needRefresh, which makes onDestroy post a refreshOrderList event.
 */
package com.quasanix.jiyuncustomer.ui.waybill.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityOrderDetailBinding
import com.quasanix.jiyuncustomer.model.bean.OrderDetailData
import com.quasanix.jiyuncustomer.model.bean.OrderTraceData
import com.quasanix.jiyuncustomer.model.bean.ReturnOrderDetailData
import com.quasanix.jiyuncustomer.model.bean.TransportContractData
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.ui.main.activity.PreviewFileActivity
import com.quasanix.jiyuncustomer.ui.my.activity.PdfViewActivity
import com.quasanix.jiyuncustomer.ui.waybill.adapter.CarsInfoAdapter
import com.quasanix.jiyuncustomer.ui.waybill.adapter.GoodsInfoAdapter
import com.quasanix.jiyuncustomer.ui.waybill.viewmodel.OrderDetailViewModel

import app.util.AppUtils
import app.util.CommonUtils
import app.util.FileViewUtils
import app.ui.dialog.ConfirmDialog

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_order_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * @desc : 运单详情
 */
class OrderDetailActivity : BaseActivty<OrderDetailViewModel, ActivityOrderDetailBinding>(),
    View.OnClickListener {
    /**
     * Most recent order delivered by loadOrderDetail, or null before the first non-null result.
     * openTrace and the click handlers read it.
     */
    private var orderDetail: OrderDetailData? = null
    /**
     * Order id taken from the launching bundle, or -1 when the bundle has no orderId entry.
     */
    private var orderId: Long = -1
    /**
     * Whether the load and unload section is shown. It is toggled by the expand icon and decides
     * which rotation range the icon animates through.
     */
    private var loadExpanded = true
    private lateinit var carsInfoAdapter: CarsInfoAdapter
    private lateinit var goodsInfoAdapter: GoodsInfoAdapter
    /**
     * Set after a confirmed receipt, so that onDestroy tells the order list to reload.
     */
    private var needRefresh = false
    /**
     * Count label inside the cars list footer. initAdapters looks it up and bindCars fills it.
     */
    private var carsCountView: TextView? = null

    /**
     * Stops the pull-to-refresh spinner when a request fails. The loadOrderDetail observer is the
     * only other place that finishes it.
     */
    override fun onErrorHandled() {
        srl_content.finishRefresh()
    }

    /**
     * Shows the loading state again and repeats the detail request.
     */
    override fun onRetry() {
        showLoading()
        loadOrderDetail()
    }

    /**
     * Requests the trace of one car. An empty gps list shows a single-button notice whose listener
     * does nothing. Otherwise the trace data and the current order status are passed to
     * OrderTraceActivity. A null result does nothing. Each call adds a new observer to whatever
     * the view model returns.
     */
    private fun openTrace(carId: Long) {
        viewModel?.getOrderTrace(carId)?.observe(this, object : Observer<OrderTraceData> {
            override fun onChanged(data: OrderTraceData?) {
                data?.let {
                    if (it.gps.isNullOrEmpty()) {
                        val dialog = ConfirmDialog(this@OrderDetailActivity)
                        dialog.setMessage("暂无轨迹，请联系运单联系人")
                        dialog.setListener(ConfirmCallback())
                        dialog.setSingleMode(true)
                        dialog.setConfirmText("确认")
                        dialog.show()
                    } else {
                        val intent = Intent(this@OrderDetailActivity, OrderTraceActivity::class.java)
                        intent.putExtra("orderTraceData", it)
                        // orderDetail is set by this point, because car rows exist only after
                        // loadOrderDetail has stored the order and then filled the adapter.
                        intent.putExtra("status", orderDetail!!.status)
                        startActivity(intent)
                    }
                }
            }

        })
    }

    /**
     * Shows at most four cars while the footer reports the full count. For example, 6 cars give a
     * label with 6 and rows for items 0 to 3. A null or empty list leaves both the adapter and the
     * label as an earlier load left them.
     */
    private fun bindCars(data: OrderDetailData) {
        if (!data.cars.isNullOrEmpty()) {
            carsCountView?.text = "全部${data.cars.size}辆"
            if (data.cars.size <= 4) {
                carsInfoAdapter.setNewData(data.cars)
            } else {
                carsInfoAdapter.setNewData(data.cars.subList(0, 4))
            }
        }
    }

    /**
     * Requests the order and fills the header, price, contact, contract links, weights, cars,
     * route, goods and note. The spinner stops and content is shown for any result, null included,
     * but only a non-null result changes the views. It runs on start, on retry, on pull-to-refresh
     * and after a confirmed receipt, and each run adds another observer.
     */
    private fun loadOrderDetail() {
        viewModel?.getOrderDetail(orderId)?.observe(this, object : Observer<OrderDetailData> {
            override fun onChanged(data: OrderDetailData?) {
                srl_content.finishRefresh()
                showContent()
                if (data != null) {
                    orderDetail = data
                    tv_order_number.text = orderDetail?.orderCode
                    tv_start_time.text = orderDetail?.createTime
                    tv_order_state.text = orderDetail?.statusDesc
                    tv_goods_details.text =
                        "共${orderDetail?.totalWeight}吨" + "    " + "${orderDetail?.totalNum}件"
                    // A contractCar equal to "1" shows totalPrice under one label. Any other
                    // value, null included, shows the unit price under the other label.
                    if (orderDetail!!.contractCar == "1") {
                        tv_price.text = "包车价  ￥${orderDetail?.totalPrice}"
                    } else {
                        tv_price.text = "单价  ￥${orderDetail?.price}"
                    }
                    tv_order_contact.text =
                        "运单联系人:  ${orderDetail?.contract}    ${orderDetail?.contractTel}"
                    // The divider and the contract link are hidden or shown together, depending on
                    // whether transportContractPath is null or empty.
                    if (orderDetail?.transportContractPath.isNullOrEmpty()) {
                        view_line.visibility = View.GONE
                        tv_look_contract.visibility = View.GONE
                    } else {
                        view_line.visibility = View.VISIBLE
                        tv_look_contract.visibility = View.VISIBLE
                    }
                    bindWeightAndFee(orderDetail!!)
                    bindCars(orderDetail!!)
                    bindRouteInfo(orderDetail!!)
                    bindGoods(orderDetail!!)
                    // Only the two-character label at the start of the note is coloured. The span
                    // runs from the index of its first character to one past its second, so here
                    // from 0 to 2.
                    val spannable = SpannableString("备注    ${orderDetail?.note}")
                    val span = ForegroundColorSpan(Color.parseColor("#007EE4"))
                    spannable.setSpan(
                        span,
                        spannable.toString().indexOf("备", 0, false), spannable.toString()
                            .indexOf("注", 0, false) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Status thresholds set visibility. The cars section needs status 50 or more,
                    // contract preview needs any status except 0, and the confirm-receipt button
                    // needs status 75 or more with confirmReceipt still 0.
                    ll_cars_info.visibility =
                        if (orderDetail?.status!! >= 50) View.VISIBLE else View.GONE
                    tv_note.text = spannable
                    tv_preview_transport_contract.visibility =
                        if (orderDetail?.status!! != 0) View.VISIBLE else View.GONE
                    tv_confirm_return_order.visibility =
                        if (orderDetail!!.confirmReceipt == 0 && orderDetail?.status!! >= 75) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
        })
    }

    /**
     * Each amount row is hidden when its value is empty. The return weight row also needs status
     * 75 or more, so status 60 hides it even when a weight is present. Only the return weight row
     * is ever set visible here; the other rows are only hidden.
     */
    private fun bindWeightAndFee(data: OrderDetailData) {
        if (TextUtils.isEmpty(data.returnBillWeight)
            || data.status < 75
        ) {
            ll_order_return_weight.visibility = View.GONE
        } else {
            ll_order_return_weight.visibility = View.VISIBLE
            tv_order_return_weight.text = "${data.returnBillWeight}吨"
        }
        if (TextUtils.isEmpty(data.totalWeight)) {
            ll_order_total_weight.visibility = View.GONE
        } else {
            tv_order_total_weight.text = "${data.totalWeight}吨"
        }
        if (TextUtils.isEmpty(data.totalAdvanceFee)) {
            ll_total_advance_fee.visibility = View.GONE
        } else {
            tv_total_advance_fee.text = "${data.totalAdvanceFee}元"
        }
        if (TextUtils.isEmpty(data.totalPrice)) {
            ll_transport_total_price.visibility = View.GONE
        } else {
            tv_transport_total_price.text = "${data.totalPrice}元"
        }
        if (TextUtils.isEmpty(data.receiveTotalPrice)) {
            ll_receive_total_price.visibility = View.GONE
        } else {
            tv_receive_total_price.text = "${data.receiveTotalPrice}元"
        }
    }

    /**
     * Shows up to three goods. With more than three, only the first three rows are shown and the
     * see-all link shows the total; for example, 5 items give three rows and a count of 5.
     */
    private fun bindGoods(data: OrderDetailData) {
        if (!data.items.isNullOrEmpty()) {
            if (data.items.size <= 3) {
                goodsInfoAdapter.setNewData(data.items)
            } else {
                tv_goods_num.visibility = View.VISIBLE
                tv_goods_num.text = "查看全部货物（共${data.items.size}个规格）"
                goodsInfoAdapter.setNewData(data.items.subList(0, 3))
            }
        }
    }

    /**
     * Sends clicks on the listed views to onClick, reloads on pull-to-refresh, and handles the
     * trace and return-order icons inside car rows.
     */
    private fun initListeners() {
        FileViewUtils.setClickListener(
            this, iv_call_phone, tv_look_contract,
            tv_confirm_return_order, iv_expand_load_info, tv_look_all_cars,
            tv_copy, tv_goods_num, tv_preview_transport_contract
        )
        srl_content.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                loadOrderDetail()
            }
        })
        carsInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val car = adapter.data[position] as OrderDetailData.Car
            when (view.id) {
                R.id.iv_travel //行车轨迹
                -> openTrace(car.id)
                R.id.iv_return_order //查看返单
                -> {
                    // Looks up the return documents for the car. If there are no urls a toast is
                    // shown; otherwise LookReturnOrderActivity opens with the car id under
                    // orderCarId. A null result does nothing.
                    viewModel?.getReturnOrderDetail(car.id)
                        ?.observe(this, object : Observer<ReturnOrderDetailData> {
                            override fun onChanged(data: ReturnOrderDetailData?) {
                                if (data != null) {
                                    if (data.urls.isNullOrEmpty()) {
                                        CommonUtils.showToast("暂无返单")
                                    } else {
                                        val bundle = Bundle()
                                        bundle.putLong("orderCarId", car.id)
                                        LookReturnOrderActivity.start(
                                            this@OrderDetailActivity,
                                            bundle
                                        )
                                    }
                                }
                            }

                        })
                }
            }
        }
    }

    /**
     * Rebuilds the load and unload address lists from scratch, clearing old rows first so that a
     * reload does not duplicate them. Both lists use the same row layout. Each slash in districts
     * becomes four spaces, so A/B/C becomes A    B    C.
     */
    private fun bindRouteInfo(data: OrderDetailData) {
        ll_load_info_container.removeAllViews()
        ll_unload_info_container.removeAllViews()
        if (!data.loads.isNullOrEmpty()) {
            for (load in data.loads) {
                val view =
                    LayoutInflater.from(this).inflate(R.layout.item_load_info, null)
                val tvLoadDistricts = view.findViewById<TextView>(R.id.tv_load_districts)
                val tvLoadAddress = view.findViewById<TextView>(R.id.tv_load_address)
                if (load.districts.contains("/")) {
                    tvLoadDistricts.text = load.districts.replace("/", "    ")
                } else tvLoadDistricts.text = load.districts
                tvLoadAddress.text = load.address
                ll_load_info_container.addView(view)
            }
        }
        if (!data.unloads.isNullOrEmpty()) {
            for (unload in data.unloads) {
                val view =
                    LayoutInflater.from(this).inflate(R.layout.item_load_info, null)
                val tvLoadDistricts = view.findViewById<TextView>(R.id.tv_load_districts)
                val tvLoadAddress = view.findViewById<TextView>(R.id.tv_load_address)
                if (unload.districts.contains("/")) {
                    tvLoadDistricts.text = unload.districts.replace("/", "    ")
                } else tvLoadDistricts.text = unload.districts
                tvLoadAddress.text = unload.address
                ll_unload_info_container.addView(view)
            }
        }
    }

    /**
     * Disables load-more, builds the cars adapter with a 40 dp footer whose count label bindCars
     * fills, and attaches the goods adapter.
     */
    private fun initAdapters() {
        srl_content.setEnableLoadMore(false)
        carsInfoAdapter = CarsInfoAdapter(R.layout.item_car_info)
        val footView = layoutInflater.inflate(R.layout.item_cars_info_foot, null)
        // A width of -1 is MATCH_PARENT, so the footer spans the list width.
        footView.layoutParams = ViewGroup.LayoutParams(-1, AppUtils.dp2px(this, 40f))
        carsCountView = footView.findViewById(R.id.tv_cars_number)
        carsInfoAdapter.addFooterView(footView)
        rv_cars_info.adapter = carsInfoAdapter

        goodsInfoAdapter = GoodsInfoAdapter(R.layout.item_order_detail_goods_info)
        rv_goods_content.adapter = goodsInfoAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        initToolbar("运单详情", true)
        // Reads the "bundle" extra that start puts. initAdapters must run before initListeners,
        // which attaches to the lateinit carsInfoAdapter.
        orderId = intent.getBundleExtra("bundle").getLong("orderId", -1)
        initAdapters()
        initListeners()
        // The loading state stays until the first detail result calls showContent.
        showLoading()
        loadOrderDetail()
    }

    /**
     * Handles clicks on the views registered in initListeners, reading the last loaded
     * orderDetail.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_call_phone //拨打电话
            -> {
                // No call is placed when the contact phone is null or empty.
                if (orderDetail?.contractTel.isNullOrEmpty()) return
                CommonUtils.callPhone(this, orderDetail?.contractTel, "")
            }
            R.id.tv_look_contract //查看合同
            -> {
                val bundle = Bundle()
                bundle.putString("url", orderDetail?.transportContractPath)
                bundle.putString("title", "查看合同")
                PdfViewActivity.start(this, bundle)
            }
            R.id.tv_confirm_return_order //确认返单
            -> {
                // Confirming asks the view model to confirm the receipt. Only a true result hides
                // loading, reloads the detail and marks the order list for refresh. Cancel does
                // nothing.
                val dialog = ConfirmDialog(this)
                dialog.setListener(object : ConfirmDialog.ConfirmListener {
                    override fun onCancel() {

                    }

                    override fun onConfirm() {
                        // Spreading an empty array calls the vararg showLoading with no arguments.
                        showLoading(*emptyArray())
                        viewModel?.confirmOrder(orderId)?.observe(this@OrderDetailActivity,
                            object : Observer<Boolean> {
                                override fun onChanged(confirmed: Boolean?) {
                                    if (confirmed == true) {
                                        hideLoading()
                                        loadOrderDetail() //重新加载订单详情
                                        needRefresh = true
                                    }
                                }
                            })
                    }
                })
                dialog.setMessage("确认所有车辆运输完成并已上传返单？")
                dialog.show()
            }
            R.id.iv_expand_load_info //折叠或展开装卸信息
            -> {
                // Collapsing turns the icon from 0 to 180 degrees and expanding turns it from 180
                // to 360, each over 500 ms. Each tap therefore continues the turn in the same
                // direction.
                if (loadExpanded) {
                    ObjectAnimator.ofFloat(
                        iv_expand_load_info,
                        "rotation",
                        0f,
                        180f
                    ).setDuration(500).start()
                    ll_load_container.visibility = View.GONE
                    loadExpanded = false
                } else {
                    ObjectAnimator.ofFloat(
                        iv_expand_load_info,
                        "rotation",
                        180f,
                        360f
                    ).setDuration(500).start()
                    ll_load_container.visibility = View.VISIBLE
                    loadExpanded = true
                }
            }
            R.id.tv_look_all_cars //查看全部车辆信息
            -> {
                val bundle = Bundle()
                // The whole order is passed as a Serializable, so the target screen gets the full
                // car list, not only the four rows shown here.
                bundle.putSerializable("orderData", orderDetail)
                LookALLCarsActivity.start(this, bundle)
            }
            R.id.tv_copy //复制单号
            -> {
                AppUtils.copyToClipboard(
                    this, "",
                    orderDetail?.orderCode
                )
            }
            R.id.tv_goods_num //查看全部货物
            -> {
                val bundle = Bundle()
                bundle.putSerializable("orderData", orderDetail)
                LookAllGoodsActivity.start(this, bundle)
            }
            R.id.tv_preview_transport_contract //预览合同
            -> {
                // Loading is hidden on any result. A non-null result opens its contractUrl in
                // PreviewFileActivity with fixed titles.
                showLoading(*emptyArray())
                viewModel?.getPreviewContract(orderDetail?.id)
                    ?.observe(this@OrderDetailActivity, object : Observer<TransportContractData> {
                        override fun onChanged(it: TransportContractData?) {
                            hideLoading()
                            if (it != null) {
                                PreviewFileActivity.start(
                                    this@OrderDetailActivity, "运输合同", it.contractUrl,
                                    "示例运输合同", true
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Posts refreshOrderList before teardown, but only when a receipt was confirmed during this
     * visit.
     */
    override fun onDestroy() {
        if (needRefresh) {
            EventBus.getDefault().post(EventBusEvent("refreshOrderList", ""))
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Wraps the caller's bundle under the key "bundle". initView reads orderId from it as a
         * Long and falls back to -1.
         */
        fun start(context: Context, bundle: Bundle) {
            val starter = Intent(context, OrderDetailActivity::class.java)
            starter.putExtra("bundle", bundle)
            context.startActivity(starter)
        }
    }
}
