/*
 * Grid adapter that puts a title row at position 0 and one commodity row per item, using
 * PersonalizedItemAdapter's data and favourCommodityIdList. Adapter positions are one ahead of
 * data indices, so binding subtracts one and favor callbacks add one back. When the user taps
 * favor, the row's adapter position is stored. updateLikedReviewList later replaces the favorite
 * ids and redraws just that row.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.PagingLoadingProgressBarBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewBuy123ContainerBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewPconeContainerBinding
import com.dradadex.projectx.databinding.RowXMainTitleBinding
import com.dradadex.projectx.home.PersonalizedItemAdapter
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.widget.BaseGridCommodityRowView

class ItemRecommendGridAdapter(private val lifecycleCoroutineScope: LifecycleCoroutineScope, private var favorClickListener: BaseGridCommodityRowView.FavorClickListener? = null) :
    PersonalizedItemAdapter(lifecycleCoroutineScope) {

    /**
     * Adapter position of the last favor tap. It starts at 0, which is the title row.
     */
    private var clickedPosition = 0

    init {
        // Starts empty, so the contains, clear and addAll calls work before any update.
        favourCommodityIdList = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 0, 4 or 5 gets a loading holder, though getItemViewType here only
        // returns 0, 4 or 5.
        return when (viewType) {
            0 -> {
                val binding = RowXMainTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding)
            }
            4 -> {
                val binding = RowGridCommodityViewBuy123ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemBuy123ViewHolder(binding)
            }
            5 -> {
                val binding = RowGridCommodityViewPconeContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemPconeViewHolder(binding)
            }
            else -> {
                val binding = PagingLoadingProgressBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }
        }
    }

    /**
     * Example: position 0 gives 0. Position 3 gives 4 in the Buy123 flavor and 5 otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else if (ProjectXInitializedManager.isFromBuy123()) {
            4
        } else {
            5
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                holder.binding.rowXMainTitle.text = holder.itemView.context.getString(R.string.grid_recommend_items_title)
                holder.binding.rowXMainTitle.setPadding(Utils.dpToPx(16), Utils.dpToPx(16), 0, 0)
            }
            is ItemBuy123ViewHolder -> {
                setItemBaseContent(position, holder.binding.gridCommodityRowView)
            }
            is ItemPconeViewHolder -> {
                setItemBaseContent(position, holder.binding.gridCommodityRowView)
            }
        }
    }

    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        // The parent counts a title and a loading row, only when data exists, so an empty list
        // shows no title. This list has no loading row. Example: 6 items give 7 rows.
        return if (itemCount > 0) itemCount - 1 else itemCount
    }

    /**
     * Fills a commodity row and attaches its click handlers. It is called for both flavors of row
     * holder.
     */
    override fun <T: ViewBinding> setItemBaseContent(position: Int, view: BaseGridCommodityRowView<T>) {
        // Converts the adapter position to a data index, clamped at 0. Example: position 3 reads
        // item 2.
        val actualPosition = if (position - 1 >= 0) position - 1 else 0
        // If the item or its commodity is null, nothing is set on the view.
        getItem(actualPosition)?.commodity?.also { commodity ->
            view.setData(commodity, actualPosition, object: BaseGridCommodityRowView.FavorClickListener {
                override fun onFavorClicked(commodity: BaseListCommodityData, doAddFavor: Boolean, position: Int) {
                    // 增加 1 為了配合 recyclerView 的位置
                    clickedPosition = position + 1
                    // Example: data index 2 is reported to the outer listener as position 3.
                    favorClickListener?.onFavorClicked(commodity, doAddFavor, position + 1)
                }
            })
            // The icon shows favored only if displayId is in the list; a null list counts as not
            // favored.
            view.setFavorIcon(favourCommodityIdList?.contains(commodity.displayId) ?: false)

            view.setOnClickListener(object: OnSingleClickListener(lifecycleCoroutineScope) {
                override fun onSingleClick(view: View) {
                    view.context?.also { context ->
                        val deeplink = if (ProjectXInitializedManager.isFromBuy123()) {
                            context.getString(R.string.deeplink_buy123_prefix) + commodity.displayId
                        } else {
                            context.getString(R.string.deeplink_pcone_prefix) + commodity.displayId
                        }
                        // 加上 position
                        val who = "a_item_gridRecommendSimilarity_$actualPosition"
                        // The tracking tag carries the zero-based data index, not the adapter
                        // position.
                        DeeplinkHandler.goHandleDeeplink(context, deeplink, who)
                    }
                }
            })
        }
    }

    /**
     * Replaces all favorite ids and clears them when the input is null. Only the row at
     * clickedPosition is redrawn now; other rows show the new list when they are next bound.
     */
    fun updateLikedReviewList(likedReviewList: ArrayList<String>?) {
        favourCommodityIdList?.clear()
        likedReviewList?.let {
            favourCommodityIdList?.addAll(it)
        }
        notifyItemChanged(clickedPosition)
    }
}
