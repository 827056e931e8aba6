/*
 * Fetches one page of the waybill list by adding the paging state from BaseListViewModel to the
 * caller's filters, and returns the result as a new LiveData.
 */
package com.quasanix.jiyuncustomer.ui.waybill.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.quasanix.jiyuncustomer.base.BaseListViewModel
import com.quasanix.jiyuncustomer.model.bean.WaybillListBean
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils

class WaybillListViewModel(application: Application, repository: AppRepository) :
    BaseListViewModel(application, repository) {

    private val mRepository: AppRepository = repository

    private val searchEvent = MutableLiveData<Any>()


    /**
     * 获取运单列表
     */
    fun getWaybillList(paramsMap: HashMap<String, String>): MutableLiveData<WaybillListBean> {
        val liveData = MutableLiveData<WaybillListBean>()
        // Writes into the caller's own map, so page and size as strings overwrite any existing
        // pageNo and pageSize keys; page 2 and size 10 give "2" and "10".
        paramsMap["pageNo"] = page.toString()
        paramsMap["pageSize"] = pageSize.toString()
        val disposable = mRepository.getWaybillList(paramsMap)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<WaybillListBean>(this, true) {
                override fun onNext(t: WaybillListBean) {
                    liveData.value = t
                }
            })
        addDisposable(disposable)
        return liveData
    }

}
