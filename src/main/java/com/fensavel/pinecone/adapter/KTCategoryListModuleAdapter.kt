/*
 * Shows one merchant-page category list module as a RecyclerView adapter. Each row is either an
 * image-and-text row or a text-only row, chosen by moduleTypeName. Each row binds one
 * MerchantModuleDataCategory from data. When that category has an action path, a click goes to
 * CategoryListInteractionListener with the module position, the row position, the category id and
 * the path. A single scroll listener is added when the adapter attaches to a RecyclerView and
 * removed on detach, and it reports each scroll that comes to rest to AnalyticsControl.
 */
package com.fensavel.pinecone.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ItemMerchantPageImageCategoryListBinding
import com.fensavel.pinecone.databinding.ItemMerchantPageTextCategoryListBinding
import com.fensavel.pinecone.page.merchant.MerchantModuleDataCategory

/**
 * modulePosition is passed unchanged to every click callback. moduleTypeName is a fixed val
 * compared against literal names, so every row of one adapter instance is the same kind.
 */
class KTCategoryListModuleAdapter(private val modulePosition: Int, private val moduleTypeName: String, val data: ArrayList<MerchantModuleDataCategory>, private val interactionListener: CategoryListInteractionListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True from the first non-idle scroll state until the next idle state, so only a scroll that
     * actually moved the list gets reported.
     */
    private var isScrolling = false
    interface CategoryListInteractionListener{
        fun onImageCategoryListModuleProductClicked(modulePosition: Int, productPosition: Int, categoryId: String, path: String)
        fun onTextCategoryListModuleProductClicked(modulePosition: Int, productPosition: Int, categoryId: String, path: String)
    }
    inner class ItemMerchantPageImageCategoryListViewHolder(val binding: ItemMerchantPageImageCategoryListBinding):RecyclerView.ViewHolder(binding.root)
    inner class ItemMerchantPageTextCategoryListViewHolder(val binding: ItemMerchantPageTextCategoryListBinding):RecyclerView.ViewHolder(binding.root)


    /**
     * Example: DRAGGING, then SETTLING, then IDLE sets the flag twice and reports once, while an
     * IDLE with no movement before it reports nothing. This one listener and its flag are shared
     * by every RecyclerView the adapter is attached to.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Report a scroll once it has come to rest
                    if (isScrolling) {
                        AnalyticsControl.onMerchantModuleContentScrolled("圖片分類清單")
                    }

                    isScrolling = false
                } else {
                    isScrolling = true
                }
            }
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Paired with the removal in onDetachedFromRecyclerView, which must use this same
        // scrollListener instance to find it.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any name other than the two known ones falls back to the text row layout, and
        // onBindViewHolder has no branch for such names, so those rows keep the layout as
        // inflated.
        return if (moduleTypeName == "img_category_list"){
            val view = ItemMerchantPageImageCategoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemMerchantPageImageCategoryListViewHolder(view)
        } else if (moduleTypeName == "text_category_list"){
            val view = ItemMerchantPageTextCategoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemMerchantPageTextCategoryListViewHolder(view)
        } else{
            val view = ItemMerchantPageTextCategoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemMerchantPageTextCategoryListViewHolder(view)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (moduleTypeName){
            "img_category_list" -> {
                // This cast holds because onCreateViewHolder built an image holder for this same
                // moduleTypeName.
                holder as ItemMerchantPageImageCategoryListViewHolder
                val categoryData = data[position]

                holder.binding.imageCategoryIv.scaleType = ImageView.ScaleType.CENTER_CROP

                // The url is read through three nullable steps, so a missing image or url passes
                // null to load. The placeholder covers the loading time, and the error drawable
                // covers a failed load.
                holder.binding.imageCategoryIv.load(data[position].image?.url?.large) {
                    placeholder(R.drawable.ic_pinecone_white_48dp)
                    error(R.drawable.ic_pinecone_white_48dp)
                    scale(Scale.FILL)
                }


                holder.binding.textCategoryTv.text = data[position].customName
                // Holders are recycled, so listeners left from a previously bound category are
                // cleared first. A category without an action path then has no click handling on
                // its image or text.
                holder.binding.imageCategoryIv.setOnClickListener(null)
                holder.binding.textCategoryTv.setOnClickListener(null)
                // The image and the caption open the same category through the image-list
                // callback.
                categoryData.action?.path?.let { itPath ->
                    holder.binding.imageCategoryIv.setOnClickListener {
                        interactionListener.onImageCategoryListModuleProductClicked(modulePosition, position, categoryData.id, itPath)
                    }
                    holder.binding.textCategoryTv.setOnClickListener {
                        interactionListener.onImageCategoryListModuleProductClicked(modulePosition, position, categoryData.id, itPath)
                    }
                }


            // Set on every bind, whatever the action path. It fires only for taps that the image
            // and caption listeners do not take. The label is one-based, so position 0 is reported
            // as 1.
            holder.binding.root.setOnClickListener { AnalyticsControl.onMerchantCustomizedModuleClicked("圖片分類清單_分類_${position+1}") }
            }
            "text_category_list" -> {
                holder as ItemMerchantPageTextCategoryListViewHolder
                val categoryData = data[position]

                holder.binding.textCategoryTv.text = data[position].customName
                // Cleared first for the same recycling reason as in the image branch.
                holder.binding.textCategoryTv.setOnClickListener(null)
                // Analytics for the text list is sent inside this click handler, so it is recorded
                // only for categories that have an action path.
                categoryData.action?.path?.let { itPath ->
                    holder.binding.textCategoryTv.setOnClickListener {
                        interactionListener.onTextCategoryListModuleProductClicked(
                            modulePosition,
                            position,
                            categoryData.id, itPath
                        )

                        AnalyticsControl.onMerchantCustomizedModuleClicked("文字分類清單_分類_${position+1}") }

                }
            }
        }
    }
    /**
     * One row per category in data.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
