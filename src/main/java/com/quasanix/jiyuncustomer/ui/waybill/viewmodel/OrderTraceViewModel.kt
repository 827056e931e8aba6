package com.quasanix.jiyuncustomer.ui.waybill.viewmodel

import android.app.Application
import com.quasanix.jiyuncustomer.base.BaseViewModel
import common.app.core.repository.OrderRepository

/**
 * Adds no members of its own; everything comes from BaseViewModel.
 */
class OrderTraceViewModel(application: Application, repository: OrderRepository) :
    BaseViewModel<OrderRepository>(application, repository) {

}
