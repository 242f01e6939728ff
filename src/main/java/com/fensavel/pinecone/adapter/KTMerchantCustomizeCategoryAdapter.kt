/*
 * Lists a merchant's customized categories. setData swaps in a whole new list and refreshes every
 * row. Each row shows a name and a product count. A tap logs, records analytics and passes the
 * position, id and type to the listener given at construction.
 */
package com.fensavel.pinecone.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import kotlinx.android.synthetic.main.item_merchant_category.view.*

class KTMerchantCustomizeCategoryAdapter(
    val merchantId: String,
    private val interactionListener: CustomizedCategoryInteractionListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {


    // Starts empty, so the list shows no rows until setData runs.
    private var categoryItems = ArrayList<MerchantCustomizeCategoryItem>()

    interface CustomizedCategoryInteractionListener {
        fun onCustomizedCategoryItemClicked(categoryPosition: Int, categoryId: String, categoryType: String)
    }


    data class MerchantCustomizeCategoryItem(
        val id: String,
        val type: String,
        val name: String,
        val products_count: Int
    )


    fun setData(categoryItems: ArrayList<MerchantCustomizeCategoryItem>) {
        /**
         * The caller's list is kept by reference, not copied, so later edits to it need another
         * notify before the rows reflect them.
         */
        this.categoryItems = categoryItems
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_merchant_category, parent, false)
        return ViewHolder(rootView)
    }


    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
                                  position: Int) {

        holder.itemView.merchantCategoryTitleTv.text = categoryItems[position].name
        // The count is followed by a fixed suffix, so 12 gives "12個商品".
        holder.itemView.merchantCategoryQtyTv.text = categoryItems[position].products_count.toString() + "個商品"
        // The handler looks up categoryItems when tapped, using the position bound at the time.
        // Analytics gets that position as a 1-based string, so row 0 is sent as "1".
        holder.itemView.setOnClickListener {
            Log.d("CustomizeCategory", "onBindViewHolder: clicked id=${categoryItems[position].id}")
            AnalyticsControl.onMerchantCategoryItemClicked((position + 1).toString() + "")

            interactionListener.onCustomizedCategoryItemClicked(position,
                categoryItems[position].id,
                categoryItems[position].type)
        }

    }


    inner class ViewHolder(v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v)


    override fun getItemCount(): Int {
        return categoryItems.size
    }

}
