/*
 * Base fragment that gives subclasses a loading dialog with a timeout, a shared
 * CompositeDisposable and the host Activity and Context saved in onAttach. showLoading creates or
 * reuses a single ProgressDialog and queues a delayed handler message. Either that message or a
 * direct dismissLoading call closes the dialog and clears the queued messages. attachedContext and
 * attachedActivity may only be read after onAttach, and onDestroy closes the dialog and disposes
 * the subscriptions.
 */
package com.quasanix.jiyuncustomer.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.dialog.ProgressDialog
import io.reactivex.disposables.CompositeDisposable

abstract class SimpleFragment : Fragment() {

    private lateinit var mActivity: Activity
    private lateinit var mContext: Context
    var disposables: CompositeDisposable? = null
    private var userVisible: Boolean = false
    private var loaded: Boolean = false
    private var loadingDialog: ProgressDialog? = null
    private val dismissMessage = 1
    /**
     * 60 * 1000 ms gives 60000 ms, so a dialog nobody dismisses closes itself after one minute.
     */
    private var dismissDelay = 60 * 1000L

    // Hides the loading dialog once the delayed timeout message arrives.
    private val handler = Handler(Handler.Callback {
        if (it.what == dismissMessage) {
            dismissLoading()
        }
        return@Callback false
    })

    protected abstract fun getLayoutId(): Int

    fun <T : View> findView(id: Int): T {
        // view!! throws when called before onCreateView or after onDestroyView, and the cast to T
        // is unchecked.
        return view!!.findViewById<View>(id) as T
    }

    val attachedContext: Context
        get() = this.mContext

    val attachedActivity: Activity
        get() = this.mActivity

    open fun showLoading(vararg loadingDesc: String) {
        if (loadingDialog == null) {
            loadingDialog = if (loadingDesc.isNotEmpty()) {
                ProgressDialog(requireActivity(), loadingDesc[0])
            } else {
                ProgressDialog(requireActivity())
            }
        } else {
            // A reused dialog keeps its old text unless a new one is passed, and only the first
            // argument is ever used.
            if (loadingDesc.isNotEmpty()) loadingDialog!!.setMessage(loadingDesc[0])
        }
        loadingDialog!!.show()

        // Each call queues another timeout, and dismissLoading clears all of them at once through
        // removeMessages.
        handler.sendEmptyMessageDelayed(dismissMessage, dismissDelay)
    }

    open fun dismissLoading() {
        loadingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }

        if (handler.hasMessages(dismissMessage)) {
            handler.removeMessages(dismissMessage)
        }
    }


    var isUserVisible: Boolean
        get() = userVisible
        set(value) {
            userVisible = value
        }


    var isEnabled: Boolean = true

    protected var isLoaded: Boolean
        get() = loaded
        set(value) {
            loaded = value
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a Context that is not an
        // Activity.
        mActivity = context as Activity
        this.mContext = context
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any pending timeout so the handler does not act after the fragment is gone.
        dismissLoading()
        disposables?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The set is created only once, so it carries over when the view is recreated.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
