/*
 * Wraps each page's layout in a shared shell layout that adds an optional background and toolbar,
 * binds a ViewModel found from the activity's class, and switches the page between content,
 * loading and error views. setContentView drives this setup in a fixed order: it inflates the
 * shell, the toolbar and the page, installs the shell on the window, creates and binds the
 * ViewModel, and then observes it. Three ViewModel LiveData streams lead to a login hand-off, to
 * an error view, toast or dialog chosen by error type, or to a subclass hook. The loading and
 * error views are inflated from ViewStubs on first use and are only shown or hidden after that.
 */
package com.quasanix.jiyuncustomer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.dialog.ConfirmDialog
import app.util.Action
import app.util.AppUtils
import app.util.CommonUtils
import app.util.ResourceUtils
import app.util.ViewModelUtils
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.app.AppViewModelFactory
import com.quasanix.jiyuncustomer.databinding.ActivityBaseBinding
import com.quasanix.jiyuncustomer.databinding.ViewToolbarBinding
import com.quasanix.jiyuncustomer.model.bean.CustomException
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.wang.avi.AVLoadingIndicatorView
import com.quasanix.jiyuncustomer.BR
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * VM is resolved and created at runtime, and SV is the page layout's binding. The Action interface
 * lets this activity be passed as the listener when login is opened after a 201 code, and execute
 * then re-runs onRetry.
 */
