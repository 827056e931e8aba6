/*
 * Shows the user's display name and account name, and opens ModifyUserNameActivity when the
 * nickname row is tapped. initView registers the activity on the default EventBus and onDestroy
 * unregisters it. While registered, it receives EventBusEvent on the main thread. A
 * "ModifyUserName" event carries the new name, which then updates both the label and the view
 * model.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.view.View
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityUserInfoBinding
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.ui.my.viewmolel.UserInfoActivityViewModel
import app.util.FileViewUtils
import kotlinx.android.synthetic.main.activity_user_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoActivity : BaseActivty<UserInfoActivityViewModel, ActivityUserInfoBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    // data-binding variable id of the view model
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        // This registration is paired with the unregister in onDestroy, so events reach this
        // activity only between those two calls.
        EventBus.getDefault().register(this)
        val title = getString(R.string.personal_info)
        initToolbar(title, true)
        FileViewUtils.setClickListener(this, ll_user_name)
        tv_user_name.text = viewModel?.getDisplayName()
        tv_account.text = viewModel?.getUserName()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //修改昵称
            R.id.ll_user_name -> {
                // The current label text is passed on as the starting value of the name editor.
                ModifyUserNameActivity.start(this, tv_user_name.text.toString())
            }

        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBusEvent) {
        // Events with any other name are ignored.
        when (event.eventName) {
            "ModifyUserName" -> {
                // For this event name, value has to be a String, because the cast fails on any
                // other type.
                tv_user_name.text = event.value as String
                // The view model gets the label's text after it is set, so both always hold the
                // same name.
                viewModel?.updateName(tv_user_name.text.toString())
            }
        }
    }
}
