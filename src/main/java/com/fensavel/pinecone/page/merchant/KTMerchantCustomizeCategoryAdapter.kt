/*
 * Shows a merchant's custom categories as rows, each with a name and a product count, and forwards
 * row taps to the supplied listener. The list is swapped in whole through setData, which redraws
 * every row. On each tap the adapter logs the row, records an analytics event and then notifies
 * the listener.
 */
package com.fensavel.pinecone.page.merchant

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ItemMerchantCategoryBinding

class KTMerchantCustomizeCategoryAdapter(val merchantId:String,private val interactionListener: CustomizedCategoryInteractionListener):RecyclerView.Adapter<KTMerchantCustomizeCategoryAdapter.ViewHolder>() {


    private var categoryItems: ArrayList<MerchantCustomizeCategoryItem> = ArrayList()

    data class MerchantCustomizeCategoryItem(
        val id: String,
        val type: String,
        val name: String,
        val products_count: Int)


    inner class ViewHolder(val binding: ItemMerchantCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    interface CustomizedCategoryInteractionListener {
        fun onCustomizedCategoryItemClicked(
            categoryPosition: Int,
            categoryId: String,
            categoryType: String
        )
    }


    /**
     * Keeps the caller's list reference and asks for a full rebind, so changes to that list made
     * later only appear after another notify call.
     */
    fun setData(categoryItems:ArrayList<MerchantCustomizeCategoryItem>){
        this.categoryItems = categoryItems
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rtn = ItemMerchantCategoryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(rtn)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            merchantCategoryTitleTv.text = categoryItems[position].name
            // The count is followed by a fixed Chinese suffix; a products_count of 5 shows "5個商品".
            merchantCategoryQtyTv.text = "${categoryItems[position].products_count}個商品"
        }
        holder.itemView.setOnClickListener {
            Log.d("CustomizeCategory","onBindViewHolder: clicked id=${categoryItems[position].id}")
            // Analytics receives a 1-based position as text, so the third row is reported as "3".
            AnalyticsControl.onMerchantCategoryItemClicked("${position + 1}")
            // The listener gets the 0-based position together with the category's id and type.
            interactionListener.onCustomizedCategoryItemClicked(position,categoryItems[position].id,categoryItems[position].type)
        }
    }

    override fun getItemCount(): Int {
        return categoryItems.size
    }


}
