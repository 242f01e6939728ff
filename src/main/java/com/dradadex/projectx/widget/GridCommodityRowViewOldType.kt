/*
 * Binds one commodity record into an inflated grid cell, setting price texts and colour, a
 * business tag image, rating, review and sold-count texts, feature labels and a favourite button.
 * The init block inflates the layout into this view and stores the binding in the base class's
 * _binding, which setData and setFavorIcon then read; both do nothing while it is null. Each
 * setData call reassigns every text and visibility it touches and clears the label container
 * before refilling it. The favourite button's selected state changes only through setFavorIcon,
 * and a click reports the opposite of that state to the listener.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowGridCommodityViewOldTypeBinding
import com.dradadex.projectx.item.RowOverlayImage
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.setVisibleOrInvisible
import androidx.core.content.ContextCompat

class GridCommodityRowViewOldType(mContext: Context, attr: AttributeSet) :
    BaseGridCommodityRowView<RowGridCommodityViewOldTypeBinding>(mContext, attr) {

    private val tag = this::class.java.simpleName

    init {
        XLog.d(tag, "init, context=$context")
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot true adds the inflated children directly under this view.
        val binding = RowGridCommodityViewOldTypeBinding.inflate(inflater, this, true)
        _binding = binding
    }

    override fun setData(baseListCommodityData: BaseListCommodityData,
                         position: Int, favorClickListener: FavorClickListener?) {
        this.position = position
        XLog.e(tag,
            "setData, position=$position"
                    + ", searchedCommodity.name=${baseListCommodityData.name}" +
                    ", binding=$binding")
        binding?.run {
            searchPageConstraintLayout.clipToOutline = false
            // The coupon tag shows only when the discount point wording has non-blank text; a null
            // anywhere in that chain counts as blank and hides it.
            searchPageCouponTagTextView.setVisibleOrGone(!baseListCommodityData.discount?.point?.wording.isNullOrBlank())
            searchPageDiscountAfterBoughtImageView.setVisibleOrGone(baseListCommodityData.priceDisplayType == "click_discount")
            searchPagePconeChooseTagImageView.setVisibleOrGone(baseListCommodityData.isPconeChoice)
            // The image gets only the frames and the first detail image as its small image. It is
            // flagged adult only when the item is adult and the initialized manager does not mark
            // the user as adult.
            searchPageImageView.setData(Images(null, frames = baseListCommodityData.images?.frames, small = baseListCommodityData.images?.details?.firstOrNull() ?: ""),
                isAdult = baseListCommodityData.adult == true && !ProjectXInitializedManager.isAdult,
                isFromBuy123 = ProjectXInitializedManager.isFromBuy123())

            searchPagePricePrefixTextView.text = baseListCommodityData.wordings?.primary?.label
            searchPageFinalPriceTextView.text = baseListCommodityData.wordings?.primary?.displayPrice
            searchPagePriceSuffixTextView.text = baseListCommodityData.wordings?.primary?.displayPriceSuffix

            // The colour depends only on isFromBuy123: orange when true, red otherwise. All three
            // price parts get the same colour.
            context?.let { context ->
                val colorId = if (ProjectXInitializedManager.isFromBuy123()) {
                    R.color.color_orange_f6b
                } else {
                    R.color.color_red_f7422f
                }
                val color = ContextCompat.getColorStateList(context, colorId)
                searchPagePricePrefixTextView.setTextColor(color)
                searchPageFinalPriceTextView.setTextColor(color)
                searchPagePriceSuffixTextView.setTextColor(color)
            }

            // With business "buy123", the URL is read from buy123Business when isFromBuy123 is
            // true and from pconeBusiness otherwise. With "pcone", a URL exists only when
            // isFromBuy123 is true. Any other business value gets no tag.
            val tagUrl = when (baseListCommodityData.business) {
                "buy123" -> {
                    if (ProjectXInitializedManager.isFromBuy123()) {
                        GeneralInfoManager.getGeneralInfo()?.businessForList?.buy123Business?.buy123?.left?.url
                    } else {
                        GeneralInfoManager.getGeneralInfo()?.businessForList?.pconeBusiness?.buy123?.left?.url
                    }
                }
                "pcone" ->
                    if (ProjectXInitializedManager.isFromBuy123())
                        GeneralInfoManager.getGeneralInfo()?.businessForList?.buy123Business?.pcone?.left?.url else null
                else -> null
            }
            // INVISIBLE rather than GONE keeps the tag's space in the layout when there is no URL.
            if (tagUrl.isNullOrBlank()) {
                searchPageTagImageView.setVisibleOrInvisible(false)
            } else {
                searchPageTagImageView.setVisibleOrInvisible(true)
                // Glide keeps the image's original width but requests a height of 18dp converted
                // to pixels.
                Glide.with(searchPageTagImageView.context).load(tagUrl)
                    .override(Target.SIZE_ORIGINAL, Utils.dpToPx(18))
                    .into(searchPageTagImageView)
            }

            searchPageItemNameTextView.text = baseListCommodityData.name
            searchPageOriginalPriceTextView.text = baseListCommodityData.wordings?.displayOriginalPrice
            // Adds strike-through to the paint's existing flags.
            searchPageOriginalPriceTextView.paintFlags = searchPageOriginalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // A missing average or count falls back to "0". For example, avg "4.5" with a null
            // count shows the rating, hides the count with GONE and still sets its text to "(0)".
            val reviewAvg = baseListCommodityData.reviewsInfo?.avg ?: "0"
            val reviewCount = baseListCommodityData.reviewsInfo?.count ?: "0"
            searchPageRankingTextView.visibility =
                if (baseListCommodityData.reviewsInfo?.avg.isNullOrEmpty() || reviewAvg == "0")
                    View.INVISIBLE else View.VISIBLE
            searchPageRankingTextView.text = reviewAvg
            searchPageReviewCountTextView.visibility =
                if (reviewCount == "0" || baseListCommodityData.reviewsInfo?.count.isNullOrEmpty())
                    View.GONE else View.VISIBLE
            searchPageReviewCountTextView.text = "($reviewCount)"

            // The untrimmed soldCount is used for display, while the trimmed value is only
            // compared with "0". So " 0 " falls back to the fixed text, and " 5 " is shown with
            // its spaces kept.
            searchPageSoldCountTextView.text =
                if (!baseListCommodityData.soldCount.isNullOrBlank()
                    && baseListCommodityData.soldCount?.trim() != "0") {
                    baseListCommodityData.soldCount + " 搶購"
                } else {
                    "搶購中"
                }

            // The listener receives the item, the negation of the button's current selected state
            // and the position captured from this setData call.
            searchPageFavoriteButtonImageView.setOnClickListener {
                favorClickListener?.onFavorClicked(baseListCommodityData,
                    !searchPageFavoriteButtonImageView.isSelected, position)
            }

            // 標籤
            bindFeatureTags(binding, baseListCommodityData)
        }
    }

    /**
     * When context is null, nothing is cleared or added. Otherwise the container is cleared, then
     * one tag view is added per label with non-blank wording, in list order; null labels leave it
     * empty.
     */
    private fun bindFeatureTags(binding: RowGridCommodityViewOldTypeBinding?,
                                baseListCommodityData: BaseListCommodityData) {
        context?.let { context ->
            binding?.searchPageFeatureTagFlexBox?.removeAllViews()

            baseListCommodityData.labels?.forEach {
                XLog.d("XProjDefaultModuleAdapter", "0 element=$it")
                if (!it.wording.isNullOrBlank()) {
                    context.let { context ->
                        val customView = FlexBoxTagCustomView(context)
                        customView.setTagText(it.wording)
                        customView.setTagTextSize(12F)
                        customView.setTagPadding(3, 1, 3, 1)
                        customView.setTagMargin(0, 7, 4, 7)
                        customView.setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG)
                        it.image?.let { customView.setTagBackgroundImage(it) }
                        // A null highlight flag is treated as false, so the tag is not selected.
                        customView.isSelected = it.isHighlight ?: false

                        binding?.searchPageFeatureTagFlexBox?.addView(customView)
                    }
                }
            }
        }
    }

    /**
     * Only the button's selected state changes here; the next click sends the negation of this
     * value.
     */
    override fun setFavorIcon(isSelected: Boolean) {
        binding?.searchPageFavoriteButtonImageView?.isSelected = isSelected
    }
}
