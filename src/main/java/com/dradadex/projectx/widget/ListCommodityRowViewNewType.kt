/*
 * A list-row view that binds one commodity record into an inflated layout: reward tags, service
 * tag icons, the product image, the price with a smaller leading dollar sign, a business tag icon
 * loaded through Glide, the name, the rating, the sold count, the favourite click and one feature
 * label. The init block inflates the binding and builds a placeholder feature tag before any
 * setData call can run. Each setData clears the tag containers and refills them. It reuses child
 * views held in per-instance ArrayMaps keyed by content strings, so a view built for one record is
 * reattached when a later record produces the same key.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.ArrayMap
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
import com.dradadex.projectx.databinding.RowListCommodityViewNewTypeBinding
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

/**
 * Row view built on BaseGridCommodityRowView with the generated
 * RowListCommodityViewNewTypeBinding; init stores the inflated binding in the inherited _binding,
 * which setData then reads through binding.
 */
class ListCommodityRowViewNewType constructor(val mContext: Context, attr: AttributeSet)
    : BaseGridCommodityRowView<RowListCommodityViewNewTypeBinding>(mContext, attr) {

    private val tag: String = ListCommodityRowViewNewType::class.java.simpleName
    /**
     * Reward tag roots keyed by reward name concatenated with reward text, for rewards whose icon
     * has no condition; for example name "coupon" and text "10%" give key "coupon10%".
     */
    private val rewardTagsMap = ArrayMap<String, View?>()
    /**
     * Reward tag roots for conditional rewards, keyed by the icon's condition string concatenated
     * with the reward text rather than by the reward name.
     */
    private val rewardConditionsMap = ArrayMap<String, View?>()
    /**
     * Service tag image views keyed by the raw tag string; each one is built once and reattached
     * on later binds.
     */
    private val serviceTagsMap = ArrayMap<String, AppCompatImageView?>()
    private var inflater: LayoutInflater? = null
    /**
     * Feature tag views keyed by label wording; style is fixed at creation, while colours, image
     * and highlight are reapplied on each bind.
     */
    private val flexBoxTagCustomViewMap = ArrayMap<String, FlexBoxTagCustomView?>()
    /**
     * Assigned in init through createFlexBoxTagCustomViewEmpty; reading it before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var flexBoxTagCustomViewEmpty: FlexBoxTagCustomView

    init {
        XLog.d(tag, "init, context=$mContext")
        inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this view right away.
        _binding = RowListCommodityViewNewTypeBinding.inflate(inflater!!, this, true)

        // Must run in init, because bindFeatureTags adds this placeholder whenever a record has
        // null labels.
        createFlexBoxTagCustomViewEmpty(mContext)
    }

    /**
     * Rebinds every part of the row from one record and records the adapter position;
     * favorClickListener may be null, and then favourite taps do nothing.
     */
    override fun setData(baseListCommodityData: BaseListCommodityData, position: Int, favorClickListener: BaseGridCommodityRowView.FavorClickListener?) {
        this.position = position
        XLog.e(tag, "setData, position=$position, searchedCommodity.name=${baseListCommodityData.name}, binding=$binding")
        binding?.apply {
            searchPageConstraintLayout.clipToOutline = false

            // Clearing detaches the cached tag views from the previous bind, so their parent
            // becomes null and the parent checks below let them be added again.
            rewardTagFlexBoxLayout.removeAllViews()

            // Each reward takes one of two paths: unconditional when the name is non-blank, an
            // icon is found and its condition is blank; conditional when the icon's condition is
            // non-blank and the matching condition passes isValuePrefixMatchCookie. A reward with
            // no icon, or with a blank name and a blank condition, shows nothing.
            baseListCommodityData.rewards?.forEach { searchedCommodityReward ->
                val rewardIcon = GeneralInfoManager.getGeneralInfo()?.findRewardIcon(searchedCommodityReward.name)

                if (!searchedCommodityReward.name.isNullOrBlank() && rewardIcon != null && rewardIcon.condition.isNullOrBlank()) {

                    if (!rewardTagsMap.containsKey(searchedCommodityReward.name + searchedCommodityReward.text)) {
                        XLog.e(tag, "rewardTagsMap.not containsKey ${searchedCommodityReward.name}${searchedCommodityReward.text}")
                        val itemRewardTagLayoutBinding = RewardTagLayoutBinding.inflate(LayoutInflater.from(rewardTagFlexBoxLayout.context), rewardTagFlexBoxLayout, false)
                        itemRewardTagLayoutBinding.apply {
                            tagBg.backgroundColor = Utils.parseColor(rewardIcon.backgroundColor, "#FFFFFF")
                            tagIcon.setPath(rewardIcon.image, rewardTagFlexBoxLayout.context)
                            tagText.textColor = Utils.parseColor(rewardIcon.textColor)
                            tagText.text = searchedCommodityReward.text
                        }

                        rewardTagsMap[searchedCommodityReward.name + searchedCommodityReward.text] = itemRewardTagLayoutBinding.root
                    } else {
                        XLog.e(tag, "rewardTagsMap containsKey ${searchedCommodityReward.name}${searchedCommodityReward.text}")
                    }
                    // addView throws if the view already has a parent, so this check matters: two
                    // rewards in one record with the same name and text share one cached view, and
                    // only one tag is shown.
                    rewardTagsMap[searchedCommodityReward.name + searchedCommodityReward.text]?.let { if (it.parent == null) rewardTagFlexBoxLayout.addView(it) }
                } else {
                    val rewardCondition = GeneralInfoManager.getGeneralInfo()?.findRewardCondition(rewardIcon?.condition)
                    // A null rewardIcon makes the condition null, which counts as blank, so this
                    // branch is skipped for rewards without an icon.
                    if (!rewardIcon?.condition.isNullOrBlank() && rewardCondition?.isValuePrefixMatchCookie() == true) {

                        if (!rewardConditionsMap.containsKey(rewardIcon?.condition + searchedCommodityReward.text)) {
                            XLog.e(tag, "rewardTagsMap.not containsKey ${rewardIcon?.condition}${searchedCommodityReward.text}")
                            val itemRewardTagLayoutBinding = RewardTagLayoutBinding.inflate(LayoutInflater.from(rewardTagFlexBoxLayout.context), rewardTagFlexBoxLayout, false)
                            itemRewardTagLayoutBinding.apply {
                                tagBg.backgroundColor = Utils.parseColor(rewardIcon?.backgroundColor, "#FFFFFF")
                                tagIcon.setPath(rewardIcon?.image, rewardTagFlexBoxLayout.context)
                                tagText.textColor = Utils.parseColor(rewardIcon?.textColor)
                                tagText.text = searchedCommodityReward.text
                            }

                            // The condition is known to be non-blank here; the let only satisfies
                            // nullability for the map key.
                            rewardIcon?.condition?.let {
                                rewardConditionsMap[it + searchedCommodityReward.text] = itemRewardTagLayoutBinding.root
                            }
                        } else {
                            XLog.e(tag, "rewardTagsMap containsKey ${rewardIcon?.condition}${searchedCommodityReward.text}")
                        }
                        rewardIcon?.condition?.let {
                            rewardConditionsMap[it + searchedCommodityReward.text]?.let { view -> if (view.parent == null) rewardTagFlexBoxLayout.addView(view) }
                        }
                    }
                }
            }

            // Unlike the reward tags, service tags are added without a parent check, so they
            // depend on this clear to detach the cached views first.
            llServiceTag.removeAllViews()
            XLog.d("searchedCommodity.tags", "searchedCommodity.tags: ${baseListCommodityData.tags}")
            // distinct keeps each tag to one addView per bind; a repeated tag would otherwise add
            // the same cached view twice and throw.
            baseListCommodityData.tags?.distinct()?.forEach { tag ->
                if (tag.isNotBlank()) {
                    if (!serviceTagsMap.containsKey(tag)) {
                        XLog.e(this@ListCommodityRowViewNewType.tag, "serviceTagsMap.not containsKey $tag")
                        val item = AppCompatImageView(llServiceTag.context).apply {
                            // Icons are a fixed 18dp high with wrapped width and a 4dp right
                            // margin between them.
                            val itemHeight = Utils.dpToPx(18)
                            val itemParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, itemHeight).apply {
                                setMargins(0, 0, Utils.dpToPx(4), 0)
                            }
                            layoutParams = itemParams
                            setPath(GeneralInfoManager.getSpecificTagIconBy(tag), this.context)
                        }
                        serviceTagsMap[tag] = item
                    } else {
                        XLog.e(this@ListCommodityRowViewNewType.tag, "serviceTagsMap containsKey $tag")
                    }
                    llServiceTag.addView(serviceTagsMap[tag])
                }
            }

            //region - Set View
            searchPageImageView.setData(Images(null, baseListCommodityData.images?.frames,
                                               baseListCommodityData.images?.details?.getOrNull(0) ?: ""),
                    isAdult = baseListCommodityData.adult ?: false && !ProjectXInitializedManager.isAdult,
                    isFromBuy123 = ProjectXInitializedManager.isFromBuy123())
            searchPageFinalPriceTextView.text = modifySizeOfDollarSymbol(baseListCommodityData.wordings?.primary?.displayPrice)
            searchPagePriceSuffixTextView.text = baseListCommodityData.wordings?.primary?.displayPriceSuffix

            // The price and its suffix share one colour: orange when isFromBuy123 is true, red
            // otherwise.
            context?.let {
                val colorStateListRes = if (ProjectXInitializedManager.isFromBuy123()) {
                    R.color.color_orange_f6b
                } else {
                    R.color.color_red_f7422f
                }
                searchPageFinalPriceTextView.setTextColor(ContextCompat.getColorStateList(it, colorStateListRes))
                searchPagePriceSuffixTextView.setTextColor(ContextCompat.getColorStateList(it, colorStateListRes))
            }

            // An empty business hides the icon and yields null; otherwise the business key is
            // looked up in the buy123 or pcone map, depending on isFromBuy123, and the left icon's
            // url is taken.
            val tagIconUrl = when {
                baseListCommodityData.business.isNullOrEmpty() -> {
                    searchPageTagImageView.setVisibleOrGone(false)
                    null
                }
                ProjectXInitializedManager.isFromBuy123() -> GeneralInfoManager.getGeneralInfo()?.businessForList?.buy123Business?.get(baseListCommodityData.business)?.left?.url
                else -> GeneralInfoManager.getGeneralInfo()?.businessForList?.pconeBusiness?.get(baseListCommodityData.business)?.left?.url
            }
            // A null or blank url, including a failed lookup at any step of the chain, hides the
            // tag image.
            if (tagIconUrl.isNullOrBlank()) {
                searchPageTagImageView.setVisibleOrGone(false)
            } else {
                searchPageTagImageView.setVisibleOrGone(true)
                // The image is requested at its original width and a 22dp height.
                Glide.with(searchPageTagImageView.context)
                        .load(tagIconUrl)
                        .override(Target.SIZE_ORIGINAL, Utils.dpToPx(22))
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                // Hide the tag icon when it cannot be loaded
                                searchPageTagImageView.setVisibleOrGone(false)
                                // Returning false lets Glide continue its normal failure handling
                                // on the target after the view is hidden.
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                // Returning false lets Glide set the loaded drawable on the target
                                // as usual.
                                return false
                            }
                        })
                        .into(searchPageTagImageView)
            }

            searchPageItemNameTextView.text = baseListCommodityData.name

            // The rating is a string, so only the exact text "0" or a missing value hides it;
            // "0.0" stays visible. INVISIBLE keeps the view's space in the layout.
            val avgNumber = baseListCommodityData.reviewsInfo?.avg ?: "0"
            searchPageRankingTextView.visibility = if (baseListCommodityData.reviewsInfo?.avg.isNullOrEmpty() || avgNumber == "0") {
                View.INVISIBLE
            } else
                View.VISIBLE
            searchPageRankingTextView.text = avgNumber

            // The count is trimmed only for the zero test: "120" gives "120 搶購", while " 0 " or a
            // blank value gives "搶購中".
            val soldCount = baseListCommodityData.soldCount ?: "0"
            searchPageSoldCountTextView.text = if ((soldCount.isNotBlank() && soldCount.trim() != "0")) {
                "$soldCount 搶購"
            } else {
                "搶購中"
            }
            //endregion

            searchPageFavoriteButtonImageView.setOnClickListener {
                // Passes the opposite of the button's current selected state as the requested new
                // state; the selected state itself is not changed here.
                favorClickListener?.onFavorClicked(baseListCommodityData, !searchPageFavoriteButtonImageView.isSelected, position)
            }


            bindFeatureTags(this, baseListCommodityData)

        }
    }


    /**
     * Returns null for a null price; otherwise only the first character is sized to 14dp when it
     * is "$". For example, "$1,299" gets a 14dp "$" and the rest keeps the TextView's own size.
     */
    private fun modifySizeOfDollarSymbol(displayPrice: String?): SpannableString? {
        if (displayPrice == null) return null

        return SpannableString(displayPrice).apply {
            if (displayPrice.startsWith("$", true)) {
                setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Shows at most the first label. Null labels get the shared placeholder, an empty list shows
     * nothing, and a first label with blank wording also shows nothing.
     */
    private fun bindFeatureTags(row: RowListCommodityViewNewTypeBinding?,
                                searchedCommodity: BaseListCommodityData) {
        // Clearing first is what lets cached feature tags and the placeholder be added again
        // without a parent check.
        row?.searchPageFeatureTagFlexBox?.removeAllViews()
        if (searchedCommodity.labels != null) {
                searchedCommodity.labels?.forEachIndexed { index, element ->
                    XLog.d("XProjDefaultModuleAdapter", "0 element=${element}")

                    if (index == 0) { // only show label idx 0
                        if (!element.wording.isNullOrBlank()) {
                            // Feature tag views are cached by wording; label colours, images and
                            // highlight are applied again on every bind.
                            if (!flexBoxTagCustomViewMap.containsKey(element.wording)) {
                                XLog.e(tag, "flexBoxTagCustomViewMap.not containsKey ${element.wording}")
                                // Built once per wording with a fixed text size, padding, font and
                                // tag style; only the wording is set at creation and never changed
                                // afterwards.
                                val itemFlexBoxTagCustomView = FlexBoxTagCustomView(mContext).apply {
                                    setTagText(element.wording)
                                    this.setTagTextSize(12F)
                                    layoutParams = ConstraintLayout.LayoutParams(
                                            ConstraintLayout.LayoutParams.WRAP_CONTENT, Utils.dpToPx(22))
                                    setTagPadding(6, 1, 15, 1)
                                    setTagMargin(0, 0, 0, 0)
                                    setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)
                                    setTagTextColor(Utils.parseColor(element.text_color))
                                    setTagTextFont(ResourcesCompat.getFont(this@ListCommodityRowViewNewType.context, R.font.spartan_extra_bold))
                                    setTagIconBackgroundImage(element.extra_img)
                                    setTagBackgroundTint(element.background_color)
                                    isSelected = element.isHighlight ?: false
                                }
                                flexBoxTagCustomViewMap[element.wording] = itemFlexBoxTagCustomView
                            } else {
                                XLog.e(tag, "flexBoxTagCustomViewMap containsKey ${element.wording}")
                            }
                            // Colours, image and highlight are reapplied because a later record
                            // can reuse this cached view for the same wording with different
                            // styling.
                            flexBoxTagCustomViewMap[element.wording]?.let {
                                it.setTagTextColor(Utils.parseColor(element.text_color))
                                it.setTagIconBackgroundImage(element.extra_img)
                                it.setTagBackgroundTint(element.background_color)
                                it.isSelected = element.isHighlight ?: false
                                row?.searchPageFeatureTagFlexBox?.addView(it)
                            }

                        }
                    }
                }
            } else {
                // The one placeholder instance is shared by all binds of this row; it is detached
                // by the clear at the start of each call.
                row?.searchPageFeatureTagFlexBox?.addView(flexBoxTagCustomViewEmpty)
            }
        }


    /**
     * Builds the placeholder with no text, the same size, padding and style as real feature tags,
     * a transparent text colour resource, a fully transparent "#00000000" background tint and no
     * highlight.
     */
    private fun createFlexBoxTagCustomViewEmpty(context: Context) {
        flexBoxTagCustomViewEmpty = FlexBoxTagCustomView(context).apply {
            setTagText(null)
            this.setTagTextSize(12F)
            layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, Utils.dpToPx(22))
            setTagPadding(6, 1, 15, 1)
            setTagMargin(0, 0, 0, 0)
            setTagStyle(FlexBoxTagCustomView.TagStyle.GRID_LABEL_TAG_DISCOUNT_STORE)
            setTagTextColor(R.color.transparent)
            setTagBackgroundTint("#00000000")
            isSelected = false
        }

    }
}