abstract class BaseActivty<VM : SimpleViewModel, SV : ViewDataBinding> : SimpleActivity(),
    Action {
    /**
     * viewModel的id
     */
    private var viewModelId = 0

    /**
     * activity_base.xml的binding
     */
    var baseBinding: ActivityBaseBinding? = null
        private set

    /*每个布局xml对应的binding*/
    lateinit var bindingView: SV
    /**
     * 当前Activity绑定的 ViewModule
     */
    var viewModel: VM? = null
        private set
    /*标题栏的binding*/
    var toolbarBinding: ViewToolbarBinding? = null
        private set
    /**
     * 对应[R.id.vs_loading]
     */
    var loadingView: View? = null

    /**
     * 对应[R.id.vs_error_refresh]
     */
    private var errorView: View? = null

    /**
     * 对应[R.id.vs_loading]中的AVLoadingIndicatorView
     */
    private var loadingIndicator: AVLoadingIndicatorView? = null

    /**
     * 最近一次请求失败重试的时间
     */
    private var lastRetryTime: Long = 0

    protected val liveData: LiveData<DialogFragment> = MutableLiveData()

    /**
     * Must run before showLoading, showContent or showError, because these read the lateinit
     * bindingView and throw if it is not yet assigned. The ViewModel must exist before it is bound
     * and before observeLiveData, or both silently do nothing.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        baseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.activity_base, null, false
        )
        // The default of 0 skips the background. A subclass opts in by overriding backgroundResId
        // with a positive value.
        if (backgroundResId > 0) {
            baseBinding?.backgroundLayout?.setBackgroundResource(
                ResourceUtils.getDrawableResId(
                    backgroundResId
                )
            )
        }
        // Overriding getToolbarLayoutId to return 0 leaves toolbarBinding null. setToolbarMenu and
        // setToolbarRightText need a toolbar layout that contains their ids.
        if (getToolbarLayoutId() > 0) {
            //toolbar不为0，添加进baseBinding的root容器中
            toolbarBinding = DataBindingUtil.inflate(
                layoutInflater, getToolbarLayoutId(), null, false
            )
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            toolbarBinding?.root?.layoutParams = params
            // The shell layout must provide title_container as a RelativeLayout, or this cast
            // fails.
            val titleLayout = baseBinding?.root?.findViewById<View>(
                R.id.title_container
            ) as RelativeLayout
            titleLayout.addView(toolbarBinding?.root)
        }
        // The page is inflated with no parent so that it can be added to the shell's container
        // below with explicit match-parent params.
        bindingView = DataBindingUtil.inflate(
            layoutInflater, layoutResID, null, false
        )
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        bindingView.root.layoutParams = layoutParams
        val layout = baseBinding?.root
            ?.findViewById<View>(R.id.container) as RelativeLayout
        layout.addView(bindingView.root)
        // Replaces the view that super.setContentView installed, so the shell becomes the window's
        // only content.
        window.setContentView(baseBinding?.root)
        initViewModel()
        // The binding variable id of the ViewModel in the page layout.
        viewModelId = getVariableId()
        // Binds null when no ViewModel class was resolved.
        bindingView.setVariable(viewModelId, viewModel)
        observeLiveData()
    }

    /**
     * 布局中ViewModel变量的id
     */
    open fun getVariableId(): Int = BR.viewModel


    /**
     * 当有错误事件通知时回调，可通过重写此方法在错误被处理之后做一些别的操作
     */
    open fun onErrorHandled() {}

    /**
     * 提供默认参数为页面内容添加背景设定
     *
     * @return 背景图资源id
     */
    open val backgroundResId: Int
        get() = 0

    /**
     * 提供默认参数为当前activity添加自定义Toolbar
     *
     * @return 标题栏资源id，默认是[R.layout.view_toolbar]
     */
    open fun getToolbarLayoutId(): Int = R.layout.view_toolbar

    /**
     * 初始化当前页面对应的ViewModel
     */
    fun initViewModel() {
        // If no class is resolved, viewModel stays null and every viewModel?. call in this class
        // is skipped. The factory!! throws if no factory is returned.
        val viewModelClass = ViewModelUtils.getViewModelClass(this)
        if (viewModelClass != null) {
            val factory = AppViewModelFactory.getFactory(application)
            viewModel = ViewModelProvider(this, factory!!).get(viewModelClass)
        }
    }

    /**
     * 设置标题栏菜单
     *
     * @param iconResId 右侧菜单图片资源
     * @param listener  菜单点击事件监听
     */
    fun setToolbarMenu(iconResId: Int, onClickListener: View.OnClickListener?) {
        // Goes through the view cache, so repeated calls do not search the hierarchy again. The
        // icon, listener and visibility are overwritten on each call.
        val imageView: ImageView = findViewCached(R.id.toolbar_menu) as ImageView
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(iconResId)
        imageView.setOnClickListener(onClickListener)
    }

    /** Shows a tip bar under the toolbar (e.g. the review state); a tap on it calls the listener. */
    fun showStatusTip(message: String, listener: View.OnClickListener?) {
        // Each call adds a new TextView, so repeated calls stack several tips in the title
        // container. The padding values are raw pixels.
        val tip = TextView(this)
        tip.text = message
        tip.setTextColor(getColor(R.color.orange))
        tip.setBackgroundColor(getColor(R.color.white))
        tip.setPadding(30, 20, 30, 20)
        tip.setOnClickListener(listener)
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The tip is placed below the toolbar root by the root's id. Without a toolbar, no rule is
        // added and the tip sits at the top of the container.
        toolbarBinding?.root?.let { params.addRule(RelativeLayout.BELOW, it.id) }
        findViewById<RelativeLayout>(R.id.title_container).addView(tip, params)
    }

    fun setToolbarRightText(text: String, listener: View.OnClickListener?) {
        val tv_right : TextView = findViewCached(R.id.toolbar_right_tv) as TextView
        tv_right.visibility = View.VISIBLE
        tv_right.text = text
        tv_right.setOnClickListener(listener)
    }

    /**
     * Hides the loading dialog and the page's loading view, whichever showLoading put up.
     */
    override fun hideLoading() {
        super.hideLoading()
        // The page returns to content only when the loading view is showing. A visible error view
        // is otherwise left in place.
        if (loadingView?.visibility == View.VISIBLE) showContent()
    }

    /**
     * Hides the loading and error views and shows the page. The visibility checks avoid setting a
     * value that is already in place.
     */
    fun showContent() {
        if (loadingView != null && loadingView!!.visibility != View.GONE) {
            loadingView!!.visibility = View.GONE
        }
        if (errorView != null) errorView!!.visibility = View.GONE
        if (bindingView.root.visibility != View.VISIBLE) bindingView.root.visibility =
            View.VISIBLE
    }

    /**
     * 显示错误加载视图
     *
     * @param isNetworkError 是否是网络错误，否则是数据错误
     * @param message        错误提示信息
     */
    fun showError(
        isNetworkError: Boolean,
        message: String?
    ) {
        // The loading view is hidden and the page content is hidden too, so only the error view
        // remains visible.
        if (loadingView != null && loadingView!!.visibility != View.GONE) {
            loadingView!!.visibility = View.GONE
        }
        if (bindingView.root.visibility != View.GONE) bindingView.root.visibility =
            View.GONE
        if (errorView == null) {
            // A ViewStub can be inflated only once and leaves the hierarchy afterwards, which is
            // why the inflated view is kept in errorView and later calls only make it visible.
            errorView = (findViewById<View>(R.id.vs_error_refresh) as ViewStub).inflate()
            // A tap records the retry time that the one-second delay for type 2 errors in
            // observeLiveData measures from. It then shows loading and calls onRetry.
            if (errorView != null) errorView!!.setOnClickListener {
                lastRetryTime = System.currentTimeMillis()
                showLoading()
                onRetry()
            }
        } else {
            errorView!!.visibility = View.VISIBLE
        }
        // The text_tip view is optional. A null message clears the text.
        val textView =
            errorView?.findViewById<View>(R.id.text_tip) as TextView?
        if (textView != null) textView.text = message
    }

    /**
     * 当错误加载视图重试时回调
     */
    open fun onRetry() {}
    /**
     * Uses the same inflate-once pattern as showError. The first inflation leaves the new view
     * visible, so only later calls need the else branch.
     */
    fun showLoading() {
        if (bindingView.root.visibility != View.GONE) bindingView.root.visibility =
            View.GONE
        if (errorView != null) errorView!!.visibility = View.GONE
        if (loadingView == null) {
            loadingView = (findViewById<View>(R.id.vs_loading) as ViewStub).inflate()
            loadingIndicator = loadingView?.findViewById(R.id.img_progress)
        } else {
            loadingView!!.visibility = View.VISIBLE
        }
    }

    /**
     * 结束SmartRefreshLayout的刷新或加载状态
     *
     * @param refreshLayout     SmartRefreshLayout
     * @param hasNoMoreDataView 是否显示没有更多数据视图
     */
    fun finishSmartRefresh(
        refreshLayout: SmartRefreshLayout?,
        hasNoMoreDataView: Boolean
    ) {
        if (refreshLayout != null) {
            // Loading the first page clears any earlier no-more-data state, so load-more works
            // again after a refresh.
            if (viewModel?.page == 1) {
                refreshLayout.resetNoMoreData()
                refreshLayout.closeHeaderOrFooter()
            }
            // When no pull-to-refresh is running, the call is treated as the end of a load-more.
            if (refreshLayout.state === RefreshState.Refreshing) {
                refreshLayout.finishRefresh()
                if (hasNoMoreDataView) {
                    refreshLayout.setNoMoreData(true)
                }
            } else {
                if (hasNoMoreDataView) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * 统一监听事件回调数据类型
     */
    fun observeLiveData() {
        // The non-null assertion throws if a null is posted. Only code 201 is acted on: the login
        // cache is cleared and login opens with this activity as its Action, so execute then calls
        // onRetry.
        viewModel?.stateLiveData?.observe(this) { serverException ->
            val code: Int = serverException!!.code
            if (code == 201) {
                AppUtils.clearLoginCache()
                val bundle = Bundle()
                bundle.putBoolean(
                    "isStartActivityForResult", true
                )
                LoginActivity.startWithSeamlessListener(this, bundle, this)
            }
        }
        // The loading state is cleared first, so an error view or toast never sits under the
        // loading view. onErrorHandled runs for every type, including unknown ones that do nothing
        // else.
        viewModel?.resultLiveData?.observe(this,
            Observer { viewErrorException ->
                hideLoading()
                // Type 1 shows the error view with the server message only when isShowErrorState
                // is set and page is at most 1. Deeper pages get a toast instead, so rows already
                // loaded stay visible.
                when (viewErrorException.errorViewType) {
                    1 -> {
                        if (viewErrorException.isShowErrorState) {
                            if (viewModel!!.page <= 1) {
                                showError(
                                    false, viewErrorException.errorMsg
                                )
                            } else CommonUtils.showToast(
                                viewErrorException.errorMsg
                            )
                        } else CommonUtils.showToast(
                            viewErrorException.errorMsg
                        )
                    }
                    2 -> {
                        // Example: a retry tapped at 10,000 ms fails at 10,300 ms, so elapsed time
                        // is 300 and a timer of 700 ms fires at 11,000 ms. The loading view thus
                        // stays up for at least one second. The timer is only started when
                        // compositeDisposable is present, and it is kept there.
                        if (System.currentTimeMillis() - lastRetryTime < 1000) {
                            //距上次点击重试不足1秒，延迟到满1秒后再处理
                            if (compositeDisposable != null) compositeDisposable!!.add(
                                Flowable.timer(
                                    1000 - (System.currentTimeMillis() - lastRetryTime),
                                    TimeUnit.MILLISECONDS
                                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                    Consumer<Long> {
                                        // For type 2, the error view shows the fixed network
                                        // string, while a toast shows the server's errorMsg. This
                                        // handler runs after onErrorHandled has already been
                                        // called.
                                        if (viewErrorException.isShowErrorState) {
                                            if (viewModel!!.page <= 1) {
                                                showError(
                                                    true, getString(R.string.error_net)
                                                )
                                            } else CommonUtils.showToast(
                                                viewErrorException.errorMsg
                                            )
                                        } else CommonUtils.showToast(
                                            viewErrorException.errorMsg
                                        )
                                    })
                            )
                        } else {
                            //显示重试布局
                            if (viewErrorException.isShowErrorState) {
                                if (viewModel!!.page <= 1) {
                                    showError(true, getString(R.string.error_net))
                                } else CommonUtils.showToast(
                                    viewErrorException.errorMsg
                                )
                            } else CommonUtils.showToast(
                                viewErrorException.errorMsg
                            )
                        }
                    }
                    // Type 3 leaves the page views as they are and shows a one-button dialog. A
                    // title is set only when one is provided.
                    3 -> {
                        //弹窗提示错误信息
                        val confirmDialog =
                            ConfirmDialog(this)
                        if (!viewErrorException.dialogTitle.isNullOrEmpty()) {
                            confirmDialog.setDialogTitle(
                                viewErrorException.dialogTitle
                            )
                        }
                        confirmDialog.setMessage(viewErrorException.errorMsg)
                        confirmDialog.setSingleMode(true)
                        confirmDialog.show()
                    }
                }
                onErrorHandled()
            })
        // Custom exceptions skip the built-in handling and go straight to the onCustomError hook
        // after loading is hidden.
        viewModel?.errorLiveData?.observe(this) { customException ->
            hideLoading()
            onCustomError(customException)
        }
    }

    /**
     * 自定义异常回调，可通过重写处理
     */
    open fun onCustomError(customException: CustomException) {}

    /**
     * Runs when the login flow started on a 201 code calls back through Action.
     */
    override fun execute() {
        onRetry()
    }

    /**
     * The map is created on first use. A lookup that returns null is not cached, so it is searched
     * again on the next call.
     */
    override fun findViewCached(id: Int): View {
        if (viewCache == null)
            viewCache = hashMapOf()
        val view = viewCache?.get(id)

        return view ?: findViewById<View>(id).also {
            if (it != null) viewCache?.put(id, it)
        }
    }

    /**
     * Maps view ids to views that were found. It is filled only by findViewCached.
     */
    private var viewCache: HashMap<Int, View>? = null
}
