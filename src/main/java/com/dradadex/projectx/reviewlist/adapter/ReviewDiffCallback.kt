package com.dradadex.projectx.reviewlist.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dradadex.projectx.model.CommodityReview_Review

/**
 * Reviews are identified by id.
 */
class ReviewDiffCallback: DiffUtil.ItemCallback<CommodityReview_Review>() {
    override fun areItemsTheSame(
        oldReview: CommodityReview_Review,
        newReview: CommodityReview_Review
    ): Boolean {
        return oldReview.id == newReview.id
    }

    override fun areContentsTheSame(
        oldReview: CommodityReview_Review,
        newReview: CommodityReview_Review
    ): Boolean {
        // This compares the whole review, so a review that keeps its id is rebound when its text
        // or images change.
        return oldReview == newReview
    }

}
