/*
 * Builds the product detail page as a RecyclerView with one fixed row per Module value. The enum's
 * order sets each row's position and also its view type. Data arrives through property setters
 * such as commodityData, merchantRecommend and recommends. Each setter stores its value and
 * rebinds either every row or only the row that reads it. onCreateViewHolder inflates each row and
 * wires its listeners, and onBindViewHolder decides from the current data whether the row is shown
 * or hidden and fills it. Almost every step relies on lifecycleScope, so it should be assigned
 * before holders are created and before commodityData arrives.
 */
package com.fensavel.pinecone.page.item

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.BannerCampaginBinding
import com.dradadex.projectx.databinding.LayoutCampaignViewBinding
import com.dradadex.projectx.databinding.RowAnnouncementBinding
import com.dradadex.projectx.databinding.RowBannerBinding
import com.dradadex.projectx.databinding.RowCommodityAlcoholVerfyEntranceBinding
import com.dradadex.projectx.databinding.RowCommodityDescriptionWebviewBinding
import com.dradadex.projectx.databinding.RowCommoditySpecificationWebviewBinding
import com.dradadex.projectx.databinding.RowItemActivityInfoBinding
import com.dradadex.projectx.databinding.RowItemBreadcrumbBinding
import com.dradadex.projectx.databinding.RowItemComparisonReportBinding
import com.dradadex.projectx.databinding.RowItemCorpNameBinding
import com.dradadex.projectx.databinding.RowItemDeliveryInfoBinding
import com.dradadex.projectx.databinding.RowItemImageViewerBinding
import com.dradadex.projectx.databinding.RowItemNewProductTagBinding
import com.dradadex.projectx.databinding.RowItemPackageBinding
import com.dradadex.projectx.databinding.RowItemReviewBlockBinding
import com.dradadex.projectx.databinding.RowItemSkuOptionsImageViewerBinding
import com.dradadex.projectx.databinding.RowOptionsBinding
import com.dradadex.projectx.databinding.RowRowRecyRecommendProductBinding
import com.dradadex.projectx.databinding.RowShopInfoBinding
import com.dradadex.projectx.gallery.XGalleryContainerActivity
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.model.BestSellersRank
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.CommodityImageData
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.ItemPromotions
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.MerchantRecommend
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.Recommends
import com.dradadex.projectx.model.Sku
import com.dradadex.projectx.model.XGalleryDataReviewUnboxImage
import com.dradadex.projectx.reviewlist.XReviewListActivity
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.SpacingItemDecoration
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideItem
import com.dradadex.projectx.utils.showItem
import com.dradadex.projectx.widget.CommodityInfoWebView
import com.dradadex.projectx.widget.CountDownView
import com.dradadex.projectx.widget.ReviewsCustomView
import com.fensavel.pinecone.databinding.RowCommodityInfoPconeBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The item count always equals the Module count, so a row with no data is hidden rather than
 * removed. Rows are never inserted or deleted; they are only rebound through notifyItemChanged or
 * notifyDataSetChanged, using each module's fixed position.
 */
