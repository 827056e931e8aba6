/*
 * Adds no members to BaseViewModel; its constructor just passes application and repository up.
 */
package com.quasanix.jiyuncustomer.ui.waybill.viewmodel

import android.app.Application
import com.quasanix.jiyuncustomer.base.BaseViewModel
import app.data.AppRepository

class WaybillSearchViewModel(application: Application, repository: AppRepository) :
        BaseViewModel<AppRepository>(application, repository) {
}
