/*
 * Fills one commodity row from a nullable CommodityData plus page-level coupon data. setView
 * passes the data to private setters, and each setter shows, hides or fills one region of
 * RowCommodityInfoPconeBinding: merchant line, original price, price blocks, reviews, business
 * icon, placards, coupon tags and coupon highlight. Because a holder is rebound for many rows,
 * most setters set visibility in every branch and clear dynamic containers with removeAllViews
 * before adding children. Several setters check the commodity's promotion and hide the price and
 * original-price views when it is present. Two setters edit clCommodityInfo's constraints through
 * cloned ConstraintSets, and the listener supplies the GMC mode, reward conditions and the
 * feedback sheet.
 */
package com.fensavel.pinecone.page.item

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.databinding.PlacardLayoutBinding
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.CommodityDiscountInfo
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.Placard
import com.dradadex.projectx.model.Primary
import com.dradadex.projectx.model.PrimaryTag
import com.dradadex.projectx.model.Secondary
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.addDeleteLine
import com.dradadex.projectx.utils.isNumeric
import com.dradadex.projectx.utils.setBackgroundByGlide
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.Shape
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.RowCommodityInfoPconeBinding
import org.jetbrains.anko.textColorResource

/**
 * binding is a public val, so the row's views are reachable from outside the holder as well as
 * from its private setters.
 */
