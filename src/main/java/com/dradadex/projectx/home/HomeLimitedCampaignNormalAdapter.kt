/*
 * Shows the commodities of every flash sale group as one flat list of RecyclerView rows.
 * getItemCount adds up the commodity counts across groups, and onBindViewHolder rebuilds the flat
 * list through getFlattenCommodity on each bind, then picks the item at the adapter position. Each
 * row shows a name, image, prices and a sale progress bar styled as either in progress or sold
 * out. Clicks on a row are passed to the optional homeViewActionListener.
 */
package com.dradadex.projectx.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowLimitedCampaignNorItemBinding
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setCornerRadius

class HomeLimitedCampaignNormalAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val flashSaleGroupsModel: FlashSaleGroupsModel?,
    val homeViewActionListener: HomeViewActionListener? = null
) : RecyclerView.Adapter<HomeLimitedCampaignNormalAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowLimitedCampaignNorItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowLimitedCampaignNorItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            limitedCampaignItemBg.setCornerRadius(
                8,
                8,
                8,
                8)
        }

        // getOrNull leaves the row unfilled, instead of throwing, when the position is past the
        // end of the flattened list.
        getFlattenCommodity()?.getOrNull(position)?.let {
            val root = holder.binding.root
            holder.binding.run {
                limitedCampaignHomeNormalName.text = it.name
                limitedCampaignHomeNormalImg.setData(
                    Images(null, it.images?.frames, it.images?.small),
                    isFromBuy123 = ProjectXInitializedManager.isFromBuy123())
                limitedCampaignHomeNormalPrice.text = it.wordings?.primary?.displayPrice
                limitedCampaignHomeNormalOriginalPrice.text = it.wordings?.displayOriginalPrice
                // OR-ing the flag keeps the other paint flags. Setting it again on a recycled row
                // changes nothing.
                limitedCampaignHomeNormalOriginalPrice.paintFlags =
                    limitedCampaignHomeNormalOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                // Sold-out items get a gray bar filled to 100. Other items get the pink gradient
                // bar at their own progress.
                if (it.soldout == true) {
                    setSoldoutProgressView(this)
                } else {
                    setProgressView(this, it)
                }
                // The wording is set in both branches, so a recycled row never keeps the text of
                // an earlier item.
                horizontalProgressBar.setProgressBarText(it.saleProgress?.wording)

                if (it.soldout == true) {
                    limitedCampaignHomeNormalImg.enableSoldOutCover()
                } else {
                    limitedCampaignHomeNormalImg.disableSoldOutCover()
                }
            }

            // The listener is replaced on every bind. It captures this item and this position, so
            // a click always reports the row's current data.
            root.setOnClickListener(object :
                OnSingleClickListener(lifecycleCoroutineScope) {

                override fun onSingleClick(v: View) {
                    homeViewActionListener?.onHomepageViewAction(
                        HomepageClickAction.LimitedCampaignNormalClickAction(
                            it.displayId,
                            position,
                            flashSaleGroupsModel?.tabType,
                            flashSaleGroupsModel?.tabDisplayId))
                }

            })
        }
    }

    private fun setProgressView(
        binding: RowLimitedCampaignNorItemBinding,
        it: FlashSaleCommodity
    ) {
        binding.horizontalProgressBar.run {
            setProgressBarStrokeColor(R.color.color_pink_fcb3ac)
            setProgressDrawable(R.drawable.gradient_progressbar_layerlist)
            // A missing saleProgress or progress shows an empty bar (0).
            setProgressValue(it.saleProgress?.progress ?: 0, true)
        }
    }

    private fun setSoldoutProgressView(binding: RowLimitedCampaignNorItemBinding) {
        binding.horizontalProgressBar.run {
            setProgressBarStrokeColor(R.color.color_gray_e3e)
            setProgressDrawable(R.color.color_gray_C3C3C3)
            setProgressValue(100, false)
        }
    }

    override fun getItemCount(): Int {
        // A null group list counts as 0, and so does a group with null commodities. For example,
        // groups holding 3, null and 2 commodities give 5. This matches the size of the list that
        // getFlattenCommodity builds.
        return 0.plus(flashSaleGroupsModel?.flashSaleGroups?.sumOf {
            it.commodities?.size ?: 0
        } ?: 0)
    }

    // Sizes an item so that about 3.2 items fit across the screen width.
    private fun setEvenWidth(
        binding: RowLimitedCampaignNorItemBinding
    ) {
        // For example, if widthPixels is 1080 and dpToPx(50) returns 150, the width is (1080 -
        // 150) / 3.2 = 290.625, and toInt makes it 290.
        val item3Dot2 =
            (binding.root.context.resources.displayMetrics.widthPixels - Utils.dpToPx(50)) / 3.2

        binding.limitedCampaignItemConstrain.layoutParams =
            ConstraintLayout.LayoutParams(item3Dot2.toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .also {
                    it.marginStart = Utils.dpToPx(12)
                }
    }

    /**
     * Flattens the groups in order and writes each group's starttime, endtime and title into its
     * commodities. This changes the model's own objects in place.
     */
    private fun getFlattenCommodity(): List<FlashSaleCommodity> {
        val commodities = mutableListOf<FlashSaleCommodity>()
        flashSaleGroupsModel?.flashSaleGroups?.forEach {
            it.commodities?.forEach { flashSaleCommodity ->
                flashSaleCommodity.starttime = it.starttime
                flashSaleCommodity.endtime = it.endtime
                flashSaleCommodity.title = it.title
                commodities.add(flashSaleCommodity)
            }
        }
        return commodities
    }
}
