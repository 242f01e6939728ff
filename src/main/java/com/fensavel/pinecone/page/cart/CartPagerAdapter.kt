/*
 * Gives the cart ViewPager2 one CartFragmentPx page per entry in tabs, passing each page its tab's
 * site and the shared fromRef as fragment arguments.
 */
package com.fensavel.pinecone.page.cart

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dradadex.projectx.model.CartTab
import com.dradadex.projectx.utils.XLog

class CartPagerAdapter(activity: CartActivity, var tabs: List<CartTab>, var fromRef:String): FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size

    /**
     * Each page gets its state only from its arguments bundle, for example position 1 receives
     * tabs[1].site.
     */
    override fun createFragment(position: Int): Fragment {
        XLog.e("CartActivity", "createFragment $position ${tabs[position].site}")
        return CartFragmentPx().apply {
            arguments = bundleOf(
                "source_site" to tabs[position].site,
                "ref" to fromRef
            )
        }
    }
}
