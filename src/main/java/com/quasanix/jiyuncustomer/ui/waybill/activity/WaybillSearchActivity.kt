/*
 * Runs a waybill search form. It opens with a serialized WaybillSearchEvent, fills the fields from
 * it, and on confirm posts a new WaybillSearchEvent over EventBus and closes. Each address is kept
 * twice: as province, city and area strings and as an AddressBean. Both are filled from the
 * incoming dash-joined text, or from EventBusEvent results whose names match the "from" tag given
 * to SelectAddressDialogActivity. The two day-precision date pickers limit each other's range
 * through the text already chosen. The activity registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.quasanix.jiyuncustomer.ui.waybill.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.util.AppUtils
import app.util.FileViewUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseActivty
import com.quasanix.jiyuncustomer.databinding.ActivityWaybillSearchBinding
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.model.event.WaybillSearchEvent
import com.quasanix.jiyuncustomer.ui.findcar.activity.SelectAddressDialogActivity
import com.quasanix.jiyuncustomer.ui.waybill.viewmodel.WaybillSearchViewModel
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_waybill_search.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description ： 运单搜索页面
 */
class WaybillSearchActivity : BaseActivty<WaybillSearchViewModel, ActivityWaybillSearchBinding>(),
    View.OnClickListener {

    /**
     * The three load strings are used together: submitSearch sends them only when loadProvince is
     * non-empty, joined as "province-city-area"; the unload strings follow the same rule.
     */
    private var loadProvince: String = ""
    private var loadCity: String = ""
    private var loadArea: String = ""
    private var unloadProvince: String = ""
    private var unloadCity: String = ""
    private var unloadArea: String = ""

    /**
     * Passed to the address picker as the current choice and sent back inside the search event;
     * resetForm replaces both beans with fresh empty ones.
     */
    private var loadAddressBean: WaybillSearchEvent.AddressBean = WaybillSearchEvent.AddressBean()
    private var unloadAddressBean: WaybillSearchEvent.AddressBean = WaybillSearchEvent.AddressBean()

    @SuppressLint("CutPasteId")
    override fun initView() {
        // Registration must happen before an address is picked, because picks come back only
        // through onEventMainThread.
        EventBus.getDefault().register(this)
        initToolbar(getString(R.string.search), true)
        // Callers must supply a "searchEvent" extra with both address beans set; a missing extra
        // or a null bean throws on these lines.
        val event = intent?.extras?.getSerializable("searchEvent") as WaybillSearchEvent
        loadAddressBean = event.loadAddressBean!!
        unloadAddressBean = event.unLoadAddressBean!!
        cet_order_number.setText(event.orderCode)
        cet_car_number.setText(event.carNum)
        // The display drops the dashes, so "A-B-C" shows as "ABC", the same form the subscriber
        // writes after a new pick.
        tv_load.text = event.loadAddress.replace("-", "")
        tv_unload.text = event.unloadAddress.replace("-", "")
        tv_start_time.text = event.createTimeStart
        tv_end_time.text = event.createTimeEnd

        // Text with a dash must have at least three parts, because indexes 0 to 2 are read. Text
        // without a dash leaves the strings empty, so submitSearch leaves that address unset.
        if (event.loadAddress.contains("-")) {
            val load = event.loadAddress.split("-")
            loadProvince = load[0]
            loadCity = load[1]
            loadArea = load[2]
        }
        if (event.unloadAddress.contains("-")) {
            val unload = event.unloadAddress.split("-")
            unloadProvince = unload[0]
            unloadCity = unload[1]
            unloadArea = unload[2]
        }
        // Passes this activity as the listener for the six tappable views, so their taps reach
        // onClick below.
        FileViewUtils.setClickListener(this, tv_load, tv_unload, tv_confirm, tv_reset, tv_start_time, tv_end_time)
    }

    override fun getVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_waybill_search

    /**
     * Builds a new event rather than editing the incoming one. Empty text fields are sent as empty
     * strings, and status is copied from the launch extra "status", defaulting to "".
     */
    private fun submitSearch() {
        val event = WaybillSearchEvent()
        event.orderCode = cet_order_number.text.toString()
        event.carNum = cet_car_number.text.toString()
        if (loadProvince.isNotEmpty()) {
            event.loadAddress = "$loadProvince-$loadCity-$loadArea"
        }
        if (unloadProvince.isNotEmpty()) {
            event.unloadAddress = "$unloadProvince-$unloadCity-$unloadArea"
        }
        event.createTimeStart = tv_start_time.text.toString()
        event.createTimeEnd = tv_end_time.text.toString()
        event.status = intent!!.extras!!.getString("status", "")
        event.loadAddressBean = loadAddressBean
        event.unLoadAddressBean = unloadAddressBean
        // The event is posted before finish, so listeners get the criteria while this screen is
        // closing.
        EventBus.getDefault().post(event)
        finish()
    }

    /**
     * Both address taps send the current bean plus a "from" tag. onEventMainThread later matches
     * that same tag to decide which side the result belongs to.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> submitSearch()
            R.id.tv_reset -> resetForm()
            R.id.tv_start_time -> {
                // Closes any soft keyboard left open by the two text fields before the picker
                // appears.
                KeyboardUtils.hideSoftInput(this)
                showStartTimePicker()
            }
            R.id.tv_end_time -> {
                KeyboardUtils.hideSoftInput(this)
                showEndTimePicker()
            }
            R.id.tv_load -> {
                val bundle = Bundle()
                bundle.putSerializable("addressBean",loadAddressBean)
                bundle.putString("from", "OrderSearchActivityLoad")
                SelectAddressDialogActivity.start(this, bundle)
            }
            R.id.tv_unload -> {
                val bundle = Bundle()
                bundle.putSerializable("addressBean",unloadAddressBean)
                bundle.putString("from", "OrderSearchActivityUnload")
                SelectAddressDialogActivity.start(this, bundle)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBusEvent) {
        // Events with any other name are ignored. A matching name assumes that value holds an
        // AddressBean, and the cast throws otherwise.
        when {
            "OrderSearchActivityLoad" == event.eventName -> {
                val addressBean = event.value as WaybillSearchEvent.AddressBean
                loadAddressBean = addressBean
                loadProvince = addressBean.province
                loadCity = addressBean.city
                loadArea = addressBean.area
                // The strings are joined without separators, which matches how initView shows the
                // address.
                tv_load.text = loadProvince + loadCity + loadArea
            }
            "OrderSearchActivityUnload" == event.eventName -> {
                val addressBean = event.value as WaybillSearchEvent.AddressBean
                unloadAddressBean = addressBean
                unloadProvince = addressBean.province
                unloadCity = addressBean.city
                unloadArea = addressBean.area
                tv_unload.text = unloadProvince + unloadCity + unloadArea
            }
        }
    }

    /**
     * Clears every field and both beans. Unlike submitSearch, it posts an event carrying only
     * status and keeps this screen open, so listeners see empty criteria at once.
     */
    private fun resetForm() {
        cet_order_number.setText("")
        cet_car_number.setText("")
        tv_start_time.text = ""
        tv_end_time.text = ""
        tv_load.text = ""
        tv_unload.text = ""
        loadProvince = ""
        loadCity = ""
        loadArea = ""
        unloadProvince = ""
        unloadCity = ""
        unloadArea = ""
        loadAddressBean = WaybillSearchEvent.AddressBean()
        unloadAddressBean = WaybillSearchEvent.AddressBean()
        val event = WaybillSearchEvent()
        event.status = intent!!.extras!!.getString("status", "")
        EventBus.getDefault().post(event)
    }

    /**
     * 结束时间选择器
     */
    private fun showEndTimePicker() {
        // The end date can fall between the chosen start date and today. With no start chosen, the
        // lower bound is January 1 of twenty years ago; for current year Y that is Y-20.
        var startDate: Calendar? = Calendar.getInstance() // 起始时间
        var endDate: Calendar? = Calendar.getInstance() // 终止时间
        // If the start text fails to parse, parseCalendar returns null and null is passed as the
        // lower bound.
        if (tv_start_time.text.toString().isNotEmpty()) {
            startDate = parseCalendar(tv_start_time.text.toString())
        } else {
            // Month 0 is January in Calendar, so this sets the first day of the year twenty years
            // back.
            startDate?.set(startDate.get(Calendar.YEAR) - 20, 0, 1)
        }
        val builder = TimePickerBuilder(this@WaybillSearchActivity) { date, _ ->
            tv_end_time.text = formatDate(date)
        }
        // 只显示年月日
        builder.setType(booleanArrayOf(true, true, true, false, false, false))
        // Six labels are given, but setType above hides hour, minute and second, so only the first
        // three show.
        builder.setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(R.string.hour), getString(R.string.minute), getString(R.string.second))
        builder.setRangDate(startDate, endDate) //起始终止年月日设定
        builder.setTitleText(getString(R.string.time_end))
        builder.setTitleColor(ContextCompat.getColor(mContext, R.color.textColorGray_333))
        builder.setCancelColor(ContextCompat.getColor(mContext, R.color.textColorGray_666))
        // 深色模式下的配色
        if (AppUtils.isDarkMode(mContext)) {
            builder.setTitleBgColor(ContextCompat.getColor(mContext, R.color.bg_color_dialog))
            builder.setBgColor(ContextCompat.getColor(mContext, R.color.content_color))
            builder.setTextColorCenter(ContextCompat.getColor(mContext, R.color.textColorGray_333))
            builder.setTextColorOut(ContextCompat.getColor(mContext, R.color.textColorGray_999))
            builder.setDividerColor(ContextCompat.getColor(mContext, R.color.divider_color))
        }
        val timePicker = builder.build()
        // Opens on the current end date if one is set, otherwise on today.
        if (tv_end_time.text.toString().isNotEmpty()) {
            timePicker.setDate(parseCalendar(tv_end_time.text.toString()))
        } else {
            timePicker.setDate(Calendar.getInstance())
        }
        timePicker.show()
    }

    /**
     * 开始时间选择器
     */
    private fun showStartTimePicker() {
        // The start date always has a lower bound of January 1 twenty years back. Its upper bound
        // is the chosen end date, or today when none is set, so the start cannot pass the end.
        val startDate = Calendar.getInstance() // 起始时间
        var selectEndDate: Calendar? = Calendar.getInstance() // 选中的结束时间
        startDate.set(startDate.get(Calendar.YEAR) - 20, 0, 1)
        if (tv_end_time.text.toString().isNotEmpty()) {
            selectEndDate = parseCalendar(tv_end_time.text.toString())
        }
        val builder = TimePickerBuilder(this@WaybillSearchActivity) { date, _ ->
            tv_start_time.text = formatDate(date)
        }
        // 只显示年月日
        builder.setType(booleanArrayOf(true, true, true, false, false, false))
        builder.setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(R.string.hour), getString(R.string.minute), getString(R.string.second))
        // If the end text fails to parse, selectEndDate becomes null here.
        builder.setRangDate(startDate, selectEndDate) //起始终止年月日设定
        builder.setTitleText(getString(R.string.time_start))
        builder.setTitleColor(ContextCompat.getColor(mContext, R.color.textColorGray_333))
        builder.setCancelColor(ContextCompat.getColor(mContext, R.color.textColorGray_666))
        // 深色模式下的配色
        if (AppUtils.isDarkMode(mContext)) {
            builder.setTitleBgColor(ContextCompat.getColor(mContext, R.color.bg_color_dialog))
            builder.setBgColor(ContextCompat.getColor(mContext, R.color.content_color))
            builder.setTextColorCenter(ContextCompat.getColor(mContext, R.color.textColorGray_333))
            builder.setTextColorOut(ContextCompat.getColor(mContext, R.color.textColorGray_999))
            builder.setDividerColor(ContextCompat.getColor(mContext, R.color.divider_color))
        }
        val timePicker = builder.build()
        // Opens on the current start date if one is set, otherwise on today.
        if (tv_start_time.text.toString().isNotEmpty()) {
            timePicker.setDate(parseCalendar(tv_start_time.text.toString()))
        } else {
            timePicker.setDate(Calendar.getInstance())
        }
        timePicker.show()
    }

    /**
     * 字符串转日期
     */
    @SuppressLint("SimpleDateFormat")
    private fun parseCalendar(strTime: String?): Calendar? {
        // Uses the same "yyyy-MM-dd" pattern as formatDate, so text written by the pickers parses
        // back. Unparseable text prints the stack trace and yields null.
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val date: Date = formatter.parse(strTime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 格式化日期
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: Date): String {
        // Gives a four-digit year and two-digit month and day joined by dashes, the form
        // parseCalendar expects when a picker reopens.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(date)
    }
}
