/*
 * Backs the profile screen: it fetches the user's info and uploads a file through AppRepository.
 * Each method returns a new LiveData that is filled only from onNext. The Rx subscription runs
 * through the IO-to-main transformer and the response handler, and is registered with
 * addDisposable.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.model.bean.UpLoadFileBean
import com.quasanix.jiyuncustomer.model.bean.UserInfoBean

class MyViewModel(application: Application,
                  private val  repository: AppRepository) : BaseViewModel<AppRepository>(application, repository) {
    /**
     * The result is exposed as read-only LiveData, while the other methods here return
     * MutableLiveData.
     */
    fun loadUserInfo(): LiveData<UserInfoBean> {
        val resultWrapper = MutableLiveData<UserInfoBean>()
        repository.getUserInfo()
                .compose(RxUtils.ioToMainTransformer())
                .compose(RxUtils.handleResponse())
                .subscribeWith(object : ResultObserver<UserInfoBean>(this) {
                    // This override declares a non-null UserInfoBean, whereas the other observers
                    // here take nullable beans.
                    override fun onNext(userInfoBean: UserInfoBean) {
                        resultWrapper.value = userInfoBean
                    }
                }).apply { addDisposable(this) }
        return resultWrapper
    }

    /**
     * This version passes only the view model to ResultObserver, whereas
     * ConsultationFeedBackViewModel.uploadFile also passes false.
     */
    fun uploadFile(filePath: String): MutableLiveData<UpLoadFileBean> {
        val result = MutableLiveData<UpLoadFileBean>()
        repository.uploadFile(filePath).compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<UpLoadFileBean>(this) {
                override fun onNext(t: UpLoadFileBean?) {
                    result.value = t
                }
            }).apply { addDisposable(this) }

        return result
    }
}
