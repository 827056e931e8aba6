/*
 * Shows the user's quote requests as a paged list with pull-to-refresh and a placeholder when the
 * list is empty. All loading goes through viewModel.page and queryWillList: lazyLoad, onRetry and
 * pull-to-refresh set page to 1, load-more increments it, and observeQuotingData merges each
 * result and ends the refresh. A row button either cancels a request through cancelWill after a
 * confirm dialog and then reloads, or dials the row's service number. A "refreshQuotingFragment"
 * EventBus event also triggers onRetry.
 */
package com.quasanix.jiyuncustomer.ui.findcar.fragment

import android.view.View
import app.ui.dialog.ConfirmDialog
import app.util.CommonUtils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseFragment
import com.quasanix.jiyuncustomer.databinding.QuotingPriceFragmentBinding
import com.quasanix.jiyuncustomer.model.bean.QuotingBean
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.ui.findcar.adapter.QuotingAdapter
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.QuotingPriceViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.quoting_price_fragment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.widget.TextView

/**
 * 报价页面
 */
@Suppress("UNCHECKED_CAST")
class QuotingPriceFragment : BaseFragment<QuotingPriceViewModel, QuotingPriceFragmentBinding>() {

    companion object {
        fun newInstance(): QuotingPriceFragment {
            return QuotingPriceFragment()
        }
    }

    lateinit var mAdapter: QuotingAdapter

    override fun loadData() {
        EventBus.getDefault().register(this)
        // setupList must run first because it assigns the lateinit mAdapter that the next
        // statement uses.
        setupList()
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>?, view: View?, position: Int) {
                // The unchecked cast, allowed by the class-level Suppress, treats the adapter's
                // data as WillBean rows, and position indexes into them.
                val list = adapter?.getData() as ArrayList<QuotingBean.WillBean>
                when (view?.id) {
                    R.id.tv_cancel -> {
                        val confirmDialog = ConfirmDialog(activity)
                        confirmDialog.setCancelText(getString(R.string.no))
                        confirmDialog.setMessage(getString(R.string.cancel_inquiry))
                        confirmDialog.setConfirmText(getString(R.string.yes))
                        confirmDialog.setListener(object : ConfirmDialog.ConfirmListener {
                            override fun onCancel() {

                            }

                            override fun onConfirm() {//取消报价
                                // The position is captured at click time. On each emission the
                                // Boolean is ignored, the row at that position is removed, and the
                                // list then reloads from page 1.
                                viewModel?.cancelWill(list[position].willId)?.observe(this@QuotingPriceFragment, { aBoolean: Boolean? ->
                                    CommonUtils.showToast(getString(R.string.cancel_success))
                                    list.removeAt(position)
                                    mAdapter.notifyDataSetChanged()
                                    onRetry()//刷新列表
                                })
                            }
                        })
                        confirmDialog.show()
                    }
                    R.id.tv_customer -> {
                        // Dials the tapped row's serviceTel and passes an empty string as the
                        // third argument.
                        CommonUtils.callPhone(activity, list[position].serviceTel, "")
                    }
                }
            }
        })
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Loads only when both flags hold, and resets the page to 1 so that the result replaces
        // the list.
        if (isLoaded && isUserVisible) {
            viewModel?.page = 1
            showLoading()
            observeQuotingData()
        }
    }

    override fun onLoadFinished() {
        // Passes false as the same second argument that observeQuotingData fills with its
        // no-more-pages check.
        finishRefresh(srl_content, false)
    }

    override fun onRetry() {
        viewModel?.page = 1
        showLoading()
        observeQuotingData()
    }

    private fun observeQuotingData() {
        // Each call observes a fresh LiveData with this fragment as owner. A null bean shows the
        // content view but leaves the list and the refresh state unchanged.
        viewModel?.queryWillList()?.observe(this, { bean: QuotingBean? ->
            showContent()
            if (bean != null) {
                val willList = bean.willList
                // The page number set before the query decides the merge: page 1 replaces the
                // list, and later pages are appended.
                if (viewModel?.page == 1) {
                    mAdapter.setNewData(willList)
                } else {
                    mAdapter.addData(willList) // 后续页
                }
                // For example, page 3 with pageCount 3 passes true, while page 2 of 3 passes
                // false.
                finishRefresh(srl_content, viewModel?.page!! >= bean.pageCount)
            }
        })
    }

    private fun setupList() {
        mAdapter = QuotingAdapter(R.layout.item_quoting)
        //占位图
        val emptyView = attachedActivity.layoutInflater.inflate(R.layout.layout_loading_empty, null)
        emptyView?.findViewById<TextView>(R.id.tv_desc)?.text = getString(R.string.list_empty_quotePrice)
        mAdapter.setEmptyView(emptyView)
        rv_content.adapter = mAdapter
        // Load-more starts out disabled, so onLoadMore runs only if it is enabled later.
        srl_content.setEnableLoadMore(false)
        srl_content.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances before the query so that the result is appended. For example,
                // from page 1 it requests page 2.
                viewModel!!.page = viewModel!!.page + 1
                observeQuotingData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.page = 1
                observeQuotingData()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBusEvent) {
        // Lets other screens force a reload from page 1 by posting this event name. Delivery
        // happens on the main thread.
        if ("refreshQuotingFragment" == event.eventName) {
            onRetry()
        }
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.quoting_price_fragment
    }
}
