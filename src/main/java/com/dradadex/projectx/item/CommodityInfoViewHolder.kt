/*
 * Binds one commodity row in a list: name, merchant, original and promotional prices, reviews,
 * sold count, business icon, placards, coupon tags and a login-coupon highlight bar. The bound
 * setView fans out to private setters, each of which reads part of the commodity model and toggles
 * visibility, text, colours and backgrounds on the row binding. Several setters also rewrite
 * ConstraintLayout connections at run time, so the layout a row ends with depends on the data last
 * bound to it. Colours switch on ProjectXInitializedManager.isFromBuy123, and tag backgrounds
 * share the tagColor fixed when the holder is built.
 */
package com.dradadex.projectx.item

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope

import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.PlacardLayoutBinding
import com.dradadex.projectx.databinding.RowCommodityInfoBinding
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
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.addDeleteLine
import com.dradadex.projectx.utils.convertToLong
import com.dradadex.projectx.utils.isNumeric
import com.dradadex.projectx.utils.setBackgroundByGlide
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.widget.Shape

import org.jetbrains.anko.textColorResource

/**
 * Holds a row binding and repaints it in place on every setView call, so each setter must set both
 * the shown and the hidden state of what it controls.
 */
class CommodityInfoViewHolder(val binding: RowCommodityInfoBinding) : ItemMainViewHolder(binding.root) {

    /**
     * Resolved once per holder from the isFromBuy123 flag; tag views built later by getTag and
     * getPrimaryTag tint with this value rather than reading the flag again.
     */
    private val tagColor: Int = ContextCompat.getColor(binding.root.context, if (ProjectXInitializedManager.isFromBuy123)
        R.color.color_orange_ff7a1a
    else
        R.color.color_pink_f85544)

    fun setView(
        commodityData: CommodityData?,
        lifecycleScope: LifecycleCoroutineScope?,
        itemViewActionListener: ItemViewActionListener?,
        initializationPageData: InitializationPageData?,
        loginCouponStatusModel: LoginCouponStatusModel?
    ) {
        // With a null commodityData none of the row setters run, and only the highlight decision
        // below is made.
        if (commodityData != null) {
            binding.tvCommodityName.text = commodityData.commodity?.name
            setMerchantView(commodityData)
            setDisplayOriginalTextView(commodityData)
            // Also decides the direct-buy button, which is shown or hidden whether or not a
            // promotion is present.
            setPriceInfoView(commodityData, itemViewActionListener)
            setReviewsInfoView(commodityData)
            setBusinessIcon(commodityData)
            setPlacardsLayout(commodityData.commodity?.placards, lifecycleScope, itemViewActionListener)
            setCouponTagsBarView(commodityData.commodity?.isPconeSourceSite, commodityData.commodity?.discountInfo)
        }
        // The highlight bar needs no promotion, page data and a highlight status all at once. A
        // null commodityData counts as having no promotion, so the bar can still appear on an
        // otherwise unbound row.
        if (commodityData?.commodity?.promotion == null &&
            initializationPageData != null &&
            loginCouponStatusModel?.highlight != null
        ) {
            setCouponHighlightView(initializationPageData, loginCouponStatusModel)
        } else {
            binding.layoutCouponHighlight.root.isGone = true
        }
    }

