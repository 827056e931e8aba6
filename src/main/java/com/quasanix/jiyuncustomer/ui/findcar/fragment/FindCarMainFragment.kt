/*
 * Hosts a two-tab pager that holds a car-search page at index 0 and a quote page at index 1, both
 * built in loadData and bound to the tab layout. showPage switches tabs. For the quote tab it
 * reloads the list through onRetry, and for the other tab it clears the search form when nobody is
 * logged in. The fragment receives default EventBus events from loadData until onDestroy, and a
 * "saveWillSuccess" event leads to a delayed showPage(1). showPage reads the lateinit child
 * fragments, so loadData must run before it.
 */
package com.quasanix.jiyuncustomer.ui.findcar.fragment

import android.content.Intent
import android.os.Bundle
import app.util.AppUtils
import app.util.LoginInterceptUtils
import com.quasanix.jiyuncustomer.BR
import com.quasanix.jiyuncustomer.R
import com.quasanix.jiyuncustomer.base.BaseFragment
import com.quasanix.jiyuncustomer.base.SimpleFragment
import com.quasanix.jiyuncustomer.databinding.FragmentFindcarMainBinding
import com.quasanix.jiyuncustomer.model.event.EventBusEvent
import com.quasanix.jiyuncustomer.ui.findcar.activity.FindCarRecordActivity
import com.quasanix.jiyuncustomer.ui.findcar.viewmolel.FindCarMainViewModel
import com.quasanix.jiyuncustomer.ui.main.adapter.CommonPagerAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_findcar_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 找车
 */
class FindCarMainFragment : BaseFragment<FindCarMainViewModel, FragmentFindcarMainBinding>() {

    lateinit var mPageTitles: Array<String>
    val fragments = arrayListOf<SimpleFragment>()
    lateinit var searchCarFragment: SearchCarFragment
    lateinit var quotingPriceFragment: QuotingPriceFragment

    companion object {
        fun newInstance(bundle: Bundle): FindCarMainFragment {
            val findCarFragment = FindCarMainFragment()
            findCarFragment.arguments = bundle
            return findCarFragment
        }
    }

    override fun loadData() {
        // This registration is paired with the unregister in onDestroy, so events reach this
        // fragment only between the two calls.
        EventBus.getDefault().register(this)
        mPageTitles = resources.getStringArray(R.array.findCar_page_type)
        searchCarFragment = SearchCarFragment.newInstance()
        quotingPriceFragment = QuotingPriceFragment.newInstance()
        // Insertion order fixes the page indexes: the search page is 0 and the quote page is 1,
        // and showPage relies on that.
        fragments.add(searchCarFragment)
        fragments.add(quotingPriceFragment)
        vp_content.adapter = CommonPagerAdapter(childFragmentManager, fragments, mPageTitles)
        tabLayout.setupWithViewPager(vp_content)
        // With two pages and a limit of 2, the ViewPager keeps both pages alive instead of
        // recreating them when tabs change.
        vp_content.offscreenPageLimit = fragments.size

        iv_search_car_notes.setOnClickListener {
            val intent = Intent(activity, FindCarRecordActivity::class.java)
            LoginInterceptUtils.startActivityWithLogin(activity, intent)
        }
    }

    /**
     * 切换页面，报价页时刷新报价列表
     * */
    fun showPage(position: Int) {
        // The synthetic view lookup returns null when the fragment has no view, for example when
        // the delayed timer fires late, and then nothing happens.
        if (vp_content != null) {
            vp_content.currentItem = position
            // For example, showPage(1) selects the quote tab and reloads it from page 1, while
            // showPage(0) only resets the form if the user is logged out.
            if (position == 1) {
                quotingPriceFragment.onRetry()
            } else {
                if (!AppUtils.isLoggedIn()) {
                    searchCarFragment.resetForm()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 监听 “保存成功”
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBusEvent) {
        if ("saveWillSuccess" == event.eventName) {
            // On "saveWillSuccess" this queues showPage(1), which opens the quote page and reloads
            // it. The subscription is kept in disposables only when that is non-null.
            disposables?.add(
                    Flowable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { showPage(1) })
        }
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_findcar_main
    }

}
