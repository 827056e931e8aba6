/*
 * Gives each fragment page a shared frame with a loading view, an error view and a view model, and
 * turns view-model errors into screen states. The frame is built in onCreateView, the view model
 * is made and bound in onViewCreated, and onActivityCreated then attaches the observers and tries
 * the first load. That order matters because the observers and lazyLoad rely on the view model and
 * view flags set in the earlier steps. The loading view, error view and page content are switched
 * by showLoading, showError and showContent, which hide whichever of the other two exists. A retry
 * from the error view records its time, and a network error that arrives within a second of it is
 * held back until that second has passed.
 */
package com.quasanix.jiyuncustomer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.exception.ServerException
import app.network.exception.ViewErrorException
import app.util.Action
import app.util.AppUtils
import app.util.CommonUtils
import app.util.ViewModelUtils
import app.ui.dialog.ConfirmDialog
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.app.AppViewModelFactory
import com.quasanix.jiyuncustomer.databinding.FragmentBaseBinding
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.wang.avi.AVLoadingIndicatorView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/*
    Abstract BaseFragment
 */
abstract class BaseFragment<VM : SimpleViewModel, SV : ViewDataBinding> : SimpleFragment(),
    Action {
    /**
     * Stays null when ViewModelUtils finds no view-model class, and then no observers are
     * attached.
     */
    var viewModel: VM? = null
    private var baseBinding: FragmentBaseBinding? = null
    /**
     * Set in onCreateView, so reading it before then throws.
     */
    lateinit var bindingView: SV
    private var variableId: Int = 0
    private var loadingView: View? = null
    private var errorView: View? = null
    private var loadingIndicator: AVLoadingIndicatorView? = null
    /**
     * Time of the last click on the error view, which is 0 until the first click.
     */
    private var lastRetryTime: Long = 0L
    var isViewCreated: Boolean = false
    var isFirstLoad: Boolean = true

    /**
     * Called after onViewCreated, so viewModel and isViewCreated are already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
        lazyLoad()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent. The page layout is added into this layout's container, so the
        // page sits inside the shared loading and error frame. A new frame has its own stubs, so
        // the loading and error views of an earlier one are dropped.
        loadingView = null
        errorView = null
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, null, false)
        bindingView = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        val lp =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        // Makes the page fill the RelativeLayout container it is added to.
        bindingView.root.layoutParams = lp
        baseBinding?.root?.findViewById<RelativeLayout>(R.id.container)?.addView(bindingView.root)
        return baseBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        initViewModel()
        variableId = getVariableId()
        // The page layout gets the view model under the id the subclass supplies, or null if none
        // was made.
        bindingView.setVariable(variableId, viewModel)
    }

    /**
     * loadData runs at most once per instance: only the first call that finds the view created and
     * the page visible loads, and isFirstLoad then blocks later calls.
     */
    open fun lazyLoad() {
        if (isFirstLoad && isViewCreated && isUserVisible) {
            loadData()
            isFirstLoad = false
            isLoaded = true
        }
    }

    /**
     * The hint can arrive before the view exists, in which case lazyLoad does nothing and
     * onActivityCreated tries again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            isUserVisible = true
            lazyLoad()
        } else {
            isUserVisible = false
        }
    }

    open fun onLoadFinished() {}

    abstract fun getVariableId(): Int

    abstract fun loadData()

    open fun onRetry() {}

    private fun observeViewModel() {
        // Code 201 clears the login cache and opens login with this fragment as the listener,
        // whose execute runs onRetry.
        viewModel?.stateLiveData?.observe(viewLifecycleOwner, Observer<ServerException> {
            val code = it!!.code
            //201: login required
            if (code == 201) {
                AppUtils.clearLoginCache()
                LoginActivity.startWithSeamlessListener(requireActivity(), Bundle().apply {
                    putBoolean("isStartActivityForResult", true)
                }, this)
            }
        })
        // Each view error hides the loading view, is handled by type, and ends in onLoadFinished;
        // an unknown type only calls onLoadFinished.
        viewModel?.resultLiveData?.observe(viewLifecycleOwner, Observer<ViewErrorException> {
            dismissLoading()
            when (it.errorViewType) {
                1 -> {
                    if (it.isShowErrorState)
                        // On the first page a failure replaces the content with the error view,
                        // while on later pages a toast leaves the loaded items in place.
                        if (viewModel!!.page <= 1) {
                            showError(false, it.errorMsg)
                        } else {
                            CommonUtils.showToast(it.errorMsg)
                        }
                    else
                        CommonUtils.showToast(it.errorMsg)
                }
                2 -> {
                    // Example: a retry at t=0 whose error arrives at t=300 ms starts a 700 ms
                    // timer, so the error view comes back 1000 ms after the click.
                    if (System.currentTimeMillis() - lastRetryTime >= 1000L) {
                        if (it.isShowErrorState) {
                            if (viewModel!!.page <= 1)
                                showError(true, getString(R.string.error_net))
                            else
                                CommonUtils.showToast(it.errorMsg)
                        } else {
                            CommonUtils.showToast(it.errorMsg)
                        }
                    } else {
                        //show the error only once 1s has passed since the last retry
                        disposables?.add(
                            io.reactivex.Flowable.timer(
                                1000L - (System.currentTimeMillis() - lastRetryTime),
                                TimeUnit.MILLISECONDS
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { _ ->
                                    if (it.isShowErrorState) {
                                        if (viewModel!!.page <= 1)
                                            showError(true, getString(R.string.error_net))
                                        else
                                            CommonUtils.showToast(it.errorMsg)
                                    } else {
                                        CommonUtils.showToast(it.errorMsg)
                                    }

                                }
                        )
                    }
                }
                // Shows the error as a single-button dialog, with the title set only when it is
                // present and not empty.
                3 -> {
                    ConfirmDialog(requireActivity()).apply {
                        it.dialogTitle?.let { dialogTitle ->
                            if (dialogTitle.isNotEmpty()) {
                                setDialogTitle(dialogTitle)
                            }
                        }
                        setMessage(it.errorMsg)
                        setSingleMode(true)
                        show()
                    }
                }
            }
            onLoadFinished()
        })
    }

    /**
     * Hides the loading and error views if they were inflated and shows the page layout.
     */
    fun showContent() {
        loadingView?.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        errorView?.visibility = View.GONE
        if (bindingView.root.visibility != View.VISIBLE) {
            bindingView.root.visibility = View.VISIBLE
        }
    }

    private fun initViewModel() {
        val viewModelClass = ViewModelUtils.getViewModelClass(this)
        if (viewModelClass != null) {
            val factory = AppViewModelFactory.getFactory(requireActivity().application)
            // Scoped to this fragment, so the view model lives as long as the fragment; a null
            // factory throws here.
            viewModel = ViewModelProvider(this, factory!!).get(viewModelClass)
        }
    }

    /**
     * Needs the view to exist, because requireView throws otherwise. The stub is inflated on the
     * first call and reused after that, and each call replaces the text and the click listener.
     */
    fun showError(isRetryable: Boolean, message: String?) {
        if (errorView == null) {
            errorView = requireView().findViewById<ViewStub>(R.id.vs_error_refresh).inflate()
        }
        errorView?.findViewById<TextView>(R.id.text_tip)?.text = message
        // A click records the retry time that type-2 errors compare against, and shows the loading
        // view before onRetry starts the request.
        errorView?.setOnClickListener {
            lastRetryTime = System.currentTimeMillis()
            showLoading()
            onRetry()
        }
        errorView?.visibility = View.VISIBLE
        loadingView?.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        if (bindingView.root.visibility != View.GONE) {
            bindingView.root.visibility = View.GONE
        }
    }

    /**
     * Inflating the stub on the first call already makes it visible, so only later calls set
     * VISIBLE.
     */
    fun showLoading() {
        if (loadingView == null) {
            loadingView =
                requireView().findViewById<ViewStub>(R.id.vs_loading).inflate()
            loadingIndicator = loadingView?.findViewById(R.id.img_progress)
        } else {
            loadingView?.visibility = View.VISIBLE
        }
        if (bindingView.root.visibility != View.GONE) {
            bindingView.root.visibility = View.GONE
        }
        errorView?.visibility = View.GONE
    }

    /**
     * Runs when this fragment is used as an Action, such as after the login started on code 201.
     */
    override fun execute() {
        onRetry()
    }

    /**
     * On page 1, any earlier no-more-data footer is reset first. If a pull-to-refresh is running,
     * it is ended and no-more-data is marked when needed; otherwise a load-more is ended with or
     * without no-more-data.
     */
    fun finishRefresh(smartRefreshLayout: SmartRefreshLayout?, hasNoMoreData: Boolean) {
        smartRefreshLayout?.let {
            if (viewModel?.page == 1) {
                //重置加载更多尾部
                it.resetNoMoreData()
                //重置全部加载
                it.closeHeaderOrFooter()
            }
            if (it.state == RefreshState.Refreshing) {
                //结束下拉刷新
                it.finishRefresh()
                if (hasNoMoreData) {
                    //重置没有更多数据
                    it.setNoMoreData(true)
                }
            } else {
                if (hasNoMoreData) {
                    //已加载全部数据
                    it.finishLoadMoreWithNoMoreData()
                } else {
                    //还有数据
                    it.finishLoadMore()
                }
            }
        }
    }
}