    private fun setCouponHighlightView(
        initializationPageData: InitializationPageData,
        loginCouponStatusModel: LoginCouponStatusModel
    ) {
        // The page data's UI map is keyed by the highlight status, so the status picks which
        // mobile background and heading icon are used; an unknown status yields null for both.
        val mobile = initializationPageData.loginCoupon?.ui
            ?.get(loginCouponStatusModel.highlight?.status)
            ?.highlight?.mobile
        val background = mobile?.background
        // INVISIBLE rather than GONE keeps the bar's space in the row when no background image is
        // configured.
        binding.layoutCouponHighlight.root.visibility =
            if (background.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.layoutCouponHighlight.clHighlightBar.setBackgroundByGlide(
            background.orEmpty(),
            binding.root.context
        )

        binding.layoutCouponHighlight.ivCouponDiscount.setPath(
            mobile?.headingIcon.orEmpty(),
            binding.root.context
        )

        // Only the title's visibility depends on primaryText; the price and unit texts are
        // assigned even when null or blank.
        binding.layoutCouponHighlight.tvCouponTitle.visibility =
            if (loginCouponStatusModel.highlight?.primaryText.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        binding.layoutCouponHighlight.tvCouponPrice.text = loginCouponStatusModel.highlight?.primaryText
        binding.layoutCouponHighlight.tvCouponPriceUnit.text = loginCouponStatusModel.highlight?.secondaryText
    }

    /**
     * Shown only when the item is marked as a source-site item (isPconeSourceSite exactly true)
     * and has no limited wording. For example, true with limitedWording "" shows the bar, while
     * null or a non-blank wording hides it.
     */
    private fun setCouponTagsBarView(isPconeSourceSite: Boolean?, discountInfo: CommodityDiscountInfo?) {
        discountInfo?.let {
            if (isPconeSourceSite != true || it.limitedWording.isNullOrBlank().not()) {
                binding.clCouponTagsBar.visibility = View.GONE
                return
            }
            binding.clCouponTagsBar.visibility = View.VISIBLE

            // Tag text, arrow and background tint all follow isFromBuy123, so the bar is themed as
            // one unit.
            binding.tvCtaText.textColorResource = getColorResId()

            binding.ivArrow.setBackgroundResource(
                if (ProjectXInitializedManager.isFromBuy123)
                    R.drawable.ic_announcement_message_chevron_right_buy123
                else
                    R.drawable.ic_announcement_message_chevron_right
            )

            val shape = Shape(
                R.drawable.bg_corners_f9f9f9_4,
                null,
                if (ProjectXInitializedManager.isFromBuy123) R.color.color_orange_fff0e6 else R.color.color_red_FEECEA,
                null
            )
            Utils.setBackgroundShape(binding.root.context, binding.clCouponTagsBar, shape)

            // Cleared first because the holder is reused, so tags from a previous item would
            // otherwise stay; a null discounts list leaves the bar empty.
            binding.llCouponTags.removeAllViews()
            it.discounts?.forEach { discount ->
                binding.llCouponTags.addView(getTag(discount))
            }
        }
    }

    /**
     * Builds one single-line white tag per discount string, with 8dp margins on left, top and
     * bottom and none on the right, so consecutive tags are spaced only by their left margin.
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
            setBackgroundResource(R.drawable.bg_coupon_tag)
            text = discount
            textSize = 14f
            textColorResource = R.color.white
        }.apply {
            // The tint is applied after the background resource is set, so the tagColor from
            // construction replaces the drawable's own colour.
            this.background?.let { DrawableCompat.setTint(it, tagColor) }
        }
    }

    /**
     * The promotion check splits the row in two: with a promotion every price block is hidden;
     * without one, primary, secondary and GMC views are filled in that order.
     */
    private fun setPriceInfoView(
        data: CommodityData,
        itemViewActionListener: ItemViewActionListener?
    ) {
        val primary = data.commodity?.wordings?.primary
        val secondary = data.commodity?.wordings?.secondary

        // When there is no promotion, setPrimaryPriceView, called below, sets this background
        // again from the primary style.
        binding.llPrimaryPrice.background = if (ProjectXInitializedManager.isFromBuy123)
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_corners_8_fff0e6)
        else
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_corners_8_feecea)

        if (data.commodity?.promotion != null) {
            binding.llPrimaryPrice.isGone = true
            binding.llSecondaryPrice.isGone = true
            binding.groupSecondaryPrice.isGone = true
            binding.tvSeeMorePackage.isGone = true
        } else {
            binding.llPrimaryPrice.isVisible = true
            binding.llSecondaryPrice.isVisible = true
            binding.tvSeeMorePackage.isVisible = true
            setPrimaryPriceView(primary, secondary, itemViewActionListener)
            setSecondaryView(secondary)
            // Must run after setSecondaryView: for GMC rows it hides the secondary group that
            // setSecondaryView may just have shown.
            setGsaView(data, itemViewActionListener)
        }
        setDirectBuyBtn(data)
    }

