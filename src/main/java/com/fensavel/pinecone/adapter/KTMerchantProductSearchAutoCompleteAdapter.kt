/*
 * Shows a two-row dropdown under a merchant product search box, and both rows show the same typed
 * keyword. setKeyword rebuilds the list with that keyword twice. Because getItemViewType returns
 * the position, row 0 is the this-store option and row 1 is the all-products option.
 * onBindViewHolder uses that type both for the source label and to route a tap to the matching
 * InteractionListener callback.
 */
package com.fensavel.pinecone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fensavel.pinecone.R

import java.util.ArrayList

class KTMerchantProductSearchAutoCompleteAdapter(
        private val mContext: Context,
        private val interactionListener: InteractionListener): RecyclerView.Adapter<KTMerchantProductSearchAutoCompleteAdapter.ViewHolder>() {

    private var CONST_VIEW_TYPE_SEARCH_THIS_STORE = 0
    private val CONST_VIEW_TYPE_SEARCH_ALL_PRODUCT = 1

    private var mMerchantAutoCompleteList : ArrayList<String> = ArrayList()

    interface InteractionListener {
      fun onSearchFromThisStoreClicked(keyword:String)
      fun onSearchFromAllProductClicked(keyword:String)
    }

    /**
     * Clearing first keeps the list at exactly two entries, one for each view type, 0 and 1.
     */
    fun setKeyword(keyword:String){
        mMerchantAutoCompleteList.clear()
        mMerchantAutoCompleteList.add(keyword)
        mMerchantAutoCompleteList.add(keyword)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_product_search_dropdown_option, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (mMerchantAutoCompleteList.isNotEmpty())
            mMerchantAutoCompleteList.size
        else 0
    }

    /**
     * The click lambda reads the list at tap time, so after another setKeyword the same row
     * reports the newer keyword.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<ConstraintLayout>(R.id.merchantProductKeywordLayout).setOnClickListener {
                 when(holder.itemViewType){
                     CONST_VIEW_TYPE_SEARCH_THIS_STORE ->  interactionListener.onSearchFromThisStoreClicked(mMerchantAutoCompleteList[position])
                     CONST_VIEW_TYPE_SEARCH_ALL_PRODUCT ->  interactionListener.onSearchFromAllProductClicked(mMerchantAutoCompleteList[position])
                 }
        }

        holder.itemView.findViewById<TextView>(R.id.merchantProductKeywordTv).text = mMerchantAutoCompleteList[position]
        // Any view type other than 0 gets the all-products label.
        holder.itemView.findViewById<TextView>(R.id.merchantProductSearchSourceTv).text = when(holder.itemViewType){
            CONST_VIEW_TYPE_SEARCH_THIS_STORE -> mContext.getString(R.string.label_this_shop)
            else -> mContext.getString(R.string.label_search_all_products)
        }
    }

    /**
     * The position doubles as the view type, tying row 0 to CONST_VIEW_TYPE_SEARCH_THIS_STORE and
     * row 1 to CONST_VIEW_TYPE_SEARCH_ALL_PRODUCT. A third entry would get type 2, which shows the
     * all-products label but matches no click branch.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)
}
