/*
 * Gives ViewPager2 one cart fragment per tab, so the page count equals tabs.size.
 */
package com.dradadex.projectx.cart

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dradadex.projectx.model.CartTab
import com.dradadex.projectx.utils.XLog

class CartPagerAdatper(
    activity: CartActivity,
    var tabs: List<CartTab>,
    var fromRef:String
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        XLog.e("CartActivity", "createFragment $position ${tabs[position].site}")

        val fragment = CartFragmentPx()

        // Each page gets its tab's site as source_site, and every page shares the same fromRef as
        // ref.
        fragment.arguments = bundleOf("source_site" to tabs[position].site, "ref" to fromRef)
        return fragment
    }
}
