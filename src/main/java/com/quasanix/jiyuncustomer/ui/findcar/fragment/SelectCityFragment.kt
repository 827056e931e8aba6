/*
 * Runs a three-level province, city and area picker inside one RecyclerView, swapping among three
 * adapters as the user drills down. Choices build up in one shared address object, which starts
 * from the "addressBean" argument when one is passed. The finished address is posted over
 * EventBus, tagged with the "from" argument. onActivityCreated must run first: it builds the
 * adapters, loads provinces, may restore a saved choice, and only then binds the click listeners
 * that read the lists it filled.
 */
package com.quasanix.jiyuncustomer.ui.findcar.fragment

import android.os.Bundle
import android.view.View

import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseFragment
import com.quasanix.jiyuncustomer.databinding.SelectCityFragmentBinding
import com.quasanix.jiyuncustomer.model.db.bean.AreaBean
import com.quasanix.jiyuncustomer.model.db.bean.CityBean
import com.quasanix.jiyuncustomer.model.db.bean.ProvinceBean
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.model.event.WaybillSearchEvent
import com.quasanix.jiyuncustomer.ui.findcar.adapter.SelectAreaAdapter
import com.quasanix.jiyuncustomer.ui.findcar.adapter.SelectCityAdapter
import com.quasanix.jiyuncustomer.ui.findcar.adapter.SelectProvinceAdapter
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.SelectCityViewModel

import kotlinx.android.synthetic.main.select_city_fragment.*

import org.greenrobot.eventbus.EventBus

class SelectCityFragment : BaseFragment<SelectCityViewModel, SelectCityFragmentBinding>() {

    companion object {
        fun newInstance(bundle: Bundle): SelectCityFragment {
            val fragment = SelectCityFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Kept so that tapping the city tab can reload this province's cities after the user has moved
     * on to areas.
     */
    private var selectedProvinceCode = 0

    private lateinit var mSelectProvinceAdapter: SelectProvinceAdapter

    private lateinit var mSelectCityAdapter: SelectCityAdapter

    private lateinit var mSelectAreaAdapter: SelectAreaAdapter

    private var source = ""

    /**
     * Collects province, city and area fields across taps. It is replaced by the argument when one
     * is passed.
     */
    private var addressBean = WaybillSearchEvent.AddressBean()

    /**
     * These lists back whichever adapter is shown. Click handlers index them by position, so each
     * must match the data last given to its adapter.
     */
    private lateinit var queryAllProvince: MutableList<ProvinceBean>

    private lateinit var queryCityList: MutableList<CityBean>

    private lateinit var queryAreaList: MutableList<AreaBean>

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.select_city_fragment
    }

    override fun loadData() {

    }

    private fun bindListeners() {
        mSelectProvinceAdapter.setOnItemClickListener { _, _, position ->
            val bean = queryAllProvince[position]
            // The placeholder row resets the address and posts the empty one straight away, ending
            // the picker with no region chosen.
            if ("暂不选择" == bean.name) {
                addressBean = WaybillSearchEvent.AddressBean()
                EventBus.getDefault().post(EventBusEvent(source, addressBean))
            } else {
                ll_city.visibility = View.VISIBLE
                tv_province.text = bean.name
                iv_province_tab.visibility = View.INVISIBLE
                selectedProvinceCode = bean.code!!
                // Loads the tapped province's cities and resets the city tab label, so an earlier
                // city name does not linger after the province changes.
                queryCityList = bean.code?.let { viewModel?.getCities(it) }!!
                rv_content.adapter = mSelectCityAdapter
                mSelectCityAdapter.setNewData(queryCityList)
                tv_city.text = getString(R.string.select_city)
                iv_city_tab.visibility = View.VISIBLE
                addressBean.province = bean.name.toString()
                addressBean.provinceCode = bean.code!!
            }
        }

        mSelectCityAdapter.setOnItemClickListener { _, _, position ->
            val bean = queryCityList[position]
            tv_city.text = bean.name
            iv_city_tab.visibility = View.INVISIBLE
            ll_area.visibility = View.VISIBLE
            queryAreaList = bean.code?.let { viewModel?.getAreas(it) }!!
            rv_content.adapter = mSelectAreaAdapter
            mSelectAreaAdapter.setNewData(queryAreaList)
            tv_area.text = getString(R.string.select_region)
            iv_area_tab.visibility = View.VISIBLE

            // City fields are stored here, but nothing is posted until an area is tapped.
            addressBean.city = bean.name.toString()
            addressBean.cityCode = bean.code!!
        }

        mSelectAreaAdapter.setOnItemClickListener { _, _, position ->
            val bean = queryAreaList[position]
            tv_area.text = bean.name
            iv_area_tab.visibility = View.INVISIBLE
            addressBean.area = bean.name.toString()
            // Posting ends the selection. The event carries source so the receiver can tell which
            // caller opened the picker.
            EventBus.getDefault().post(EventBusEvent(source, addressBean))
        }

        // Returns to the province list and hides the deeper tabs. The earlier city and area values
        // stay in addressBean until new taps overwrite them.
        ll_province.setOnClickListener {
            ll_city.visibility = View.GONE
            ll_area.visibility = View.GONE
            rv_content.adapter = mSelectProvinceAdapter
            mSelectProvinceAdapter.setNewData(queryAllProvince)
        }

        ll_city.setOnClickListener {
            ll_area.visibility = View.GONE
            rv_content.adapter = mSelectCityAdapter
            // Rebuilds the list from selectedProvinceCode through the view model, showing that
            // province's cities again.
            mSelectCityAdapter.setNewData(viewModel?.getCities(selectedProvinceCode))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // toString on a missing argument yields the text "null", so source itself is never null.
        source = arguments?.getString("from").toString()
        if (arguments?.getSerializable("addressBean") != null) {
            addressBean = arguments?.getSerializable("addressBean") as WaybillSearchEvent.AddressBean
        }

        mSelectProvinceAdapter = SelectProvinceAdapter(R.layout.item_select_city)
        mSelectCityAdapter = SelectCityAdapter(R.layout.item_select_city)
        mSelectAreaAdapter = SelectAreaAdapter(R.layout.item_select_city)

        queryAllProvince = viewModel?.getProvinces()!!
        if (addressBean.isShowNotSelect) {
            // Appended after the loaded provinces, so the placeholder shows as the last row.
            queryAllProvince.add(ProvinceBean(0, "暂不选择", "0000"))
        }
        rv_content.adapter = mSelectProvinceAdapter
        mSelectProvinceAdapter.setNewData(queryAllProvince)

        // Restore a previously chosen address and show its area list
        if (addressBean.provinceCode != 0) {
            // A nonzero provinceCode marks a saved choice. The picker then opens on that city's
            // areas, with the province, city and area labels filled from addressBean and the tab
            // arrows hidden.
            queryCityList = viewModel?.getCities(addressBean.provinceCode)!!
            queryAreaList = viewModel?.getAreas(addressBean.cityCode)!!
            rv_content.adapter = mSelectAreaAdapter
            mSelectAreaAdapter.setNewData(queryAreaList)


            tv_province.text = addressBean.province
            iv_province_tab.visibility = View.INVISIBLE
            ll_city.visibility = View.VISIBLE

            iv_city_tab.visibility = View.GONE
            tv_city.text = addressBean.city
            ll_area.visibility = View.VISIBLE

            iv_area_tab.visibility = View.GONE
            tv_area.text = addressBean.area
            selectedProvinceCode = addressBean.provinceCode
        }

        // Bound last, because the handlers read the adapters and lists assigned above.
        bindListeners()
    }

}
