/*
 * Supplies the fragments and tab titles for a merchant page's ViewPager from a list of
 * MerchantPagerItem entries. setData swaps in a new list and calls notifyDataSetChanged, and
 * getCount, getItem and getPageTitle all read that same list. getItem picks the fragment class by
 * matching each item's pagerType against the three companion constants. The merchant id, highlight
 * and ref given to the constructor are reused for every page it builds.
 */
package com.fensavel.pinecone.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.fensavel.pinecone.fragment.DynamicModuleMerchantFragment
import com.fensavel.pinecone.fragment.MerchantCategoryFragment
import com.fensavel.pinecone.fragment.MerchantProductsFragment

import java.util.ArrayList

class KTMerchantPagerAdapter(merchantId: String,
                             highlight: String,
                             fm: FragmentManager,
                             behavior: Int,
                             ref:String) : FragmentStatePagerAdapter(fm, behavior) {
    private var pagerItems = ArrayList<MerchantPagerItem>()
    private var mMerchantId:String = merchantId
    private var mHighlight = highlight
    private var mRef = ref
    /**
     * An item's pagerType must equal one of these strings exactly, by string equality, for getItem
     * to build a real page.
     */
    companion object {
        const val MERCHANT_PAGER_TYPE_HOME = "首頁"
        const val MERCHANT_PAGER_TYPE_PRODUCTS = "商品"
        const val MERCHANT_PAGER_TYPE_CATEGORY = "分類"
    }

    fun setData(pagerItems: ArrayList<MerchantPagerItem>){
        this.pagerItems = pagerItems
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return pagerItems.size
    }

    /**
     * An unmatched pagerType yields an empty plain Fragment, so the tab still shows its title but
     * no content. Only the home page receives the position, and position must be below getCount or
     * the list lookup throws.
     */
    override fun getItem(position: Int): Fragment {
        return when(pagerItems[position].pagerType){
            MERCHANT_PAGER_TYPE_HOME -> DynamicModuleMerchantFragment.newInstance(position,mMerchantId,mHighlight,mRef)
            MERCHANT_PAGER_TYPE_PRODUCTS -> MerchantProductsFragment.newInstance(mMerchantId)
            MERCHANT_PAGER_TYPE_CATEGORY -> MerchantCategoryFragment.newInstance(mMerchantId)
            else -> Fragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pagerItems[position].tabTitle
    }

    data class MerchantPagerItem (
        val pagerType : String,
        val tabTitle : String,
        val tabIcon : String,
        val tabAction : String
    )
}
