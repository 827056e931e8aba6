/*
 * Reads and edits the login info stored by AppRepository, without any network request.
 */
package com.quasanix.jiyuncustomer.ui.my.viewmolel

import android.app.Application
import app.data.AppRepository
import com.quasanix.jiyuncustomer.base.BaseViewModel

class UserInfoActivityViewModel(application: Application,
private val repository: AppRepository) : BaseViewModel<AppRepository>(application, repository){

    /**
     * Both getters read the stored login info again on every call and return null when none is
     * stored.
     */
    fun getUserName(): String? = repository.getLoginInfo()?.userName

    fun getDisplayName(): String? = repository.getLoginInfo()?.name

    /**
     * If no login info is stored, the new name is silently dropped.
     */
    fun updateName(name: String) {
        repository.getLoginInfo()?.let { loginInfo ->
            loginInfo.name = name
            repository.saveLoginInfo(loginInfo)
        }
    }
}
