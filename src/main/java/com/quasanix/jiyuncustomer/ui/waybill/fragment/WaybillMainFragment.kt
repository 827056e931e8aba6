/*
 * Shows four waybill list pages in a ViewPager under a hand-built TabLayout, one tab per page with
 * matching indices. loadData registers with EventBus, loads titles, creates the pages and then the
 * tabs, and links tab and pager selection both ways; onDestroyView unregisters. The search icon
 * opens the search activity with the stored filter and a status code. A WaybillSearchEvent bearing
 * that code replaces the filter and refreshes the visible page.
 */
package com.quasanix.jiyuncustomer.ui.waybill.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseFragment
import com.quasanix.jiyuncustomer.base.SimpleFragment
import com.quasanix.jiyuncustomer.databinding.FragmentWaybillMainBinding
import com.quasanix.jiyuncustomer.model.event.WaybillSearchEvent
import com.quasanix.jiyuncustomer.ui.main.adapter.CommonPagerAdapter
import com.quasanix.jiyuncustomer.ui.waybill.activity.WaybillSearchActivity
import com.quasanix.jiyuncustomer.ui.waybill.viewmodel.WaybillMainViewModel
import com.google.android.material.tabs.TabLayout
import app.util.FileViewUtils.setClickListener
import kotlinx.android.synthetic.main.fragment_waybill_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaybillMainFragment : BaseFragment<WaybillMainViewModel, FragmentWaybillMainBinding>(),
    View.OnClickListener {
    /**
     * Indexed by page position in initTabs, so the waybill_type array needs at least one entry per
     * page.
     */
    private lateinit var pageTitles: Array<String>

    private val fragments = arrayListOf<SimpleFragment>()

    private var searchEvent = WaybillSearchEvent()

    /**
     * Sent to the search activity as the "status" extra and compared with each incoming event's
     * status in onSearchEvent.
     */
    private val statusCode = 10012

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_waybill_main
    }

    override fun loadData() {
        EventBus.getDefault().register(this)

        pageTitles = resources.getStringArray(R.array.waybill_type)
        setClickListener(this, iv_search)

        // Each page gets its own position as a string, "0" to "3".
        fragments.add(WaybillListFragment.newInstance("0"))
        fragments.add(WaybillListFragment.newInstance("1"))
        fragments.add(WaybillListFragment.newInstance("2"))
        fragments.add(WaybillListFragment.newInstance("3"))
        val mAdapter = CommonPagerAdapter(childFragmentManager, fragments, pageTitles)
        vp_content.adapter = mAdapter
        // Equal to the page count, so every built page is kept rather than recreated on tab
        // switches.
        vp_content.offscreenPageLimit = fragments.size

        initTabs()

        // Tabs are added by hand, not through setupWithViewPager, so this listener and the page
        // listener below keep tab and page in step in both directions.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A swipe moves only the indicator, so a tap on the tab still selected goes here.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                vp_content.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                vp_content.currentItem = tab!!.position
            }

        })
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // setScrollPosition moves the indicator and updates the tabs' selected text state
                // without selecting the tab, so it does not call back into onTabSelected.
                tabLayout.setScrollPosition(position, 0f, true)
            }
        })
    }

    fun getSearchEvent(): WaybillSearchEvent {
        return searchEvent
    }

    /**
     * 初始化TabLayout
     */
    fun initTabs() {
        for (i in fragments.indices) {
            val view = layoutInflater.inflate(R.layout.layout_custom_tab, null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_tab_title)
            val tvCount = view.findViewById<TextView>(R.id.tv_tab_count)

            tvTitle.text = pageTitles[i]
            tvCount.visibility = View.GONE
            val newTab = tabLayout.newTab()
            newTab.customView = view
            tabLayout.addTab(newTab)
        }
    }

    /**
     * 设置每个TabLayout的数量
     */
    fun setTabCounts(countList: ArrayList<Int>) {
        // Covers every tab but the last: with four tabs, indices 0 to 2, and countList needs at
        // least that many entries.
        for (i in 0 until tabLayout.tabCount - 1) {
            val tvCount = tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_tab_count)
            // For example 150 shows "99+", 7 shows "7", and 0 hides the badge.
            tvCount?.text = if (countList[i] > 99) "99+" else countList[i].toString()
            tvCount?.visibility = if (countList[i] > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_search -> {
                val intent = Intent(activity, WaybillSearchActivity::class.java)
                intent.putExtra("status", statusCode.toString())
                intent.putExtra("searchEvent", searchEvent)
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so it can touch the pager and the pages directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(bean: WaybillSearchEvent) {
        if (bean.status.toInt() == statusCode) {
            searchEvent = bean

            // The cast holds since loadData adds only WaybillListFragment instances; pages not on
            // screen are not refreshed here.
            val fragment = fragments[vp_content.currentItem] as WaybillListFragment
            fragment.scheduleRefresh()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle): WaybillMainFragment {
            val fragment = WaybillMainFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
