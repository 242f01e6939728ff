/*
 * Supplies the three collection pages to the ViewPager2, in the order that the activity's tab
 * labels and mode mapping assume.
 */
package com.fensavel.pinecone.page.collections

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class KTCollectionPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 1 or 2 yields the favorites page.
        return when (position) {
            1 -> KTSubscribedStoreListFragment()

            2 -> KTBrowseHistoryFragment.newInstance()

            else -> KTFavoritesListFragment.newInstance()
        }
    }
}
