package com.fensavel.pinecone.page.item

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setPath
import com.fensavel.pinecone.R

/**
 * Horizontal row of sku option images. The selected image gets the tag stroke; a tap reports the
 * position and item, and the caller decides the selection through [setSelectedPosition].
 */
class OverseaSkuOptionImageAdapter(
    private val items: ArrayList<OverseaSkuOptionImageItem>?,
    private val onItemClick: (Int, OverseaSkuOptionImageItem) -> Unit,
) : RecyclerView.Adapter<OverseaSkuOptionImageAdapter.SkuOptionImageViewHolder>() {

    data class OverseaSkuOptionImageItem(
        val imageUrl: String,
        val displayName: String?,
        var isSelected: Boolean = false,
    )

    class SkuOptionImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * A position outside the list, such as -1, leaves every image unselected.
     */
    fun setSelectedPosition(position: Int) {
        items?.forEachIndexed { index, item ->
            item.isSelected = index == position
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuOptionImageViewHolder {
        val size = Utils.dpToPx(60)
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
            val padding = Utils.dpToPx(2)
            setPadding(padding, padding, padding, padding)
        }
        return SkuOptionImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: SkuOptionImageViewHolder, position: Int) {
        val item = items?.getOrNull(position) ?: return
        holder.imageView.setPath(item.imageUrl, holder.imageView.context)
        holder.imageView.contentDescription = item.displayName
        if (item.isSelected) {
            holder.imageView.setBackgroundResource(R.drawable.stroke_corners_pcone_4)
        } else {
            holder.imageView.background = null
        }
        holder.imageView.setOnClickListener {
            // The adapter position is read at tap time, so it is right even after the list moved.
            val clickedPosition = holder.bindingAdapterPosition
            items.getOrNull(clickedPosition)?.let { onItemClick(clickedPosition, it) }
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
