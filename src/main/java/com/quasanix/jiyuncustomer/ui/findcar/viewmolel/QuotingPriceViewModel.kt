/*
 * Loads one page of will quotes and cancels wills through the repository. The paging values page
 * and pageSize are inherited from BaseListViewModel and read when queryWillList builds its map, so
 * a caller sets page before calling it. Results arrive on a fresh LiveData per call.
 */
package com.quasanix.jiyuncustomer.ui.findcar.viewmolel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseListViewModel
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import com.quasanix.jiyuncustomer.model.bean.QuotingBean
import java.util.HashMap

class QuotingPriceViewModel(application: Application, var repository: AppRepository) : BaseListViewModel(application,repository){

    fun queryWillList(): MutableLiveData<QuotingBean>{
        val liveData = MutableLiveData<QuotingBean>()
        val map = HashMap<String, String>()
        // Both paging values are sent as decimal strings, so page 2 becomes "2". The map is built
        // before subscribing, so changing page afterwards does not alter this request.
        map["pageNo"] = page.toString()
        map["pageSize"] = pageSize.toString()
        repository.queryWillList(map)
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxUtils.handleResponse())
                .subscribeWith(object : ResultObserver<QuotingBean>(this,true) {
                    override fun onNext(bean: QuotingBean) {
                        liveData.value = bean
                    }
                }.also { addDisposable(it) })
        return liveData
    }

    /**
     * This sends the same request as FindCarRecordViewModel.cancelWill, a single "willId" entry.
     * The local LiveData receives true when onNext runs, and this code never sets it to anything
     * else.
     */
    fun cancelWill(willId: String): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        val map = HashMap<String, String>()
        map["willId"] = willId
        repository.cancelWill(map)
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxUtils.handleResponse())
                .subscribeWith(object : ResultObserver<EmptyBean>(this) {
                    override fun onNext(bean: EmptyBean) {
                        liveData.value = true
                    }
                }.also { addDisposable(it) })
        return liveData
    }
}
