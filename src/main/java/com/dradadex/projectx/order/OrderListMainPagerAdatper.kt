/*
 * Gives the pager one fragment per tab, with the item count equal to the size of the tab list.
 */
package com.dradadex.projectx.order

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dradadex.projectx.model.OrdersBaseInfo_Tab

class OrderListMainPagerAdatper(fragment: Fragment, var tabs: List<OrdersBaseInfo_Tab>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {

        // Return a NEW fragment instance in createFragment(int)
        val type = tabs[position].type
        // "all" and "pending" get their own list fragments; any other type gets
        // OrderListEmptyFragment.
        return if (type.equals("all")) {
            OrderListAllFragment()
        } else if (type.equals("pending")) {
            OrderListPendingAllFragment()
        } else {
            OrderListEmptyFragment()
        }
    }
}
