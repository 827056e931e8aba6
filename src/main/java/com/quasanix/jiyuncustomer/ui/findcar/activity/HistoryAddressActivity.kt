/*
 * Lists the user's saved history addresses and, when one is tapped, looks up numeric codes for its
 * province and city names in the local database. It then posts the address on the default EventBus
 * and closes. The "from" intent extra picks which history set the view model is asked for. The
 * same raw value is also sent back in the posted event. The adapter must exist before
 * loadHistoryCities runs, because the observer writes into it.
 */
package com.quasanix.jiyuncustomer.ui.findcar.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivitySelectAddressBinding
import com.quasanix.jiyuncustomer.model.bean.HistoryAddressBean
import com.quasanix.jiyuncustomer.model.db.dbmanager.AppDataBase
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.model.event.WaybillSearchEvent
import com.quasanix.jiyuncustomer.ui.findcar.adapter.HistoryAddressAdapter
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.SelectAddressViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 历史地址
 */
class HistoryAddressActivity : BaseActivty<SelectAddressViewModel, ActivitySelectAddressBinding>() {

    private var fromType = ""// 来自哪里的历史地址 0：找车 1：其他
    private lateinit var historyAddressAdapter: HistoryAddressAdapter
    /**
     * One instance is filled in on a tap and posted, and the activity finishes right after.
     */
    private var selectedAddress = WaybillSearchEvent.AddressBean()

    override fun getVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_history_address

    override fun initView() {
        initToolbar(getString(R.string.history_address), true)

        val from = intent.getStringExtra("from")
        // For example, "SearchCarFragmentLoad" gives "0", while null or any other value gives "1".
        fromType = if ("SearchCarFragmentLoad" == from) {
            "0"
        } else {
            "1"
        }

        historyAddressAdapter = HistoryAddressAdapter(R.layout.item_history_address)

        historyAddressAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_loading_empty, null))

        findViewById<RecyclerView>(R.id.rv_content).adapter = historyAddressAdapter

        loadHistoryCities()

        historyAddressAdapter.setOnItemClickListener { adapter, _, position ->

            val listBean = adapter.data as ArrayList<HistoryAddressBean.HistoryBean>
            selectedAddress.province = listBean[position].province
            selectedAddress.city = listBean[position].city
            selectedAddress.area = listBean[position].districts
            // The province is matched by name, and the first match's code is used, or 0 when
            // nothing matches.
            val provinceList =
                AppDataBase.DBInstance.provinceDao!!.getNameLikeProvinceList(
                    selectedAddress.province
                )
            if (!provinceList.isNullOrEmpty()) {
                selectedAddress.provinceCode = provinceList[0].code!!
            } else {
                selectedAddress.provinceCode = 0
            }
            // City names can repeat across provinces, so cities are filtered by the province code
            // compared as a string. If none matches, cityCode keeps the value the bean already
            // holds.
            if (selectedAddress.provinceCode > 0) {
                val cityList =
                    AppDataBase.DBInstance.cityDao!!.getNameLikeCityList(selectedAddress.city)!!
                // 取第一个属于所选省份的城市
                for (city in cityList) {
                    if (city.provinceCode == selectedAddress.provinceCode.toString()) {
                        selectedAddress.cityCode = city.code!!
                        break
                    }
                }
            } else {
                selectedAddress.cityCode = 0
            }
            // Here from is the raw extra and may be null.
            EventBus.getDefault().post(EventBusEvent(from, selectedAddress))
            finish()
        }
    }

    private fun loadHistoryCities() {
        // At most "20" entries are requested. An empty or null list leaves the adapter unchanged,
        // so the empty view stays.
        viewModel?.getHistoryAddress(fromType, "20")?.observe(this, Observer { it ->

            it?.let {
                it.historyCity?.let {
                    if (!it.isNullOrEmpty()) {
                        historyAddressAdapter.setNewData(it)
                    }
                }
            }
        })
    }
}
