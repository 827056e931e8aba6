/*
 * Lists the user's feedback records in a pull-to-refresh list. Tapping a row opens the detail
 * screen, and a click on a row's child view opens a rating dialog for that record. Every load goes
 * through loadFeedbackList, which reads viewModel.page: page 1 replaces the adapter data and any
 * higher page appends to it. onResume, pull-down refresh and a successful rating each reset page
 * to 1 before loading, so returning from the detail screen reloads the list from the start.
 * Load-more is switched off in initView; onLoadMore would advance page and append.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ScoringDialog
import app.util.CommonUtils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityFeedbackHistoryBinding
import com.quasanix.jiyuncustomer.ui.my.adapter.FeedBackHistoryAdapter
import com.quasanix.jiyuncustomer.ui.my.viewmolel.FeedBackHistoryViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class FeedBackHistoryActivity: BaseActivty<FeedBackHistoryViewModel, ActivityFeedbackHistoryBinding>()
    , BaseQuickAdapter.OnItemClickListener
    , BaseQuickAdapter.OnItemChildClickListener
{

    lateinit var feedbackAdapter: FeedBackHistoryAdapter

    override fun onErrorHandled() {
        super.onErrorHandled()
        finishSmartRefresh(findViewById(R.id.refreshLayout), false)
    }

    // Retry reloads with the current page value; unlike refresh it does not reset page to 1.
    override fun onRetry() {
        super.onRetry()
        loadFeedbackList()
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback_history

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        initToolbar("反馈记录",true)
        feedbackAdapter = FeedBackHistoryAdapter(R.layout.item_feedback_history)
        // The adapter shows this view in place of rows whenever the list is empty.
        val emptyView = layoutInflater.inflate(R.layout.layout_loading_empty, null)
        emptyView.findViewById<TextView>(R.id.tv_desc).text = "暂无反馈记录"
        feedbackAdapter.setEmptyView(emptyView)
        feedbackAdapter.let {
            findViewById<RecyclerView>(R.id.recyclerview).apply {
                itemAnimator = DefaultItemAnimator()
                adapter = it
            }
            it.setOnItemClickListener(this)
            it.setOnItemChildClickListener(this)

        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载下一页
                viewModel!!.page+=1
                loadFeedbackList()

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.let {
                    it.page=1
                } //下拉刷新
                loadFeedbackList()
            }
        })
        // Only the overlay is shown here; the first load request is made by onResume.
        showLoading()
    }
    fun evaluateFeedback(feedbackId: Int, stars: Int) {
        showLoading(*emptyArray())
        // Only a true result is handled. It reloads from page 1 so the rated row shows its new
        // state.
        viewModel?.submitEvaluation(feedbackId, stars)?.observe(this, Observer {
            if (it) {
                hideLoading()
                CommonUtils.showToast("提交成功")
                viewModel?.let {
                    it.page = 1
                }
                loadFeedbackList()
            }
        })
    }
    fun loadFeedbackList(){
        // The overlay is shown only when the loading view exists, is currently hidden, and the
        // layout is neither refreshing nor loading more, so a pull gesture keeps its own
        // indicator.
        if(loadingView!=null && loadingView!!.visibility == View.GONE){
            if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).state != RefreshState.Refreshing && findViewById<SmartRefreshLayout>(R.id.refreshLayout).state != RefreshState.Loading) {
                showLoading(*emptyArray())
            }
        }
        viewModel?.loadFeedBackHistory()?.observe(this, Observer {bean->
            showContent()
            // With page 1 the list is replaced, for example after a refresh; with page 2 the rows
            // are appended below the first page.
            if (viewModel!!.page == 1) {
                feedbackAdapter.setNewData(bean.feedbackList)
            } else {
                feedbackAdapter.addData(bean.feedbackList)
            }
            hideLoading()
            // The flag is true once page reaches pageCount, e.g. page 3 with pageCount 3 gives
            // true, while page 1 with pageCount 3 gives false.
            finishSmartRefresh(findViewById(R.id.refreshLayout), viewModel!!.page >= bean.pageCount)
        })
    }

    private fun showRatingDialog(feedbackId:Int) {
        val dialog = ScoringDialog(this)
        dialog.setListener(object : ScoringDialog.ScoringListener {
            override fun onRate(rating: Float) {

                // toInt truncates, so 4.5 is submitted as 4.
                evaluateFeedback(feedbackId, rating.toInt())
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(this, FeedBackDetailActivity::class.java)
        val gson = Gson()
        // The row is sent as JSON under "data", which FeedBackDetailActivity parses back with Gson
        // in its initView.
        intent.putExtra("data", gson.toJson(feedbackAdapter.data[position]))
        startActivity(intent)

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The view id is not checked, so a click on any registered child view in the row opens the
        // dialog for that row's id.
        val feedbackId = feedbackAdapter.data[position].id
        showRatingDialog(feedbackId)
    }
    // Resets to page 1 on every resume, including the first start and the return from the detail
    // screen, so the list always restarts from its first page.
    override fun onResume() {
        super.onResume()
        viewModel?.let {
            it.page=1
        }
        loadFeedbackList()
    }
}
