/*
 * Loads one page of reconciled waybills using filters supplied by the caller and returns the reply
 * as LiveData. The paging values from BaseListViewModel are added to the caller's map before the
 * request goes through the IO-to-main and response-handling transformers.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseListViewModel
import com.quasanix.jiyuncustomer.model.bean.ReconciledWaybillBean
import java.util.HashMap

class ReconciledWaybillViewModel(application: Application, val repository: AppRepository) :
    BaseListViewModel(application, repository) {


    fun loadReconciledWaybills(paramsMap: HashMap<String, String>): MutableLiveData<ReconciledWaybillBean>? {

        val mReconciledWaybillLiveData = MutableLiveData<ReconciledWaybillBean>()
        // The caller's own map is changed here, so any pageNo or pageSize already in it is
        // overwritten. The numbers are stored as strings because the map is typed String to
        // String.
        paramsMap["pageNo"] = page.toString()
        paramsMap["pageSize"] = pageSize.toString()
        repository.getReconciledWaybill(paramsMap)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<ReconciledWaybillBean>(this, true) {
                override fun onNext(reconciledWaybillBean: ReconciledWaybillBean?) {
                    mReconciledWaybillLiveData.value = reconciledWaybillBean
                }
            }).also { addDisposable(it) }

        // This returns before the request completes, so observers see nothing until onNext sets
        // the value.
        return mReconciledWaybillLiveData
    }

}
