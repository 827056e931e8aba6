/*
 * Base activity that sets up the status bar, registers the activity with MyApp and offers a
 * loading dialog that closes itself after a timeout. onCreate sets the layout, colors the status
 * bar for dark or light mode, registers the activity and creates the disposable container, then
 * calls onInit, initView and initData in that order. onDestroy undoes this by closing the dialog,
 * disposing subscriptions and unregistering. showLoading queues a delayed handler message that
 * hideLoading removes.
 */
package com.quasanix.jiyuncustomer.base

import android.app.Activity
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ui.dialog.ProgressDialog
import app.ui.statusbar.StatusBarHelper
import app.util.AppUtils
import app.util.ResourceUtils
import app.util.StatusBarUtils
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.app.MyApp
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.disposables.CompositeDisposable

abstract class SimpleActivity : RxAppCompatActivity() {
    lateinit var mContext: Activity
    var compositeDisposable: CompositeDisposable? = null
        private set
    private var loadingDialog: ProgressDialog? = null
    private val dismissMessageWhat: Int = 1
    /**
     * 1000 × 60 = 60,000 ms, so a dialog left open closes itself after one minute.
     */
    var loadingTimeoutMillis = 1000L * 60
    /**
     * Returning false lets the Handler's own handleMessage run after this callback.
     */
    private val handler: Handler = Handler {
        if (it.what == dismissMessageWhat) {
            hideLoading()
        }
        return@Handler false
    }

    /**
     * Only the first description is used. The dialog is created once, later calls change its
     * message only when a description is given, and each call queues another timeout message.
     */
    open fun showLoading(vararg loadingDesc: String) {
        if (loadingDialog == null) {
            loadingDialog =
                if (loadingDesc.isNotEmpty()) ProgressDialog(
                    this,
                    loadingDesc[0]
                ) else ProgressDialog(
                    this
                )
        } else if (loadingDesc.isNotEmpty()) {
            loadingDialog!!.setMessage(loadingDesc[0])
        }
        loadingDialog!!.show()
        handler.sendEmptyMessageDelayed(dismissMessageWhat, loadingTimeoutMillis)
    }

    open fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        // Removes every pending timeout, so one left in the queue cannot close a dialog shown
        // later.
        if (handler.hasMessages(dismissMessageWhat)) {
            handler.removeMessages(dismissMessageWhat)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != 1f) {
            resources
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Set before the hooks below, because initToolbar reads styled attributes through
        // mContext.
        mContext = this
        StatusBarHelper.setStatusBarColor(this, ResourceUtils.getColor(R.color.colorPrimaryDark), 0)
        val isDarkMode = AppUtils.isDarkMode(
            mContext
        )
        if (isDarkMode) {
            StatusBarUtils.setDarkStatusBar(this)
            window.navigationBarColor =Color.parseColor("#80000000")
        }else
            StatusBarUtils.setLightStatusBar(this)
        // Mode 1: the page draws under a transparent status bar.
        if (getStatusBarMode() == 1) StatusBarUtils.setStatusBarTransparent(this)


        MyApp.getInstance().addActivity(this)

        // Created before onInit so subclasses can add subscriptions during their setup hooks.
        if (compositeDisposable == null)
            compositeDisposable = CompositeDisposable()
        onInit()
        initView()
        initData()
    }


    protected open fun onInit() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // A loading dialog still showing closes with the screen, and its timeout is dropped.
        hideLoading()
        compositeDisposable?.let {
            if (!it.isDisposed) {
                compositeDisposable?.dispose()
            }
        }
        MyApp.getInstance().removeActivity(this@SimpleActivity)
    }

    /**
     * Does nothing if the layout has no R.id.toolbar; otherwise it also expects toolbar_title_tv
     * and btn_back, and findViewById throws on a missing one.
     */
    protected fun initToolbar(title: String, showBack: Boolean) {
        var toolbar: Toolbar? = findViewById(R.id.toolbar)
        if (toolbar != null) {
            var typedArray: TypedArray =
                mContext.obtainStyledAttributes(R.styleable.Toolbar)
            //attribute index within R.styleable.Toolbar
            var isJustShowIcon = typedArray.getBoolean(13, false)
            setSupportActionBar(findViewById(R.id.toolbar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
            findViewById<TextView>(R.id.toolbar_title_tv).text =title
            findViewById<TextView>(R.id.btn_back).visibility=  if (showBack) View.VISIBLE else View.GONE
            if (isJustShowIcon) {
                findViewById<TextView>(R.id.btn_back).text = "返回"
            }
            findViewById<TextView>(R.id.btn_back).setOnClickListener { onBackClick() }
            // Recycled only after the attribute has been read.
            typedArray.recycle()
        }
    }

    /**
     * On API 21 and up, finishAfterTransition lets shared-element exit transitions run before the
     * activity closes.
     */
    protected open fun onBackClick() {
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition()
        } else {
            onBackPressed()
        }
    }

    fun setBackDrawables() {
        val btnBack =findViewById<TextView>(R.id.btn_back)
        // The array is ordered left, top, right, bottom.
        val drawables: Array<Drawable> = btnBack.getCompoundDrawables()
        //去掉左侧图片，保留上、右、下图片
        btnBack.setCompoundDrawables(null, drawables[1], drawables[2], drawables[3]) //设置图片
    }

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initData() {}

    /**
     * Calls findViewById on each call without keeping any cache.
     */
    open fun findViewCached(id: Int): View = findViewById(id)

    /**
     * Any value other than 1 keeps the colored status bar set in onCreate.
     */
    open fun getStatusBarMode(): Int = 0
}
