/*
 * Loads one page of settlement waybills with caller filters and publishes the results in two ways.
 * The totals are copied into data-binding fields, and the whole bean is sent to the caller's
 * LiveData. The request is routed off the main thread and its disposable is kept by the base
 * class.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.viewmolel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseListViewModel
import com.quasanix.jiyuncustomer.model.bean.SettlementWaybillBean
import java.util.HashMap

class SettlementWaybillViewModel(application: Application, val repository: AppRepository) :
    BaseListViewModel(application, repository) {

    /**
     * These four totals are bound to the layout. They are overwritten on every successful load, so
     * they always reflect the last page fetched and are not a sum across pages.
     */
    val totalWeight = ObservableField<String>()
    val totalAdvanceFee = ObservableField<String>()
    val totalPrice = ObservableField<String>()
    val receiveTotalPrice = ObservableField<String>()


    fun loadSettlementWaybills(map: HashMap<String, String>): MutableLiveData<SettlementWaybillBean>? {

        // A new LiveData is made per call, so the caller must observe the instance returned by
        // this call.
        val mSettlementWaybillLiveData = MutableLiveData<SettlementWaybillBean>()
        // The paging values are written into the caller's map, replacing any pageNo or pageSize it
        // already held.
        map["pageNo"] = page.toString()
        map["pageSize"] = pageSize.toString()
        repository.getSettlementWaybill(map)
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<SettlementWaybillBean>(this, true) {
                override fun onNext(settlementWaybillBean: SettlementWaybillBean?) {

                    // The totals are set before the LiveData, so the bound fields are already
                    // current when observers react. A null bean clears all four fields to null.
                    totalWeight.set(settlementWaybillBean?.totalWeight)
                    totalAdvanceFee.set(settlementWaybillBean?.totalAdvanceFee)
                    totalPrice.set(settlementWaybillBean?.totalPrice)
                    receiveTotalPrice.set(settlementWaybillBean?.receiveTotalPrice)


                    mSettlementWaybillLiveData.value = settlementWaybillBean
                }
            }).also { addDisposable(it) }
        return mSettlementWaybillLiveData
    }

}
