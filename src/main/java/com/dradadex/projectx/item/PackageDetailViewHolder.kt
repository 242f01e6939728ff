package com.dradadex.projectx.item

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowPackageDetailBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * One package row of [PackageDetailAdapter]; the adapter fills the binding.
 */
class PackageDetailViewHolder(val binding: RowPackageDetailBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A color resource id for the platform, not a resolved color.
     */
    val colorResId: Int
        get() = if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
}
