/*
 * Supplies a pager with one fragment per tab item, picking the fragment class from each item's
 * pagerType and passing it the merchant id. The item list starts empty and is replaced whole by
 * setData, whose notifyDataSetChanged makes the pager query getCount, getItem and getPageTitle
 * again.
 */
package com.fensavel.pinecone.page.merchant

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

/**
 * ref defaults to an empty string, and a null ref is also turned into an empty string before it
 * reaches the home fragment.
 */
class KTMerchantPagerAdapter(merchantId: String, highlight: String, fm: FragmentManager, behavior: Int, ref: String? = "") : FragmentStatePagerAdapter(fm, behavior) {

    data class MerchantPagerItem(val pagerType: String, val tabTitle: String, val tabIcon: String, val tabAction: String)

    private val mMerchantId = merchantId
    private val mHighlight = highlight
    private val mRef = ref

    companion object {
        const val MERCHANT_PAGER_TYPE_HOME = "首頁"
        const val MERCHANT_PAGER_TYPE_PRODUCTS = "商品"
        const val MERCHANT_PAGER_TYPE_CATEGORY = "分類"
    }

    private var pagerItems: ArrayList<MerchantPagerItem> = ArrayList()

    /**
     * Stores the caller's list itself rather than a copy.
     */
    fun setData(pagerItems: ArrayList<MerchantPagerItem>) {
        this.pagerItems = pagerItems
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return pagerItems.size
    }

    override fun getItem(position: Int): Fragment {
        // Types are matched by exact string equality, and an unknown type gives a blank Fragment
        // instead of an error. Only the home tab receives position, highlight and ref.
        when (pagerItems[position].pagerType) {

            MERCHANT_PAGER_TYPE_HOME -> {
                return DynamicModuleMerchantFragment.newInstance(position, mMerchantId, mHighlight, mRef ?: "")
            }

            MERCHANT_PAGER_TYPE_PRODUCTS -> {
                return MerchantProductsFragment.newInstance(mMerchantId)
            }

            MERCHANT_PAGER_TYPE_CATEGORY -> {
                return MerchantCategoryFragment.newInstance(mMerchantId)
            }

            else -> {
                return Fragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // position must lie in 0 until getCount, or the list lookup throws.
        return pagerItems[position].tabTitle
    }
}
