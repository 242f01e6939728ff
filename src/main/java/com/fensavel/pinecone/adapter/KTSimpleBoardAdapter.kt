/*
 * Displays simple-board items in a grid-style list, each showing its large image and reporting
 * taps. Each bind sizes the image request to half the screen width. On a tap, an item with a
 * non-empty action path is passed to the listener along with this module's position and the item's
 * position. The action type is checked separately, so "go-product" and "go-store-category" taps
 * are logged to analytics even when the path is empty.
 */
package com.fensavel.pinecone.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.size.Scale

import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.ItemMerchantModuleSimpleBoardBinding
import com.fensavel.pinecone.page.merchant.MerchantModuleDataSimpleBoardObject
import com.fensavel.pinecone.util.ScreenUtil

import java.util.ArrayList

class KTSimpleBoardAdapter(
    private val modulePosition: Int,
    val data: ArrayList<MerchantModuleDataSimpleBoardObject>,
    private val interactionListener: SimpleBoardInteractionListener
) : RecyclerView.Adapter<KTSimpleBoardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMerchantModuleSimpleBoardBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Half the screen width in pixels, e.g. a 1080-px-wide screen gives 540, so the image is
        // requested at 540x540.
        val width = ScreenUtil.getScreenWInPx(holder.itemView.context) / 2
        // Captured for the click lambda, so a tap acts on the item and position from the most
        // recent bind of this holder.
        val item = data[position]

        // 圖
        holder.binding.merchantSimpleBoardIv.load(data[position].image?.url?.large){
            size(width, width)

            error(R.drawable.ic_pinecone_white_48dp)
            placeholder(R.drawable.ic_pinecone_white_48dp)

            // FILL scales the image so both sides cover the requested square.
            scale(Scale.FILL)

        }

        // click
        holder.binding.root.setOnClickListener {
            val action = item.action
            // When the action is null or its path is empty, the listener is skipped, but the
            // analytics branch below still runs.
            if (action != null && action.path.isNotEmpty()) {
                interactionListener.onSimpleBoardModuleProductClicked(
                    action.path,
                    modulePosition,
                    position,
                    action.type
                )
            }

            if (action?.type != null && !action.type.isEmpty()) {
                //log分析
                if (action.type == "go-product") {
                    // The position is logged 1-based, e.g. the third item (position 2) gets suffix
                    // 3.
                    AnalyticsControl.onMerchantCustomizedModuleClicked("簡易看板_商品_${position + 1}")
                } else if (action.type == "go-store-category") {
                    AnalyticsControl.onMerchantCustomizedModuleClicked("簡易看板_分類_${position + 1}")
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: ItemMerchantModuleSimpleBoardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host to navigate; path and actionType come straight from the tapped
     * item's action.
     */
    interface SimpleBoardInteractionListener {
        fun onSimpleBoardModuleProductClicked(
            path: String?,
            modulePosition: Int,
            productPosition: Int,
            actionType: String?
        )
    }
}