class CommodityInfoViewHolder(val binding: RowCommodityInfoPconeBinding) :
    PconeItemMainViewHolder(binding.root) {

    /**
     * Resolved once per holder from the root view's context, then used by getPrimaryTag to tint
     * every tag whose style is "coupon".
     */
    private val tagColor: Int = ContextCompat.getColor(binding.root.context, R.color.color_pink_f85544)

    /**
     * When commodityData is null, none of the let-block setters run, so those views keep whatever
     * the previous bind left; only the coupon highlight branch below is evaluated. The other
     * arguments may each be null and are checked in the setters that use them.
     */
    fun setView(
        commodityData: CommodityData?,
        lifecycleScope: LifecycleCoroutineScope?,
        itemViewActionListener: ItemViewActionListener?,
        initializationPageData: InitializationPageData?,
        loginCouponStatusModel: LoginCouponStatusModel?
    ) {
        commodityData?.let {
            binding.tvCommodityName.text = it.commodity?.name

            // setMerchantView and setBusinessIcon both resolve the same business icon URL, and
            // setBusinessIcon runs later, so it has the final say on ivBusinessIcon's visibility
            // when a URL exists.
            setMerchantView(it)
            setDisplayOriginalTextView(it)
            // setPriceInfoView runs after setDisplayOriginalTextView because, in GMC mode,
            // setGsaView anchors ll_primary_price below tv_display_original_price.
            setPriceInfoView(it, itemViewActionListener)
            setReviewsInfoView(it)
            setBusinessIcon(it)
            // A null lifecycleScope still adds placards, but their question icons get no click
            // listener.
            setPlacardsLayout(it.commodity?.placards, lifecycleScope, itemViewActionListener)
            // When discountInfo is null, the coupon tags bar is neither shown nor hidden here.
            setCouponTagsBarView(it.commodity?.isPconeSourceSite, it.commodity?.discountInfo)
        }

        // This sits outside the let block, so it also runs when commodityData is null, because a
        // null commodity counts as having no promotion. When the condition fails, the highlight
        // layout is hidden.
        if (commodityData?.commodity?.promotion == null && initializationPageData != null && loginCouponStatusModel?.highlight != null) {
            setCouponHighlightView(initializationPageData, loginCouponStatusModel)
        } else {
            binding.layoutCouponHighlight.root.setVisibleOrGone(false)
        }
    }

    private fun setCouponHighlightView(
        initData: InitializationPageData,
        loginCouponStatus: LoginCouponStatusModel
    ) {
        // The ui map is indexed by the highlight status, so each status can carry its own
        // background and heading icon. A null or empty background makes the layout INVISIBLE,
        // which keeps its space, while the else branch in setView uses GONE.
        val background = initData.loginCoupon?.ui?.get(loginCouponStatus.highlight?.status)?.highlight?.mobile?.background

        binding.layoutCouponHighlight.root.visibility =
            if (background.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        binding.layoutCouponHighlight.clHighlightBar.setBackgroundByGlide(
            background ?: "",
            binding.root.context
        )
        val headingIcon = initData.loginCoupon?.ui?.get(loginCouponStatus.highlight?.status)?.highlight?.mobile?.headingIcon
        binding.layoutCouponHighlight.ivCouponDiscount.setPath(
            headingIcon ?: "",
            binding.root.context
        )
        // Only the title's visibility depends on primaryText, and the title's text is not set in
        // this method; primaryText and secondaryText fill the price and unit views.
        binding.layoutCouponHighlight.tvCouponTitle.visibility =
            if (loginCouponStatus.highlight?.primaryText.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

        binding.layoutCouponHighlight.tvCouponPrice.text = loginCouponStatus.highlight?.primaryText
        binding.layoutCouponHighlight.tvCouponPriceUnit.text = loginCouponStatus.highlight?.secondaryText
    }

    /**
     * Shows the bar only when the source-site flag is exactly true and limitedWording is null or
     * blank, so any non-blank limitedWording hides it. The chips are rebuilt from discounts on
     * every bind, in list order.
     */
    private fun setCouponTagsBarView(isPconeSourceSite: Boolean?, discountInfo: CommodityDiscountInfo?) {
        discountInfo?.let {
            if (isPconeSourceSite == true && discountInfo.limitedWording.isNullOrBlank()) {
                binding.clCouponTagsBar.setVisibleOrGone(true)
                // The call-to-action text uses colorResId, the same colour the non-golden prices
                // use.
                binding.tvCtaText.textColorResource = colorResId
                binding.ivArrow.setBackgroundResource(R.drawable.ic_announcement_message_chevron_right)
                Utils.setBackgroundShape(
                    binding.root.context,
                    binding.clCouponTagsBar,
                    Shape(
                        R.drawable.bg_corners_f9f9f9_4,
                        null,
                        R.color.color_red_fffaf5,
                        null
                    )
                )
                binding.llCouponTags.removeAllViews()
                discountInfo.discounts?.forEach {
                    binding.llCouponTags.addView(getTag(it))
                }
            } else {
                binding.clCouponTagsBar.setVisibleOrGone(false)
            }
        }
    }

    /**
     * Builds one coupon chip that fits on a single line. A discount containing "商品" gets the light
     * background with pink text, and any other text gets the solid background with white text.
     * Margins are 8dp on the left, top and bottom and 0 on the right, so adjacent chips are spaced
     * only by their left margins.
     */
    private fun getTag(discount: String): AppCompatTextView {
        return AppCompatTextView(binding.root.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(Utils.dpToPx(8), Utils.dpToPx(8), 0, Utils.dpToPx(8))
            }
            setPadding(Utils.dpToPx(10), Utils.dpToPx(4), Utils.dpToPx(6), Utils.dpToPx(4))
            gravity = Gravity.CENTER
            maxLines = 1
            setBackgroundResource(
                if (discount.contains("商品")) {
                    R.drawable.bg_coupon_tag_fdd9d5
                } else {
                    R.drawable.bg_coupon_tag_f85544
                }
            )
            text = discount
            textSize = 14f
            textColorResource = if (discount.contains("商品")) R.color.color_pink_f85544 else R.color.white
        }
    }

    /**
     * The feecea background set first survives only in the promotion branch. Otherwise
     * setPrimaryPriceView replaces it. With a promotion, all four price views are hidden. Without
     * one, groupSecondaryPrice is left to setSecondaryView, and setGsaView runs after it, so its
     * GMC-mode hide wins.
     */
    private fun setPriceInfoView(
        it: CommodityData,
        listener: ItemViewActionListener?
    ) {
        val primary = it.commodity?.wordings?.primary
        val secondary = it.commodity?.wordings?.secondary

        binding.llPrimaryPrice.background =
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_corners_8_feecea)
        if (it.commodity?.promotion != null) {
            binding.llPrimaryPrice.setVisibleOrGone(false)
            binding.llSecondaryPrice.setVisibleOrGone(false)
            binding.groupSecondaryPrice.setVisibleOrGone(false)
            binding.tvSeeMorePackage.setVisibleOrGone(false)
        } else {
            binding.llPrimaryPrice.setVisibleOrGone(true)
            binding.llSecondaryPrice.setVisibleOrGone(true)
            binding.tvSeeMorePackage.setVisibleOrGone(true)

            setPrimaryPriceView(primary, secondary, listener)
            setSecondaryView(secondary)
            setGsaView(it, listener)
        }
    }

    /**
     * Rating count text has the form "( N 評價 )": "(" is index 0 and the space is index 1, so the
     * count starts at 2 and the span runs from 2 to 2 + length. For reviewsCount "12", the span is
     * 2..4, which colours exactly "12".
     */
    private fun setReviewsInfoView(
        it: CommodityData
    ) {
        binding.tvCommodityRattingAvg.text = it.commodity?.reviewsInfo?.reviewsAvg
        if (!it.commodity?.reviewsInfo?.reviewsCount.isNullOrBlank()) {
            val spannableString = SpannableString("( ${it.commodity?.reviewsInfo?.reviewsCount} 評價 )")
            val foregroundColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_black_3b
                )
            )
            spannableString.setSpan(
                foregroundColorSpan,
                2,
                (it.commodity?.reviewsInfo?.reviewsCount?.length ?: 0) + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvCommodityRattingCount.text = spannableString
            binding.groupRattingCount.setVisibleOrGone(true)
        } else {
            binding.groupRattingCount.setVisibleOrGone(false)
        }

        // Three cases. A blank count gives "" and a GONE group. A count where isNumeric() is true,
        // for example "35", gives "35 人購買", with the span 0..2 colouring the digits. Any other
        // non-blank value gives the fixed text "搶購中".
        val soldCount: String = it.commodity?.soldCount ?: ""
        binding.groupSoldCount.visibility =
            if (it.commodity?.soldCount.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvSoldCount.text =
            if (soldCount.isBlank() || soldCount.isNumeric()) {
                if (soldCount.isNotBlank()) {
                    val spannableString = SpannableString("$soldCount 人購買")
                    val foregroundColorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.color_black_3b
                        )
                    )
                    spannableString.setSpan(
                        foregroundColorSpan,
                        0,
                        it.commodity?.soldCount?.length ?: 0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString

                } else {
                    ""
                }
            } else {
                "搶購中"
            }

        if (it.commodity?.ticket == true) {
            binding.groupQuestion.setVisibleOrGone(true)
            if (it.commodity?.ticketCount != null) {
                // The text starts with a space, so the span 0..length+1 covers the space and the
                // count; ticketCount "7" gives " 7 問答" with span 0..2. A null count shows only
                // "問答" with no span.
                val text = " ${it.commodity?.ticketCount} 問答"
                val spannableString = SpannableString(text)
                val foregroundColorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_black_3b
                    )
                )
                spannableString.setSpan(
                    foregroundColorSpan,
                    0,
                    (it.commodity?.ticketCount?.length ?: 0) + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvQuestionCount.text = spannableString
            } else {
                binding.tvQuestionCount.text = "問答"
            }
        } else {
            binding.groupQuestion.setVisibleOrGone(false)
        }
    }

    /**
     * Acts only when a listener exists and reports GMC mode. It hides the secondary price group
     * and, if secondary wording exists, reconnects ll_primary_price to the parent start, to
     * tv_see_more_package_gmc's start, and below tv_display_original_price, then shows the GMC
     * see-more view. clone copies the current constraints, so connections not named here are kept
     * when applyTo writes the set back.
     */
    private fun setGsaView(
        it: CommodityData,
        listener: ItemViewActionListener?
    ) {
        if (listener != null) {
            if (listener.isFromGmc()) {
                binding.groupSecondaryPrice.setVisibleOrGone(false)
                val secondary = it.commodity?.wordings?.secondary

                if (secondary != null) {
                    binding.clCommodityInfo.let { constrain ->
                        ConstraintSet().apply {
                            clone(constrain)
                            connect(
                                R.id.ll_primary_price,
                                ConstraintSet.START,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.START
                            )
                            connect(
                                R.id.ll_primary_price,
                                ConstraintSet.END,
                                R.id.tv_see_more_package_gmc,
                                ConstraintSet.START
                            )

                            connect(
                                R.id.ll_primary_price,
                                ConstraintSet.TOP,
                                R.id.tv_display_original_price,
                                ConstraintSet.BOTTOM
                            )
                        }.applyTo(constrain)
                    }

                    binding.tvSeeMorePackageGmc.setVisibleOrGone(true)
                }
            }
        }

    }

    /**
     * A null secondary hides the whole group. Otherwise the price and suffix turn golden only for
     * style "golden"; any other style, including null, uses colorResId. unitText is set without
     * toggling its own visibility.
     */
    private fun setSecondaryView(secondary: Secondary?) {
        if (secondary == null) {
            binding.groupSecondaryPrice.setVisibleOrGone(false)
        } else {
            binding.groupSecondaryPrice.setVisibleOrGone(true)
            binding.tvSecondaryPrice.text = secondary.displayPrice
            binding.tvSecondarySuffix.text = secondary.displayPriceSuffix

            binding.tvSecondaryPrice.setTextColor(
                if (secondary.style == "golden") {
                    ContextCompat.getColor(itemView.context, R.color.color_golden_ff9b00)
                } else {
                    ContextCompat.getColor(itemView.context, colorResId)
                }
            )

            binding.tvSecondarySuffix.setTextColor(
                if (secondary.style == "golden") {
                    ContextCompat.getColor(itemView.context, R.color.color_golden_ff9b00)
                } else {
                    ContextCompat.getColor(itemView.context, colorResId)
                }
            )

            binding.tvSecondaryUnitText.text = secondary.unitText
        }
    }

    private fun setPrimaryPriceView(
        primary: Primary?,
        secondary: Secondary?,
        listener: ItemViewActionListener?
    ) {
        val tags = primary?.tags
        // With no tags, the container is cleared and given one empty text view, so it holds a
        // blank child instead of none.
        if (tags.isNullOrEmpty()) {
            binding.llPrimaryTags.removeAllViews()
            binding.llPrimaryTags.addView(
                AppCompatTextView(binding.root.context).apply {
                    text = ""
                }
            )
        } else {
            binding.llPrimaryTags.removeAllViews()
            tags.forEach { tag ->
                binding.llPrimaryTags.addView(
                    getPrimaryTag(tag)
                )
            }
        }

        // Only the style "golden" selects the golden background and colours. Any other value,
        // including null, uses the default background and colorResId.
        binding.llPrimaryPrice.background =
            ContextCompat.getDrawable(
                itemView.context,
                if (primary?.style == "golden") {
                    R.drawable.bg_radius_8_color_ffebcc_border_1_ff9b00
                } else {
                    R.drawable.bg_corners_8_fff0e6
                }
            )

        binding.tvPrimaryPrice.text = primary?.displayPrice
        // In GMC mode the suffix is hidden, though its text is still set below.
        binding.tvPrimarySuffix.visibility =
            if (listener?.isFromGmc() == true) View.GONE else View.VISIBLE
        binding.tvPrimarySuffix.text = primary?.displayPriceSuffix

        binding.tvPrimaryPrice.setTextColor(
            if (primary?.style == "golden") {
                ContextCompat.getColor(itemView.context, R.color.color_golden_ff9b00)
            } else {
                ContextCompat.getColor(itemView.context, colorResId)
            }
        )

        binding.tvPrimarySuffix.setTextColor(
            if (primary?.style == "golden") {
                ContextCompat.getColor(itemView.context, R.color.color_golden_ff9b00)
            } else {
                ContextCompat.getColor(itemView.context, colorResId)
            }
        )
        binding.tvUnitText.text = primary?.unitText
        // The unit view is shown only when unitText is non-null and non-empty.
        binding.tvUnitText.setVisibleOrGone(!primary?.unitText.isNullOrEmpty())
    }

    /**
     * Picks the tag drawable by style. "coupon" uses bg_primary_tag tinted with tagColor, and
     * "golden_coupon" uses the golden tag image. Any other style, including null, falls through to
     * the best-price image. Text is always white and bold at 14sp.
     */
    private fun getPrimaryTag(it: PrimaryTag): AppCompatTextView {
        return AppCompatTextView(binding.root.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, Utils.dpToPx(4), 0)
            }
            setPadding(Utils.dpToPx(8), 0, Utils.dpToPx(8), 0)
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            textSize = 14f
            text = it.text
            textColorResource = R.color.white
            if (it.style == "coupon") {
                setBackgroundResource(R.drawable.bg_primary_tag)
                background?.let { it1 -> DrawableCompat.setTint(it1, tagColor) }
            } else if (it.style == "golden_coupon") {
                setBackgroundResource(R.drawable.ic_primary_tag_golden)
            } else {
                //BEST_PRICE
                setBackgroundResource(R.drawable.ic_best_price_tag)
            }
        }
    }

    /**
     * The original price shows only when there is no promotion and the joined prefix, price and
     * suffix text is not blank.
     */
    private fun setDisplayOriginalTextView(
        it: CommodityData
    ) {
        val displayOriginalPrice = getDisplayOriginalPriceText(it)
        if (it.commodity?.promotion == null && displayOriginalPrice.isNotBlank()) {
            binding.tvDisplayOriginalPrice.setVisibleOrGone(true)
            binding.tvDisplayOriginalPrice.text =
                displayOriginalPrice.addDeleteLine()
        } else {
            binding.tvDisplayOriginalPrice.setVisibleOrGone(false)
        }
    }

    private fun getDisplayOriginalPriceText(
        it: CommodityData
    ): String {
        // Each null part becomes "", so prefix "NT$", price "1,200" and a null suffix give
        // "NT$1,200". All three null give "", which makes the caller hide the view.
        return "${it.commodity?.wordings?.displayOriginalPricePrefix ?: ""}${it.commodity?.wordings?.displayOriginalPrice ?: ""}${it.commodity?.wordings?.displayOriginalPriceSuffix ?: ""}"
    }

    /**
     * If there is neither an icon URL nor a store name, the merchant group is hidden and nothing
     * else runs. If there is a store name but no icon, the icon is hidden and the store name is
     * re-anchored to the parent. After that, the group is visible only for the checked source_site
     * value and a commodity that is not oversea.
     */
    private fun setMerchantView(
        it: CommodityData
    ) {
        val businessModel = it.commodity?.business ?: ""
        val businessIconUrl = getBusinessIconUrl(businessModel)
        if (businessIconUrl.isNullOrBlank() && it.commodity?.merchant?.storeName.isNullOrBlank()) {
            binding.groupMerchant.setVisibleOrGone(false)
        } else {
            if (businessIconUrl.isNullOrBlank() && !it.commodity?.merchant?.storeName.isNullOrBlank()) {
                binding.ivBusinessIcon.setVisibleOrGone(false)
                setNoIconMerchantConstrain()
            }
            if (it.commodity?.source_site == "pcone") {
                binding.groupMerchant.setVisibleOrGone(!(it.commodity?.isOversea == true))
                binding.tvStoreName.text = it.commodity?.merchant?.storeName
                binding.tvStoreRattingCount.text = it.commodity?.merchant?.reviewsAvg
            } else {
                binding.groupMerchant.setVisibleOrGone(false)
            }
        }
    }

    /**
     * Pins tv_store_name to the parent's start with a 0 margin and to the parent's top, links it
     * to tv_commodity_name in both directions, and ties the rating star and count to the store
     * name's top and bottom so they line up with it vertically.
     */
    private fun setNoIconMerchantConstrain() {
        binding.clCommodityInfo.let { constrain ->
            ConstraintSet().apply {
                clone(constrain)
                connect(
                    R.id.tv_store_name,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    0
                )
                connect(
                    R.id.tv_store_name,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.tv_store_name,
                    ConstraintSet.BOTTOM,
                    R.id.tv_commodity_name,
                    ConstraintSet.TOP
                )

                connect(
                    R.id.tv_commodity_name,
                    ConstraintSet.TOP,
                    R.id.tv_store_name,
                    ConstraintSet.BOTTOM
                )

                connect(
                    R.id.iv_store_ratting_star,
                    ConstraintSet.TOP,
                    R.id.tv_store_name,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.iv_store_ratting_star,
                    ConstraintSet.BOTTOM,
                    R.id.tv_store_name,
                    ConstraintSet.BOTTOM
                )
                connect(
                    R.id.tv_store_ratting_count,
                    ConstraintSet.TOP,
                    R.id.tv_store_name,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.tv_store_ratting_count,
                    ConstraintSet.BOTTOM,
                    R.id.tv_store_name,
                    ConstraintSet.BOTTOM
                )
            }.applyTo(constrain)
        }
    }

    /**
     * A null URL hides the whole business-model layout. A blank but non-null URL keeps the layout
     * visible but hides the icon image. The tag image is loaded from the same map entry's
     * businessTag URL, which may be null.
     */
    private fun setBusinessIcon(
        it: CommodityData
    ) {
        val businessModel = it.commodity?.business ?: ""
        val businessIconUrl = getBusinessIconUrl(businessModel)
        val businessFullTitle =
            GeneralInfoManager.getGeneralInfo()?.businessIcons?.get(businessModel)?.fullTitle
        val businessTag =
            GeneralInfoManager.getGeneralInfo()?.businessIcons?.get(businessModel)?.businessTag
        val businessIconHeight =
            GeneralInfoManager.getGeneralInfo()?.businessIcons?.get(businessModel)?.height
        val businessIconWidth =
            GeneralInfoManager.getGeneralInfo()?.businessIcons?.get(businessModel)?.width

        if (businessIconUrl == null) {
            binding.llBusinessModel.setVisibleOrGone(false)
        } else {
            binding.llBusinessModel.setVisibleOrGone(true)
            binding.ivBusinessIcon.setPath(businessIconUrl, itemView.context)
            binding.ivBusinessIcon.setVisibleOrGone(businessIconUrl.isNotBlank())
            binding.ivBusinessTagImage.setPath(
                businessTag?.url,
                itemView.context
            )
        }
    }

    /**
     * Returns null when the general info, its businessIcons map, the entry for this key or its url
     * is missing. A null business on the commodity is looked up under the key "".
     */
    private fun getBusinessIconUrl(businessModel: String): String? {
        return GeneralInfoManager.getGeneralInfo()?.businessIcons?.get(businessModel)?.url
    }

    /**
     * The container is cleared on every bind. A placard is added only when the listener returns a
     * non-blank reward condition for it, so a null listener adds no placards.
     */
    private fun setPlacardsLayout(
        placards: List<Placard>?,
        lifecycleScope: LifecycleCoroutineScope?,
        listener: ItemViewActionListener?
    ) {
        binding.placardLayout.removeAllViews()
        placards?.forEach { placard: Placard ->
            val placardRewardCondition = listener?.findRewardCondition(placard)
            if (!placardRewardCondition.isNullOrBlank()) {
                addPlacardLayout(
                    placard,
                    placardRewardCondition,
                    lifecycleScope,
                    listener
                )
            }
        }
    }

    private fun addPlacardLayout(
        placard: Placard?,
        rewardCondition: String,
        lifecycleScope: LifecycleCoroutineScope?,
        listener: ItemViewActionListener?
    ) {
        if (placard == null) {
            return
        }

        // This local binding shadows the holder's field, so this.binding is used below to reach
        // the row itself. Inflating with a null parent means the inflated root's XML layout params
        // are not applied.
        val binding = PlacardLayoutBinding.inflate(LayoutInflater.from(this.binding.root.context), null)

        // content is nullable, so each read goes through this@with?. and the text and colours may
        // be null.
        with(placard.content) {
            binding.placardText.run {
                text = this@with?.text?.body
                setTextColor(Utils.parseColor(this@with?.text?.color))

                // mutate() gives this placard its own drawable state, so the tint does not spread
                // to other views that use the same background resource.
                val wrappedDrawable = DrawableCompat.wrap(binding.placardText.background.mutate())
                DrawableCompat.setTint(
                    wrappedDrawable,
                    Utils.parseColor(this@with?.background?.color)
                )
                binding.placardText.background = wrappedDrawable
            }
        }

        // The click is wired only when a scope exists, because OnSingleClickListener is built with
        // it. Each placard's click sends the reward condition captured for that placard.
        if (lifecycleScope != null) {
            binding.linePointsQuestion.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                override fun onSingleClick(v: View) {
                    listener?.openFeedbackBottomSheet(rewardCondition)
                }
            })
        }

        // Placards are appended in the order of the list that setPlacardsLayout walks.
        this.binding.placardLayout.addView(binding.root)
    }
}
