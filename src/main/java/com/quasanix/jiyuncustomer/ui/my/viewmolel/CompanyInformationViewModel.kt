/*
 * Loads the user's company record and submits the edited company and billing form. fetchUserInfo
 * fills a LiveData from the repository. The form fields live in formData, which initRequestParams
 * flattens into request keys. submitCompanyInfo uploads a business-licence file first when a path
 * is given and then submits the form with the uploaded URL added; when the path is empty it
 * submits the form alone. Either way, its LiveData becomes true only in the submit observer's
 * onNext.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.AppRepository
import app.util.ResultObserver
import app.util.RxUtils
import app.util.Utils
import app.viewmodel.FormViewModel
import com.quasanix.jiyuncustomer.base.BaseViewModel
import com.quasanix.jiyuncustomer.http.response.BaseResponse
import com.quasanix.jiyuncustomer.model.bean.EmptyBean
import com.quasanix.jiyuncustomer.model.bean.UpLoadFileBean
import com.quasanix.jiyuncustomer.model.bean.UserInfoBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class CompanyInformationViewModel(application: Application, repository: AppRepository) :
    BaseViewModel<AppRepository?>(application, repository) {

    private val model: AppRepository = repository
    /**
     * Bound form state; every key sent on submit is read from here at the moment of submitting.
     */
    val formData = FormViewModel()

    /**
     * Gives the anonymous flatMap function access to the repository.
     */
    fun getModel():AppRepository{
        return model
    }
    /**
     * 获取用户信息
     */
    fun fetchUserInfo(): LiveData<UserInfoBean> {
        var result = MutableLiveData<UserInfoBean>()
        var disposable = model.getUserInfo()
            .compose(RxUtils.ioToMainTransformer())
            .compose(RxUtils.handleResponse())
            .subscribeWith(object : ResultObserver<UserInfoBean>(this,true) {
                override fun onNext(userInfoBean: UserInfoBean) {
                   result.value = userInfoBean
                }
            })
        addDisposable(disposable)
        return result
    }

    //编辑组装参数
    fun initRequestParams(): HashMap<String, String> {
        // Null fields are sent as empty strings, so all sixteen keys are always present; billing
        // fields use the bill prefix.
        var params = hashMapOf<String,String>()
        params["companyName"] = formData.customerName.get() ?: ""
        params["legalPerson"] = formData.legalPerson.get() ?: ""
        params["contact"] = formData.contact.get() ?: ""
        params["contactTel"] = formData.contactTel.get() ?: ""
        params["province"] = formData.contactProvince.get() ?: ""
        params["city"] = formData.contactCity.get() ?: ""
        params["districts"] = formData.contactDistrict.get() ?: ""
        params["contactAddress"] = formData.addressDetail.get() ?: ""
        //发票信息
        params["billTitle"] = formData.billingTitle.get() ?: ""
        params["billTaxNo"] = formData.taxNo.get() ?: ""
        params["billBankName"] = formData.bankName.get() ?: ""
        params["billBankAccount"] = formData.bankAccount.get() ?: ""
        params["billContactTel"] = formData.billingPhone.get() ?: ""
        params["billProvince"] = formData.billingProvince.get() ?: ""
        params["billCity"] = formData.billingCity.get() ?: ""
        params["billDistricts"] = formData.billingDistrict.get() ?: ""
        params["billAddress"] = formData.billingAddressDetail.get() ?: ""
        return params
    }

   fun submitCompanyInfo(path:String):MutableLiveData<Boolean> {
       val result = MutableLiveData<Boolean>()
      // An empty path skips the upload and submits the form without a busLicense key.
      if(path.length > 0){
          var disposable = model.uploadFile(path)
              .compose(RxUtils.ioToMainTransformer())
              .compose(RxUtils.handleResponse())
              .observeOn(Schedulers.io())
              .flatMap(object : Function<UpLoadFileBean, Observable<BaseResponse<EmptyBean>>> {
                  override fun apply(fileBean: UpLoadFileBean): Observable<BaseResponse<EmptyBean>> {
                      val paramsMap: HashMap<String, String> = initRequestParams()
                      // Adds the uploaded file's URL to a new params map built from the current
                      // form.
                      paramsMap["busLicense"] = fileBean.fileUrl
                      return getModel().submitRequestBody(Utils.getRequestBody(paramsMap))
                  }
              })
              .compose(RxUtils.handleResponse())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(object : ResultObserver<EmptyBean>(this) {
                  override fun onNext(t: EmptyBean) {
                      result.value = true
                  }
              })
          addDisposable(disposable)
      }else{

          var disposable = model.submitRequestBody(Utils.getRequestBody(initRequestParams()))
              .compose(RxUtils.ioToMainTransformer())
              .compose(RxUtils.handleResponse())
              .subscribeWith(object : ResultObserver<EmptyBean>(this) {
                  override fun onNext(t: EmptyBean) {
                      result.value = true
                  }
              })
          addDisposable(disposable)

      }

       // The LiveData is returned at once; it stays unset until the observer's onNext sets it to
       // true.
       return result
    }

}
