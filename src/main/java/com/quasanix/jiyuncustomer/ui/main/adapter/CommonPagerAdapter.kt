/*
 * Supplies a fixed, caller-built list of fragments to a ViewPager, with page titles taken from an
 * optional array indexed the same way. It uses the user-visible-hint behavior, and the empty
 * destroyItem means a page is never torn down once it has been added.
 */
package com.quasanix.jiyuncustomer.ui.main.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quasanix.jiyuncustomer.base.SimpleFragment

class CommonPagerAdapter(fm: FragmentManager, private val fragments: List<SimpleFragment>, private val titles: Array<String>?) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A non-null titles array needs an entry for every fragment position, or looking up a
        // missing index throws.
        return if (null != titles) {
            titles[position]
        } else {
            super.getPageTitle(position)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are kept alive, so nothing is destroyed here
    }
}
