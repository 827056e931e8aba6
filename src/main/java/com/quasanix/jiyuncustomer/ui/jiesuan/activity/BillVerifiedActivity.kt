/*
 * Shows a pull-to-refresh list of settled bills. initView wires the RecyclerView, adapter, empty
 * view and SmartRefreshLayout, then observeBills asks the view model for the page held in
 * viewModel.page and renders it. Page 1 replaces the adapter data while later pages append, and
 * the refresh layout is finished with a flag derived from bill.pageCount. Retry requests the
 * current page again, errors finish the refresh with false, and tapping a row opens
 * ReconciledWaybillActivity with that row's id.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.activity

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
import com.quasanix.jiyuncustomer.databinding.ActivityBillVerifiedBinding
import com.quasanix.jiyuncustomer.model.bean.BillVerifiedBean
import com.quasanix.jiyuncustomer.ui.jiesuan.adapter.BillVerifiedAdapter
import com.quasanix.jiyuncustomer.ui.jiesuan.viewmolel.BillVerifiedViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 运单已对账单
 */
class BillVerifiedActivity : BaseActivty<BillVerifiedViewModel, ActivityBillVerifiedBinding>(),
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned in initView; observeBills and onItemClick both use it, so they must not run before
     * initView.
     */
    lateinit var mAdapter: BillVerifiedAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_bill_verified
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onRetry() {
        super.onRetry()
        observeBills()
    }

    override fun onErrorHandled() {
        super.onErrorHandled()
        // Ends the refresh with false, the same flag that observeBills otherwise computes from the
        // page count.
        finishSmartRefresh(findViewById(R.id.refreshLayout), false)
    }

    override fun initView() {
        val toolTitle = getString(R.string.bill_of_balance)
        initToolbar(toolTitle, true)

        val billRecycler = findViewById<RecyclerView>(R.id.recyclerview)
        billRecycler.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
        billRecycler.itemAnimator = DefaultItemAnimator()
        mAdapter = BillVerifiedAdapter(R.layout.item_bill_verified)
        // Inflated with no parent, its tv_desc text is replaced with the empty-bill message. The
        // adapter shows this view whenever its data is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_loading_empty, null)
        emptyView?.findViewById<TextView>(R.id.tv_desc)?.text = getString(R.string.list_empty_bill_verified)
        mAdapter.setEmptyView(emptyView)
        billRecycler.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)

        // Load-more is switched off here, so onLoadMore below only runs if it is enabled
        // elsewhere. Pulling down resets page to 1 and reloads.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel!!.page += 1
                observeBills()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.page = 1
                observeBills()
            }

        })

        showLoading()
        observeBills()
    }

    /**
     * Each call creates and observes a new LiveData from loadBillVerified, bound to this
     * activity's lifecycle.
     */
    fun observeBills() {
        viewModel?.loadBillVerified()?.observe(this, object : Observer<BillVerifiedBean> {
            override fun onChanged(bill: BillVerifiedBean) {
                showContent()
                // Page 1 replaces the whole list so a refresh drops old rows, while any later page
                // is appended after them.
                if (viewModel!!.page == 1) {
                    mAdapter.setNewData(bill.settleList)
                } else {
                    mAdapter.addData(bill.settleList)
                }
                // The flag is true once the current page has reached the total. For example, page
                // 3 with pageCount 3 gives true, while page 2 gives false.
                finishSmartRefresh(findViewById(R.id.refreshLayout), viewModel!!.page >= bill.pageCount)

            }

        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle()
        // position indexes the adapter's current data, which holds the settleList items shown.
        bundle.putString("id", mAdapter.data[position].id)
        ReconciledWaybillActivity.Launcher.start(this, bundle)
    }
}
