/*
 * Shows commodity suggestions for an autocomplete page as RecyclerView rows.
 * setGuessYouRLookingForData replaces the whole backing list and notifies the adapter.
 * onCreateViewHolder inflates one row layout and records the parent's Context. onBindViewHolder
 * then uses that Context for price colors and deeplink strings.
 * ProjectXInitializedManager.isFromBuy123 selects the price color, the business tag map and the
 * deeplink prefix used for every row.
 */
package com.dradadex.projectx.search.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowAutoCompleteRecommendItemBinding
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.setVisibleOrInvisible

/**
 * Data: Commodity
 */
class XAutoCompletePageCommodityAdapter(
	val lifecycleScope: LifecycleCoroutineScope?,
): RecyclerView.Adapter<XAutoCompletePageCommodityAdapter.SuggestionPageModuleCommodityViewHolder>() {

	/**
	 * Set only in onCreateViewHolder. While it is null, binding skips the price colors and a click
	 * opens nothing.
	 */
	private var context: Context? = null

	/**
	 * Changed in place only by setGuessYouRLookingForData; its size is the item count.
	 */
	private var guessYouRLookingForData : ArrayList<XProjSearchResultDataCommodity> = arrayListOf()
	fun setGuessYouRLookingForData(
		data: List<XProjSearchResultDataCommodity>?
	) {
		// Null input leaves the current rows untouched, while an empty list clears them all.
		if (data != null) {
			val curSize = this.guessYouRLookingForData.size
			this.guessYouRLookingForData.clear()
			// Removal is reported before the new items are added, so the adapter never sees a
			// count that disagrees with the list. Example: with 3 old and 5 new items, it reports
			// range 0..2 removed, then range 0..4 inserted.
			notifyItemRangeRemoved(0, curSize)
			this.guessYouRLookingForData.addAll(data)
			notifyItemRangeInserted(0, data.size)
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): SuggestionPageModuleCommodityViewHolder {
		// Overwritten each time a holder is created; every holder comes from the same parent, so
		// the value stays the same.
		this.context = parent.context
		// 建立 itemView, 關聯 viewBinding and viewHolder
		val binding = RowAutoCompleteRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return SuggestionPageModuleCommodityViewHolder(binding)
	}

	override fun onBindViewHolder(holder: SuggestionPageModuleCommodityViewHolder, position: Int) {
		XLog.d("AutoCompleteModuleAdapter", "AutoCompleteTextAdapter, onBindViewHolder: position=${position}, holder.itemViewType=${holder.itemViewType}")

		// Every field below reads guessYouRLookingForData[position], so position must stay below
		// the list size.
		val binding: RowAutoCompleteRecommendItemBinding = holder.binding

		// Both branches set all three colors because holders are recycled. Setting only one branch
		// would let a reused row keep another row's color.
		context?.let {
			if (ProjectXInitializedManager.isFromBuy123) {
				binding.recommendItemFinalDiscountTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_orange_f6b))
				binding.recommendItemFinalPriceTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_orange_f6b))
				binding.recommendItemFinalPriceUnitTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_orange_f6b))
			}
			else {
				binding.recommendItemFinalDiscountTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_red_f7422f))
				binding.recommendItemFinalPriceTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_red_f7422f))
				binding.recommendItemFinalPriceUnitTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_red_f7422f))
			}
		}

		binding.recommendItemOriginPriceTextView.text = guessYouRLookingForData[position].wordings?.displayOriginalPrice //: String?
		// OR adds strike-through to the existing flags. Repeating it on a recycled view changes
		// nothing, because OR with a flag already set has no effect.
		binding.recommendItemOriginPriceTextView.paintFlags = binding.recommendItemOriginPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

		binding.recommendItemFinalDiscountTextView.text = guessYouRLookingForData[position].wordings?.primary?.label //: String?
		binding.recommendItemFinalPriceTextView.text = guessYouRLookingForData[position].wordings?.primary?.displayPrice //: String?
		binding.recommendItemFinalPriceUnitTextView.text = guessYouRLookingForData[position].wordings?.primary?.displayPriceSuffix //: String?

		// --------------------------------------------------------------------------------------
		binding.recommendItemNameTextView.text = guessYouRLookingForData[position].name //: String?

		// 只有展示的 index 才會關心 priceDisplayType =="click_discount"
		binding.recommendItemDiscountAfterBoughtImageView.setVisibleOrGone(guessYouRLookingForData[position].priceDisplayType=="click_discount")

		// 設定圖片: images.frames, adult
		binding.recommendItemImageView.setData(
			Images(
				original = null,
				frames = guessYouRLookingForData[position].images?.frames,
				small = guessYouRLookingForData[position].images?.small,
			),
			isAdult = (guessYouRLookingForData[position].adult ?: true) && ProjectXInitializedManager.isAdult.not(),
			isFromBuy123 = ProjectXInitializedManager.isFromBuy123
		)

		// Business tag icon URL, looked up by the commodity's business key
		val imageUrl = if (guessYouRLookingForData[position].business.isNullOrEmpty()) {
			// Hides the tag right away. imageUrl becomes null, so the blank check further down
			// hides it again.
			binding.recommendItemTypeTagImageView.setVisibleOrInvisible(false)
			null
		} else if (ProjectXInitializedManager.isFromBuy123) {
			// The `?: ""` only satisfies the nullable key type; this branch runs only when
			// business is non-empty.
			GeneralInfoManager.getGeneralInfo()?.businessForList?.buy123Business?.get(guessYouRLookingForData[position].business ?: "")?.right?.url
		} else {
			GeneralInfoManager.getGeneralInfo()?.businessForList?.pconeBusiness?.get(guessYouRLookingForData[position].business ?: "")?.right?.url
		}
		val log = "this=${imageUrl}, sourceSite=${guessYouRLookingForData[position].sourceSite}, business=${guessYouRLookingForData[position].business}, buy123Business=${GeneralInfoManager.getGeneralInfo()?.businessForList?.buy123Business?.get(imageUrl)?.right?.url} " +
				", pconeBusiness=${GeneralInfoManager.getGeneralInfo()?.businessForList?.pconeBusiness?.get(imageUrl)?.right?.url}"
		XLog.e("AutoCompleteModuleAdapter999", log)

		// INVISIBLE rather than GONE keeps the tag's space, so rows with and without a tag line
		// up.
		if (imageUrl.isNullOrBlank()) {
			binding.recommendItemTypeTagImageView.setVisibleOrInvisible(false)
		} else {
			binding.recommendItemTypeTagImageView.setVisibleOrInvisible(true)

			// Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL. The width is left unconstrained
			// while the height is fixed at 16dp.
			Glide.with(binding.recommendItemTypeTagImageView.context)
				.load(imageUrl)
				.override(Int.MIN_VALUE, Utils.dpToPx(16))
				.into(binding.recommendItemTypeTagImageView)
		}

		// 點擊開啟 產品頁
		lifecycleScope?.let { scope ->
			holder.itemView.setOnClickListener(
				object : OnSingleClickListener(scope) {
					// Runs only when lifecycleScope is non-null; otherwise no click listener is
					// set and the row cannot be tapped. OnSingleClickListener takes the scope,
					// presumably to filter repeated taps.
					override fun onSingleClick(v: View) {
						// position is captured when the row is bound, so the click uses the data
						// from that bind.
						context?.let { itemContext ->
							val commodityUri = if (ProjectXInitializedManager.isFromBuy123) itemContext.getString(R.string.deeplink_buy123_prefix) + "${guessYouRLookingForData[position].displayId}" else itemContext.getString(R.string.deeplink_pcone_prefix) + "${guessYouRLookingForData[position].displayId}"
							// Channel carries the zero-based row index; for example, the third row
							// gives "a_searchBar_suggestItem_2".
							val channel = "a_searchBar_suggestItem_${position}"

							DeeplinkHandler.goHandleDeeplink(itemContext, commodityUri, channel)
						}
					}
				}
			)
		}

		// --------------------------------------------------------------------------------------
		binding.recommendItemBottomDivider.setVisibleOrGone(position < itemCount -1)
	}

	/**
	 * Also decides the bottom divider, which is hidden only on the last row (position itemCount -
	 * 1).
	 */
	override fun getItemCount() = guessYouRLookingForData.size

	/**
	 * Holds the generated binding so each bind reaches the row's views without findViewById.
	 */
	class SuggestionPageModuleCommodityViewHolder(
		val binding: RowAutoCompleteRecommendItemBinding
	) : RecyclerView.ViewHolder(binding.root)
}
