/*
 * Shows a waybill detail screen, supplying its layout and binding variable and setting only the
 * toolbar title, with a back flag of true, in initView.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.activity

import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityWaybillDetailBinding
import com.quasanix.jiyuncustomer.ui.jiesuan.viewmolel.WaybillDetailsViewModel

class WaybillDetailsActivity : BaseActivty<WaybillDetailsViewModel, ActivityWaybillDetailBinding>(){
    override fun getVariableId(): Int = BR.viewModel
    override fun getLayoutId(): Int = R.layout.activity_waybill_detail
    override fun initView() {
        initToolbar(getString(R.string.waybill_detail),true)
    }

}
