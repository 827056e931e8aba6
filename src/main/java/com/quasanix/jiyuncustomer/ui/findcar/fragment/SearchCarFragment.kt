/*
 * Collects a freight request (load point, unload point, goods and weight, plus an optional note)
 * and submits it through SearchCarViewModel. The address and goods pickers are separate
 * activities. Their results come back as EventBus events handled in onEventMainThread, which
 * copies them into the fragment's string fields. Those fields, along with the weight and note that
 * text watchers keep current, are the state that refreshSearchButton and publishWaybill read.
 * loadData registers with the bus and onDestroy unregisters, and a successful submit clears every
 * field through resetForm.
 */
package com.quasanix.jiyuncustomer.ui.findcar.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.util.FileViewUtils
import app.util.CommonUtils
import app.util.KeyboardUtils
import app.util.Utils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseFragment
import com.quasanix.jiyuncustomer.databinding.SearchCarFragmentBinding
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.model.event.WaybillSearchEvent
import com.quasanix.jiyuncustomer.ui.findcar.activity.SelectAddressActivity
import com.quasanix.jiyuncustomer.ui.findcar.activity.SelectGoodsActivity
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.SearchCarViewModel
import com.quasanix.jiyuncustomer.ui.main.activity.LoginActivity
import kotlinx.android.synthetic.main.search_car_fragment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchCarFragment : BaseFragment<SearchCarViewModel, SearchCarFragmentBinding>(),
    View.OnClickListener {
    /**
     * Set only from the load-address event. loadAddressText stays empty until a province is
     * chosen, which keeps the search button disabled.
     */
    private var loadProvince: String = ""
    private var loadCity: String = ""
    private var loadArea: String = ""
    private var loadAddressText: String = ""

    private var unloadProvince: String = ""
    private var unloadCity: String = ""
    private var unloadArea: String = ""
    private var unloadAddressText: String = ""

    /**
     * The comma-joined form of selectedGoodsList, used both as the label text and as the breed
     * parameter.
     */
    private var goodsNames: String = ""
    private var selectedGoodsList = arrayListOf<String>()

    /**
     * Holds the value produced by Utils.round(..., 4). Empty means no weight has been entered.
     */
    private var weight: String = ""
    private var note: String = ""
    /**
     * The last address bean received for each end, handed back to SelectAddressActivity when it is
     * reopened.
     */
    private var loadAddress: WaybillSearchEvent.AddressBean = WaybillSearchEvent.AddressBean()
    private var unloadAddress: WaybillSearchEvent.AddressBean = WaybillSearchEvent.AddressBean()
    override fun getLayoutId(): Int {
        return R.layout.search_car_fragment
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun loadData() {
        // Registration has to exist before the pickers post their results. onDestroy removes it.
        EventBus.getDefault().register(this)
        FileViewUtils.setClickListener(
            this,
            tv_load,
            tv_unload,
            tv_goods,
            tv_search_car
        )
        cet_note.addTextChangedListener(object : TextWatcher {
            // note follows the field on every edit, so publishWaybill reads the latest text
            // without touching the view.
            override fun afterTextChanged(p0: Editable?) {
                note = cet_note.text.toString()
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })

        cet_weight.addTextChangedListener(object : TextWatcher {
            // Each setText below fires this watcher again, so a corrected value is only stored on
            // that second pass, through the else branch. For example, "00" is rewritten to "0",
            // and the re-fired call stores "0".
            override fun afterTextChanged(s: Editable?) {
                val weight = s.toString().trim()
                // A lone "." is wiped, and the early return skips storing anything.
                if (weight.length == 1 && weight.startsWith(".")) {
                    cet_weight.setText("")
                    return
                }
                // Typing "00" collapses to "0". After each rewrite the cursor is moved to the end
                // of the text.
                if (weight.length == 2 && weight.startsWith("0") && weight.endsWith("0")) {//"00"
                    cet_weight.setText("0")
                    cet_weight.setSelection(cet_weight.text.toString().length)
                } else if (weight.length == 2 && weight.startsWith("0") && !weight.endsWith(".")) {//"01"
                    cet_weight.setText("0")
                    cet_weight.setSelection(cet_weight.text.toString().length)
                } else if (weight.indexOf(".") > 0 && weight.indexOf(".", weight.indexOf(".") + 1) > 0) {
                    //有两个以上小数点
                    cet_weight.setText(weight.substring(0, weight.length - 1))
                    // Dropping the last character turns "1.2." back into "1.2".
                    cet_weight.setSelection(cet_weight.text.toString().length)
                } else {
                    this@SearchCarFragment.weight = cet_weight.text.toString()
                    // An empty field skips rounding and leaves weight empty, which disables the
                    // search button.
                    if (this@SearchCarFragment.weight.isNotEmpty()) {
                        this@SearchCarFragment.weight =
                            Utils.round(this@SearchCarFragment.weight, 4)
                    }
                    refreshSearchButton()
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

        })
    }

    /**
     * Called after a successful publish. Clearing cet_weight fires its watcher, which stores an
     * empty weight and so disables the search button before the other fields are cleared.
     */
    fun resetForm() {
        tv_load.text = getString(R.string.choose_load_point)
        tv_unload.text = getString(R.string.choose_unload_point)
        tv_goods.text = getString(R.string.choose_goods)
        cet_weight.setText("")
        cet_note.setText("")
        cet_note.clearFocus()

        loadProvince = ""
        loadCity = ""
        loadArea = ""
        loadAddressText = ""

        unloadProvince = ""
        unloadCity = ""
        unloadArea = ""
        unloadAddressText = ""

        goodsNames = ""

        weight = ""
        note = ""

        selectedGoodsList.clear()

        KeyboardUtils.hideSoftInputView(cet_note)

        // Fresh beans mean the next address picker receives no earlier selection.
        loadAddress = WaybillSearchEvent.AddressBean()
        unloadAddress = WaybillSearchEvent.AddressBean()
    }

    /**
     * Enabled only when load, unload, weight and goods are all non-empty. For example, with both
     * addresses and goods chosen but weight "", the button stays disabled.
     */
    fun refreshSearchButton() {
        tv_search_car.isEnabled =
            !(loadAddressText.isEmpty() || unloadAddressText.isEmpty() || weight.isEmpty() || goodsNames.isEmpty())
    }

    private fun publishWaybill() {
        // The loading dialog (the no-argument showLoading() is the page placeholder).
        showLoading("")
        // The districts keys take the area values, and both street-address keys are sent empty.
        val params = HashMap<String, String>()
        params["loadProvince"] = loadProvince
        params["loadCity"] = loadCity
        params["loadDistricts"] = loadArea
        params["loadAddress"] = ""

        params["unloadProvince"] = unloadProvince
        params["unloadCity"] = unloadCity
        params["unloadDistricts"] = unloadArea
        params["unloadAddress"] = ""

        params["breed"] = goodsNames
        params["weight"] = weight

        params["note"] = note

        // The result is observed with the fragment as lifecycle owner. dismissLoading runs on
        // either outcome, but only true clears the form and posts "saveWillSuccess" for other
        // subscribers. On false the entered values stay in place.
        viewModel?.saveWill(
            params
        )?.observe(this, { data->
            dismissLoading()
            if (data) {
                CommonUtils.showToast(getString(R.string.publish_success))
                resetForm()
                EventBus.getDefault().post(EventBusEvent("saveWillSuccess", ""))
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_load -> {
                // The "from" tag is the same string that onEventMainThread matches for the
                // returned address.
                SelectAddressActivity.start(attachedContext, Bundle().apply {
                    putString("from", "SearchCarFragmentLoad")
                    putSerializable("addressBean", loadAddress)
                })
            }

            R.id.tv_unload -> {
                SelectAddressActivity.start(attachedContext, Bundle().apply {
                    putString("from", "SearchCarFragmentUnload")
                    putSerializable("addressBean", unloadAddress)
                })
            }

            R.id.tv_goods -> {
                // The current selection is handed over under the selectedGoodsList key.
                SelectGoodsActivity.start(attachedActivity, Bundle().apply {
                    putStringArrayList("selectedGoodsList", selectedGoodsList)
                })
            }

            R.id.tv_search_car -> {
                // When viewModel is null or canSearch() returns false, LoginActivity opens instead
                // and nothing is submitted.
                if (viewModel != null && viewModel!!.canSearch()) {
                    publishWaybill()
                } else {
                    LoginActivity.start(requireActivity(), Bundle())
                }
            }

            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in loadData.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBusEvent) {
        if ("SelectGoodsActivity" == event.eventName) {
            selectedGoodsList.clear()
            goodsNames = ""
            selectedGoodsList.addAll(event.value as java.util.ArrayList<String>)
            if (!(event.value as java.util.ArrayList<String>).isEmpty()) {
                // The list ["Coal", "Steel"] becomes "Coal,Steel," here, and the trailing comma is
                // removed below.
                for (goodsName in event.value as java.util.ArrayList<String>) {
                    goodsNames += "$goodsName,"
                }
                if (goodsNames.endsWith(",")) {
                    goodsNames =
                        goodsNames.substring(startIndex = 0, endIndex = goodsNames.length - 1)
                }
                tv_goods.text = goodsNames
            } else {
                // An empty selection leaves goodsNames empty, so the search button becomes
                // disabled.
                tv_goods.text = resources.getString(R.string.choose_goods)
            }
        } else if ("SearchCarFragmentLoad" == event.eventName) {
            loadAddress = event.value as WaybillSearchEvent.AddressBean
            loadProvince = loadAddress.province
            loadCity = loadAddress.city
            loadArea = loadAddress.area
            // An address without a province leaves the load point unset and shows the placeholder.
            loadAddressText = if (loadProvince.isEmpty()) "" else "$loadProvince - $loadCity - $loadArea"

            if (loadProvince.isEmpty()) {
                tv_load.text = getString(R.string.choose_load_point)
            } else {
                // For example, province "A", city "B" and area "C" show as "A - B - C".
                tv_load.text = loadAddressText
            }
        } else if ("SearchCarFragmentUnload" == event.eventName) {
            unloadAddress = event.value as WaybillSearchEvent.AddressBean
            unloadProvince = unloadAddress.province
            unloadCity = unloadAddress.city
            unloadArea = unloadAddress.area
            unloadAddressText = if (unloadProvince.isEmpty()) "" else "$unloadProvince - $unloadCity - $unloadArea"

            if (unloadProvince.isEmpty()) {
                tv_unload.text = getString(R.string.choose_unload_point)
            } else {
                tv_unload.text = unloadAddressText
            }
        }
        // Runs after every event, including names that no branch matches.
        refreshSearchButton()
    }

    companion object {
        /**
         * Takes no arguments, so every field starts empty.
         */
        fun newInstance(
        ): SearchCarFragment {
            return SearchCarFragment()
        }
    }
}
