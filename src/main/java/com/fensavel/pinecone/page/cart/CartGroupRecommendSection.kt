/*
 * Shows a cart recommendation block as a single section item inside a sectioned RecyclerView. When
 * the held CartGroupRecommend has commodities, binding fills a title, a horizontal nested list of
 * commodities and a more-info link. Each bind builds a fresh nested adapter from the commodities
 * held at that moment. Taps go to the ApiCaller: the link opens more info, an item's icon button
 * opens a pre-select bottom sheet, and a tap on the row reports the item click.
 */
package com.fensavel.pinecone.page.cart

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowMainCartRecomendItemBinding
import com.dradadex.projectx.model.CartGroupRecommend
import com.dradadex.projectx.model.CartGroupRecommendCommodity
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.SpacingItemDecoration
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class CartGroupRecommendSection(
    private var isOversea: Boolean? = false,
    var lifecycleScope: LifecycleCoroutineScope,
    var apiCaller: ApiCaller,
    var cartGroupRecommend: CartGroupRecommend?
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.section_cart_group_recommendation)
        .build()
) {
    private val TAG: String = javaClass.simpleName

    /**
     * Built on each bind from the commodities held at that moment, so a cartGroupRecommend
     * assigned later shows its own list along with its title and more-info link.
     */
    private val cartGroupRecommendItemAdapter
        get() = CartGroupRecommendItemAdapter(
            isOversea,
            apiCaller,
            cartGroupRecommend?.commodities
        )

    // The whole recommendation block is a single item, shown only when there are commodities
    override fun getContentItemsTotal(): Int {
        return if (cartGroupRecommend?.commodities.isNullOrEmpty()) 0 else 1
    }

    /**
     * The view comes from the layout set through itemResourceId in the constructor.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return CartGroupRecommendSectionViewHolder(view)
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holders of any other type are left untouched.
        if (holder is CartGroupRecommendSectionViewHolder) {
            holder.cartGroupRecommendationTitleTv.apply {
                // A null title becomes empty text, and the view's visibility follows whether the
                // title is non-empty.
                this.text = cartGroupRecommend?.title.orEmpty()
                setVisibleOrGone(!cartGroupRecommend?.title.isNullOrEmpty())
            }

            holder.cartGroupRecommendationRv.apply {
                // Each read of the getter constructs a new adapter, so every bind swaps in a list
                // built from the current cartGroupRecommend.
                adapter = cartGroupRecommendItemAdapter
                // Without this count check, every rebind of the same holder would stack another
                // SpacingItemDecoration and widen the gaps. The one decoration adds 18 at the left
                // and right edges and 8 between items.
                if (this.itemDecorationCount == 0) {
                    addItemDecoration(
                        SpacingItemDecoration(
                            edge = SpacingItemDecoration.Edge(
                                left = 18,
                                top = 0,
                                right = 18,
                                bottom = 0,
                            ),
                            horizontal = SpacingItemDecoration.Horizontal(horizontalSpacing = 8),
                            null,
                            true
                        )
                    )
                }
            }

            holder.cartGroupRecommendationMoreInfoTv.apply {
                // The text is set even when the link is missing and the view is then hidden.
                this.text = cartGroupRecommend?.moreInfo?.title
                // A link made only of spaces counts as missing. Clearing the listener stops a
                // recycled view from keeping the click action of an earlier bind.
                if (cartGroupRecommend?.moreInfo?.appLink.isNullOrBlank()) {
                    this.setOnClickListener(null)
                    setVisibleOrGone(false)
                } else {
                    this.setOnClickListener {
                        // The lambda reads appLink at click time, so it uses whatever
                        // cartGroupRecommend holds then, not the value seen at bind.
                        apiCaller.openMoreInfo(
                            appLink = cartGroupRecommend?.moreInfo?.appLink
                        )
                    }
                    setVisibleOrGone(true)
                }
            }
        }
    }

    class CartGroupRecommendSectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val cartGroupRecommendationTitleTv: TextView =
            itemView.findViewById(R.id.cartGroupRecommendationTitleTv)
        val cartGroupRecommendationRv: RecyclerView =
            itemView.findViewById(R.id.cartGroupRecommendationRv)
        val cartGroupRecommendationMoreInfoTv: TextView =
            itemView.findViewById(R.id.cartGroupRecommendationMoreInfoTv)
    }

    /**
     * Adapter for the horizontal commodity row. apiCaller may be null, and then taps do nothing
     * because of the safe calls.
     */
    private class CartGroupRecommendItemAdapter(
        private var isOversea: Boolean? = false,
        val apiCaller: ApiCaller? = null,
        val commodities: List<CartGroupRecommendCommodity>?
    ) : RecyclerView.Adapter<CartGroupRecommendItemViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CartGroupRecommendItemViewHolder {
            // attachToParent is false because the RecyclerView adds the row view itself.
            val binding = RowMainCartRecomendItemBinding.inflate(
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                parent,
                false
            )
            return CartGroupRecommendItemViewHolder(binding = binding)
        }

        override fun getItemCount(): Int {
            // A null list gives zero rows.
            return commodities?.size ?: 0
        }

        override fun onBindViewHolder(
            holder: CartGroupRecommendItemViewHolder,
            position: Int
        ) {

            // If the position is past the end of the list, the row keeps whatever a previous bind
            // left in it.
            commodities?.getOrNull(position)?.let { item ->
                holder.binding.apply {
                    rowCartRecommendItemNameTextView.text = item.name
                    // A missing image is passed as an empty string.
                    rowCartRecommendItemImageView.setData(Images(null, null, item.image ?: ""), isFromBuy123 = ProjectXInitializedManager.isFromBuy123())
                    rowCartRecommendItemPriceText.text = item.price
                    rowCartRecommendItemOriginalPriceText.text = item.strikethroughPrice
                    // Or-ing adds the strikethrough and keeps the other paint flags, so repeated
                    // binds leave the flag set once.
                    rowCartRecommendItemOriginalPriceText.paintFlags =
                        rowCartRecommendItemOriginalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    // The listener captures position at bind time. At position 2 it sends ref
                    // "a_cart_cartRecommend_2" along with clickedHorizontalUpsellPosition 2, and a
                    // null displayId is sent as an empty string.
                    rowCartRecommendIconBgButton.setOnClickListener {
                        apiCaller?.openPreSelectBottomSheet(
                            SelectedPackageData(commodityData = null),
                            SelectedItemInfo(item.displayId ?: "", ""),
                            SelectedCartItemInfo(1, 0, ""),
                            "buyMore",
                            ref = "a_cart_cartRecommend_${position}",
                            isHorizontalUpsell = true,
                            clickedHorizontalUpsellPosition = position
                        )
                    }

                    // The whole row reports its bound position and commodity to the ApiCaller.
                    root.setOnClickListener {
                        apiCaller?.onCartRecommendItemClicked(
                            position = position,
                            item = item
                        )
                    }
                }
            }
        }
    }

    /**
     * The holder keeps the binding so onBindViewHolder can reach the row's views without lookups.
     */
    private class CartGroupRecommendItemViewHolder(val binding: RowMainCartRecomendItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
