/*
 * View model with no members of its own; it relies entirely on BaseViewModel with AppRepository.
 */
package com.quasanix.jiyuncustomer.ui.findcar.viewmolel

import android.app.Application
import app.data.AppRepository
import com.quasanix.jiyuncustomer.base.BaseViewModel

class SelectAddressDialogViewModel(application: Application, repository: AppRepository):BaseViewModel<AppRepository>(application, repository){

}
