/*
 * Shows the commodities of all flash-sale groups as one flat run of cards, followed by a single
 * fixed footer card. getItemCount and getItemViewType sum the group sizes to decide where the
 * footer sits, while onBindViewHolder reads the commodity at the same position from
 * flattenCommodity, which copies each group's time and title fields onto its commodities. Item and
 * footer rows inflate the same binding and differ only in which views are shown and what text they
 * get. Taps on an item card go to the HomeViewActionListener as a
 * LimitedCampaignSpecialClickAction.
 */
package com.dradadex.projectx.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowLimitedCampaignSpHomeItemBinding
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.FlashSaleGroup
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath

/**
 * The model is read again on every count, type and bind call, so the adapter follows whatever
 * groups it holds at that moment; a null model yields one row, the footer alone.
 */
internal class HomeLimitedCampaignSpecialAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val flashSaleLimit: FlashSaleGroupsModel?,
    private val homeViewActionListener: HomeViewActionListener? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; getItemViewType returns FOOTER for every position at or past the total
     * number of commodities.
     */
    companion object {
        private const val ITEM = 0
        private const val FOOTER = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both view types inflate RowLimitedCampaignSpHomeItemBinding, so only the holder
            // class tells onBindViewHolder which branch to run.
            ITEM -> ViewHolder(
                RowLimitedCampaignSpHomeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
            else -> FooterViewHolder(
                RowLimitedCampaignSpHomeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                with(holder.binding) {
                    // Each card gets new layout params sized from the screen width by
                    // getItemWidth.
                    limitedCampaignSpItemConstrain.layoutParams = getItemWidth(root.context)
                    limitedCampaignItemBg.setCornerRadius(6, 6, 6, 6)

                    // The getter rebuilds the whole list on each access, so it is read once per
                    // bind; getOrNull leaves the card unfilled if position lies past the list.
                    val flatList = flattenCommodity
                    flatList.getOrNull(position)?.let { commodity ->
                        limitedCampaignItemTime.text = "搶購時間 ${commodity.title} ${commodity.subTitle}"

                        // Item rows show the product image and hide the footer image that shares
                        // the same layout.
                        limitedCampaignItemImage.visibility = View.VISIBLE
                        limitedCampaignFooterImage.visibility = View.GONE
                        limitedCampaignItemImage.setData(
                            Images(null, commodity.images?.frames, commodity.images?.small),
                            isFromBuy123 = ProjectXInitializedManager.isFromBuy123
                        )

                        limitedCampaignItemPriceTitle.text = commodity.wordings?.primary?.label
                        limitedCampaignItemPrice.text = commodity.wordings?.primary?.displayPrice
                        limitedCampaignItemName.text = commodity.name

                        // The cover is set both ways because a recycled holder may still show the
                        // previous commodity's sold-out state.
                        if (commodity.soldout == true) {
                            limitedCampaignItemImage.enableSoldOutCover()
                        } else {
                            limitedCampaignItemImage.disableSoldOutCover()
                        }

                        // The listener is replaced on every bind so it captures this commodity and
                        // position; the position is the index in the flattened list, e.g. the
                        // first commodity of the second group is position 3 when the first group
                        // has 3 commodities.
                        holder.binding.root.setOnClickListener(object : OnSingleClickListener(
                            lifecycleCoroutineScope
                        ) {
                            override fun onSingleClick(v: View) {
                                homeViewActionListener?.onHomepageViewAction(
                                    HomepageClickAction.LimitedCampaignSpecialClickAction(
                                        commodity.displayId,
                                        position
                                    )
                                )
                            }
                        })
                    }
                }
            }
            is FooterViewHolder -> {
                with(holder.binding) {
                    limitedCampaignSpItemConstrain.layoutParams = getItemWidth(root.context)
                    limitedCampaignItemBg.setCornerRadius(6, 6, 6, 6)

                    limitedCampaignItemTime.text = "好物搶光拉！"
                    limitedCampaignItemName.text = "敬請期待更多優惠"
                    // Adds 24dp of bottom padding to the name text; item rows never set this
                    // padding.
                    limitedCampaignItemName.setPadding(
                        0,
                        0,
                        0,
                        Utils.dpToPx(24)
                    )

                    // INVISIBLE rather than GONE keeps the item image's space in the layout while
                    // the footer image is shown.
                    limitedCampaignItemImage.visibility = View.INVISIBLE
                    limitedCampaignFooterImage.visibility = View.VISIBLE
                    limitedCampaignFooterImage.setPath(R.drawable.home_limited_campaign_special_footer, root.context)
                    limitedCampaignFooterImage.setCornerRadius(6, 6, 6, 6)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A group without commodities makes the total unknown, and then nothing is shown
        val originCount = (flashSaleLimit?.flashSaleGroups ?: listOf()).fold<FlashSaleGroup, Int?>(
            0,
            operation = { acc, flashSaleGroup ->
                flashSaleGroup.commodities?.size?.let { acc?.plus(it) }
            })

        // Example: groups of 3 and 2 commodities give 5 items plus 1 footer, so 6 rows; with no
        // groups the count is 1, the footer alone.
        return originCount?.plus(1) ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Same sum as getItemCount, but a null result becomes 0 here; that case only arises when
        // getItemCount already reports 0 rows.
        val originCount = flashSaleLimit?.flashSaleGroups?.fold<FlashSaleGroup, Int?>(
            0,
            operation = { acc, flashSaleGroup ->
                flashSaleGroup.commodities?.size?.let { acc?.plus(it) }
            }) ?: 0

        return when {
            // With 5 commodities, positions 0 to 4 are ITEM and position 5 is FOOTER.
            position >= originCount -> FOOTER
            else -> ITEM
        }
    }

    internal class ViewHolder(val binding: RowLimitedCampaignSpHomeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    internal class FooterViewHolder(val binding: RowLimitedCampaignSpHomeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Commodities are flattened in group order, and each commodity object gets its group's
     * starttime, endtime, title and subtitle written onto it; the card's time text reads title and
     * subTitle from there. Groups with null commodities add nothing.
     */
    private val flattenCommodity: List<FlashSaleCommodity>
        get() {
            val flatList = mutableListOf<FlashSaleCommodity>()
            for (group: FlashSaleGroup in flashSaleLimit?.flashSaleGroups?.toList() ?: arrayListOf()) {
                for (commodity in (group.commodities ?: listOf())) {
                    commodity.starttime = group.starttime
                    commodity.endtime = group.endtime
                    commodity.title = group.title
                    commodity.subTitle = group.subtitle
                    flatList += commodity
                }
            }
            return flatList
        }

    /**
     * Example: a 1080 px wide screen gives a card width of 939 px (1080 / 1.15, truncated), with
     * height wrapping the content, 12dp start margin and 4dp bottom margin.
     */
    private fun getItemWidth(context: Context): ConstraintLayout.LayoutParams {
        val displayMetrics = context.resources.displayMetrics
        val lp = ConstraintLayout.LayoutParams(
            (displayMetrics.widthPixels / 1.15).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.marginStart = Utils.dpToPx(12)
        lp.bottomMargin = Utils.dpToPx(4)
        return lp
    }
}
