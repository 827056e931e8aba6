/*
 * Edits the user's name: the screen opens with the "name" extra in its field, and a text watcher
 * keeps a local name variable equal to the trimmed field text. The toolbar's right-hand finish
 * text rejects a blank field, otherwise sends name to the view model and observes the result. On
 * success it shows a toast and posts two EventBus events, "ModifyUserName" carrying the name and
 * "refreshUserInfo" with no payload. It then closes the screen one second later. Callers open it
 * through start, which sets the extra.
 */
package com.quasanix.jiyuncustomer.ui.my.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import app.util.CommonUtils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityModifyUserNameBinding
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.ui.my.viewmolel.ModifyUserNameActivityViewModel
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_modify_user_name.*
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class ModifyUserNameActivity : BaseActivty<ModifyUserNameActivityViewModel, ActivityModifyUserNameBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_user_name
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        initToolbar(getString(R.string.modify_username), true)
        // The back button is relabelled as cancel.
        btn_back.setText(getString(R.string.cancel))
        setBackDrawables()

        // name is a var captured by both the finish listener and the text watcher, so whatever the
        // watcher last stored is what gets submitted.
        var name = intent.getStringExtra("name")
        // TextUtils.isEmpty is true for null or zero length, so a missing extra leaves the field
        // as laid out.
        if (!TextUtils.isEmpty(name)) {
            cet_user_name.setText(name)
        }

        setToolbarRightText(getString(R.string.finish), object : View.OnClickListener {
            @SuppressLint("CheckResult")
            override fun onClick(v: View?) {
                // Trims before checking, so a field holding only spaces counts as blank and shows
                // the hint toast.
                if (TextUtils.isEmpty(cet_user_name.text.toString().trim())) {
                    CommonUtils.showToast(getString(R.string.hint_username))
                    return
                }

                // Sends the name variable rather than the field text; because the watcher stores
                // trimmed text, leading and trailing spaces are dropped.
                viewModel?.changeUserName(name!!)?.observe(this@ModifyUserNameActivity, Observer {
                    if (it) {
                        CommonUtils.showToast(getString(R.string.change_success))
                        // Both events are posted before the delayed finish, so subscribers receive
                        // the new name while this screen is still open.
                        EventBus.getDefault().post(EventBusEvent("ModifyUserName", name))
                        EventBus.getDefault().post(EventBusEvent("refreshUserInfo", null))

                        compositeDisposable?.add(Flowable.timer(1000, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io()) // 在子线程中执行耗时的操作
                                .observeOn(AndroidSchedulers.mainThread()) // 在主线程中执行UI操作
                                .subscribe(object : Consumer<Long?> {
                                    override fun accept(t: Long?) {
                                        finish()
                                    }
                                }))
                    }
                })
            }
        })

        cet_user_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                name = cet_user_name.text.toString().trim()
            }
        })
    }

    companion object {
        /**
         * Stores name under the "name" key that initView reads.
         */
        fun start(context: Context, name: String) {
            val i = Intent(context, ModifyUserNameActivity::class.java)
            i.putExtra("name", name)
            context.startActivity(i)
        }
    }
}