@SuppressLint("StaticFieldLeak")
class PconeItemMainAdapter(
    var itemViewActionListener: ItemViewActionListener? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Log tag for the adapter's own messages. It is taken from the runtime class's simple name, so
     * a subclass logs under its own name.
     */
    val TAG: String =
        javaClass.simpleName

    /**
     * The option-image adapter is built the first time the sku options row binds after the option
     * images are rebuilt. Later binds only change its selected position.
     */
    private var mAdapter: OverseaSkuOptionImageAdapter? = null
    /**
     * Holds the RecyclerView the adapter was last attached to. It is set in
     * onAttachedToRecyclerView, at the same time the scroll listener is added.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Used by the sku image collection, most click listeners and several row binds. While it is
     * null, those listeners are never registered, the announcement row is left untouched, and the
     * banner and ranking rows are shown without being filled.
     */
    var lifecycleScope: LifecycleCoroutineScope? = null
    /**
     * Last known page of the image viewer. onViewRecycled and scrollImageViewerScrollTo write it,
     * and every bind of the image row scrolls back to it, so the gallery keeps its page when the
     * row is rebuilt or rebound.
     */
    var currentImageViewerPosition: Int = 0
    /**
     * Selected index in the sku option image strip. It is written by skuOptionImageScrollTo and
     * pushed into the nested adapter on every bind of that row. Setting commodityData does not
     * reset it, so the next list starts from the same index.
     */
    var currentSkuOptionImageViewerPosition: Int = 0
    /**
     * Position of the image viewer row. It is 1 because IMAGE_VIEWER is the second Module value.
     */
    val SHOW_TAB_POSITION = modulePosition(Module.IMAGE_VIEWER)

    companion object {

        // Returns every Module value in declaration order. That order is the row order, and
        // getItemCount counts it, so the page has exactly one row per value.
        private fun getPositionList(): Array<Module> {
            return Module.values()
        }

        // Maps a module to its row position, which is also its view type. For any Module value
        // contains is true, so the result is the enum index: ANNOUNCEMENT gives 0, COMMODITY gives
        // 4 and NEW_PRODUCT_TAG gives 21.
        fun modulePosition(moduleName: Module): Int {
            val index = getPositionList()
            return if (index.contains(moduleName)) index.indexOf(moduleName) else 0
        }

        // The declaration order is the page layout. Reordering, adding or removing a value moves
        // rows and changes both the view types and the item count, which is 22 here.
        // LIGHT_BREADCRUMB and BREADCRUMB share one holder class, as do BEST_SELLERS_RANK and
        // RECOMMEND, and the bind tells each pair apart by itemViewType.
        enum class Module {
            ANNOUNCEMENT,
            IMAGE_VIEWER,
            OVERSEA_SKU_OPTIONS_IMAGE_VIEWER,
            CAMPAIGN,
            COMMODITY,
            ALCOHOL_VERIFY_ENTRANCE,
            DELIVERY_INFO,
            REWARD,
            ACTIVITY,
            LIGHT_BREADCRUMB,
            STORE_INFO,
            BEST_SELLERS_RANK,
            RECOMMEND,
            COMPARISON_REPORT,
            PACKAGE,
            OPTIONS,
            COMMODITY_DESCRIPTION,
            COMMODITY_SPECIFICATION,
            RATING,
            CORP_NAME,
            BREADCRUMB,
            NEW_PRODUCT_TAG,
         }
    }


    /**
     * Read by the campaign, commodity and package rows. Setting it notifies nothing, so those rows
     * pick up a new value only on their next rebind.
     */
    var initializationPageData: InitializationPageData? = null

    /**
     * Nearly every row reads this object, so setting it triggers three steps. It rebuilds the sku
     * option image list, drops the nested option adapter and rebinds every row.
     */
    var commodityData: CommodityData? = null
        set(value) {
            field = value
            val skus = value?.commodity?.skus
            // initSkuOptionImages returns a list that starts empty and is filled by a coroutine.
            // Rows bound right after this line see only the entries collected so far.
            skuOptionImages = initSkuOptionImages(skus)
            // Clearing the adapter forces the next bind of the sku options row to build a new one
            // over the new list. Without this, that row would keep showing an adapter still bound
            // to the old list.
            mAdapter = null
            // A full rebind makes every row re-run its show or hide check against the new data.
            // Rows can therefore switch in either direction in one pass.
            notifyDataSetChanged()
            XLog.e(TAG, "set(value), commodityData.value -> " + value)

        }

    /**
     * Shared list of option image entries. The image viewer appends their URLs after the product's
     * detail images. The sku options row displays the entries and hides itself while the list is
     * null or empty.
     */
    private var skuOptionImages: ArrayList<OverseaSkuOptionImageAdapter.OverseaSkuOptionImageItem>? = null

    /**
     * This returns the list at once and fills it from a coroutine on lifecycleScope. If
     * lifecycleScope is null the list stays empty, and the option row hides. Each sku contributes
     * one entry (its image and name), and every entry starts unselected.
     */
    private fun initSkuOptionImages(
        skus: List<Sku>?
    ): ArrayList<OverseaSkuOptionImageAdapter.OverseaSkuOptionImageItem> {
        XLog.i("initSkuOptionImages", "lifecycleScope=" + lifecycleScope)
        val skuOptionImages = ArrayList<OverseaSkuOptionImageAdapter.OverseaSkuOptionImageItem>()
        // The collector receives the same list object that is returned below. Holders that took
        // the reference therefore see entries appear in place as collection goes on.
        lifecycleScope?.launch {
            SkuOptionImagesCollector(skus, skuOptionImages).collect()
        }
        return skuOptionImages
    }

    /**
     * Only the store info row reads this list, so only that row is rebound. The row stays visible
     * while either this list or the commodity's merchant is present.
     */
    var merchantRecommend: List<MerchantRecommend>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.STORE_INFO))
            XLog.e(TAG, "set(value), merchantRecommend.value -> " + value)
        }

    /**
     * Rebinds only the RECOMMEND row at position 12. That row hides itself while this list is null
     * or empty.
     */
    var recommends: List<Recommends>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.RECOMMEND))
            XLog.e(TAG, "set(value), recommends.value -> " + value)
        }

    /**
     * Rebinds only the BEST_SELLERS_RANK row at position 11. That row shares RecommendViewHolder
     * with the recommend row.
     */
    var bestSellersRank: List<BestSellersRank>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.BEST_SELLERS_RANK))
            XLog.e(TAG, "set(value), bestSellersRank.value -> " + value)
        }

    /**
     * Setting this value rebinds every row rather than a single one.
     */
    var itemPromotions: ItemPromotions? = null
        set(value) {
            field = value
            notifyDataSetChanged()
            XLog.e(TAG, "set(value), itemPromotions.value -> " + value)
        }


    /**
     * Rebinds only the campaign row at position 3, whose visibility depends on this model's
     * highlight. The commodity and package rows also receive this model, but they pick it up only
     * on their own rebinds.
     */
    var loginCouponStatusModel: LoginCouponStatusModel? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.CAMPAIGN))
            XLog.e(TAG, "set(value), loginCouponStatusModel.value -> " + value)
        }

    /**
     * Each view type is a row index, so each branch builds one row. Click listeners are wired
     * here, once per holder, using the lifecycleScope present at creation; the store name's is
     * wired again on bind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        // getItemViewType returns the position, so each branch matches the row at that module's
        // index. Exactly one holder kind is created per row.
        val viewHolder = when (viewType) {

            // The announcement view gets its click listener once, here. Whether the row is visible
            // is decided later, at bind.
            modulePosition(Module.ANNOUNCEMENT) -> {
                val binding = RowAnnouncementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AnnouncementViewHolder(binding).apply {
                    binding.announcementView.setEventListener(AnnouncementClickListener())
                }
            }

            // No listener is wired at creation for this row. The bind sets the viewer's listener
            // from itemViewActionListener each time, so a later replacement still reaches it.
            modulePosition(Module.IMAGE_VIEWER) -> {
                val binding = RowItemImageViewerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageViewerViewHolder(
                    binding,
                )
            }

            // The sku option strip's adapter and spacing are set up at bind, not here, because
            // they depend on the option list, which can change with commodityData.
            modulePosition(Module.OVERSEA_SKU_OPTIONS_IMAGE_VIEWER) -> {
                val binding = RowItemSkuOptionsImageViewerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OverseaImageViewerViewHolder(
                    binding,
                )
            }

            // The campaign holder keeps whatever scope exists at creation. A scope assigned later
            // does not reach a holder that already exists.
            modulePosition(Module.CAMPAIGN) -> {
                val binding = LayoutCampaignViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = CampaignViewHolder(
                    binding,
                    this.lifecycleScope,
                    )
                realViewHolder.apply {
                    // When the countdown finishes, the event goes to the page listener's countdown
                    // listener. That listener is read at the moment the countdown ends, so one set
                    // after creation still receives it.
                    binding.countDownView.setCountDownListener(object :
                        CountDownView.CountDownViewListener {
                        override fun onTimeFinish() {
                            this@PconeItemMainAdapter.itemViewActionListener?.countDownListener?.onTimeFinish()
                        }
                    })
                }
            }

            // The commodity row uses a binding from this module's own package. The other rows use
            // bindings from the shared databinding package.
            modulePosition(Module.COMMODITY) -> {
                val binding = RowCommodityInfoPconeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = CommodityInfoViewHolder(
                    binding,
                    )
                realViewHolder.apply {

                    // This is checked at creation and again on every bind. The store name is
                    // clickable only if commodityData is loaded, comes from the "pcone" source_site,
                    // the app is not from Buy123, and a scope exists. Data set later adds the
                    // listener on bind.
                    if(!ProjectXInitializedManager.isFromBuy123() && commodityData?.commodity?.source_site == "pcone" && this@PconeItemMainAdapter.lifecycleScope != null ){
                        binding.tvStoreName.setOnClickListener(MerchantClickListener(this@PconeItemMainAdapter.lifecycleScope!!, this@PconeItemMainAdapter))
                    }
                    // None of these commodity row clicks are registered when lifecycleScope is
                    // null, because OnSingleClickListener needs a scope.
                    this@PconeItemMainAdapter.lifecycleScope?.apply {
                        binding.tvSeeMorePackageGmc.setOnClickListener(GmcSeeMorePackageClickListener(this, this@PconeItemMainAdapter))

                        binding.tvSeeMorePackage.setOnClickListener(SeeMorePackageClickListener(this, this@PconeItemMainAdapter))

                        binding.ivQuestion.setOnClickListener(QuestionIconClickListener(this, this@PconeItemMainAdapter))

                        binding.tvQuestionCount.setOnClickListener(QuestionCountClickListener(this, this@PconeItemMainAdapter))


                        // The icon and the tag image both open the product type sheet; the tag
                        // image does not for oversea items.
                        binding.ivBusinessIcon.setOnClickListener(BusinessIconClickListener(this, this@PconeItemMainAdapter, realViewHolder))

                        binding.ivBusinessTagImage.setOnClickListener(BusinessTagClickListener(this, this@PconeItemMainAdapter, realViewHolder))

                        binding.layoutCouponHighlight.clHighlightBar.setOnClickListener(CouponHighlightClickListener(this, this@PconeItemMainAdapter))

                        binding.clCouponTagsBar.setOnClickListener(CouponTagsBarClickListener(this, this@PconeItemMainAdapter))

                        binding.ivCommodityRattingStar.setOnClickListener(RattingStarClickListener(this, this@PconeItemMainAdapter))

                        binding.tvCommodityRattingAvg.setOnClickListener(ReviewAverageClickListener(this, this@PconeItemMainAdapter))

                        binding.tvCommodityRattingCount.setOnClickListener(ReviewCountClickListener(this, this@PconeItemMainAdapter))


                    }
                }
            }

            // Nothing is wired at creation for the alcohol row. The bind hides it when the
            // commodity has no alcohol data; otherwise it hands the scope and listener to the
            // holder.
            modulePosition(Module.ALCOHOL_VERIFY_ENTRANCE) -> {
                val binding = RowCommodityAlcoholVerfyEntranceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AlcoholEntranceViewHolder(
                    binding,
                )
            }
            modulePosition(Module.DELIVERY_INFO) -> {
                val binding = RowItemDeliveryInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = ShippingInfoViewHolder(
                    binding,
                )
                XLog.v(TAG, "DELIVERY_INFO, ShippingInfoViewHolder, lifecycleScope=$lifecycleScope")

                // Five listeners are registered: shipment, shipping, payment, guarantee and the
                // extra banner. Each holds the scope and this adapter, and all are registered only
                // if the scope is non-null when the holder is created.
                realViewHolder.apply {
                    this@PconeItemMainAdapter.lifecycleScope?.apply {
                        binding.clShipmentItem.setOnClickListener(ShipmentClickListener(this, this@PconeItemMainAdapter))

                        binding.clShippingItem.setOnClickListener(ShippingClickListener(this, this@PconeItemMainAdapter))

                        binding.clPaymentItem.setOnClickListener(PaymentClickListener(this, this@PconeItemMainAdapter))

                        binding.clGuaranteeItem.setOnClickListener(GuaranteeClickListener(this, this@PconeItemMainAdapter))

                        binding.extraBanner.setOnClickListener(ExtraBannerClickListener(this, this@PconeItemMainAdapter))
                    }
                }
            }

            // The REWARD module uses ActivityViewHolder, while the ACTIVITY module uses
            // BannerViewHolder. The reward and event items get listeners only when a scope exists.
            modulePosition(Module.REWARD) -> {
                val binding = RowItemActivityInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = ActivityViewHolder(
                    binding,
                )
                realViewHolder.apply {
                    this@PconeItemMainAdapter.lifecycleScope?.apply {
                        binding.clRewardItem.setOnClickListener(RewardClickListener(this, this@PconeItemMainAdapter))

                        binding.clEventItem.setOnClickListener(EventClickListener(this, this@PconeItemMainAdapter))
                    }
                }
            }

            modulePosition(Module.ACTIVITY) -> {
                val binding = BannerCampaginBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = BannerViewHolder(
                    binding,
                )
                realViewHolder.apply {
                    // The holder copies the listener value present at creation. Replacing
                    // itemViewActionListener later does not update holders that were already
                    // created.
                    realViewHolder.itemViewActionListener = this@PconeItemMainAdapter.itemViewActionListener
                    XLog.e(TAG, "onCreateViewHolder. BANNER")
                }
            }

            // Both breadcrumb modules inflate the same layout. The bind reads itemViewType to
            // choose which visibility rule and which setView arguments apply.
            modulePosition(Module.LIGHT_BREADCRUMB),
            modulePosition(Module.BREADCRUMB) -> {
                val binding = RowItemBreadcrumbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = BreadcrumbViewHolder(
                    binding,
                )
                realViewHolder.apply {
                    realViewHolder.itemViewActionListener = this@PconeItemMainAdapter.itemViewActionListener
                }
            }

            // The store info holder receives the listener now. It gets the commodity, the merchant
            // recommendations and the scope on each bind.
            modulePosition(Module.STORE_INFO) -> {
                val binding = RowShopInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = StoresViewHolder(binding)
                realViewHolder.apply {
                    realViewHolder.itemViewActionListener = this@PconeItemMainAdapter.itemViewActionListener
                    XLog.e(TAG, "onCreateViewHolder. STORE_INFO")
                }
            }

            // The two ranking lists share one layout and holder. The bind passes each its own
            // list, title and tracking key.
            modulePosition(Module.BEST_SELLERS_RANK),
            modulePosition(Module.RECOMMEND) ->{
                val binding = RowRowRecyRecommendProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder= RecommendViewHolder(
                    binding,
                )
                realViewHolder.apply {
                    realViewHolder.itemViewActionListener = this@PconeItemMainAdapter.itemViewActionListener
                    XLog.e(TAG, "onCreateViewHolder. RECOMMEND")
                }
            }

            // Nothing is wired at creation for the comparison report row. Each bind passes the
            // commodity data and listener to the holder.
            modulePosition(Module.COMPARISON_REPORT) -> {
                val binding = RowItemComparisonReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = ComparisonReportViewHolder(
                    binding,
                )
                realViewHolder.apply {

                }
            }

            modulePosition(Module.PACKAGE) -> {
                val binding = RowItemPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = PackageViewHolder(
                    binding,
                )
                realViewHolder.apply {
                    // The listener is set on the package view inside the binding rather than on
                    // the holder.
                    binding.itemPackageView.itemViewActionListener = this@PconeItemMainAdapter.itemViewActionListener
                }
            }

            // The options row is created here, but whether it is shown is decided at bind, by
            // whether the commodity has any options.
            modulePosition(Module.OPTIONS) -> {
                val binding = RowOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = OptionsViewHolder(
                    binding,
                )
                realViewHolder.apply {
                    this@PconeItemMainAdapter.lifecycleScope?.apply {
                        // Expanding and collapsing swap the see-more arrow. The listener is only
                        // registered when lifecycleScope is set.
                        binding.expandableLayout.setOnExpandListener(OptionsExpandListener(realViewHolder))
                    }
                }
            }

            modulePosition(Module.COMMODITY_DESCRIPTION) -> {
                val binding = RowCommodityDescriptionWebviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = CommodityDescriptionWebViewViewHolder(
                    binding,
                )
                realViewHolder.apply {

                    // When the description page finishes loading, the description row is rebound
                    // through its fixed position.
                    binding.commodityWebview.commodityInfoWebViewListener = object :
                        CommodityInfoWebView.CommodityInfoWebViewListener {
                        override fun onPageFinish() {
                            notifyItemChanged(modulePosition(Module.COMMODITY_DESCRIPTION))
                        }
                    }

                }
            }

            modulePosition(Module.COMMODITY_SPECIFICATION) -> {
                val binding = RowCommoditySpecificationWebviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = CommoditySpecificationWebViewViewHolder(
                    binding,
                )
                realViewHolder.apply {
                    binding.commoditySpecificationWebview.commodityInfoWebViewListener = object :
                        CommodityInfoWebView.CommodityInfoWebViewListener {
                        override fun onPageFinish() {
                            // When the specification page finishes loading, the specification row
                            // is rebound through its fixed position, the same way as the
                            // description row.
                            notifyItemChanged(modulePosition(Module.COMMODITY_SPECIFICATION))
                        }
                    }
                    this@PconeItemMainAdapter.lifecycleScope?.apply {
                        // The specification row swaps its see-more arrow on expand and collapse,
                        // also only when a scope exists.
                        binding.expandableLayout.setOnExpandListener(SpecificationExpandListener(realViewHolder))
                    }
                }
            }

            // The review row wires nothing at creation. Its callbacks are attached on each bind,
            // so they always act on the adapter's current data.
            modulePosition(Module.RATING) -> {
                val binding = RowItemReviewBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = ReviewViewHolder(
                    binding,
                )
                realViewHolder.apply {

                }
            }

            // The corp name row is filled directly from the binding at bind; its holder needs
            // nothing at creation.
            modulePosition(Module.CORP_NAME) -> {
                val binding = RowItemCorpNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = CorpNameViewHolder(
                    binding,
                )
                realViewHolder.apply {

                }
            }

            modulePosition(Module.NEW_PRODUCT_TAG) -> {
                val binding = RowItemNewProductTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val realViewHolder = NewProductTagViewHolder(
                    binding,
                )
                realViewHolder.apply {
                    // This holder takes the listener through a setter method rather than a
                    // property. As with the other rows, it keeps the value present at creation.
                    realViewHolder.setItemViewActionListener(this@PconeItemMainAdapter.itemViewActionListener)
                }
            }

            else -> {
                // Any view type without a branch falls back to an empty holder using the banner
                // layout. onBindViewHolder has no case for its class, so it is left as inflated.
                val binding = RowBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewHolder(binding)
            }
        }
        // The returned holder's class decides which case of onBindViewHolder fills it.
        return viewHolder
    }

    /**
     * Always the number of Module values, which is 22, whatever data is loaded.
     */
    override fun getItemCount(): Int = getPositionList().count()

    /**
     * Binding dispatches on the holder's class. Each case returns early right after hideItem, so
     * showItem and setView run only when the row has data.
     */
    @SuppressLint("LongLogTag")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        XLog.e(TAG, "onBindViewHolder, holder=$holder, position=$position")

        when (holder) {
            is AnnouncementViewHolder -> {
                // Without a scope this row is neither shown, hidden nor updated, so it keeps
                // whatever state it had before.
                lifecycleScope?.let { lifecycle ->
                    if (commodityData?.announcementMessage.isNullOrBlank()) {
                        // A null, empty or whitespace-only message hides the row.
                        holder.hideItem()
                        return
                    }

                    holder.showItem()
                    holder.binding.announcementView.setMessage(
                        commodityData?.announcementMessage,
                        lifecycle
                    )
                }
            }

            is ComparisonReportViewHolder -> {
                holder.setView(commodityData, itemViewActionListener)
            }

            is ImageViewerViewHolder ->{
                // When the commodity is null the viewer keeps its previous data. The scroll
                // position and listener below are still applied.
                commodityData?.commodity?.let{
                    // The detail image URLs are copied into a new list, so appending the sku
                    // images leaves the commodity's own list unchanged. Example: 3 detail images
                    // and 2 option entries give 5 URLs, with the two option images last.
                    val detailsList = ArrayList<String>(it.images?.details ?: ArrayList())
                    detailsList.addAll((skuOptionImages?: emptyList()).map { it.imageUrl })
                    holder.binding.imageViewerView.setImageAndVideoData(
                        ProjectXInitializedManager.isFromBuy123(),
                        CommodityImageData(detailsList, it.images?.frame),
                        it.videos
                    )
                }

                // Restores the page saved by onViewRecycled or set by scrollImageViewerScrollTo.
                holder.binding.imageViewerView.postDelaySmoothScrollToPosition(currentImageViewerPosition)
                holder.binding.imageViewerView.listener = itemViewActionListener
            }

            is OverseaImageViewerViewHolder ->{
                // The row stays hidden while the option list is null or still empty, which
                // includes the time before the collector adds its first entry.
                if (skuOptionImages.isNullOrEmpty()) {
                    holder.hideItem()
                    return
                }
                holder.showItem()
                holder.binding.optionNameTextView.text = "商品選項"

                // The nested adapter is attached again only after the option images are rebuilt.
                // Other binds keep the existing one.
                if (holder.binding.skuOptionsImageRv.adapter == null || mAdapter == null) {
                    // A new adapter is built over the shared list. On a tap it reports the choice
                    // through SkuOptionImageClickListener, stores the index and scrolls the strip
                    // to it.
                    mAdapter = OverseaSkuOptionImageAdapter(
                        skuOptionImages
                    ) { selectedPosition, item ->
                        SkuOptionImageClickListener(holder, this@PconeItemMainAdapter)(selectedPosition, item.displayName)
                        // Stores the index and rebinds this row, and that rebind applies the
                        // selection through setSelectedPosition below.
                        skuOptionImageScrollTo(selectedPosition)
                        holder.binding.skuOptionsImageRv.smoothScrollToPosition(selectedPosition)
                    }
                    holder.binding.skuOptionsImageRv.adapter = mAdapter
                }
                // Item animations are turned off for the strip, so rebinds that move the selection
                // redraw without animating the change.
                holder.binding.skuOptionsImageRv.itemAnimator = null
                // Rebinds reuse the same inner RecyclerView, so the spacing is added only while no
                // decoration is present. Adding it on every bind would stack the spacing.
                if (holder.binding.skuOptionsImageRv.itemDecorationCount == 0) {
                    holder.binding.skuOptionsImageRv.addItemDecoration(SpacingItemDecoration(
                        SpacingItemDecoration.Edge(16, null, 16),
                        SpacingItemDecoration.Horizontal(10),
                        SpacingItemDecoration.Vertical(null, 4),
                        true))
                }
                // Applies the stored selection on every bind, including the first bind after a new
                // adapter is built.
                mAdapter?.setSelectedPosition(currentSkuOptionImageViewerPosition)
            }

            is CampaignViewHolder -> {
                XLog.d(
                    "CampaignViewHolder999",
                    "promotion=${commodityData?.commodity?.promotion}, " +
                            "campaign=${commodityData?.commodity?.campaign}, " +
                            "highlight=${loginCouponStatusModel?.highlight}, " +
                            "initializationPageData=$initializationPageData"
                )
                // The row is shown only when the commodity has a campaign but no promotion, and
                // either the initialization data or the coupon highlight is missing. Example:
                // campaign set, promotion null, and both initializationPageData and highlight
                // present gives hidden.
                if (commodityData?.commodity?.promotion == null &&
                    commodityData?.commodity?.campaign != null &&
                    (initializationPageData == null || loginCouponStatusModel?.highlight == null)) {
                    holder.setView(commodityData)
                    return
                }

                // Every other combination hides the row, including a null commodityData.
                holder.hideItem()

            }

            is CommodityInfoViewHolder -> {
                // This row is never hidden here. The holder receives all page state, including the
                // scope and both coupon models, even when commodityData is null.
                holder.setView(commodityData, lifecycleScope, itemViewActionListener, initializationPageData, loginCouponStatusModel)
                // Repeats the creation-time check so a holder created before pcone data arrived
                // still gets the store name listener. A listener set here replaces any earlier one
                // on that view.
                if (!ProjectXInitializedManager.isFromBuy123() && commodityData?.commodity?.source_site == "pcone") {
                    lifecycleScope?.let { scope ->
                        holder.binding.tvStoreName.setOnClickListener(MerchantClickListener(scope, this@PconeItemMainAdapter))
                    }
                }
            }

            is AlcoholEntranceViewHolder -> {
                // Hidden when there is no alcohol data. Otherwise the holder is filled with the
                // data, scope and listener.
                if (commodityData?.commodity?.alcohol == null) {
                    holder.hideItem()
                    return
                }
                holder.setView(commodityData, lifecycleScope, itemViewActionListener)
            }
            is ShippingInfoViewHolder -> {
                XLog.i("ShippingInfoViewHolder", "ShippingInfoViewHolder, commodityData=$commodityData")
                // The delivery row is shown whenever commodityData exists, whatever the commodity
                // inside it contains.
                if (commodityData == null) {
                    holder.hideItem()
                    return
                }
                holder.showItem()
                holder.setView(commodityData)
            }

            is ActivityViewHolder -> {
                XLog.d("ActivityViewHolder999", "commodity.events=${commodityData?.commodity?.events}, " +
                        "commodity.rewards=${commodityData?.commodity?.rewards}")
                // Hidden only when both events and rewards are null or empty. Either list alone
                // keeps the row shown.
                if (commodityData?.commodity?.events.isNullOrEmpty() &&
                    commodityData?.commodity?.rewards.isNullOrEmpty()) {
                    holder.hideItem()
                    return
                }
                holder.showItem()
                holder.setView(commodityData)
            }

            is BreadcrumbViewHolder -> {
                when (holder.itemViewType) {
                    // The light breadcrumb needs breadcrumbs. The full breadcrumb below stays
                    // visible if either breadcrumbs or tags exist.
                    modulePosition(Module.LIGHT_BREADCRUMB) -> {
                        if (commodityData?.commodity?.categories?.breadcrumbs.isNullOrEmpty()) {
                            holder.hideItem()
                            return
                        }
                        holder.showItem()
                        holder.setView(commodityData, false, true)
                    }
                    modulePosition(Module.BREADCRUMB) -> {
                        if (commodityData?.commodity?.categories?.breadcrumbs.isNullOrEmpty() &&
                            commodityData?.commodity?.tags.isNullOrEmpty()) {
                            holder.hideItem()
                            return
                        }
                        holder.showItem()
                        holder.setView(commodityData, true, true)
                    }
                }
            }

            is NewProductTagViewHolder -> {
                // Hidden when the commodity lists no new product tags.
                if (commodityData?.commodity?.newProductTags.isNullOrEmpty()) {
                    holder.hideItem()
                    return
                }
                holder.setView(commodityData, false)
            }

            is CommodityDescriptionWebViewViewHolder -> {
                // isNullOrBlank also hides a description made only of whitespace.
                if (commodityData?.commodity?.description.isNullOrBlank()) {
                    holder.hideItem()
                    return
                }
                holder.showItem()
                val descriptionData = commodityData?.commodity?.description ?: ""
                holder.setView(descriptionData)
            }
            is CommoditySpecificationWebViewViewHolder -> {
                // A missing specification becomes an empty string, so a single isBlank check hides
                // null, empty and whitespace-only values.
                val specificationData = commodityData?.commodity?.specification ?: ""
                if (specificationData.isBlank()) {
                    holder.hideItem()
                    return
                }
                holder.showItem()
                holder.setView(holder, specificationData)
            }
            is PackageViewHolder -> {
                // Shown only when packages is non-empty and isOversea is not true. A null
                // isOversea counts as not oversea.
                if (commodityData?.commodity?.packages.isNullOrEmpty().not()
                    && commodityData?.commodity?.isOversea != true) {
                    XLog.i(TAG,"setStatusView: onbindviewholder")
                    holder.showItem()
                    holder.setView(commodityData, loginCouponStatusModel)
                }else{
                    holder.hideItem()
                }
            }
            is BannerViewHolder ->{
                // Only the activities stored under the "app" key are shown. A map without that key
                // hides the row.
                val activities = commodityData?.commodity?.activities?.get("app")
                XLog.i(
                    TAG, "BannerViewHolder, activities=${commodityData?.commodity?.activities}, " +
                            "activities=${activities}, " +
                            "source_site=${commodityData?.commodity?.source_site}"
                )
                if (commodityData?.commodity?.activities == null || activities.isNullOrEmpty()){
                    XLog.i(TAG, "BannerViewHolder222, hideItem")
                    holder.hideItem()
                    return
                }
                holder.showItem()
                // Without a scope the row is made visible but its content is not set.
                lifecycleScope?.let { lifecycle ->
                    XLog.v(TAG, "BannerViewHolder222, 顯示, activities=$activities")
                    holder.setView(activities, lifecycle)
                }

            }
            is StoresViewHolder -> {
                XLog.d(
                    TAG, "StoresViewHolder, merchant.displayId=${commodityData?.commodity?.merchant?.displayId}, " +
                            "merchantRecommend=$merchantRecommend"
                )
                XLog.w(
                    TAG, "StoresViewHolder, commodityData?.commodity?.isOversea=" +
                            "${commodityData?.commodity?.isOversea}, " +
                            "merchantRecommend.isNullOrEmpty()=${merchantRecommend.isNullOrEmpty()}"
                )
                // Hidden only when both the merchant and the recommendation list are missing.
                // Either one alone keeps the row visible.
                if (commodityData?.commodity?.merchant == null && merchantRecommend.isNullOrEmpty()){
                    holder.hideItem()
                    return
                }

                holder.showItem()
                holder.setView(commodityData?.commodity, merchantRecommend, lifecycleScope)
            }
            is RecommendViewHolder -> {
                XLog.i("RecommendViewHolder","RecommendViewHolder, itemViewType=${holder.itemViewType}")
                // One holder class serves both ranking rows. The view type, which equals the
                // position, picks the list, title and tracking key.
                when (holder.itemViewType) {
                    modulePosition(Module.BEST_SELLERS_RANK) -> {
                        XLog.v("RecommendViewHolder","BEST_SELLERS_RANK, bestSellersRank=${bestSellersRank}")
                        // The !! below runs after this check, so the list is non-null and
                        // non-empty at that point.
                        if (bestSellersRank.isNullOrEmpty()){
                            holder.hideItem()
                            return
                        }
                        holder.showItem()
                        // Without a scope the row is made visible but not filled, the same as the
                        // recommend branch.
                        lifecycleScope?.let { lifecycle ->
                            holder.setView(
                                bestSellersRank!!,
                                "熱銷推薦榜",
                                "recommendTopSales",
                                commodityData?.commodity?.share?.appLink,
                                lifecycle
                            )
                        }

                    }
                    modulePosition(Module.RECOMMEND) -> {
                        XLog.v("RecommendViewHolder","RECOMMEND, recommends=${recommends}")
                        if (recommends.isNullOrEmpty()){
                            holder.hideItem()
                            return
                        }
                        holder.showItem()
                        lifecycleScope?.let { lifecycle ->
                            holder.setView(
                                recommends!!,
                                "相關推薦",
                                "recommendSimilarity",
                                commodityData?.commodity?.share?.appLink,
                                lifecycle
                            )
                        }

                    }
                    else -> {
                        // Any other view type that reaches this holder hides it.
                        holder.hideItem()
                    }
                }
            }
            is OptionsViewHolder -> {
                // Null and empty options both hide the row.
                if (commodityData?.commodity?.options == null ||
                    commodityData?.commodity?.options?.isEmpty() == true
                ) {
                    holder.hideItem()
                    return
                }
                holder.setView(commodityData)
            }
            is ReviewViewHolder -> {
                if (commodityData?.commodity?.reviewsInfo == null) {
                    holder.hideItem()
                    return
                }
                holder.showItem()

                // Every value is re-applied on each bind, so the header, page description, reviews
                // and login state match the latest data. A missing average or count becomes an
                // empty string.
                val customView = holder.binding.customizedReviewView
                customView.setReviewHeaderTitle(
                    commodityData?.commodity?.reviewsInfo?.reviewsAvg ?: "",
                    commodityData?.commodity?.reviewsInfo?.reviewsCount ?: ""
                )
                customView.setPageDesc(commodityData?.commodity?.reviewsInfo?.reviewsCount ?: "")

                customView.setSiteType(ProjectXInitializedManager.isFromBuy123())
                customView.setReviewsData(commodityData?.commodity?.reviewsInfo?.reviews)
                customView.setCommodityInfo(
                    commodityData?.commodity?.displayId,
                    commodityData?.commodity?.contractId
                )
                // Login status is read at bind time. updateReviewLikeButtonStatus rebinds this row
                // so that a login change shows up.
                customView.updateLoginStatus(ProjectXInitializedManager.xCookieManager?.isLogin() ?: false)
                // A new callback object is attached on every bind. It reads commodityData when
                // clicked, not when bound.
                customView.interactionListener = object : ReviewsCustomView.ReviewsCustomViewCallback {
                    override fun onLikeThisReviewButtonClicked(
                        reviewId: String,
                        doLike: Boolean,
                        displayId: String,
                        contractId: String
                    ) {
                        XLog.w(
                            "ReviewsCustomViewCallback",
                            "OnLikeThisReviewButtonClicked, reviewId=$reviewId, " +
                                    "displayId=$displayId, contractId=$contractId"
                        )
                        // Login is checked again at click time. When logged in, the listener gets
                        // the like and the shown count changes at once.
                        if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                            itemViewActionListener?.onLikeReviewButtonClicked(
                                PendingActionsDoReviewLike(
                                    reviewId,
                                    doLike,
                                    displayId,
                                    contractId,
                                ))
                            customView.updateReviewLikeCount(reviewId, doLike)
                        } else {
                            // When not logged in, the listener receives the pending like and the
                            // login page opens. The shown count is left unchanged.
                            itemViewActionListener?.onLikeReviewClickedButNotLoginYet(
                                PendingActionsDoReviewLike(
                                    reviewId,
                                    doLike,
                                    displayId,
                                    contractId,
                                )
                            )
                            DeeplinkHandler.openLoginPage(
                                customView.context,
                                Constants.flag_order_login
                            )
                        }
                    }

                    override fun onSeeMoreReviewButtonClicked() {
                        val displayId = commodityData?.commodity?.displayId
                        XLog.i("ReviewsCustomViewCallback", "OnSeeMoreReviewButtonClicked, displayId=${displayId}")
                        // Missing display or contract ids are sent as empty strings.
                        val intent = Intent(customView.context, XReviewListActivity::class.java)
                        intent.putExtra("display_id", commodityData?.commodity?.displayId ?: "")
                        intent.putExtra("contract_id", commodityData?.commodity?.contractId ?: "")
                        // Only an Activity can start the review list for a result. Any other
                        // context type leaves the click without effect.
                        when(val activity = customView.context){
                            is Activity -> activity.startActivityForResult(intent, Constants.FLAG_ITEM_TO_REVIEW)
                        }
                    }

                    override fun onReviewImageClicked(
                        commodityImageUrlList: ArrayList<String>,
                        clickedImagePosition: Int,
                        itemPosition: Int
                    ) {
                        ItemTrackingManager.sendClickRatingImg("item", "a_item_img")
                        val intent = Intent(customView.context, XGalleryContainerActivity::class.java)

                        // Counts every image across all reviews, treating a review without images
                        // as 0. Null reviewsInfo or reviews gives a total of 0.
                        val totalReviewImageSize = commodityData?.commodity?.reviewsInfo?.reviews?.sumOf { it.images?.size ?: 0 } ?: 0
                        // The index passed on stays the same unless it equals the total image
                        // count and is not 0; in that case it becomes one less. Example with a
                        // total of 6: itemPosition 6 gives 5, 2 gives 2, and 0 gives 0.
                        val finalItemPosition = if (itemPosition == 0 || itemPosition != totalReviewImageSize) itemPosition else itemPosition - 1
                        // The image id is looked up with getOrNull at both levels, so an
                        // out-of-range review or image index gives an empty string instead of
                        // throwing.
                        intent.putExtra(
                            "xgallery_data",
                            XGalleryDataReviewUnboxImage(
                                commodityData?.commodity?.displayId ?: "",
                                commodityData?.commodity?.contractId ?: "",
                                clickedImagePosition,
                                "all",
                                1,
                                commodityData?.commodity?.reviewsInfo?.reviews?.getOrNull(itemPosition)?.images?.getOrNull(clickedImagePosition)?.id ?: "",
                                totalReviewImageSize.toString(),
                                finalItemPosition,
                                commodityData?.commodity?.reviewsInfo,
                            )
                        )

                        customView.context.startActivity(intent)
                    }
                }
            }
            is CorpNameViewHolder -> {
                XLog.e("CorpNameViewHolder", "CorpNameViewHolder, businessInformation=${commodityData?.commodity?.businessInformation}")
                // Null, missing or empty business text hides the row.
                if (commodityData?.commodity?.businessInformation?.text.isNullOrEmpty()) {
                    holder.hideItem()
                    return
                }
                holder.showItem()
                holder.binding.tvCorpNameAndUniqueId.text = commodityData?.commodity?.businessInformation?.text
                // The title icon's background comes from the holder's lineDrawable each time the
                // row is bound.
                holder.binding.corpNameAndUniqueIdTitleIcon.setBackgroundResource(holder.lineDrawable)
            }

        }



    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ImageViewerViewHolder) {
            // Saved before the holder's view is reused, so the next bind of the image row scrolls
            // back to this page.
            currentImageViewerPosition = holder.binding.imageViewerView.currentVisiblePosition
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // This is the tab layout height in pixels. A first row showing no more than this much
        // counts as scrolled past.
        val tabLayoutHeight = Utils.dpToPx(50f)
        // The RecyclerView is stored before the scroll listener is added.
        this.recyclerView = recyclerView


        // A new scroll listener is added on every attach, so attaching this adapter again adds
        // another listener.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll callback launches a new coroutine on the main dispatcher. With no
                // scope, nothing is reported.
                lifecycleScope?.launch(Dispatchers.Main) {
                    // 圖片區塊捲到 TabLayout 下方時顯示 Tab: the visible range and how much of the
                    // image viewer is scrolled under the tab bar go to the listener.
                    ScrollStateReporter(recyclerView, tabLayoutHeight, this@PconeItemMainAdapter).report()
                }
            }

            // State changes are reported only when the layout manager is a LinearLayoutManager.
            // For any other manager the cast gives null and nothing is sent.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (recyclerView.layoutManager as? LinearLayoutManager)?.let { manager ->
                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                    // The listener receives the new scroll state with the first and last visible
                    // positions. Because positions equal module indexes, 1 here means the image
                    // viewer row.
                    itemViewActionListener?.onRvMainScrollStateChanged(
                        newState,
                        firstVisibleItemPosition,
                        lastVisibleItemPosition,
                    )
                }
            }
        })



    }

    /**
     * The identity mapping makes the view type equal the module position. Each row therefore gets
     * its own holder pool, and onCreateViewHolder can match on positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
     }


    /**
     * 刷新評論區按贊狀態
     * */
    fun updateReviewLikeButtonStatus() {
        // Rebinds the rating row at position 18, which re-reads the login status and the review
        // data.
        run {
            modulePosition(Module.RATING).apply {
                XLog.e("updateLoginStatus", "ratingViewIndex=$this")
                notifyItemChanged(this)
            }
        }
    }

    /**
     * Rebinds only the commodity row at position 4. That row's bind also re-applies the store name
     * listener.
     */
    fun updateCommodity() {
        notifyItemChanged(modulePosition(Module.COMMODITY))
    }

    /**
     * 刷新套組顯示狀態
     * */
    fun updatePackageView() {
        // Rebinds the package row at position 14, which re-checks its packages and oversea rule.
        run {
            modulePosition(Module.PACKAGE).apply {
                notifyItemChanged(this)
            }
        }
    }

    /**
     * Stores the selection and rebinds the sku options row at position 2, whose bind passes the
     * index to the nested adapter.
     */
    fun skuOptionImageScrollTo(newPosition: Int) {
        currentSkuOptionImageViewerPosition = newPosition
        notifyItemChanged(modulePosition(Module.OVERSEA_SKU_OPTIONS_IMAGE_VIEWER))
    }

    /**
     * Stores the page and rebinds the image viewer row at position 1, whose bind scrolls to it.
     */
    fun scrollImageViewerScrollTo(newPosition: Int) {
        currentImageViewerPosition = newPosition
        notifyItemChanged(modulePosition(Module.IMAGE_VIEWER))
    }
}
