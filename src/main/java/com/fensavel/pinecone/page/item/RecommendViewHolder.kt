/*
 * Holds the recommended-products row binding and hands each bind's data, together with the
 * holder's current itemViewActionListener, to rowRecyRecommendProduct.setData.
 */
package com.fensavel.pinecone.page.item

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowRowRecyRecommendProductBinding
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.AbstractMerchantRecommend

class RecommendViewHolder(
    val binding: RowRowRecyRecommendProductBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assign this before setView: its value is passed at that call, so a later assignment does not
     * reach the row until setView runs again.
     */
    var itemViewActionListener: ItemViewActionListener? = null
    fun setView(
        abstractMerchantRecommend: List<AbstractMerchantRecommend>,
        mainTitle: String,
        type: String,
        shareUrl: String? = "",
        lifecycleScope: LifecycleCoroutineScope,
    ) {
        binding.rowRecyRecommendProduct.setData(
            abstractMerchantRecommend,
            mainTitle,
            type,
            shareUrl,
            lifecycleScope,
            itemViewActionListener
        )
    }
}
