/*
 * Binds a product-description row whose web view gets its HTML through setDataAndFakeLoading, then
 * checks the view's height once after the next layout pass.
 */
package com.fensavel.pinecone.page.item

import android.view.ViewTreeObserver
import com.dradadex.projectx.databinding.RowCommodityDescriptionWebviewBinding
import com.dradadex.projectx.utils.XLog

class CommodityDescriptionWebViewViewHolder(val binding: RowCommodityDescriptionWebviewBinding) : PconeItemMainViewHolder(binding.root) {
    private val TAG = this.javaClass.simpleName
    fun setView(htmlString: String) {
        binding.categoryTitleLine.setBackgroundResource(lineDrawable)
        binding.commodityWebview.setDataAndFakeLoading(htmlString)
        binding.commodityWebview.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                XLog.e(TAG, "binding.commodityWebview.height : ${binding.commodityWebview.height}")
                // A height of 100 pixels or less after layout triggers loadData on the web view.
                if (binding.commodityWebview.height <= 100) {
                    binding.commodityWebview.loadData()
                }
                // Removing itself limits the check to one layout pass per setView call; each bind
                // registers a fresh listener.
                binding.commodityWebview.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
