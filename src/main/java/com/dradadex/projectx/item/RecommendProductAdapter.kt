/*
 * Shows a list of recommended products of generic type T, binds each row through
 * RowRecommendProduct, and reports clicks and visible items. A single-click listener attached once
 * per created ViewHolder reads the item at the holder's current bindingAdapterPosition. It builds
 * a deep link from a prefix string and the item's display_id and sends a RecommendItemClick whose
 * action name encodes the kind of recommendation and the position. sendViewRecommend takes a
 * scroll state and, once scrolling is idle, sends the tracking ids of the visible items.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.model.AbstractMerchantRecommend
import com.dradadex.projectx.model.BestSellersRank
import com.dradadex.projectx.model.MerchantRecommend
import com.dradadex.projectx.model.Recommends
import com.dradadex.projectx.tracking.FunctionalByPageTracking
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils

class RecommendProductAdapter<T>(
    dataSet: List<T>,
    private val lifecycleScope: LifecycleCoroutineScope
) :
    RecyclerView.Adapter<RecommendProductAdapter.ViewHolder>() {

    /**
     * The list is never replaced here, so positions from the layout manager and from
     * bindingAdapterPosition index straight into it.
     */
    internal val dataSet: List<T> = dataSet
    var itemViewActionListener: ItemViewActionListener? = null
    /**
     * Assigned on each click just before use; reading it before any click throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var deepLink: String

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rowRowRecommendProduct:
                RowRecommendProduct = view.findViewById(R.id.row_row_recommend_product)
        val outerConstraint: ConstraintLayout = view.findViewById(R.id.outer_constraint)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.row_row_recommend_product, viewGroup, false)

        return ViewHolder(view).apply {

            // The listener is attached once per holder rather than on each bind, so the item has
            // to be looked up by position at click time.
            rowRowRecommendProduct.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View?) {
                    // Reading the position at click time means it reflects the item currently
                    // bound to this recycled holder.
                    val item = dataSet[bindingAdapterPosition]

                    // Items of any other type fall through with no action; the three branches
                    // differ only in the action name.
                    when (item) {
                        is Recommends -> {
                            deepLink = getDeeplink(this@apply, item as AbstractMerchantRecommend)
                            // For example, a Recommends item at position 3 gives the action
                            // a_item_recommendSimilarity_3.
                            val action = "a_item_recommendSimilarity_$bindingAdapterPosition"
                            itemViewActionListener?.onItemViewAction(
                                ItemViewAction.RecommendItemClick(
                                    deepLink,
                                    action
                                )
                            )
                        }
                        is MerchantRecommend -> {
                            deepLink = getDeeplink(this@apply, item as AbstractMerchantRecommend)
                            val action = "a_item_recommendSameStore_$bindingAdapterPosition"
                            itemViewActionListener?.onItemViewAction(
                                ItemViewAction.RecommendItemClick(
                                    deepLink,
                                    action
                                )
                            )
                        }
                        is BestSellersRank -> {
                            deepLink = getDeeplink(this@apply, item as AbstractMerchantRecommend)
                            val action = "a_item_recommendTopSales_$bindingAdapterPosition"
                            itemViewActionListener?.onItemViewAction(
                                ItemViewAction.RecommendItemClick(
                                    deepLink,
                                    action
                                )
                            )
                        }
                    }
                }
            })

        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.rowRowRecommendProduct.setData(dataSet[position], position)

        // Margins are reset on every bind because holders are recycled, so a holder that once
        // showed the last item loses its wider end margin.
        setLastItemEndSpace(position, viewHolder)
    }

    private fun setLastItemEndSpace(position: Int, viewHolder: ViewHolder) {
        // With 5 items, only position 4 gets a 16dp end margin; every other position gets 8dp on
        // both sides.
        if (position == itemCount - 1) {
            // Replaces the current layout params outright with new wrap-content RelativeLayout
            // params rather than editing them.
            viewHolder.outerConstraint.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = Utils.dpToPx(8)
                marginEnd = Utils.dpToPx(16)
            }
        } else {
            viewHolder.outerConstraint.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = Utils.dpToPx(8)
                marginEnd = Utils.dpToPx(8)
            }

        }
    }

    /**
     * Resolves the prefix through the holder's view context and appends display_id, so a prefix P
     * and a display_id 123 give P123.
     */
    internal fun getDeeplink(viewHolder: ViewHolder, item: AbstractMerchantRecommend): String {
        return with(viewHolder) {
            val prefixResId = if (ProjectXInitializedManager.isFromBuy123()) {
                R.string.deeplink_buy123_prefix
            } else {
                R.string.deeplink_pcone_prefix
            }
            "${itemView.context.getString(prefixResId)}${item.display_id}"
        }
    }

    override fun getItemCount() = dataSet.size

    fun sendViewRecommend(
        page: String,
        type: String,
        url: String? = "",
        newState: Int,
        linearLayoutManager: LinearLayoutManager?
    ) {
        // Without a layout manager there are no visible positions to read, so nothing is sent.
        linearLayoutManager ?: return

        // Only the idle state sends tracking; dragging and settling are ignored.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val firstVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                // When either end position falls outside the list, for example -1 when nothing is
                // visible, the id string is empty but the event is still sent.
                val trackingIds =
                    if (dataSet.getOrNull(firstVisibleItemPosition) != null &&
                        dataSet.getOrNull(lastVisibleItemPosition) != null
                    ) {
                        // Joins ids with commas, so visible items 2 to 4 with ids a, b, c give
                        // a,b,c. A blank accumulator is replaced rather than appended to, so
                        // leading empty ids drop out: empty, b, c gives b,c.
                        dataSet
                            .slice(firstVisibleItemPosition..lastVisibleItemPosition)
                            .fold("") { accumulator, recommendItem ->
                                if (accumulator.isBlank()) {
                                    getTrackingId(recommendItem)
                                } else {
                                    "$accumulator,${getTrackingId(recommendItem)}"
                                }
                            }
                    } else {
                        ""
                    }

                // contents is always empty, and currentPageUrl passes url on, which defaults to an
                // empty string.
                FunctionalByPageTracking.sendViewRecommendedItems(
                    page = page,
                    type = type,
                    commodity = trackingIds,
                    contents = "",
                    currentPageUrl = url
                )
            }
        }
    }

    /**
     * Items that are not AbstractMerchantRecommend, or that have no tracking data, contribute an
     * empty id.
     */
    private fun getTrackingId(recommendItem: T): String {
        return if (recommendItem is AbstractMerchantRecommend) {
            (recommendItem).tracking?.trackingId ?: ""
        } else {
            ""
        }
    }
}
