/*
 * A start-up screen that requests runtime permissions through the view model and then opens
 * MainActivity. If the permissions are granted it waits one second first. If they are refused it
 * opens the main screen at once and shows a toast. It implements AutoSize's CancelAdapt and
 * returns 0 for the toolbar layout.
 */
package com.quasanix.jiyuncustomer.ui.main.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import app.util.CommonUtils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityLoadingBinding
import com.quasanix.jiyuncustomer.ui.main.viewmodel.LoadingViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import me.jessyan.autosize.internal.CancelAdapt
import java.util.concurrent.TimeUnit

class LoadingActivity : BaseActivty<LoadingViewModel, ActivityLoadingBinding>(), CancelAdapt {

    override fun getVariableId() = BR.viewModel

    override fun getLayoutId() = R.layout.activity_loading

    override fun getToolbarLayoutId() = 0

    override fun initView() {

        val rxPermissions = RxPermissions(this)

        viewModel?.requestPermissions(rxPermissions)?.observe(this, Observer {

            // The non-null assertion throws if the LiveData ever emits null.
            if (it!!) {

                // wait one second before opening the main screen
                Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribe { openMainActivity() }
            } else {

                // The main screen still opens without permissions, and the toast tells the user
                // what is missing.
                openMainActivity()

                CommonUtils.showToast(getString(R.string.permission_missing))
            }
        })
    }

    private fun openMainActivity() {

        val bundle = Bundle()

        MainActivity.start(this, bundle)

        // This is called right after startActivity so the zoom animations apply to this
        // transition.
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out)

        // The loading screen is finished so that Back from the main screen does not return to it.
        finish()
    }

}
