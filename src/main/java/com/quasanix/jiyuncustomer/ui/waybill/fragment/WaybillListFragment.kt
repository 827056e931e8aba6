/*
 * Shows a paged waybill list for the status passed in its arguments, filtered by search criteria
 * read from the parent WaybillMainFragment. Loading is lazy. The first time the fragment is both
 * created and visible, loadData registers with EventBus and builds the adapter and refresh
 * listeners. Then loadWaybills requests page 1 through the view model. Each response updates the
 * parent's tab counts, replaces or appends rows depending on the page, and reports to the refresh
 * layout whether pages remain. Pull-to-refresh, scheduleRefresh and a "refreshOrderList" event all
 * reset to page 1 and reload.
 */
package com.quasanix.jiyuncustomer.ui.waybill.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseFragment
import com.quasanix.jiyuncustomer.databinding.FragmentWaybillListBinding
import com.quasanix.jiyuncustomer.model.bean.WaybillListBean
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.ui.waybill.activity.OrderDetailActivity
import com.quasanix.jiyuncustomer.ui.waybill.adapter.WaybillListAdapter
import com.quasanix.jiyuncustomer.ui.waybill.viewmodel.WaybillListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class WaybillListFragment : BaseFragment<WaybillListViewModel, FragmentWaybillListBinding>(),
    BaseQuickAdapter.OnItemClickListener {

    companion object {
        /**
         * loadWaybills reads the status back under the "status" key, falling back to "0" when it
         * is absent.
         */
        fun newInstance(status: String): WaybillListFragment {
            val fragment = WaybillListFragment()
            val args = Bundle()
            args.putString("status", status)
            fragment.arguments = args
            return fragment
        }
    }


    lateinit var mAdapter: WaybillListAdapter

    /**
     * Holds three counts in this order: not transported, in transport, transport complete. It is
     * rebuilt on every response and passed to the parent.
     */
    private val orderCounts = ArrayList<Int>()

    override fun getLayoutId(): Int = R.layout.fragment_waybill_list

    /**
     * Must run before any loadWaybills call, because mAdapter is lateinit and its empty view is
     * read there. The EventBus registration pairs with the unregister in onDestroyView.
     */
    override fun loadData() {
        EventBus.getDefault().register(this)
        initViews()
    }

    /**
     * isEnabled works as a one-shot flag, so loadData runs once. Every later visible call still
     * resets to page 1 and reloads.
     */
    override fun lazyLoad() {
        if (!isViewCreated || !isUserVisible) return
        if (isEnabled) {
            loadData()
            isEnabled = false
        }
        viewModel?.page = 1;
        showLoading()
        loadWaybills(false)
    }

    override fun onRetry() {
        super.onRetry()
        loadWaybills(false)
    }

    /**
     * With retry true, a loading indicator is shown before the request and dismissed in the
     * response. The parent must be a WaybillMainFragment, or the cast throws.
     */
    fun loadWaybills(retry: Boolean = false) {
        if (retry) showLoading()
        val searchEvent =
            (parentFragment as WaybillMainFragment).getSearchEvent()
        val waybillKey = mAdapter.emptyView.findViewById<TextView>(R.id.tv_desc)
        // When all six search fields are empty, the empty view shows the plain empty-list text.
        // Otherwise it says that no search match was found.
        if (searchEvent.orderCode.isEmpty() && searchEvent.carNum.isEmpty()
            && searchEvent.loadAddress.isEmpty() && searchEvent.unloadAddress.isEmpty()
            && searchEvent.createTimeStart.isEmpty() && searchEvent.createTimeEnd.isEmpty()
        ) {
            waybillKey.text = getString(R.string.list_empty_waybill)
        } else {
            waybillKey.text =
                getString(R.string.no_search_waybill)
        }
        val params: HashMap<String, String> = HashMap();
        params?.put("orderCode", searchEvent.orderCode)
        params?.put("carNum", searchEvent.carNum)
        params?.put("loadAddress", searchEvent.loadAddress)
        params?.put("unloadAddress", searchEvent.unloadAddress)
        params?.put("createTimeStart", searchEvent.createTimeStart)
        params?.put("createTimeEnd", searchEvent.createTimeEnd)
        params?.put("status", arguments!!.getString("status", "0"))
        viewModel?.getWaybillList(params)?.observe(this, { waybillListBean ->
            showContent()
            orderCounts.clear()
            orderCounts.add(waybillListBean.noTransportOrderCount)
            orderCounts.add(waybillListBean.transportOrderCount)
            orderCounts.add(waybillListBean.transportCompleteOrderCount)
            (parentFragment as WaybillMainFragment).setTabCounts(orderCounts)
            val orderList = waybillListBean.orderList
            // Page 1 replaces the rows, and any later page appends to them.
            if (viewModel!!.page == 1) {
                mAdapter.setNewData(orderList)
            } else {
                mAdapter.addData(orderList)
            }
            if (retry) dismissLoading()
            // The second argument is true once page reaches pageCount; for example, page 3 with
            // pageCount 3 gives true.
            finishRefresh(
                view?.findViewById(R.id.srl_content),
                viewModel!!.page >= waybillListBean.pageCount
            )
        })
    }

    @SuppressLint("InflateParams")
    fun initViews() {
        mAdapter = WaybillListAdapter(R.layout.item_order_list)
        val loadingEmpty =
            attachedActivity.layoutInflater.inflate(R.layout.layout_loading_empty, null)
        loadingEmpty?.findViewById<TextView>(R.id.tv_desc)
            ?.let { it.text = getString(R.string.list_empty_waybill) }
        mAdapter.setEmptyView(loadingEmpty)
        val dataList = requireView().findViewById<RecyclerView>(R.id.rv_content)
        dataList!!.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener(this)
        // Load-more starts disabled, so only pull-to-refresh is active at first.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_content)!!.setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_content)!!
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                /**
                 * 加载更多
                 */
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page advances before the request so that the response is appended, not
                    // used as a replacement.
                    viewModel!!.page++
                    loadWaybills(false)
                }

                /**
                 * 下拉刷新
                 */
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting the page makes the response replace the whole list.
                    viewModel?.let { it.page = 1 }
                    loadWaybills(false)
                }
            })
    }

    /**
     * A 10 ms timer defers the reload to a later main-thread pass. Its subscription joins
     * disposables so it is cleared along with them.
     */
    fun scheduleRefresh() {
        disposables?.add(
            Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    viewModel?.let { it.page = 1 }
                    loadWaybills(true)
                })
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bundle = Bundle()
        // position indexes the adapter's data. The order id is converted to Long and passed under
        // "orderId".
        val order = adapter?.getData()?.get(position) as WaybillListBean.Order
        bundle.putLong("orderId", order.id.toLong())
        OrderDetailActivity.start(requireActivity(), bundle)
    }

    override fun getVariableId(): Int = BR.viewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in loadData.
        EventBus.getDefault().unregister(this)

    }

    /**
     * Delivered on the main thread. Only the "refreshOrderList" event name triggers a reload from
     * page 1; other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWaybillList(event: EventBusEvent) {
        if ("refreshOrderList" == event.eventName) {
            viewModel?.let { it.page = 1 }
            loadWaybills(true)
        }
    }
}
