/*
 * Shows a paged list of reconciled waybills for the "id" passed in the launching intent, filtered
 * by the current search criteria. loadData builds a query map from that id and searchEvent, asks
 * the view model for results and observes them, filling the adapter. The toolbar search button
 * opens WaybillSearchActivity. A matching WaybillSearchEvent arriving on EventBus replaces
 * searchEvent, resets viewModel.page to 1 and reloads. The observer reads viewModel.page when data
 * arrives, so every caller sets page before calling loadData. Tapping a row opens
 * OrderDetailActivity for that order.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityReconciledWaybillBinding
import com.quasanix.jiyuncustomer.model.bean.ReconciledWaybillBean
import com.quasanix.jiyuncustomer.model.event.WaybillSearchEvent
import com.quasanix.jiyuncustomer.ui.jiesuan.adapter.ReconciledWaybillAdapter
import com.quasanix.jiyuncustomer.ui.jiesuan.viewmolel.ReconciledWaybillViewModel
import com.quasanix.jiyuncustomer.ui.waybill.activity.OrderDetailActivity
import com.quasanix.jiyuncustomer.ui.waybill.activity.WaybillSearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReconciledWaybillActivity :
    BaseActivty<ReconciledWaybillViewModel, ActivityReconciledWaybillBinding>(),
    BaseQuickAdapter.OnItemClickListener {
    /**
     * After a handled error, stops the refresh indicator with false rather than the page
     * comparison used on success.
     */
    override fun onErrorHandled() {
        super.onErrorHandled()
        finishSmartRefresh(findViewById(R.id.refreshLayout), false)
    }

    /**
     * Retry reloads whatever page viewModel.page already holds, with the current filters and
     * without the loading cover.
     */
    override fun onRetry() {
        super.onRetry()
        loadData(false)
    }

    override fun getVariableId(): Int = BR.viewModel
    override fun getLayoutId(): Int = R.layout.activity_reconciled_waybill
    lateinit var mAdapter: ReconciledWaybillAdapter
    /**
     * Current filters; starts empty and is replaced whole by each matching search event, and
     * loadData copies all six of its fields into the request.
     */
    var searchEvent = WaybillSearchEvent()
    /**
     * Sent to the search screen as "status" and compared with incoming events so that only
     * searches tagged for this list are acted on; the settlement list uses 10010.
     */
    val statusCode = 10011
    companion object Launcher{
        /**
         * Copies the caller's bundle into the intent extras; loadData later reads "id" from them,
         * so the bundle is expected to carry it.
         */
        fun start(context: Context, bundle: Bundle){
            context.startActivity(Intent(context, ReconciledWaybillActivity::class.java).apply {
                putExtras(bundle)
            })
        }
    }

    /**
     * showCover true shows the loading overlay here and hides it when data arrives; the refresh,
     * load-more, retry and first-load paths pass false.
     */
    fun loadData(showCover: Boolean) {
        if (showCover) showLoading(*emptyArray())
        val map = HashMap<String, String>()
        map["id"] = intent.getStringExtra("id")
        map["orderCode"] = searchEvent.orderCode
        map["carNum"] = searchEvent.carNum
        map["loadAddress"] = searchEvent.loadAddress
        map["unloadAddress"] = searchEvent.unloadAddress
        map["createTimeStart"] = searchEvent.createTimeStart
        map["createTimeEnd"] = searchEvent.createTimeEnd
        viewModel?.loadReconciledWaybills(map)
            ?.observe(this, object : Observer<ReconciledWaybillBean> {
                override fun onChanged(t: ReconciledWaybillBean) {
                    showContent()
                    // Page 1 replaces the list; any later page passes orderList to addData instead.
                    if (viewModel!!.page == 1) {
                        mAdapter.setNewData(t.orderList)
                    } else {
                        mAdapter.addData(t.orderList)
                    }
                    if (showCover) {
                        hideLoading()
                    }
                    // The flag is true once the loaded page reaches pageCount: page 3 of pageCount
                    // 3 gives true, page 2 of 3 gives false.
                    finishSmartRefresh(
                        findViewById(R.id.refreshLayout), viewModel!!.page >= t.pageCount
                    )
                }
            })
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // The tapped item is cast to Order and its id converted to Long under "orderId", the key
        // passed on to OrderDetailActivity.
        val bundle = Bundle().apply {
            putLong(
                "orderId",
                (adapter?.data?.get(position) as ReconciledWaybillBean.Order).id.toLong()
            )
        }
        OrderDetailActivity.start(this@ReconciledWaybillActivity,bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView; EventBus keeps a reference to registered
        // subscribers until they are unregistered.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: WaybillSearchEvent) {
        // status is a string parsed with toInt; events tagged for other lists are ignored here.
        if (event.status.toInt() == statusCode) {
            val empty_text = mAdapter.emptyView.findViewById<TextView>(R.id.tv_desc)
            // Any non-empty filter picks the no-results text. If only carNum is set, the text is
            // no_search_waybill. If all six are empty, it is the default empty-list text.
            if (event.orderCode.isNotEmpty() || event.carNum.isNotEmpty() || event.loadAddress.isNotEmpty() || event.unloadAddress.isNotEmpty() || event.createTimeStart.isNotEmpty() || event.createTimeEnd.isNotEmpty()) {
                empty_text.text = getString(R.string.no_search_waybill)
            } else {
                empty_text.text = getString(R.string.list_empty_reconclied_waybill)
            }
            // Reload on the main thread shortly after the search event arrives
            compositeDisposable?.add(
                Observable.timer(
                    10,
                    TimeUnit.MILLISECONDS
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Long> {
                        override fun accept(t: Long?) {
                            // Both fields are set before loadData because loadData reads
                            // searchEvent for the query and the observer reads page.
                            searchEvent = event
                            viewModel?.page = 1
                            loadData(true)
                        }
                    })
            )
        }
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        initToolbar(getString(R.string.reconclied_waybill), true)
        setToolbarMenu(R.drawable.ss, onClickListener = View.OnClickListener {
            val intent =
                Intent(this@ReconciledWaybillActivity, WaybillSearchActivity::class.java)
            intent.putExtra("status", statusCode.toString())
            // Hands the filters now in use to the search screen along with this list's status tag.
            intent.putExtra("searchEvent", searchEvent)
            startActivity(intent)
        })
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerview).itemAnimator = DefaultItemAnimator()
        mAdapter = ReconciledWaybillAdapter(R.layout.item_settlement_waybill)
        // Inflated with no parent and given the default empty text; onSearchEvent later rewrites
        // tv_desc on this same view.
        val load_empty =
            layoutInflater.inflate(R.layout.layout_loading_empty, null)
        load_empty?.findViewById<TextView>(R.id.tv_desc)?.text =
            getString(R.string.list_empty_reconclied_waybill)
        mAdapter.setEmptyView(load_empty)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        // Load-more is switched off here, so pull-to-refresh is the gesture left enabled on this
        // layout.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before loading so onChanged sees a page above 1 and appends instead
                // of replacing.
                viewModel!!.page++
                loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Back to page 1 so the reply replaces the list.
                viewModel?.page = 1
                loadData(false)
            }
        })
        // Uses the plain loading state and calls loadData(false), so the observer's showContent
        // call, not hideLoading, ends it.
        showLoading()
        loadData(false)
    }

}
