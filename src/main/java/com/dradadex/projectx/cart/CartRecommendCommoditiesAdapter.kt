/*
 * Shows recommended commodities in a cart as a RecyclerView list whose first row is a title and
 * whose later rows map to the parent adapter's items shifted by one. getItemViewType picks one of
 * two row layouts by each commodity's style, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder fills shared content through the parent, then setView adjusts visibility and
 * wires the taps. A tap either asks apiCaller to open a pre-select sheet or opens the item page,
 * and both are disabled while apiCaller reports edit mode.
 */
package com.dradadex.projectx.cart

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowSearchPageItemNewTypeBinding
import com.dradadex.projectx.databinding.RowSearchPageItemOldTypeBinding
import com.dradadex.projectx.home.PersonalizedItemAdapter
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.widget.BaseGridCommodityRowView

class CartRecommendCommoditiesAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    var apiCaller: ApiCaller,
): PersonalizedItemAdapter(lifecycleCoroutineScope) {

    companion object {
        /**
         * Row view types for the two commodity layouts, kept apart from 0, which getItemViewType
         * returns for the title row.
         */
        private const val PERSONALIZED_ITEM_CART_NEW_TYPE = 6
        private const val PERSONALIZED_ITEM_CART_OLD_TYPE = 7
    }

    private val TAG = "CartRecommendCommoditiesAdapter"
    /**
     * Chosen once, when the adapter is built, and used as the extra name that carries the
     * commodity's displayId in the item-page intent.
     */
    val KEY_INTENT_TO_ITEM = if (ProjectXInitializedManager.isFromBuy123()) "skuid" else "product_id"

    /**
     * Common base that lets onBindViewHolder and setView handle both layouts alike; the favorite
     * button and detail layout are nullable because they come from the row view's own nullable
     * binding.
     */
    abstract class CartRecommendCommodityViewHolder<VB : ViewBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val binding: VB
        abstract val recommendItemRowView: BaseGridCommodityRowView<VB>
        abstract val searchPageFavoriteButtonImageView: ImageView?
        abstract val itemDetailLayout: RelativeLayout?
    }

    class CartRecommendCommodityNewTypeViewHolder(
        rowSearchPageItemNewTypeBinding: RowSearchPageItemNewTypeBinding,
    ): CartRecommendCommodityViewHolder<RowSearchPageItemNewTypeBinding>(rowSearchPageItemNewTypeBinding.root) {

        override val binding = rowSearchPageItemNewTypeBinding
        /**
         * Unchecked cast: the row view's generic type is asserted here, not checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override var recommendItemRowView: BaseGridCommodityRowView<RowSearchPageItemNewTypeBinding> =
            rowSearchPageItemNewTypeBinding.searchResultRowView as BaseGridCommodityRowView<RowSearchPageItemNewTypeBinding>
        override var searchPageFavoriteButtonImageView: ImageView? = rowSearchPageItemNewTypeBinding.searchResultRowView.binding?.searchPageFavoriteButtonImageView
        override var itemDetailLayout: RelativeLayout? = rowSearchPageItemNewTypeBinding.searchResultRowView.binding?.itemDetailLayout?.root
    }

    class CartRecommendCommodityOldTypeViewHolder(
        rowSearchPageItemOldTypeBinding: RowSearchPageItemOldTypeBinding,
    ): CartRecommendCommodityViewHolder<RowSearchPageItemOldTypeBinding>(rowSearchPageItemOldTypeBinding.root) {

        override val binding = rowSearchPageItemOldTypeBinding
        @Suppress("UNCHECKED_CAST")
        override var recommendItemRowView: BaseGridCommodityRowView<RowSearchPageItemOldTypeBinding> =
            rowSearchPageItemOldTypeBinding.searchResultRowView as BaseGridCommodityRowView<RowSearchPageItemOldTypeBinding>
        override var searchPageFavoriteButtonImageView: ImageView? = rowSearchPageItemOldTypeBinding.searchResultRowView.binding?.searchPageFavoriteButtonImageView
        override var itemDetailLayout: RelativeLayout? = rowSearchPageItemOldTypeBinding.searchResultRowView.binding?.itemDetailLayout?.root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        PERSONALIZED_ITEM_CART_NEW_TYPE -> CartRecommendCommodityNewTypeViewHolder(RowSearchPageItemNewTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        PERSONALIZED_ITEM_CART_OLD_TYPE -> CartRecommendCommodityOldTypeViewHolder(RowSearchPageItemOldTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> super.onCreateViewHolder(parent, viewType)
    }

    // One extra row for the title at position 0
    override fun getItemCount(): Int {
        // The parent counts the title row, only when there are items, so an empty list shows no
        // lone header. It also counts a loading row, which this list does not have.
        val count = super.getItemCount()
        // If the parent returns 12 for 10 items, this gives 11: the title plus 10 rows. A count of
        // 0 stays 0.
        return if (count > 0) count - 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the title; for example, position 3 reads item 2. A null item or any style
        // other than "new" picks the old layout.
        if (position == 0)
            return 0
        return if (getItem(position - 1)?.commodity?.style == "new") PERSONALIZED_ITEM_CART_NEW_TYPE
        else PERSONALIZED_ITEM_CART_OLD_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is CartRecommendCommodityViewHolder<*>) {
                // The title takes position 0, so adapter position p maps to item p - 1.
                val item = getItem(position - 1)
                // The parent receives the unshifted adapter position, not the item index.
                super.setItemBaseContent(position, holder.recommendItemRowView)
                setView(holder, position, item)
            } else {
                super.onBindViewHolder(holder, position)
                // Overrides the title text the parent set and gives it 16dp start and 10dp top and
                // bottom margins.
                if (holder is TitleViewHolder) {
                    holder.binding.rowXMainTitle.text =
                        holder.itemView.context.getString(R.string.cart_recommend_items_title)

                    // Fresh LayoutParams replace the existing ones, so no constraints from the
                    // title's XML layout carry over.
                    val layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.setMargins(Utils.dpToPx(16), Utils.dpToPx(10), 0, Utils.dpToPx(10))
                    holder.binding.rowXMainTitle.layoutParams = layoutParams
                }
            }
        } catch (e: Exception) {
            // A failed bind is only logged, so the row may stay partly filled instead of crashing
            // the list.
            e.printStackTrace()
        }
    }

    private fun <VB : ViewBinding> setView(holder: CartRecommendCommodityViewHolder<VB>, position: Int, item: HomeRecommendAllItem?) {
        // Set on every bind because holders are recycled and may have shown these views before.
        holder.searchPageFavoriteButtonImageView?.visibility = View.GONE
        holder.itemDetailLayout?.visibility = View.VISIBLE
        (holder.binding as? RowSearchPageItemNewTypeBinding)?.let {
            // New-layout rows only: the ranking and divider are hidden, and the bottom content
            // gets a fixed 142dp height.
            it.searchResultRowView.binding?.searchPageRankingLayout?.visibility = View.GONE
            it.searchResultRowView.binding?.divider?.visibility = View.GONE
            it.searchResultRowView.binding?.bottomContentLayout?.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(142))
        }
        // Both listeners capture item and position at bind time; position 3 gives the tracking tag
        // "a_cart_itemRecommend_2". A missing commodity sends an empty displayId.
        holder.recommendItemRowView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View?) {
                apiCaller.openPreSelectBottomSheet(
                    SelectedPackageData(),
                    SelectedItemInfo(item?.commodity?.displayId ?: "", ""),
                    SelectedCartItemInfo(1, 0, null),
                    "buyMore",
                    "a_cart_itemRecommend_" + (position - 1)
                )
            }
        })
        // Opens the item page, passing the displayId under KEY_INTENT_TO_ITEM.
        holder.itemDetailLayout?.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View?) {
                IntentUtils.intentToItem(holder.itemView.context, Intent().apply {
                    putExtra(KEY_INTENT_TO_ITEM, item?.commodity?.displayId ?: "")
                }, "a_cart_itemRecommend_${position - 1}")
            }
        })
        // Edit mode is read only while binding, so a change takes effect on a row only after that
        // row is bound again.
        holder.recommendItemRowView.isEnabled = !apiCaller.isEditMode()
        holder.itemDetailLayout?.isEnabled = !apiCaller.isEditMode()
    }
}
