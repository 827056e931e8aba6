/*
 * Lets the user pick a province, city and area for a load or unload address, either through the
 * embedded SelectCityFragment, from a short list of recent addresses, or by a fuzzy name search
 * over the local area database. The "from" value in the launch bundle decides which history list
 * is shown and updated. Each pick is posted as an EventBusEvent named after "from", and the
 * activity finishes. Because this activity is itself registered on EventBus, it also receives
 * these events in onEventMainThread. There, a pick is put at the front of the matching history and
 * saved through the view model.
 */
package com.quasanix.jiyuncustomer.ui.findcar.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivitySelectAddressBinding
import com.quasanix.jiyuncustomer.model.bean.HistoryAddressBean
import com.quasanix.jiyuncustomer.model.db.dbmanager.AppDataBase
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.model.event.WaybillSearchEvent
import com.quasanix.jiyuncustomer.ui.findcar.adapter.HistoryAddressAdapter
import com.quasanix.jiyuncustomer.ui.findcar.adapter.SelectGoodsAdapter
import com.quasanix.jiyuncustomer.ui.findcar.fragment.SelectCityFragment
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.SelectAddressViewModel

import app.util.FileViewUtils
import app.util.LoginInterceptUtils

import java.util.LinkedList

import kotlinx.android.synthetic.main.activity_select_address.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class SelectAddressActivity : BaseActivty<SelectAddressViewModel, ActivitySelectAddressBinding>(),
	View.OnClickListener {
	private var from = ""
	/**
	 * Full records of recent load addresses, newest first, keyed by province, city, area,
	 * provinceCode and cityCode. loadHistorys is filled from it in initView with only the area
	 * names for display, so a position in the list shown on screen is also a position here.
	 */
	private var loadHistoryList: LinkedList<HashMap<String, String>> = LinkedList()
	private var unloadHistoryList: LinkedList<HashMap<String, String>> = LinkedList()
	private var loadHistorys: ArrayList<String> = arrayListOf()
	private var unloadHistorys: ArrayList<String> = arrayListOf()
	/**
	 * Reused across searches and cleared before each non-empty result is filled in.
	 */
	private var searchResults: ArrayList<HistoryAddressBean.HistoryBean> = arrayListOf()
	private lateinit var searchAddressAdapter: HistoryAddressAdapter
	lateinit var historyAdapter: SelectGoodsAdapter
	override fun getLayoutId(): Int = R.layout.activity_select_address
	override fun getVariableId(): Int = BR.viewModel
	override fun getToolbarLayoutId(): Int = 0

	override fun initView() {
		EventBus.getDefault().register(this)
		searchAddressAdapter = HistoryAddressAdapter(R.layout.item_history_address)

		// Both histories come from the view model; the !! throws if either is null.
		loadHistoryList = viewModel?.getSavedHistory()!!
		unloadHistoryList = viewModel?.getCachedAddresses()!!
		loadHistoryList.forEach { loadHistorys.add(it["area"].toString()) }
		unloadHistoryList.forEach { unloadHistorys.add(it["area"].toString()) }

		// The whole bundle is also forwarded to the fragment, so both read the same "from".
		from = intent.getBundleExtra("bundle").getString("from", "")
		val fragment = SelectCityFragment.newInstance(intent.getBundleExtra("bundle"))
		supportFragmentManager.beginTransaction()
			.replace(R.id.fl_content, fragment)
			.commit()

		historyAdapter = SelectGoodsAdapter(R.layout.item_select_goods, this@SelectAddressActivity)
		rv_history_address.adapter = historyAdapter
		// Only "SearchCarFragmentLoad" selects the load history; any other value, including an
		// empty one, falls back to the unload history.
		if ("SearchCarFragmentLoad" == from) {
			historyAdapter.setNewData(loadHistorys)
			// 没有历史记录时隐藏历史地址区域
			if (loadHistorys.isEmpty()) ll_select_history_address.visibility = View.GONE
		} else {
			historyAdapter.setNewData(unloadHistorys)
			if (unloadHistorys.isEmpty()) ll_select_history_address.visibility = View.GONE
		}

		initListeners()
	}

	private fun initListeners() {
		FileViewUtils.setClickListener(
			this, iv_back, iv_delete, tv_history_address
		)
		cet_search.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable?) {
				setSearchMode(cet_search.text.toString())
			}
		})

		// The clicked position indexes the full record list that matches the list on screen. The
		// codes were stored as strings, so they are parsed back to Int, and the !! throws if the
		// key is absent.
		historyAdapter.setOnItemChildClickListener { _, _, position ->
			when ("SearchCarFragmentLoad" == from) {
				true -> {
					val value = WaybillSearchEvent.AddressBean().apply {
						province = loadHistoryList[position]["province"].toString()
						city = loadHistoryList[position]["city"].toString()
						area = loadHistoryList[position]["area"].toString()
						provinceCode = loadHistoryList[position]["provinceCode"]!!.toInt()
						cityCode = loadHistoryList[position]["cityCode"]!!.toInt()
					}
					// The event name is "from". This activity's own subscriber receives it,
					// records it in history and finishes.
					EventBus.getDefault().post(
						EventBusEvent(from, value)
					)
				}
				false -> {
					val value = WaybillSearchEvent.AddressBean().apply {
						province = unloadHistoryList[position]["province"].toString()
						city = unloadHistoryList[position]["city"].toString()
						area = unloadHistoryList[position]["area"].toString()
						provinceCode = unloadHistoryList[position]["provinceCode"]!!.toInt()
						cityCode = unloadHistoryList[position]["cityCode"]!!.toInt()
					}
					EventBus.getDefault().post(
						EventBusEvent(from, value)
					)
				}
			}
			finish()
		}
		// Search results map districts onto area, so they produce the same AddressBean shape as
		// history picks.
		searchAddressAdapter.setOnItemClickListener { adapter, view, position ->
			val item = adapter.data[position] as HistoryAddressBean.HistoryBean
			val value = WaybillSearchEvent.AddressBean()
			value.let {
				it.province = item.province
				it.city = item.city
				it.area = item.districts
				it.provinceCode = item.provinceCode
				it.cityCode = item.cityCode
				EventBus.getDefault().post(EventBusEvent(from, value))
				finish()
			}
		}
	}

	/**
	 * A map is built only for the load or unload event names. Any other event leaves it empty, so
	 * nothing is stored, but the activity still finishes. Which history list gets the entry is
	 * decided by "from", not by the event name.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: EventBusEvent) {
		val hashMap: HashMap<String, String> = HashMap()
		if ("SearchCarFragmentLoad" == event.eventName) {
			(event.value as WaybillSearchEvent.AddressBean).apply {
				hashMap["province"] = province
				hashMap["city"] = city
				hashMap["area"] = area
				hashMap["provinceCode"] = provinceCode.toString()
				hashMap["cityCode"] = cityCode.toString()
			}
		} else if ("SearchCarFragmentUnload" == event.eventName) {
			(event.value as WaybillSearchEvent.AddressBean).apply {
				hashMap["province"] = province
				hashMap["city"] = city
				hashMap["area"] = area
				hashMap["provinceCode"] = provinceCode.toString()
				hashMap["cityCode"] = cityCode.toString()
			}
		}
		if (!hashMap["province"].isNullOrEmpty()) addToHistory(hashMap)
		finish()
	}

	/**
	 * An empty query shows the picker and history panel; any other text hides it and searches
	 * again on every change.
	 */
	private fun setSearchMode(editable: String) {
		if (TextUtils.isEmpty(editable)) {
			ll_main_address.visibility = View.VISIBLE
			ll_search_address.visibility = View.GONE
		} else {
			ll_main_address.visibility = View.GONE
			ll_search_address.visibility = View.VISIBLE
			searchAreas(editable)
		}
	}

	/**
	 * The matching areas carry only a city code. Each area's city is looked up, then that city's
	 * province, to build a full province/city/district entry. A null or empty match shows
	 * tv_no_city instead of the list.
	 */
	private fun searchAreas(nameLike: String) {
// 模糊匹配
		rv_content_search.adapter = searchAddressAdapter
		val areas = AppDataBase.DBInstance.areaDao!!.getNameLikeAreaList(nameLike)
		if (areas != null && areas.isNotEmpty()) {
			searchResults.clear()
// 查询出市区对应的省名
			areas.forEach { area ->
				val city = AppDataBase.DBInstance.cityDao!!.getCity(area.cityCode!!.toInt())!!
				val province =
					AppDataBase.DBInstance.provinceDao!!.getProvince(city.provinceCode!!.toInt())!!
				val historyBean = HistoryAddressBean.HistoryBean()
				historyBean.province = province.name.toString()
				historyBean.city = city.name.toString()
				historyBean.districts = area.name.toString()
				historyBean.provinceCode = province.code!!
				historyBean.cityCode = city.code!!
				searchResults.add(historyBean)
			}
			searchAddressAdapter.setNewData(searchResults)
			rv_content_search.visibility = View.VISIBLE
			tv_no_city.visibility = View.GONE
		} else {
			rv_content_search.visibility = View.GONE
			tv_no_city.visibility = View.VISIBLE
		}
	}

	/**
	 * Example: the list holds 4 entries and a new area arrives. addFirst makes 5, and removeLast
	 * drops the oldest, leaving 4. An area whose name is already in the name list is not added
	 * again, but the list is still saved. Load history is saved with cacheHistory, unload history
	 * with updateHistory.
	 */
	private fun addToHistory(hashMap: HashMap<String, String>) {
		// 最多保留4条历史记录
		if ("SearchCarFragmentLoad" == from) {
			if (!loadHistorys.contains(hashMap["area"])) {
				loadHistoryList.addFirst(hashMap)
			}
			if (loadHistoryList.size > 4) {
				loadHistoryList.removeLast()
			}
			viewModel?.cacheHistory(loadHistoryList)
		} else {
			if (!unloadHistorys.contains(hashMap["area"])) {
				unloadHistoryList.addFirst(hashMap)
			}
			if (unloadHistoryList.size > 4) {
				unloadHistoryList.removeLast()
			}
			viewModel?.updateHistory(unloadHistoryList)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Pairs with the register call in initView, so no events reach a destroyed activity.
		EventBus.getDefault().unregister(this)
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.iv_back -> onBackPressed()
			R.id.tv_history_address -> {
				// The history screen is given the same "from", so it can tell which list it is
				// for.
				LoginInterceptUtils.startActivityWithLogin(
					this,
					Intent(this, HistoryAddressActivity::class.java).apply {
						putExtra("from", from)
					}
				)
			}
			R.id.iv_delete -> cet_search.setText("")
		}
	}

	/**
	 * Callers must put "from" in the bundle; the bundle travels under the "bundle" extra that
	 * initView reads.
	 */
	companion object Launcher {
		fun start(context: Context, bundle: Bundle) {
			val intent = Intent(context, SelectAddressActivity::class.java)
			intent.putExtra("bundle", bundle)
			context.startActivity(intent)
		}
	}
}
