/*
 * Acts as the settlement home tab. Once the view exists, loadData titles the toolbar, hides the
 * back button and wires two entries, and onClick turns their clicks into launches of the
 * settlement waybill list or the verified bill list. getLayoutId and getVariableId give
 * BaseFragment the layout and the binding variable id for the view model.
 */
package com.quasanix.jiyuncustomer.ui.jiesuan.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseFragment
import com.quasanix.jiyuncustomer.databinding.FragmentJiesuanMainBinding
import com.quasanix.jiyuncustomer.ui.jiesuan.activity.BillVerifiedActivity
import com.quasanix.jiyuncustomer.ui.jiesuan.activity.SettlementWaybillActivity
import com.quasanix.jiyuncustomer.ui.jiesuan.viewmolel.JiesuanMainViewModel

import app.util.FileViewUtils

class JiesuanMainFragment : BaseFragment<JiesuanMainViewModel, FragmentJiesuanMainBinding>(),
    View.OnClickListener {

    companion object {

        /**
         * The arguments are stored as given, and nothing in this class reads them.
         */
        fun newInstance(bundle: Bundle) = JiesuanMainFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Uses requireView, so it must run only after the view is created; otherwise it throws
     * IllegalStateException.
     */
    override fun loadData() {
        requireView().findViewById<TextView>(R.id.toolbar_title_tv).text =
            getString(R.string.settle_accounts)
        requireView().findViewById<TextView>(R.id.btn_back).visibility = View.GONE
        FileViewUtils.setClickListener(
            this,
            requireView().findViewById<TextView>(R.id.tv_settlement_waybill),
            requireView().findViewById<TextView>(R.id.tv_bill_of_balance)
        )
    }

    /**
     * A null view or any other id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_settlement_waybill -> startActivity(
                Intent(
                    requireContext(),
                    SettlementWaybillActivity::class.java
                )
            )
            R.id.tv_bill_of_balance -> startActivity(
                Intent(
                    requireContext(),
                    BillVerifiedActivity::class.java
                )
            )
        }
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_jiesuan_main
    }
}
