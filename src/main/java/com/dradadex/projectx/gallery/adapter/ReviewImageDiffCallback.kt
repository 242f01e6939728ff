/*
 * Tells DiffUtil how to compare gallery items: imageId decides identity, and equals on the whole
 * item decides whether its content changed.
 */
package com.dradadex.projectx.gallery.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dradadex.projectx.model.XGalleryReviewItem

class ReviewImageDiffCallback : DiffUtil.ItemCallback<XGalleryReviewItem>() {

    override fun areItemsTheSame(
        oldGalleryReview: XGalleryReviewItem,
        newGalleryReview: XGalleryReviewItem
    ): Boolean {
        return oldGalleryReview.imageId == newGalleryReview.imageId
    }

    override fun areContentsTheSame(
        oldGalleryReview: XGalleryReviewItem,
        newGalleryReview: XGalleryReviewItem
    ): Boolean {
        return oldGalleryReview == newGalleryReview
    }
}
