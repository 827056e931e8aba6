/*
 * A view model over AppRepository that adds nothing beyond BaseViewModel.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.viewmolel

import android.app.Application
import app.data.AppRepository
import com.quasanix.jiyuncustomer.base.BaseViewModel

class WaybillDetailsViewModel(application: Application, repository: AppRepository) :
    BaseViewModel<AppRepository>(application, repository)
