/*
 * Shows a title row followed by a grid of recommended commodities, reusing the parent adapter's
 * item list and title holder. Position 0 is always the title, and every later position uses one of
 * two row layouts, picked by ProjectXInitializedManager.isFromBuy123(). Both row holders expose
 * the same views through a shared abstract holder, so one bind path serves either layout. Binding
 * shifts the position back by one to reach the item. Row clicks open a pre-select bottom sheet
 * through apiCaller, detail clicks navigate to the item, and both are disabled while apiCaller is
 * in edit mode.
 */
package com.fensavel.pinecone.page.cart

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
import com.dradadex.projectx.databinding.RowGridCommodityViewBaseBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewBuy123ContainerBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewPconeContainerBinding
import com.dradadex.projectx.home.PersonalizedItemAdapter
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.fensavel.pinecone.R

class CartRecommendCommoditiesAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    var apiCaller: ApiCaller
) : PersonalizedItemAdapter(lifecycleCoroutineScope) {

    private val TAG = CartRecommendCommoditiesAdapter::class.java.simpleName
    /**
     * The extra key is chosen once, when the adapter is built, and is only read by the Buy123
     * branch of the detail click in setView.
     */
    internal val KEY_INTENT_TO_ITEM =
        if (ProjectXInitializedManager.isFromBuy123()) "skuid" else "product_id"

    companion object {
        /**
         * Row view types for the two layouts. They must differ from 0, which getItemViewType gives
         * to the title and which onCreateViewHolder hands to the parent.
         */
        private const val PERSONALIZED_ITEM_CART_BUY123 = 6
        private const val PERSONALIZED_ITEM_CART_PCONE = 7
    }

    /**
     * Holder for the Buy123 container layout. Its fields are read from the binding once, when the
     * holder is built. The nullable ones stay null if the row view has no base or detail binding,
     * and setView then skips those views.
     */
    class CartRecommendCommodityBuy123ViewHolder(
        override val binding: RowGridCommodityViewBuy123ContainerBinding
    ) : CartRecommendCommodityViewHolder<RowGridCommodityViewBuy123ContainerBinding>(binding.root) {
        override var recommendItemRowView: BaseGridCommodityRowView<RowGridCommodityViewBuy123ContainerBinding> =
                binding.gridCommodityRowView as BaseGridCommodityRowView<RowGridCommodityViewBuy123ContainerBinding>
        override var rowGridCommodityViewBaseBinding: RowGridCommodityViewBaseBinding? =
                binding.gridCommodityRowView.baseRowBinding
        override var searchPageFavoriteButtonImageView: ImageView? =
                binding.gridCommodityRowView.baseRowBinding?.searchPageFavoriteButtonImageView
        override var itemDetailLayout: RelativeLayout? =
            binding.gridCommodityRowView.binding?.itemDetailLayout?.root
    }

    /**
     * Holder for the Pcone container layout. It has the same shape as the Buy123 holder, so
     * setView treats both alike.
     */
    class CartRecommendCommodityPconeViewHolder(
        override val binding: RowGridCommodityViewPconeContainerBinding
    ) : CartRecommendCommodityViewHolder<RowGridCommodityViewPconeContainerBinding>(binding.root) {
        override var recommendItemRowView: BaseGridCommodityRowView<RowGridCommodityViewPconeContainerBinding> =
                binding.gridCommodityRowView as BaseGridCommodityRowView<RowGridCommodityViewPconeContainerBinding>
        override var rowGridCommodityViewBaseBinding: RowGridCommodityViewBaseBinding? =
                binding.gridCommodityRowView.baseRowBinding
        override var searchPageFavoriteButtonImageView: ImageView? =
                binding.gridCommodityRowView.baseRowBinding?.searchPageFavoriteButtonImageView
        override var itemDetailLayout: RelativeLayout? =
                binding.gridCommodityRowView.binding?.itemDetailLayout?.root
    }

    /**
     * This common base lets onBindViewHolder match both row holders with a single `is` check.
     * setView can then work on either one through the VB type parameter.
     */
    abstract class CartRecommendCommodityViewHolder<VB : ViewBinding>(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        abstract val binding: VB
        abstract val recommendItemRowView: BaseGridCommodityRowView<VB>
        abstract val rowGridCommodityViewBaseBinding: RowGridCommodityViewBaseBinding?
        abstract val searchPageFavoriteButtonImageView: ImageView?
        abstract val itemDetailLayout: RelativeLayout?
    }

    /**
     * One extra row is reserved for the title at position 0, but only when there are items. The
     * parent also counts a loading row, which this list does not have. For example, 5 items give
     * 6 rows, and an empty list gives 0 rows, so no title is shown alone.
     */
    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        return if (itemCount > 0) itemCount - 1 else itemCount
    }

    /**
     * The title type is tied to position 0 and not to the data. Every other row gets the same
     * type, taken from the flag read at the time of each call.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) {
        0
    } else if (ProjectXInitializedManager.isFromBuy123()) {
        PERSONALIZED_ITEM_CART_BUY123
    } else {
        PERSONALIZED_ITEM_CART_PCONE
    }

    /**
     * Any other type, including 0 for the title, is created by the parent adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        PERSONALIZED_ITEM_CART_BUY123 -> {
            CartRecommendCommodityBuy123ViewHolder(
                RowGridCommodityViewBuy123ContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        PERSONALIZED_ITEM_CART_PCONE -> {
            CartRecommendCommodityPconeViewHolder(
                RowGridCommodityViewPconeContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        else -> {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when (holder) {
                is CartRecommendCommodityViewHolder<*> -> {
                    val item = getItem(position - 1)    // 已經有title
                    // The base content is given the adapter position, while the item comes from
                    // the shifted index. For example, position 1 binds item 0.
                    super.setItemBaseContent(position, holder.recommendItemRowView)
                    setView(holder, position, item)
                }
                else -> {
                    // The parent binds the title first. Its text and layout params are then
                    // overridden here. The new params carry no constraints and use margins of 16dp
                    // start and 10dp top and bottom.
                    super.onBindViewHolder(holder, position)
                    if (holder is PersonalizedItemAdapter.TitleViewHolder) {
                        holder.binding.rowXMainTitle.text = holder.itemView.context.getString(R.string.cart_recommend_items_title)
                        val params = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(Utils.dpToPx(16), Utils.dpToPx(10), 0, Utils.dpToPx(10))
                        holder.binding.rowXMainTitle.layoutParams = params
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun <VB : ViewBinding> setView(
        holder: CartRecommendCommodityViewHolder<VB>,
        position: Int,
        item: HomeRecommendAllItem?
    ) {
        // Holders are recycled, so these visibility and size settings are applied again on every
        // bind. The favorite button and ranking are hidden, the detail area is shown, and the
        // bottom area has a fixed height of 130dp.
        holder.searchPageFavoriteButtonImageView?.visibility = View.GONE
        holder.itemDetailLayout?.visibility = View.VISIBLE
        holder.rowGridCommodityViewBaseBinding?.searchPageRankingLayout?.setVisibleOrGone(false)
        holder.rowGridCommodityViewBaseBinding?.bottomContentLayout?.let {
            it.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                Utils.dpToPx(130)
            )
        }
        // A tap on the whole base row opens the pre-select sheet for this commodity's displayId,
        // or for an empty string when the item or its commodity is null. The label uses the item
        // index, so position 3 gives "a_cart_itemRecommend_2".
        holder.rowGridCommodityViewBaseBinding?.root?.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View) {
                apiCaller.openPreSelectBottomSheet(
                    SelectedPackageData(commodityData = null),
                    SelectedItemInfo(item?.commodity?.displayId ?: "", ""),
                    SelectedCartItemInfo(1, 0, null),
                    "buyMore",
                    "a_cart_itemRecommend_${position - 1}"
                )
            }
        })
        holder.itemDetailLayout?.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View) {
                if (ProjectXInitializedManager.isFromBuy123()) {
                    IntentUtils.intentToItem(
                        holder.itemView.context,
                        Intent().apply {
                            putExtra(KEY_INTENT_TO_ITEM, item?.commodity?.displayId ?: "")
                        },
                        "a_cart_itemRecommend_${position - 1}"
                    )
                } else {
                    val displayId = item?.commodity?.displayId
                    XLog.d("nextToItem888", "itemDetailLayout.onSingleClick, displayId=$displayId")
                    DeeplinkHandler.goHandleDeeplink(
                        holder.itemView.context,
                        "pcone://product/info/${item?.commodity?.displayId ?: ""}",
                        "a_cart_itemRecommend_${position - 1}"
                    )
                }
            }
        })
        // Edit mode is read only at bind time, so toggling it takes effect only once the rows are
        // bound again.
        holder.rowGridCommodityViewBaseBinding?.root?.isEnabled = !apiCaller.isEditMode
        holder.itemDetailLayout?.isEnabled = !apiCaller.isEditMode
    }
}
