package com.fensavel.pinecone.page.item

import android.view.View

/** 0 還是看得到原本的 i9 anchors，1 圖片看不到了
 *
 * */
internal fun PconeItemFragment.invokeImageViewerInvisiblePercentage(percentage: Float) {

    // 修飾後的百分比 0 還是看得到原本的 i9 anchors，1 圖片看不到了
    val localPercentage = if (percentage >= 0.9f) 1f else percentage

    // slide imgv 露出一半，把 anchors 藏起來
    binding.anchorsLayout.apply {
        alpha = localPercentage
        // Only exactly 0 removes the layout; any positive value keeps it shown, and 0.9 or more
        // shows it fully.
        visibility = if (localPercentage > 0f) View.VISIBLE else View.GONE
    }

}