    private fun setReviewsInfoView(data: CommodityData) {
        // The average is assigned as is, including null, before the count check decides whether
        // the count group shows.
        binding.tvCommodityRattingAvg.text = data.commodity?.reviewsInfo?.reviewsAvg
        val reviewsCount = data.commodity?.reviewsInfo?.reviewsCount
        if (!reviewsCount.isNullOrBlank()) {
            // The span starts at index 2, after the opening bracket and space, and ends at 2 plus
            // the count length. For example, with a count of "35" the span covers indices 2 to 4,
            // so only "35" takes the dark colour.
            val spannableStringBuilder = SpannableString("( $reviewsCount 評價 )")
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_black_3b
                    )
                ),
                2,
                2 + reviewsCount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvCommodityRattingCount.text = spannableStringBuilder
            binding.groupRattingCount.isVisible = true
        } else {
            binding.groupRattingCount.isGone = true
        }

        val soldCount = data.commodity?.soldCount.orEmpty()
        // Visibility tracks only whether soldCount is blank; the text chosen below may still be a
        // fixed label.
        binding.groupSoldCount.isVisible = (data.commodity?.soldCount.isNullOrBlank().not())
        binding.tvSoldCount.text =
            if (soldCount.isBlank() || isNumeric(soldCount).not()) {
                if (soldCount.isBlank()) {
                    ""
                } else {
                    "搶購中"
                }
            } else {
                // For a count of "120" the span runs from 0 to 3, colouring just the number and
                // not the suffix.
                SpannableString("$soldCount 人購買").apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.color_black_3b
                            )
                        ),
                        0,
                        (data.commodity?.soldCount?.length ?: 0),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

        if (data.commodity?.ticket == true) {
            binding.groupQuestion.isVisible = true
            // The leading space shifts the number by one, so the span ends at length plus one. For
            // a ticketCount of "12" it covers indices 0 to 3, the space and the digits.
            data.commodity?.ticketCount?.let { ticketCount ->
                SpannableString(" $ticketCount 問答").let { ss ->
                    ss.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.color_black_3b)),
                        0,
                        ticketCount.length + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.tvQuestionCount.text = ss
                }
            } ?: run {
                // A null ticketCount still shows the group, with the label and no number.
                binding.tvQuestionCount.text = "問答"
            }
        } else {
            binding.groupQuestion.isGone = true
        }
    }

    private fun setDirectBuyBtn(data: CommodityData) {
        // These two values feed only the log line below; the visibility decision reads the model
        // fields directly.
        val isAvailable = data.commodity?.soldout == false
        val launchTimestamp = data.commodity?.startTs?.convertToLong()
        XLog.i("ItemMainAdapter", "setDirectBuyBtn: $isAvailable, $launchTimestamp,")

        // Hidden when sold out, or when explicitly not sold out and on countdown sale. A null
        // soldout skips both tests, so soldout null with isCountDownSale true still shows the
        // button.
        if (data.commodity?.soldout == true || (data.commodity?.soldout == false && data.commodity?.isCountDownSale == true)) {
            binding.llDirectBuy.isGone = true
            return
        }
        binding.llDirectBuy.isVisible = true
        binding.llDirectBuy.background = if (ProjectXInitializedManager.isFromBuy123)
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_viewcartgocheckout_gocheckouttxt)
        else ContextCompat.getDrawable(itemView.context, R.drawable.bg_viewcartgocheckout_gocheckouttxt_pcone)

        // Reset to the default text-plus-no-icon state before the when block, so each bind starts
        // from the same base.
        binding.tvBuy.isVisible = true
        binding.ivOrderGetDiscount.isGone = true
        // The alcohol branch is tested first and wins over click_discount. When neither matches,
        // tvBuy keeps whatever text it already has.
        when {
            data.commodity?.alcohol != null ->
                binding.tvBuy.text = binding.root.context.getString(R.string.go_to_select)
            data.commodity?.priceDiscountType == "click_discount" -> {
                binding.tvBuy.isGone = true
                binding.ivOrderGetDiscount.isVisible = true
            }
        }
    }

    private fun setGsaView(data: CommodityData, itemViewActionListener: ItemViewActionListener?) {
        // Only GMC rows are changed; other rows keep the connections from the layout file or from
        // earlier binds.
        if (itemViewActionListener?.isFromGmc == true) {
            binding.groupSecondaryPrice.isGone = true

            // With a secondary wording present, the primary price block is anchored from the
            // parent start to the GMC see-more view, below the original price, and that view is
            // shown.
            data.commodity?.wordings?.secondary?.let {
                val constraintLayout = binding.clCommodityInfo
                val constraintSet = ConstraintSet()
                constraintSet.clone(constraintLayout)
                constraintSet.connect(R.id.ll_primary_price, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(R.id.ll_primary_price, ConstraintSet.END, R.id.tv_see_more_package_gmc, ConstraintSet.START)
                constraintSet.connect(R.id.ll_primary_price, ConstraintSet.TOP, R.id.tv_display_original_price, ConstraintSet.BOTTOM)
                constraintSet.applyTo(constraintLayout)
                binding.tvSeeMorePackageGmc.isVisible = true
            }
        }
    }

    private fun setSecondaryView(secondary: Secondary?) {
        // A null secondary hides the whole group; otherwise price, suffix and unit text are filled
        // and coloured together.
        if (secondary == null) {
            binding.groupSecondaryPrice.isGone = true
        } else {
            binding.groupSecondaryPrice.isVisible = true
            binding.tvSecondaryPrice.text = secondary.displayPrice
            binding.tvSecondarySuffix.text = secondary.displayPriceSuffix
            // Style "golden" gives the fixed golden colour; any other style, including null, gives
            // the colour resource from getColorResId.
            binding.tvSecondaryPrice.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (secondary.style == "golden")
                        R.color.color_golden_ff9b00
                    else
                        getColorResId()
                )
            )
            binding.tvSecondarySuffix.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (secondary.style == "golden")
                        R.color.color_golden_ff9b00
                    else
                        getColorResId()
                )
            )
            binding.tvSecondaryUnitText.text = secondary.unitText
        }
    }

    private fun setPrimaryPriceView(
        primary: Primary?,
        secondary: Secondary?,
        itemViewActionListener: ItemViewActionListener?
    ) {
        // For null or empty tags, a single empty text view is added in place of tags; otherwise
        // one view is added per tag, always after clearing the previous item's tags.
        if (primary?.tags.isNullOrEmpty()) {
            binding.llPrimaryTags.removeAllViews()
            binding.llPrimaryTags.addView(AppCompatTextView(binding.root.context).apply { text = "" })
        } else {
            binding.llPrimaryTags.removeAllViews()
            primary?.tags?.forEach { primaryTag ->
                binding.llPrimaryTags.addView(getPrimaryTag(primaryTag))
            }
        }

        // Style "golden" gives the bordered golden background; any other style replaces the
        // theme-dependent background set in setPriceInfoView with the fixed one named here.
        binding.llPrimaryPrice.background = if (primary?.style == "golden")
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_radius_8_color_ffebcc_border_1_ff9b00)
        else
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_corners_8_fff0e6)

        binding.tvPrimaryPrice.text = primary?.displayPrice
        // The suffix is hidden on GMC rows but its text is still set, so turning visibility back
        // on shows current data.
        binding.tvPrimarySuffix.isVisible = itemViewActionListener?.isFromGmc != true
        binding.tvPrimarySuffix.text = primary?.displayPriceSuffix
        binding.tvPrimaryPrice.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (primary?.style == "golden")
                    R.color.color_golden_ff9b00
                else
                    getColorResId()
            )
        )
        binding.tvPrimarySuffix.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (primary?.style == "golden")
                    R.color.color_golden_ff9b00
                else
                    getColorResId()
            )
        )
        binding.tvUnitText.text = primary?.unitText
    }

    /**
     * Builds a bold white tag with 4dp right margin and 8dp side padding. Its background depends
     * on style: "coupon" is tinted with tagColor, "golden_coupon" uses the golden drawable, and
     * any other style, including null, uses the best-price drawable.
     */
    private fun getPrimaryTag(primaryTag: PrimaryTag): AppCompatTextView {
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
            text = primaryTag.text
            textColorResource = R.color.white
        }.apply {
            if (primaryTag.style == "coupon") {
                this.setBackgroundResource(R.drawable.bg_primary_tag)
                this.background?.let { DrawableCompat.setTint(it, tagColor) }
            } else if (primaryTag.style == "golden_coupon") {
                this.setBackgroundResource(R.drawable.ic_primary_tag_golden)
            } else {
                this.setBackgroundResource(R.drawable.ic_best_price_tag)
            }
        }
    }

    private fun setDisplayOriginalTextView(data: CommodityData) {
        val displayTextString = getDisplayOriginalPriceText(data)

        // Shown only without a promotion and with a non-blank text; the text is struck through by
        // addDeleteLine and coloured via getColorResId.
        if (data.commodity?.promotion == null &&
            displayTextString.isNotBlank()
        ) {
            binding.tvDisplayOriginalPrice.isVisible = true
            binding.tvDisplayOriginalPrice.text = displayTextString.addDeleteLine()
            binding.tvDisplayOriginalPrice.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    getColorResId()
                )
            )
        } else {
            binding.tvDisplayOriginalPrice.isGone = true
        }
    }

    /**
     * Concatenates prefix, price and suffix, each null becoming empty. For example, prefix "$",
     * price "999" and a null suffix give "$999"; all three null give "", which hides the view.
     */
    private fun getDisplayOriginalPriceText(data: CommodityData): String {
        return "${data.commodity?.wordings?.displayOriginalPricePrefix ?: ""}${data.commodity?.wordings?.displayOriginalPrice ?: ""}${data.commodity?.wordings?.displayOriginalPriceSuffix ?: ""}"
    }

    /**
     * A null business is looked up as an empty key. The method first hides everything when there
     * is neither an icon URL nor a store name, then moves the store name left when only the name
     * exists, and finally shows the group only for the "pcone" source site.
     */
    private fun setMerchantView(data: CommodityData) {
        if (getBusinessIconUrl(data.commodity?.business ?: "").isNullOrBlank() &&
            data.commodity?.merchant?.storeName.isNullOrBlank()
        ) {
            binding.groupMerchant.isGone = true
            return
        }

        if (getBusinessIconUrl(data.commodity?.business ?: "").isNullOrBlank() &&
            data.commodity?.merchant?.storeName.isNullOrBlank().not()
        ) {
            binding.ivBusinessIcon.isGone = true
            // Hiding the icon alone would leave the store name anchored to a gone view, so the
            // constraints are rebuilt to pin it to the parent.
            setNoIconMerchantConstrain()
        }

        if (data.commodity?.source_site == "pcone") {
            binding.groupMerchant.isVisible = true
            binding.tvStoreName.text = data.commodity?.merchant?.storeName
            binding.tvStoreRattingCount.text = data.commodity?.merchant?.reviewsAvg
        } else {
            binding.groupMerchant.isGone = true
        }
    }

    /**
     * Pins the store name to the parent's top and start with zero margin and chains it above the
     * commodity name. It then centres the rating star and rating count vertically on the store
     * name row; applyTo commits all connections at once.
     */
    private fun setNoIconMerchantConstrain() {
        val constraintLayout = binding.clCommodityInfo
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(
            R.id.tv_store_name,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        constraintSet.connect(
            R.id.tv_store_name,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.tv_store_name,
            ConstraintSet.BOTTOM,
            R.id.tv_commodity_name,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.tv_commodity_name,
            ConstraintSet.TOP,
            R.id.tv_store_name,
            ConstraintSet.BOTTOM
        )

        constraintSet.connect(
            R.id.iv_store_ratting_star,
            ConstraintSet.TOP,
            R.id.tv_store_name,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.iv_store_ratting_star,
            ConstraintSet.BOTTOM,
            R.id.tv_store_name,
            ConstraintSet.BOTTOM
        )

        constraintSet.connect(
            R.id.tv_store_ratting_count,
            ConstraintSet.TOP,
            R.id.tv_store_name,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            R.id.tv_store_ratting_count,
            ConstraintSet.BOTTOM,
            R.id.tv_store_name,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Visibility depends only on whether the URL is null: an empty-string URL still shows the
     * block and is passed to setPath as is.
     */
    private fun setBusinessIcon(data: CommodityData) {
        val business = data.commodity?.business ?: ""
        val url = getBusinessIconUrl(business)
        val fullTitle = GeneralInfoManager.getGeneralInfo()?.businessIcons?.get(business)?.fullTitle
        val businessTag = GeneralInfoManager.getGeneralInfo()?.businessIcons?.get(business)?.businessTag
        val height = GeneralInfoManager.getGeneralInfo()?.businessIcons?.get(business)?.height?.toInt()
        val width = GeneralInfoManager.getGeneralInfo()?.businessIcons?.get(business)?.width?.toInt()

        if (url == null) {
            binding.llBusinessModel.isGone = true
        } else {
            binding.llBusinessModel.isVisible = true
            binding.ivBusinessIcon.setPath(url, itemView.context)
            // The tag image is loaded with a possibly null URL when the business entry has no tag.
            binding.ivBusinessTagImage.setPath(businessTag?.url, itemView.context)
        }
    }

    /**
     * Returns null when general info, the icon map or the entry for the key is missing.
     */
    private fun getBusinessIconUrl(businessModel: String): String? {
        return GeneralInfoManager.getGeneralInfo()?.businessIcons?.get(businessModel)?.url
    }

    private fun setPlacardsLayout(
        placards: List<Placard>?,
        lifecycleScope: LifecycleCoroutineScope?,
        itemViewActionListener: ItemViewActionListener?
    ) {
        // Cleared each bind so recycled rows start with no placards.
        binding.placardLayout.removeAllViews()
        placards?.forEach {
            // A placard is added only when a listener exists and returns a non-blank reward
            // condition; with no listener, nothing is added.
            itemViewActionListener?.findRewardCondition(it)?.let { rewardCondition ->
                if (rewardCondition.isNotBlank()) {
                    addPlacardLayout(it, rewardCondition, lifecycleScope, itemViewActionListener)
                }
            }
        }
    }

    private fun addPlacardLayout(
        data: Placard?,
        rewardCondition: String,
        lifecycleScope: LifecycleCoroutineScope?,
        itemViewActionListener: ItemViewActionListener?
    ) {
        // A null placard adds nothing; rewardCondition has already been checked as non-blank by
        // the caller.
        if (data == null) return

        // Inflated with no parent, so the root's layout attributes are not applied; addView below
        // then attaches it to the placard container.
        PlacardLayoutBinding.inflate(
            LayoutInflater.from(binding.root.context),
            null
        ).let {
            it.placardText.text = data.content?.text?.body
            it.placardText.setTextColor(Utils.parseColor(data.content?.text?.color))
            // mutate() gives this view its own drawable state, so tinting it does not recolour
            // other views that load the same background resource.
            DrawableCompat.wrap(it.placardText.background.mutate()).apply {
                DrawableCompat.setTint(this, Utils.parseColor(data.content?.background?.color))
                it.placardText.background = this
            }
            // The question icon gets a click handler only when a lifecycle scope is given; without
            // one, tapping it does nothing here.
            lifecycleScope?.let { scope ->
                it.linePointsQuestion.setOnClickListener(
                    object : OnSingleClickListener(scope) {
                        override fun onSingleClick(v: View) {
                            itemViewActionListener?.openFeedbackBottomSheet(rewardCondition)
                        }
                    }
                )
            }
            binding.placardLayout.addView(it.root)
        }
    }
}
