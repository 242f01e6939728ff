/*
 * Binds one commodity to a grid row view. The view inflates its layout binding once, at
 * construction, and refills it on every setData call. setData clears and rebuilds the reward tags,
 * the service tag icons and the feature tag, so tags from an earlier commodity are not kept. It
 * then fills the image, price, business badge, name, rating, sold count and favorite button.
 * Reward and badge choices read the shared GeneralInfoManager.generalInfo and the
 * ProjectXInitializedManager flags at bind time. Favorite clicks report the requested new state to
 * the listener, and the icon's selected look changes only when setFavorIcon is called.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RewardTagLayoutBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewNewTypeBinding
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone

class GridCommodityRowViewNewType(
    context: Context, attr: AttributeSet
) : BaseGridCommodityRowView<RowGridCommodityViewNewTypeBinding>(context, attr) {
    /**
     * Log tag built from the runtime class's simple name, used by the init and setData log calls.
     */
    private val tag: String = GridCommodityRowViewNewType::class.java.simpleName

    init {
        XLog.d(tag, "init, context=$context")
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with attachToRoot true, so the layout becomes this view's child; the binding is
        // stored in the base class's _binding, which every later binding?. access depends on.
        _binding = RowGridCommodityViewNewTypeBinding.inflate(inflater, this, true)
    }

    override fun setData(
        baseListCommodityData: BaseListCommodityData,
        position: Int,
        favorClickListener: BaseGridCommodityRowView.FavorClickListener?
    ) {
        // Stored before the binding check, so the position is updated even when the binding is
        // null and nothing else is bound.
        this.position = position

        XLog.e(tag, "setData, position=$position, searchedCommodity.name=${baseListCommodityData.name}, binding=$binding")
        binding?.apply {
            searchPageConstraintLayout.clipToOutline = false

            // Views are reused across setData calls, so old reward tags must be removed first or
            // they would pile up after the new ones.
            rewardTagFlexBoxLayout.removeAllViews()

            baseListCommodityData.rewards?.let { rewardDataList ->
                rewardDataList.forEach { reward ->
                    val findRewardIcon = GeneralInfoManager.generalInfo?.findRewardIcon(reward.name)

                    // Icons without a condition are always shown; otherwise the condition has to match
                    if (findRewardIcon != null && findRewardIcon.condition.isNullOrBlank()) {
                        // Inflated with attachToRoot false and added explicitly below, so each tag
                        // gets layout params from the flex box without being attached twice.
                        val rewardItemView = RewardTagLayoutBinding.inflate(
                            LayoutInflater.from(rewardTagFlexBoxLayout.context),
                            rewardTagFlexBoxLayout,
                            false
                        )
                        // Background falls back to the given default when the icon's colour is
                        // missing or unparsable, while the text colour below passes no fallback
                        // and relies on parseColor's own default.
                        rewardItemView.tagBg.setBackgroundColor(
                            Utils.parseColor(
                                findRewardIcon?.backgroundColor,
                                "#FFFFFF"
                            )
                        )
                        rewardItemView.tagIcon.setPath(
                            findRewardIcon?.image,
                            rewardTagFlexBoxLayout.context
                        )
                        rewardItemView.tagText.setTextColor(
                            Utils.parseColor(
                                findRewardIcon?.textColor
                            )
                        )
                        rewardItemView.tagText.text = reward.text
                        rewardTagFlexBoxLayout.addView(rewardItemView.root)
                    } else {
                        // Reached when the icon is missing or carries a condition; the tag is
                        // added only if a matching condition is found and its cookie prefix check
                        // passes, otherwise the reward is skipped silently.
                        GeneralInfoManager.generalInfo?.findRewardCondition(findRewardIcon?.condition)
                            ?.apply {
                                if (isValuePrefixMatchCookie()) {
                                    val rewardItemView = RewardTagLayoutBinding.inflate(
                                        LayoutInflater.from(rewardTagFlexBoxLayout.context),
                                        rewardTagFlexBoxLayout,
                                        false
                                    )
                                    rewardItemView.tagBg.setBackgroundColor(
                                        Utils.parseColor(
                                            findRewardIcon?.backgroundColor,
                                            "#FFFFFF"
                                        )
                                    )
                                    rewardItemView.tagIcon.setPath(
                                        findRewardIcon?.image,
                                        rewardTagFlexBoxLayout.context
                                    )
                                    rewardItemView.tagText.setTextColor(
                                        Utils.parseColor(
                                            findRewardIcon?.textColor
                                        )
                                    )
                                    rewardItemView.tagText.text = reward.text
                                    rewardTagFlexBoxLayout.addView(rewardItemView.root)
                                }
                            }
                    }
                }
            }

            // Cleared for the same reuse reason as the reward tags.
            llServiceTag.removeAllViews()
            XLog.d("searchedCommodity.tags", "searchedCommodity.tags: ${baseListCommodityData.tags}")
            baseListCommodityData.tags?.forEach {
                // Blank tag names are skipped, so a list like ["a", " ", "b"] yields two icons.
                if (it.isNotBlank()) {
                    val context = llServiceTag.context
                    val imageView = AppCompatImageView(context)
                    // Each icon is 18dp high with its width left to wrap the loaded image, plus a
                    // 4dp right margin that spaces icons apart.
                    val eighteenDp = Utils.dpToPx(18)
                    val layoutParams =
                        LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            eighteenDp,
                        ).apply {
                            setMargins(0, 0, Utils.dpToPx(4), 0)
                        }
                    imageView.layoutParams = layoutParams
                    Glide
                        .with(llServiceTag.context)
                        .load(GeneralInfoManager.getSpecificTagIconBy(it))
                        .into(imageView)
                    llServiceTag.addView(imageView)
                }
            }

            // The first detail image is used when present, with an empty string passed when
            // details is null or empty. The adult flag is raised only when the commodity is adult
            // and the app's adult state is not set.
            searchPageImageView.setData(
                images = Images(
                    null,
                    baseListCommodityData.images?.frames,
                    baseListCommodityData.images?.details?.getOrNull(0) ?: ""
                ),
                isAdult = baseListCommodityData.adult == true && !ProjectXInitializedManager.isAdult,
                isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            )

            // The leading dollar sign is shrunk by modifySizeOfDollarSymbol; a null displayPrice
            // gives null text.
            searchPageFinalPriceTextView.text =
                modifySizeOfDollarSymbol(baseListCommodityData.wordings?.primary?.displayPrice)
            searchPagePriceSuffixTextView.text =
                baseListCommodityData.wordings?.primary?.displayPriceSuffix

            context?.let {
                // Price and suffix always share one colour, chosen only by whether the app runs in
                // the buy123 mode.
                val targetPriceColorRes = if (ProjectXInitializedManager.isFromBuy123()) {
                    R.color.color_orange_f6b
                } else {
                    R.color.color_red_f7422f
                }
                searchPageFinalPriceTextView.setTextColor(
                    ContextCompat.getColorStateList(it, targetPriceColorRes)
                )
                searchPagePriceSuffixTextView.setTextColor(
                    ContextCompat.getColorStateList(it, targetPriceColorRes)
                )
            }

            // Picks the badge URL by the commodity's business and the app mode. A buy123 item uses
            // the buy123Business or pconeBusiness config depending on the mode. A pcone item shows
            // a badge only in buy123 mode, and any other business shows none.
            val leftBroImgUrl: String?
            when (baseListCommodityData.business) {
                "buy123" -> {
                    leftBroImgUrl = if (ProjectXInitializedManager.isFromBuy123()) {
                        GeneralInfoManager.generalInfo?.businessForList?.buy123Business?.buy123?.left?.url
                    } else {
                        GeneralInfoManager.generalInfo?.businessForList?.pconeBusiness?.buy123?.left?.url
                    }
                }
                "pcone" -> {
                    leftBroImgUrl = if (ProjectXInitializedManager.isFromBuy123()) {
                        GeneralInfoManager.generalInfo?.businessForList?.buy123Business?.pcone?.left?.url
                    } else {
                        null
                    }
                }
                else -> {
                    leftBroImgUrl = null
                }
            }

            // Null, empty or whitespace-only URLs hide the badge without starting a load.
            if (leftBroImgUrl.isNullOrBlank()) {
                searchPageTagImageView.setVisibleOrGone(false)
            } else {
                XLog.e("testtest", "url : $leftBroImgUrl")
                searchPageTagImageView.setVisibleOrGone(true)
                // The height is fixed to 22dp, and SIZE_ORIGINAL keeps the width at the image's
                // own size.
                Glide.with(searchPageTagImageView.context)
                    .load(leftBroImgUrl)
                    .override(Target.SIZE_ORIGINAL, Utils.dpToPx(22))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            XLog.e("setSearchPageTagImageView", "onLoadFailed, e=$e")
                            searchPageTagImageView.setVisibleOrGone(false)
                            // Returning true tells Glide the failure is handled, so no error
                            // drawable is set on the target; the badge is hidden instead.
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            XLog.d("setSearchPageTagImageView", "onResourceReady")
                            searchPageTagImageView.setVisibleOrGone(true)
                            // Returning false lets Glide go on and put the drawable into the image
                            // view.
                            return false
                        }
                    })
                    .into(searchPageTagImageView)
            }

            searchPageItemNameTextView.text = baseListCommodityData.name
            // A missing average becomes "0", and both a missing and a "0" average hide the rating.
            // INVISIBLE keeps its space, so rows stay aligned. Example: avg "4.5" shows "4.5"; avg
            // null hides a view whose text is "0".
            val avgRanking = baseListCommodityData.reviewsInfo?.avg ?: "0"
            searchPageRankingTextView.visibility =
                if (baseListCommodityData.reviewsInfo?.avg.isNullOrEmpty() || avgRanking == "0") View.INVISIBLE else View.VISIBLE
            searchPageRankingTextView.text = avgRanking
            val soldCount = baseListCommodityData.soldCount ?: "0"
            // A null, blank or "0" count (after trimming) shows only the fixed wording; "12" shows
            // the count, a space, then the suffix.
            val soldAmount =
                if (soldCount.isBlank() || soldCount.trim() == "0") "搶購中" else "$soldCount 搶購"
            searchPageSoldCountTextView.text = soldAmount

            // Reports the inverse of the current selected state but does not toggle it; the icon
            // changes only when setFavorIcon is later called.
            searchPageFavoriteButtonImageView.setOnClickListener {
                favorClickListener?.onFavorClicked(
                    baseListCommodityData,
                    !searchPageFavoriteButtonImageView.isSelected,
                    position
                )
            }

            bindFeatureTags(this, baseListCommodityData)
        }
    }

    /**
     * Returns null for a null price. Otherwise it puts an AbsoluteSizeSpan of 14dp over the first
     * character only when that character is "$". Example: "$1,299" renders "$" at 14dp and "1,299"
     * at the view's own size.
     */
    private fun modifySizeOfDollarSymbol(displayPrice: String?): SpannableString? {
        return displayPrice?.let {
            SpannableString(it).apply {
                if (displayPrice.startsWith("$", ignoreCase = true)) {
                    setSpan(
                        AbsoluteSizeSpan(14, true),
                        0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Fills the feature tag flex box after clearing it. If labels is non-null, only its first
     * element can become a tag; if labels is null, a single transparent placeholder tag is added
     * instead.
     */
    private fun bindFeatureTags(
        binding: RowGridCommodityViewNewTypeBinding?,
        searchedCommodity: BaseListCommodityData
    ) {
        // Without a context no tag views can be built, so the box is left untouched, including its
        // old tags.
        if (context == null) {
            return
        }
        binding?.searchPageFeatureTagFlexBox?.removeAllViews()

        if (searchedCommodity.labels != null) {
            searchedCommodity.labels?.forEachIndexed { index, label ->
                XLog.d("XProjDefaultModuleAdapter", "0 element=$label")
                // Only index 0 is used, and the check lets a null wording through, since null is
                // not equal to true. An empty label list therefore adds no tag at all.
                if (index == 0 && label.wording?.isBlank() != true) {
                    context?.let { context ->
                        val tagView =
                            FlexBoxTagCustomView(
                                context
                            ).apply {
                                setTagText(label.wording)
                                setTagTextSize(12f)
                                // ConstraintLayout params with a fixed 22dp height and wrapped
                                // width, matching the placeholder below.
                                layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                    Utils.dpToPx(22)
                                )
                                setTagPadding(6, 1, 15, 1)
                                setTagMargin(0, 0, 0, 0)
                                setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)
                                setTagTextColor(Utils.parseColor(label.text_color))
                                setTagTextFont(
                                    ResourcesCompat.getFont(
                                        context,
                                        R.font.spartan_extra_bold
                                    )
                                )
                                setTagIconBackgroundImage(label.extra_img)
                                setTagBackgroundTint(label.background_color)
                                // A null isHighlight counts as not highlighted.
                                isSelected = label.isHighlight ?: false
                            }
                        binding?.searchPageFeatureTagFlexBox?.addView(tagView)
                    }
                }
            }
        } else {
            // Same size, padding and style as a real label, but with no text and a fully
            // transparent tint, so the box still holds a 22dp-high tag.
            context?.let { context ->
                val tagView =
                    FlexBoxTagCustomView(
                        context
                    ).apply {
                        setTagText(null)
                        setTagTextSize(12f)
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            Utils.dpToPx(22)
                        )
                        setTagPadding(6, 1, 15, 1)
                        setTagMargin(0, 0, 0, 0)
                        setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)
                        setTagTextColor(R.color.transparent)
                        setTagBackgroundTint("#00000000")
                        isSelected = false
                    }
                binding?.searchPageFeatureTagFlexBox?.addView(tagView)
            }
        }
    }

    /**
     * Only updates the button's selected state; the click listener reads this state to compute the
     * requested value.
     */
    override fun setFavorIcon(isSelected: Boolean) {
        binding?.searchPageFavoriteButtonImageView?.isSelected = isSelected
    }
}
