/*
 * Shows the user's find-car records in a pull-to-refresh list, loaded through
 * FindCarRecordViewModel. Each row can call customer service or cancel its request. The view
 * model's page field is shared paging state: refresh and cancel reset it to 1, and load-more
 * increments it. When results arrive, loadRecords reads page to decide whether to replace or
 * append rows. Leaving the screen posts a "refreshQuotingFragment" event on the default EventBus.
 */
package com.quasanix.jiyuncustomer.ui.findcar.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityFindCarRecordBinding
import com.quasanix.jiyuncustomer.model.bean.FindCarRecordBean
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.ui.findcar.adapter.FindCarRecordAdapter
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.FindCarRecordViewModel
import app.util.CommonUtils
import app.ui.dialog.ConfirmDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_find_car_record.*
import org.greenrobot.eventbus.EventBus

class FindCarRecordActivity : BaseActivty<FindCarRecordViewModel, ActivityFindCarRecordBinding>(), BaseQuickAdapter.OnItemChildClickListener {
    //找车记录
    private lateinit var findCarRecordAdapter: FindCarRecordAdapter

    override fun getLayoutId(): Int = R.layout.activity_find_car_record

    override fun getVariableId(): Int = BR.viewModel

    override fun initView() {

        initToolbar(getString(R.string.car_find_record), true)

        recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        recyclerview.itemAnimator = DefaultItemAnimator()

        findCarRecordAdapter = FindCarRecordAdapter(R.layout.item_find_car_record)

        // The view is inflated with no parent, and only its tv_desc text is replaced with the
        // screen's empty message.
        val emptyView = layoutInflater.inflate(R.layout.layout_loading_empty, null)
        emptyView?.findViewById<TextView>(R.id.tv_desc)?.let { it.text = getString(R.string.list_empty_findCarRecord) }

        findCarRecordAdapter.emptyView = emptyView

        recyclerview.adapter = findCarRecordAdapter
        findCarRecordAdapter.setOnItemChildClickListener(this)
        // Load-more is turned off, so onLoadMore below only runs if something turns it back on.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Increments page before loading, so the observer appends the result instead of
                // replacing the list.
                viewModel!!.page += 1
                loadRecords(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 makes the next result replace all rows.
                viewModel?.page = 1
                loadRecords(false)
            }
        })

        // The first load passes true so the full loading view is shown; refresh and load-more pass
        // false and rely on the refresh header instead.
        loadRecords(true)
    }

    override fun onRetry() {
        super.onRetry()
        loadRecords(true)
    }

    override fun onErrorHandled() {
        super.onErrorHandled()
        // When an error is handled, the refresh animation is stopped with false.
        finishSmartRefresh(refreshLayout, false)
    }

    private fun loadRecords(isLoadMore: Boolean) {
        if (isLoadMore) {
            showLoading()
        }
        // A new observer is attached on every call, each to whatever LiveData getFindCarRecord
        // returns. Null records are ignored.
        viewModel?.getFindCarRecord()?.observe(this@FindCarRecordActivity, object : Observer<FindCarRecordBean?> {
            override fun onChanged(record: FindCarRecordBean?) {
                record?.let {
                    showContent()
                    if (viewModel!!.page == 1) {
                        findCarRecordAdapter.setNewData(it.willList)
                    } else {
                        findCarRecordAdapter.addData(it.willList)
                    }
                    /**
                     * The second argument is whether the last page has been reached. For example,
                     * page 2 with pageCount 2 passes true, and page 1 with pageCount 3 passes
                     * false.
                     */
                    finishSmartRefresh(refreshLayout, viewModel!!.page >= record.pageCount)
                }
            }
        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.tv_customer_service -> {//客服
                // The phone number is taken from the row at the clicked position.
                CommonUtils.callPhone(this, findCarRecordAdapter.data[position].serviceTel, null)
            }
            R.id.tv_cancel -> {//取消
                val dialog = ConfirmDialog(this@FindCarRecordActivity)
                dialog.setCancelText(getString(R.string.no))
                dialog.setMessage(getString(R.string.cancel_inquiry))
                dialog.setConfirmText(getString(R.string.yes))
                dialog.setListener(object : ConfirmDialog.ConfirmListener {
                    override fun onCancel() {
                        //do nothing
                    }

                    override fun onConfirm() {
                        // The row's willId is sent as a string. On each emission, whatever its
                        // value, the success toast is shown and the list reloads from page 1.
                        viewModel?.cancelWill(findCarRecordAdapter.data[position].willId.toString())?.observe(this@FindCarRecordActivity, object : Observer<Boolean?> {
                            override fun onChanged(isSucceed: Boolean?) {
                                CommonUtils.showToast(getString(R.string.cancel_success))
                                viewModel?.page = 1
                                loadRecords(false)
                            }
                        })
                    }
                })
                dialog.show()
            }
        }
    }

    override fun onDestroy() {
        // The event is posted before super.onDestroy runs.
        EventBus.getDefault().post(EventBusEvent("refreshQuotingFragment", null))
        super.onDestroy()
    }
}
