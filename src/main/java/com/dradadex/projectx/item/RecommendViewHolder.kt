/*
 * Wraps a bound row that holds a recommendation list and passes its data, together with the click
 * listener, to that list's setData.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowRowRecyRecommendProductBinding
import com.dradadex.projectx.model.AbstractMerchantRecommend

class RecommendViewHolder(
    val binding: RowRowRecyRecommendProductBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set this before calling setView, because setView passes on its current value and a later
     * change is not forwarded.
     */
    var itemViewActionListener: ItemViewActionListener? = null

    fun setView(
        abstractMerchantRecommend: List<AbstractMerchantRecommend>,
        mainTitle: String,
        type: String,
        shareUrl: String? = "",
        lifecycleScope: LifecycleCoroutineScope
    ) {
        binding.rowRecyRecommendProduct.setData(
            dataSet = abstractMerchantRecommend,
            mainTitle = mainTitle,
            type = type,
            url = shareUrl,
            lifecycleScope = lifecycleScope,
            itemViewActionListener = itemViewActionListener
        )
    }
}
