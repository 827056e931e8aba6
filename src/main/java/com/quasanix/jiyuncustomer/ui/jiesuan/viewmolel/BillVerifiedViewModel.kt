/*
 * Fetches one page of verified bills from the repository and returns the result as LiveData. Each
 * call makes a new LiveData and sends the page and pageSize held by BaseListViewModel. The request
 * runs through the IO-to-main transformer and then the response handler, and its subscription is
 * registered with addDisposable.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quasanix.jiyuncustomer.base.BaseListViewModel
import com.quasanix.jiyuncustomer.model.bean.BillVerifiedBean
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import java.util.HashMap

class BillVerifiedViewModel(application: Application, val repository: AppRepository) :
    BaseListViewModel(application, repository) {


    fun loadBillVerified(): MutableLiveData<BillVerifiedBean>? {

        // A new LiveData is made on each call, so a caller must observe the instance returned by
        // that call.
        val mBillVerifiedLiveData = MutableLiveData<BillVerifiedBean>()

        val mParamsMap = HashMap<String, Any>()
        mParamsMap["pageNo"] = page
        mParamsMap["pageSize"] = pageSize

        repository.getBillVerified(mParamsMap)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<BillVerifiedBean>(this, true) {
                override fun onNext(billVerifiedBean: BillVerifiedBean?) {
                    mBillVerifiedLiveData.value = billVerifiedBean
                }
            }).also { addDisposable(it) }

        // This returns before the request completes. Observers get a value only when onNext runs,
        // and none if the stream emits no item.
        return mBillVerifiedLiveData
    }


}
