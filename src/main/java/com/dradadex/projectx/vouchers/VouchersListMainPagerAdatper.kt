/*
 * Turns each VouchersTab into a ViewPager2 page, using its type string to choose the fragment
 * class.
 */
package com.dradadex.projectx.vouchers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dradadex.projectx.model.VouchersTab

class VouchersListMainPagerAdatper(
    fragment: Fragment,
    var tabs: List<VouchersTab>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size
    override fun createFragment(position: Int): Fragment {
        // Any type other than "available" or "unavailable" gets VouchersListEmptyFragment.
        return when (tabs[position].type) {
            "available" -> VouchersListAvailableFragment()
            "unavailable" -> VouchersListUnAvailableFragment()
            else -> VouchersListEmptyFragment()
        }
    }
}
