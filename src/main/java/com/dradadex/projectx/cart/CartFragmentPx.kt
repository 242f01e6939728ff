/*
 * Shows the shopping cart as a two-column grid that stacks a sectioned adapter (banners, per-cart
 * titles, groups, spacing and invalid items) above a paged list of recommendations, all joined in
 * one ConcatAdapter. Cart data is loaded on IO coroutines into the fragment view model's cart-info
 * LiveData. Its observer rebuilds the sections, the checkout bar and the edit-mode bar, and sends
 * the view-cart tracking event. The section classes call back through the ApiCaller methods here
 * to select, delete or mark items, and those methods change the delete lists held by the fragment
 * view model. Edits from the package dialog delete the old cart item, add the new selection, then
 * post a freshly loaded cart back into the same LiveData.
 */
package com.dradadex.projectx.cart

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentCartPxBinding
import com.dradadex.projectx.home.HomeGridItemDecoration
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog.SubmitBtnAction.AddToCart
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog.SubmitBtnAction.UpDateCart
import com.dradadex.projectx.model.AbstractCouponGroup
import com.dradadex.projectx.model.Cart
import com.dradadex.projectx.model.Cart_Shipment
import com.dradadex.projectx.model.Item
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.setPath
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the ApiCaller for the cart sections and adapters, and as the listener for the
 * package-selection dialog. Its state is split three ways: the activity-scoped CartViewModel holds
 * the config, edit mode and activity visibility, the fragment-scoped view model holds the cart
 * info and the delete lists, and the fields below hold this screen's flags.
 */
class CartFragmentPx : BaseFragment<CartActivity, CartFragmentViewModel, FragmentCartPxBinding>(),
    ApiCaller,
    PackagesSelectBottomSheetDialog.PackageSelectListener {
    /**
     * Log tag used by every XLog call in this class.
     */
    val TAG = "CartFragmentPx"


    // ----- [START] Variable section -----

    private val aViewModel: CartViewModel by activityViewModels()// activity 的 viewmodel
    /**
     * Stays true until the first non-empty cart arrives. While it is true, the visibility observer
     * does not reload the cart and the recommendations have not been started yet.
     */
    private var isFirst: Boolean = true
    /**
     * Set once the user taps the use-points button. From then on, each rebuild of the checkout bar
     * writes the point limit into the input, and the button keeps its current text colour.
     */
    private var isUsedPoint = false
    /**
     * Created in initView, so it must exist before the first updateData, which re-adds it to the
     * concat adapter on the delete path.
     */
    private lateinit var cartRecommendCommoditiesAdapter: CartRecommendCommoditiesAdapter
    /**
     * Always holds the sections adapter first and the recommendations adapter second, so the
     * recommendations come after the cart rows.
     */
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * A var because updateData swaps in a new instance when action_is_delete is set. The span
     * lookup and the item decoration read this field each time they run, so they follow the swap.
     */
    private var sectionedRecyclerViewAdapter: SectionedRecyclerViewAdapter =
        SectionedRecyclerViewAdapter()

    /**
     * Copied from the selected cart item in openPreSelectBottomSheet, together with uncheckOthers,
     * and passed to setCartCheckStatus when the dialog is submitted.
     */
    private var check = 0
    private var uncheckOthers = 0
    /**
     * Cart item id to delete before the edited package is added again. It is empty when the dialog
     * was opened without cart item info, and it is cleared when the dialog is dismissed.
     */
    private var tempRemoveItemId = ""

    /**
     * Default site used until onCreate reads the "source_site" argument. It is passed to every
     * cart, recommendation and select request.
     */
    private var sourceSite: String? = ProjectXInitializedManager.SITE
    /**
     * Dismissed after an update or add finishes. The safe calls make each dismissal a no-op while
     * it is null.
     */
    private var packagesSelectBottomSheetDialog: PackagesSelectBottomSheetDialog? = null
    /**
     * When true, the next cart-info delivery sends the view-cart event and clears the flag. Each
     * successful dialog submit sets it again, so the reloaded cart is tracked once more.
     */
    private var isSendViewCart: Boolean = true
    /**
     * Holds the running recommendation collector. It is cancelled before a new one starts, so only
     * one flow submits paging data to the adapter at a time.
     */
    private var recommendJob: Job? = null
    /**
     * Kept so that the previous watcher can be removed before a new one is added. Without this,
     * each cart reload would stack another watcher on the same input.
     */
    private var pointTextWatcher: TextWatcher? = null
    // ----- [END] Variable section -----


    // ----- [START] Initialization section -----

    val binding: FragmentCartPxBinding
        get() = _binding!!

    /**
     * Scoped to this fragment, so each cart fragment keeps its own cart info and delete lists,
     * separate from the activity's shared view model.
     */
    override fun getFViewModel(): CartFragmentViewModel {
        return ViewModelProvider(this).get(CartFragmentViewModel::class.java)
    }

    // 由哪個 site 進入購物車
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to the globally configured site. The value is also pushed
        // into the view model's LiveData so that it sees the same site.
        sourceSite = arguments?.getString("source_site") ?: ProjectXInitializedManager.SITE
        fViewModel.getSourceSite().value = sourceSite
        XLog.e(TAG, "onCreate ${sourceSite}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logs the cart info LiveData itself, not its value.
        XLog.e(TAG, "onCreateView ,fViewModel.cartInfo=${fViewModel.getCartInfo()}")
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding must be inflated before initView, because initView reads binding.cartListPx.
        _binding = FragmentCartPxBinding.inflate(inflater, container, false)
        binding.cartViewModel = aViewModel
        binding.cartFragmentViewModel = fViewModel
        binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        // Lets the data-binding expressions observe the two view models' LiveData.
        binding.lifecycleOwner = this

        initView()

        // 確認購物車
        fViewModel.getCartInfo().observe(viewLifecycleOwner, { cartInfo ->
            XLog.e(TAG, "cartInfo.observe: ${cartInfo}")

            // Every cart-info delivery ends the loading indicator, whether or not the cart is
            // empty.
            fViewModel.hideLoading()

            // 瀏覽購物車 GTM
            if (isSendViewCart) {
                // The flag is cleared before sending, so only the first delivery after a load or a
                // submit is tracked. The ref comes from the delivered cart info.
                isSendViewCart = false
                sendGTMViewCart(cartInfo, cartInfo.getRef())
            }

            // Each new cart leaves edit mode. Once initializeBottomCheckoutView has registered its
            // observer, this false value also clears the delete lists while the fragment is
            // visible.
            aViewModel.isEditMode().value = false

            // A null or blank toast notice shows nothing.
            cartInfo?.getToastNotice()?.let {
                if (it.isNotBlank())
                    fViewModel.showToast(it)
            }

            if (!cartInfo?.getCarts().isNullOrEmpty()) {
                // Recommendations start only on the first non-empty cart here. Later loads restart
                // them only through the delete path in updateData or through an AddToCart submit.
                if (isFirst) {
                    isFirst = false
                    getCartRecommends()
                }
                binding.cartEmptyView.root.visibility = View.GONE

                // The checkout bar and the edit bar are set up before the sections are rebuilt.
                // updateData then decides between the in-place path and the rebuild path from this
                // cart's action_is_delete flag.
                initializeBottomCheckoutView()
                initializeEditModeBottom()
                updateData(cartInfo.getAction_is_delete())
            } else {
                // An empty or null carts list only shows the empty view. The existing sections and
                // bars are left as they are.
                binding.cartEmptyView.root.visibility = View.VISIBLE
            }
        })

        // 確認付款交易與交易方式
        fViewModel.getCheckoutInfo().observe(viewLifecycleOwner, {
            // The checkout hash goes to the checkout screen under the "HASHKEY" extra, with
            // "a_cart_checkout" as the ref.
            fViewModel.hideLoading()
            val intent = Intent()
            intent.putExtra("HASHKEY", it.getHash())
            IntentUtils.intentToCheckout(requireActivity(), intent, "a_cart_checkout")
        })

        aViewModel.isActivityVisible().observe(viewLifecycleOwner, {
            XLog.e(TAG, "isActivityVisible observe : ${it}")
            // The cart reloads when the activity becomes visible again, but only if this fragment
            // is visible and a non-empty cart has already loaded once.
            if (it && isVisible && !isFirst) {
                getCartInfo()
            }
        })

        // The first load passes the "ref" argument, or an empty string if there is none. Later
        // reloads through getCartInfo() pass null.
        getCartInfo(arguments?.getString("ref") ?: "")
        return binding.root
    }

    // ----- [END] Initialization section -----


    // ----- [START] Private method section -----

    private fun getCartInfo(ref: String? = null) {
        // Fire-and-forget: the result is not returned here but reaches the UI through the
        // cart-info observer in onCreateView.
        this.lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.getCartInfo(sourceSite, ref)
        }
    }

    /**
     * Rebuilds the section list from the current cart info. When action_is_delete is false, it
     * empties the existing adapter and notifies it. When it is true, it builds a new adapter,
     * re-fills the concat adapter and reattaches it, and restarts the recommendations. Sections
     * are added in this order: banners, then for each normal cart a title, one section per group
     * and a spacer, then a section for any invalid cart.
     */
    private fun updateData(action_is_delete: Boolean) {
        XLog.i(TAG, "updateData action_is_delete : ${action_is_delete}")
        if (!action_is_delete) {
            // Reuses the adapter instance that is already attached, so notifyList at the end is
            // enough to refresh it.
            sectionedRecyclerViewAdapter.removeAllSections()
        } else {
            // The new instance is not attached until the concat adapter is rebuilt further down.
            sectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
        }

        // Banners need the cart config loaded and a non-empty banner list. Otherwise no banner
        // section is added.
        aViewModel.getCartConfig().value?.let { cartConfig ->
            cartConfig.getBanners()?.let {
                XLog.e(TAG, "addSection CartBannerSection")
                if (it.isNotEmpty()) {
                    sectionedRecyclerViewAdapter.addSection(
                        CartBannerSection(
                            lifecycleScope,
                            cartFragmentPX = this,
                            bannerInfos = it
                        )
                    )
                }
            }
        }

        fViewModel.getCartInfo().value?.let { shopCartInfo ->
            shopCartInfo.getCarts()?.forEach { cart ->
                if (cart?.getType() == "normal") {
                    // Recomputed before the title section is built, so that section reads the
                    // current all-selected state.
                    cart.setAllItemsSelected(checkIfAllSelected(cart))

                    if (!cart.getGroups().isNullOrEmpty()) {
                        XLog.e(TAG, "addSection CartTitleSection")
                        sectionedRecyclerViewAdapter.addSection(
                            CartTitleSection(
                                source_site = sourceSite,
                                lifecycleScope = lifecycleScope,
                                cartFragmentPx = this,
                                cart = cart
                            )
                        )
                    }

                    // Each group gets its own section, but they all share the cart-level extra as
                    // delivery info and the same alcohol decree image URL from the config.
                    cart.getGroups()?.forEachIndexed { index, cart_Group ->
                        XLog.e(TAG, "addSection CartGroupSection")
                        val items = cart_Group?.getItems()

                        val deliveryInfo = cart.getExtra()
                        val alcoholImage =
                            aViewModel.getCartConfig().value?.getAlcohol()?.getDecreeImageUrl()?.getApp()
                        sectionedRecyclerViewAdapter.addSection(
                            CartGroupSection(
                                source_site = sourceSite,
                                lifecycleScope = lifecycleScope,
                                cartFragmentPx = this,
                                group = cart_Group,
                                items = items,
                                deliveryInfo = deliveryInfo,
                                alcoholImageUrl = alcoholImage
                            )
                        )
                    }

                    if (!cart.getGroups().isNullOrEmpty()) {
                        XLog.e(TAG, "addSection CartSpacingSection")
                        sectionedRecyclerViewAdapter.addSection(CartSpacingSection())
                    }

                } else if (cart?.getType() == "invalid") {
                    // Invalid carts show their items in one section, and only if they have any.
                    if (!cart.getItems().isNullOrEmpty()) {
                        XLog.e(TAG, "addSection CartInvalidGroupItemsSection")
                        sectionedRecyclerViewAdapter.addSection(
                            CartInvalidGroupItemsSection(
                                source_site = sourceSite,
                                lifecycleScope = lifecycleScope,
                                cartFragmentPx = this,
                                items = cart.getItems()
                            )
                        )
                    }
                }
            }
        }

        if (!action_is_delete) {
            // In-place path: the same adapter stays attached, so notifying it and rebuilding the
            // decoration is enough.
            notifyList()
        } else {
            // Rebuild path: the recommendations restart, and the concat adapter is emptied and
            // refilled in the same order, sections then recommendations, before being set on the
            // list again.
            getCartRecommends()

            concatAdapter.adapters.forEach {
                concatAdapter.removeAdapter(it)
            }

            concatAdapter.addAdapter(sectionedRecyclerViewAdapter)
            concatAdapter.addAdapter(cartRecommendCommoditiesAdapter)
            binding.cartListPx.adapter = concatAdapter
            // The decoration is rebuilt because it captures the new adapter's item count.
            setItemDecoration()
        }

        // Refreshes an open coupon sheet so its coupon availability matches the new cart.
        updateUseCouponBottomSheetIfNeed()

        // Non-null here because the observer only calls this for a non-empty cart. Resetting the
        // flag means the next ordinary load takes the in-place path.
        fViewModel.getCartInfo().value!!.setAction_is_delete(false)

        val spannableStringHintBuilder = SpannableStringBuilder("")
        if (fViewModel.getCartInfo().value?.getAffiliate_notice().isNullOrBlank().not()) {
            spannableStringHintBuilder.append(
                fViewModel.getCartInfo().value?.getAffiliate_notice(),
                BulletSpan(20),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Gives full width (2 spans) to every position up to and including the sections adapter's item
     * count, and 1 span to later positions, so those sit two per row. Example: with 5 section
     * rows, positions 0 to 5 return 2 and position 6 onward returns 1. A null manager is ignored.
     */
    private fun setSpanSizeLookUp(p_gridLayoutManager: GridLayoutManager?) {
        if (p_gridLayoutManager == null) {
            return
        }
        p_gridLayoutManager
            .setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    XLog.e(
                        TAG,
                        "$position sectionedRecyclerViewAdapter.itemCount : ${sectionedRecyclerViewAdapter.itemCount}"
                    )
                    return if (position <= sectionedRecyclerViewAdapter.itemCount)
                        2
                    else
                        1 // 2 個商品並排 1 個 span
                }
            })
    }

    private fun getCartRecommends() {
        // Cancels the previous collector before starting another, so two paging flows never feed
        // the same adapter.
        recommendJob?.cancel()
        recommendJob = this.lifecycleScope.launch(Dispatchers.IO) {
            // submitData suspends for as long as this page generation is live, so the collector
            // keeps running until it is cancelled or the flow emits again.
            fViewModel.getCartRecommendItems(sourceSite).collect { pagingData ->
                cartRecommendCommoditiesAdapter.submitData(pagingData)
            }
        }
    }

    private fun initView() {
        XLog.e(TAG, "initView")

        // Builds the first concat adapter with the sections and the recommendations. updateData
        // may replace both the sections adapter and the concat adapter's contents later.
        concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(sectionedRecyclerViewAdapter)
        cartRecommendCommoditiesAdapter =
            CartRecommendCommoditiesAdapter(
                lifecycleScope = lifecycleScope,
                cartFragmentPX = this
            )
        concatAdapter.addAdapter(cartRecommendCommoditiesAdapter)

        cartRecommendCommoditiesAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.NotLoading) {
                // Rebinds every recommendation row once a refresh stops loading.
                cartRecommendCommoditiesAdapter.notifyDataSetChanged()
            }
        }

        val gridLayoutManager = GridLayoutManager(this.requireContext(), 2)
        // The span lookup is set before the manager is attached to the list, so the first layout
        // already uses full-width cart rows.
        setSpanSizeLookUp(gridLayoutManager)
        binding.cartListPx.layoutManager = gridLayoutManager

        binding.cartListPx.adapter = concatAdapter

        setItemDecoration()
        // Must come after the layout manager is set, because setOnScrollListener casts it to
        // GridLayoutManager.
        setOnScrollListener()
    }

    /**
     * Refreshes only the sections adapter, then rebuilds the decoration, whose item count would
     * otherwise be out of date.
     */
    private fun notifyList() {
        this.sectionedRecyclerViewAdapter.notifyDataSetChanged()
        setItemDecoration()
    }

    private fun setItemDecoration() {
        // At most one decoration is kept: the one at index 0 is removed before a new one is made
        // from the current section row count.
        if (binding.cartListPx.itemDecorationCount > 0) {
            binding.cartListPx.removeItemDecorationAt(0)
        }
        val itemDecoration: HomeGridItemDecoration =
            HomeGridItemDecoration(sectionedRecyclerViewAdapter.itemCount)

        binding.cartListPx.addItemDecoration(itemDecoration)
    }

    private fun setOnScrollListener() {
        // Relies on initView having set a GridLayoutManager. Any other manager would make this
        // cast throw.
        val layoutManager = binding.cartListPx.layoutManager as GridLayoutManager
        binding.cartListPx.addOnScrollListener(
            CartScrollListener(
                layoutManager = layoutManager,
                cartFragmentPX = this
            )
        )
    }

    /**
     * Rebuilds the bottom checkout bar from the current cart info: the coupon status label, the
     * total, the shipment notice, the points input and button, and the fold-out coupon/points
     * area. It also re-binds the click listeners and the edit-mode observer. It runs on every
     * non-empty cart delivery, which is why the listeners and the watcher are replaced each time.
     */
    private fun initializeBottomCheckoutView() {
        // An invalid coupon takes priority over an applied one: the label shows the mismatch text
        // in color_hit. An applied coupon shows its own text in the theme colour, and otherwise
        // the label is hidden.
        if (fViewModel.getCartInfo().value?.getCoupon()?.getInvalid() == true) {
            //套用狀況為條件不符
            binding.viewShopcartGocheckout.applyCouponTxt.visibility = View.VISIBLE
            binding.viewShopcartGocheckout.applyCouponTxt.text = "條件不符"
            binding.viewShopcartGocheckout.applyCouponTxt.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_hit
                )
            )
        } else {
            //沒指定時預設套用折價券是false
            if (fViewModel.getCartInfo().value?.getCoupon()?.getApplied() == true) {
                //套用狀況為已套用
                binding.viewShopcartGocheckout.applyCouponTxt.visibility = View.VISIBLE
                binding.viewShopcartGocheckout.applyCouponTxt.text = "已套用折價券"
                binding.viewShopcartGocheckout.applyCouponTxt.setTextColor(
                    requireContext().getThemeColor()
                )
            } else {
                binding.viewShopcartGocheckout.applyCouponTxt.visibility = View.GONE
            }
        }

        if (isUsedPoint) {
            // Once points have been used, each reload puts the point limit into the input.
            binding.viewShopcartGocheckout.inputPointEditText.setText(
                "${
                    fViewModel.getCartInfo().value?.getPoint()?.getLimit()
                }"
            )
        }

        // The final price is appended directly to the total prefix.
        binding.viewShopcartGocheckout.sumMoneyTxt.text =
            "總計" + fViewModel.getCartInfo().value?.getPrice()?.getFinal()

        // The shipment notice shows only when it is neither null, nor empty, nor the literal text
        // "null".
        if (fViewModel.getCartInfo().value?.getPrice()
                ?.getShipmentNotice() != null && fViewModel.getCartInfo().value?.getPrice()
                ?.getShipmentNotice() != "" && fViewModel.getCartInfo().value?.getPrice()
                ?.getShipmentNotice() != "null"
        ) {
            binding.viewShopcartGocheckout.priceShipmentNoticeTxt.visibility = View.VISIBLE
            binding.viewShopcartGocheckout.priceShipmentNoticeTxt.text =
                fViewModel.getCartInfo().value?.getPrice()?.getShipmentNotice()
        } else {
            binding.viewShopcartGocheckout.priceShipmentNoticeTxt.visibility = View.GONE
        }

        // Points that are available enable the input and the button. The orange colour is only
        // applied before points have been used, so a used state keeps its current colour. Points
        // that are unavailable or missing disable both and turn the button grey.
        if (fViewModel.getCartInfo().value?.getPoint()?.getAvailable() == true) {
            binding.viewShopcartGocheckout.inputPointEditText.setEnabled(true)
            binding.viewShopcartGocheckout.usePointTxt.setEnabled(true)
            if (!isUsedPoint) {
                binding.viewShopcartGocheckout.usePointTxt.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_orange_f6b
                    )
                )
            }
        } else {
            binding.viewShopcartGocheckout.inputPointEditText.setEnabled(false)
            binding.viewShopcartGocheckout.usePointTxt.setEnabled(false)
            binding.viewShopcartGocheckout.usePointTxt.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_gray_e1
                )
            )
        }

        // The fold-out area appears when the coupon or the points are visible. Its label starts
        // with the base word and adds the coupon part, the points part, or both joined by the
        // separator. Example: with both visible, each layout is shown and the label has three
        // parts. When neither is visible, this block changes nothing.
        if (fViewModel.getCartInfo().value?.getCoupon() != null && fViewModel.getCartInfo().value?.getCoupon()?.getVisible() == true
            || fViewModel.getCartInfo().value?.getPoint() != null && fViewModel.getCartInfo().value?.getPoint()?.getVisible() == true
        ) {
            binding.viewShopcartGocheckout.useCouponOrPointLayout.visibility = View.VISIBLE
            var name = "使用"
            if (fViewModel.getCartInfo().value?.getCoupon() != null && fViewModel.getCartInfo().value?.getCoupon()?.getVisible() == true) {
                binding.viewShopcartGocheckout.useCouponLayout.visibility = View.VISIBLE
                name += "購物車折價券"
                if (fViewModel.getCartInfo().value?.getPoint() != null && fViewModel.getCartInfo().value?.getPoint()?.getVisible() == true) {
                    binding.viewShopcartGocheckout.usePointLayout.visibility = View.VISIBLE
                    name += "、生活幣"
                } else {
                    binding.viewShopcartGocheckout.usePointLayout.visibility = View.GONE
                }
            } else {
                binding.viewShopcartGocheckout.useCouponLayout.visibility = View.GONE
                if (fViewModel.getCartInfo().value?.getPoint() != null && fViewModel.getCartInfo().value?.getPoint()?.getVisible() == true) {
                    binding.viewShopcartGocheckout.usePointLayout.visibility = View.VISIBLE
                    name += "生活幣"
                } else {
                    binding.viewShopcartGocheckout.usePointLayout.visibility = View.GONE
                }
            }
            binding.viewShopcartGocheckout.useCouponOrPointTxt.text = name
            // The toggle treats the area as folded when both sub-layouts are gone. Unfolding shows
            // only the parts that are visible in the cart info, while folding hides both. The icon
            // is swapped to match.
            binding.viewShopcartGocheckout.useCouponOrPointTxt.setOnClickListener {
                if (binding.viewShopcartGocheckout.useCouponLayout.visibility == View.GONE && binding.viewShopcartGocheckout.usePointLayout.visibility == View.GONE) {
                    if (fViewModel.getCartInfo().value?.getCoupon() != null && fViewModel.getCartInfo().value?.getCoupon()?.getVisible() == true) {
                        binding.viewShopcartGocheckout.useCouponLayout.visibility =
                            View.VISIBLE
                    }
                    if (fViewModel.getCartInfo().value?.getPoint() != null && fViewModel.getCartInfo().value?.getPoint()?.getVisible() == true) {
                        binding.viewShopcartGocheckout.usePointLayout.visibility =
                            View.VISIBLE
                    }
                    binding.viewShopcartGocheckout.useCouponOrPointFoldOrUnfoldIconImg.setPath(
                        R.drawable.ic_unfold_coupon_and_point_layout,
                        requireContext()
                    )
                } else {
                    binding.viewShopcartGocheckout.useCouponLayout.visibility = View.GONE
                    binding.viewShopcartGocheckout.usePointLayout.visibility = View.GONE
                    binding.viewShopcartGocheckout.useCouponOrPointFoldOrUnfoldIconImg.setPath(
                        R.drawable.ic_fold_coupon_and_point_layout,
                        requireContext()
                    )
                }
            }
        }


        // Sends the coupon-view tracking event with a ref and a nested pageview payload, then
        // opens the cart-level coupon sheet (with no item id). The sheet opens only when the
        // coupon groups are non-null.
        binding.viewShopcartGocheckout.useCouponLayout.setOnClickListener {
            val deepLynx = LinkedHashMap<String, Any>()
            deepLynx["ref"] = "a_cart_selectCartCoupon"
            val dejavuPayload = LinkedHashMap<String, Any>()
            dejavuPayload["event"] = "pageview"
            dejavuPayload["page"] = "selectCoupon"
            dejavuPayload["ref"] = "a_cart_selectCartCoupon"
            deepLynx["dejavu_payload"] = dejavuPayload
            CartTrackingManager.ViewCartCoupon(deepLynx)

            if (fViewModel.getCartInfo().value != null) {

                fViewModel.getCartInfo().value?.getCoupon()?.getGroups()?.let { groups ->
                    showUseCouponBottomSheet(null, null, groups)
                }

            }
        }

        // 明細 List
        binding.viewShopcartGocheckout.moneyLayout.setOnClickListener {
            // Opens the price details sheet, which takes no arguments from here.
            showCheckoutDetailListBottomSheet()
        }

        binding.viewShopcartGocheckout.usePointTxt.setOnClickListener { it ->
            CartTrackingManager.ApplyPoint()
            // The validate call runs on IO, while the used flag, the button text and the keyboard
            // change at once, without waiting for the result.
            lifecycleScope.launch(Dispatchers.IO) {
                usePoint()
            }
            isUsedPoint = true
            binding.viewShopcartGocheckout.usePointTxt.text = "修改"
            requireContext().hideSoftKeyboard(it.applicationWindowToken)
        }

        // Removes the watcher from the previous rebuild before a new one is made, so only one
        // watcher styles the button.
        pointTextWatcher?.let {
            binding.viewShopcartGocheckout.inputPointEditText.removeTextChangedListener(it)
        }
        pointTextWatcher = object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Only while points are available: empty input gives the light background with
            // theme-coloured text, and any text gives the deep background with white text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (fViewModel.getCartInfo().value?.getPoint()?.getAvailable() == true) {
                    if (s?.length == 0) {
                        binding.viewShopcartGocheckout.usePointTxt.setBackgroundResource(
                            R.drawable.bg_viewcartgocheckout_usecoupontxt
                        )
                        binding.viewShopcartGocheckout.usePointTxt.setTextColor(
                            mContext.getThemeColor()
                        )
                    } else {
                        binding.viewShopcartGocheckout.usePointTxt.setBackgroundResource(
                            R.drawable.bg_viewcartgocheckout_usecoupontxt_deepcolor
                        )
                        binding.viewShopcartGocheckout.usePointTxt.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    }

                }
            }
        }
        // Added before the input text is set below, so that setText triggers this watcher and the
        // button style matches the starting value.
        binding.viewShopcartGocheckout.inputPointEditText.addTextChangedListener(pointTextWatcher)

        //輸入點數
        binding.viewShopcartGocheckout.inputPointEditText.setText(
            if (fViewModel.getCartInfo().value?.getPoint()?.getUsed() ?: "" == "0") {
                ""
            } else {
                // Used points of "0" show an empty input. Any other value is shown as is, and null
                // shows empty. Example: "0" gives "", "120" gives "120".
                fViewModel.getCartInfo().value?.getPoint()?.getUsed() ?: ""
            }
        )
        // 使用生活幣提示文
        binding.viewShopcartGocheckout.inputPointText.setText(
            fViewModel.getCartInfo().value?.getPoint()?.getHint() ?: ""
        )
        // The hint is theme-coloured when points are available. Otherwise it is grey when the
        // owned count parses to 0 or less, and theme-coloured when some points are owned but
        // cannot be used now.
        if (fViewModel.getCartInfo().value?.getPoint()?.getAvailable() == true) {
            binding.viewShopcartGocheckout.inputPointText.setTextColor(
                mContext.getThemeColor()
            )
        } else {
            if (Utils.parseInt(
                    fViewModel.getCartInfo().value?.getPoint()?.getOwned() ?: ""
                ) <= 0
            ) {
                binding.viewShopcartGocheckout.inputPointText.setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_gray_9b9b9b)
                )
            } else {
                binding.viewShopcartGocheckout.inputPointText.setTextColor(
                    mContext.getThemeColor()
                )
            }
        }

        // The input row and the use button are shown only when availability is exactly true. A
        // null point object hides both.
        if (fViewModel.getCartInfo().value?.getPoint()?.getAvailable() == true) {
            binding.viewShopcartGocheckout.inputPointLayout.visibility = View.VISIBLE
        } else {
            binding.viewShopcartGocheckout.inputPointLayout.visibility = View.GONE
        }

        if (fViewModel.getCartInfo().value?.getPoint()?.getAvailable() != true) {
            binding.viewShopcartGocheckout.usePointTxt.visibility = View.GONE
        } else {
            binding.viewShopcartGocheckout.usePointTxt.visibility = View.VISIBLE
        }

        // The listener is replaced on each rebuild and refers back to this fragment for the
        // checkout call.
        binding.viewShopcartGocheckout.goCheckoutTxt.setOnClickListener(
            GoCheckoutClickListener(
                this.lifecycleScope,
                this@CartFragmentPx
            )
        )

        // 確認是否編輯模式
        aViewModel.isEditMode().removeObservers(viewLifecycleOwner)
        // Any earlier observers on this LiveData for this owner are removed first, so rebuilds do
        // not add more. Because the owner is active, observe delivers the current value at once,
        // and this block runs immediately. It does nothing while the fragment is not visible.
        // Leaving edit mode clears both delete lists, and any change refreshes the rows and the
        // select-all icon.
        aViewModel.isEditMode().observe(viewLifecycleOwner, { isEditMode ->
            XLog.e(TAG, "${sourceSite} - isVisible : ${isVisible}")
            if (!isVisible) return@observe

            if (!isEditMode) {
                // 取消 編輯模式時 clear deleteList
                fViewModel.getDeleteList().clear()
                fViewModel.getDeleteDejavuList().clear()
            }
            notifyList()
            checkEditModeAllItemSelected()
        })
    }

    private fun initializeEditModeBottom() {
        XLog.e(TAG, "initializeEditModeBottom")
        // Both listeners are replaced on each cart delivery and act through this fragment's
        // ApiCaller methods.
        binding.viewShopcartEditmodeBottom.deleteText.setOnClickListener(
            DeleteClickListener(
                this.lifecycleScope,
                this@CartFragmentPx
            )
        )
        binding.viewShopcartEditmodeBottom.selectAllCheckbox.setOnClickListener(
            SelectAllClickListener(
                this.lifecycleScope,
                this@CartFragmentPx
            )
        )
    }

    /**
     * Asks the user to confirm removing one item. On confirm, it sends the tracking event with the
     * comma-joined tracking list as it stands before this item is added, marks the item, and runs
     * the delete request on IO. Cancel only closes the dialog and leaves the delete lists
     * unchanged.
     */
    override fun showCartItemDeleteConfirmDialog(item: Item?) {
        XLog.i(TAG, "showCartItemDeleteConfirmDialog")
        CartTrackingManager.DeleteCartItem()
        AlertDialog.Builder(requireContext()).setTitle("刪除商品").setMessage("是否要移除選取的商品")
            .setPositiveButton("確定") { _, _ ->
                CartTrackingManager.ConfirmDeleteItem(fViewModel.getDeleteDejavuList().joinToString(","))
                addToDeleteList(item)
                this.lifecycleScope.launch(Dispatchers.IO) {
                    DeleteHintDialogRequest(this@CartFragmentPx)
                }
            }.setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    /**
     * Sets the edit-mode "select all" icon. It does nothing while no cart info with a carts list
     * is loaded.
     */
    private fun checkEditModeAllItemSelected() {
        if (fViewModel.getCartInfo().value?.getCarts() == null) return
        var isAllItemsSelected = true
        // A cart made of a single invalid cart counts as not all selected, so the select-all icon
        // stays unchecked.
        if (fViewModel.getCartInfo().value?.getCarts()!!.size == 1 && fViewModel.getCartInfo().value?.getCarts()!![0]?.getType() == "invalid") {
            isAllItemsSelected = false
        } else {
            // Invalid carts are skipped, and the first cart that is not fully marked ends the loop
            // with false. An empty carts list leaves the flag true. Example: a fully marked normal
            // cart plus an invalid cart gives true.
            PIC_FOR@ for (i in fViewModel.getCartInfo().value?.getCarts()!!
                .indices) {
                if (fViewModel.getCartInfo().value?.getCarts()!![i]?.getType() == "invalid") {
                    continue@PIC_FOR
                } else if (!checkIfAllSelectedToDelete(fViewModel.getCartInfo().value?.getCarts()!![i])) {
                    isAllItemsSelected = false
                    break@PIC_FOR
                }
            }
        }
        XLog.e(TAG, "checkEditModeAllItemSelected isAllItemsSelected : ${isAllItemsSelected}")
        if (isAllItemsSelected == false) {
            binding.viewShopcartEditmodeBottom.selectAllCheckbox.setImageResource(R.drawable.ic_cart_item_uncheckbox)
        } else {
            // The checked icon comes in two variants, chosen by the same flag that was bound to
            // isFromBuy123 in onCreateView.
            if (ProjectXInitializedManager.isFromBuy123()) {
                binding.viewShopcartEditmodeBottom.selectAllCheckbox.setImageResource(R.drawable.ic_cart_item_checkbox_buy123)
            } else {
                binding.viewShopcartEditmodeBottom.selectAllCheckbox.setImageResource(R.drawable.ic_cart_item_checkbox_pcone)
            }
        }

    }

    /**
     * Decides whether every purchasable item in a cart is selected for checkout. A null cart, or
     * one with no groups, gives false. The first branch walks all groups: selected items and
     * unavailable items pass, and any other item returns false at once. The result becomes true at
     * the last item of the last group, or when the last group is empty after at least one item
     * passed. Example: [[selected, unavailable]] gives true, and [[selected, unselected
     * available]] gives false.
     */
    private fun checkIfAllSelected(cart: Cart?): Boolean {
        var checkStatus = false
        if (cart == null) return false
        if (!cart.getGroups().isNullOrEmpty()) {
            var isContainValidItem = false
            if (cart.getSite() == "buy123") {
                for (gi in cart.getGroups().indices) {
                    // Covers a last group with no items, which would otherwise never reach the
                    // last-item check.
                    if (gi == cart.getGroups().size - 1 && isContainValidItem && cart.getGroups()[gi]?.getItems().isNullOrEmpty()) {// 判斷最後一群
                        checkStatus = true
                    }
                    cart.getGroups()[gi]?.getItems()?.forEachIndexed { index, ii ->
                        if (ii?.getSelectToCheckout() == true) {
                        } else if (ii?.getAvailable() == false) {
                        } else {
                            return checkStatus
                        }
                        if (gi == cart.getGroups().size - 1 && index == (cart.getGroups()[gi]?.getItems()?.size ?: 0) - 1) {//最後一群且是該群最後一項
                            checkStatus = true
                        }
                        isContainValidItem = true
                    }
                }
            } else {
                // The other branch only looks at the first group.
                val groups = cart.getGroups().getOrNull(0)
                // 只有全部商品都不可購買時才視為未選取
                var isAllUnavailable = groups?.getItems()?.isNotEmpty() == true
                // return@forEach only ends the current lambda call, so the scan goes on over the
                // remaining items. The result is the same, because the flag can only turn false.
                groups?.getItems()?.forEach { item ->
                    if (item?.getAvailable() == true) {
                        isAllUnavailable = false
                        return@forEach
                    }
                }
                if (isAllUnavailable) {
                    return false
                }
                // Only available items and the final item are checked. Any of them that is
                // unselected returns false. The last item being selected sets true. Example:
                // [unavailable, selected available] gives true, and [selected, unselected
                // unavailable] gives false, because the last item is checked even though it is
                // unavailable.
                groups?.getItems()?.forEachIndexed { index, item ->
                    if (item?.getAvailable() == true || index == groups.getItems().size - 1) {
                        if (item?.getSelectToCheckout() == true) {
                            if (index == groups.getItems().size - 1) {
                                checkStatus = true
                            }
                        } else {
                            return checkStatus
                        }
                    }
                }
            }
        }
        return checkStatus
    }

    /**
     * showNow commits the transaction at once, so the sheet is already added under its tag before
     * setUpView runs, and updateUseCouponBottomSheetIfNeed can find it later. A null item id means
     * cart-level coupons.
     */
    private fun showUseCouponBottomSheet(itemId: String?, couponNoticeText: String?, couponGroups: List<AbstractCouponGroup>?) {
        val bottomSheet: UseCouponBottomSheetDialog = UseCouponBottomSheetDialog()
        bottomSheet.setScreenHeightScale(0.6f)
        bottomSheet.setCancelOnTouchOutSide(true)

        bottomSheet.showNow(childFragmentManager, "UseCouponBottomSheet")
        bottomSheet.setUpView(itemId, couponNoticeText, couponGroups)
    }

    private fun showCheckoutDetailListBottomSheet() {
        val bottomSheet: CheckoutDetailListBottomSheetDialog =
            CheckoutDetailListBottomSheetDialog()
        bottomSheet.setScreenHeightScale(0.6f)
        bottomSheet.setCancelOnTouchOutSide(true)

        bottomSheet.showNow(
            childFragmentManager,
            "CheckoutDetailListBottomSheet"
        )
    }

    /**
     * A null shipment returns before the tracking event, so no sheet and no event.
     */
    private fun showShipmentInfoBottomSheet(shipment: Cart_Shipment?) {
        if(shipment == null) {
            return
        }
        CartTrackingManager.ClickCartDeliveryDetail()
        val bottomSheet: ShipmentInfoBottomSheetDialog =
            ShipmentInfoBottomSheetDialog()
        bottomSheet.setScreenHeightScale(0.6f)
        bottomSheet.setCancelOnTouchOutSide(true)

        bottomSheet.showNow(
            childFragmentManager,
            "ShipmentInfoBottomSheet"
        )
        bottomSheet.setUpView(shipment)
    }

    // 以輸入框的點數呼叫 validate API 套用生活幣
    suspend fun usePoint() {
        // Builds a validate array with one object, {"name":"use_points","payload":{"points":<input
        // text>}}. The points go as the raw input string, and the request goes to the globally
        // configured site, not to sourceSite.
        val validateArray = JSONArray()
        val usePointObject = JSONObject()
        usePointObject.put("name", "use_points")
        val payloadObject = JSONObject()
        payloadObject.put("points", binding.viewShopcartGocheckout.inputPointEditText.text.toString())
        usePointObject.put("payload", payloadObject)
        validateArray.put(usePointObject)
        fViewModel.postValidate(ProjectXInitializedManager.SITE, validateArray)
    }

    // ----- [END] Private method section -----


    // ----- [START] Override method section -----

    override fun showCouponList(itemId: String?, couponNoticeText: String?, couponGroups: List<AbstractCouponGroup>?) {
        showUseCouponBottomSheet(itemId, couponNoticeText, couponGroups)
    }

    override fun showShipmentInfo(shipment: Cart_Shipment?) {
        showShipmentInfoBottomSheet(shipment)
    }

    /**
     * Each of these three calls starts one IO coroutine and returns at once, with nothing returned
     * to the caller.
     */
    override fun selectItems(itemIds: List<String>?, site: String) {
        this.lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.selectItems(site, itemIds)
        }
    }

    override fun unSelectItems(itemIds: List<String>?, site: String) {
        this.lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.unSelectItems(site, itemIds)
        }
    }

    override fun deleteItems(itemIds: List<String>?, site: String) {
        this.lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.deleteItems(site, itemIds)
        }
    }

    /**
     * Looks up the config icons by name and shows the first match in the image view. A missing
     * config, an empty icon list or no match leaves the view untouched, so it keeps whatever
     * visibility it had before.
     */
    override fun showItemIcons(imageview: ImageView, icon: String) {
        if (aViewModel.getCartConfig().value == null) {
            return
        }
        if (aViewModel.getCartConfig().value?.getIcons().isNullOrEmpty()) {
            return
        }
        for (index in aViewModel.getCartConfig().value?.getIcons()?.indices!!) {
            if (icon == aViewModel.getCartConfig().value?.getIcons()!![index].getName()) {
                imageview.setPath(
                    aViewModel.getCartConfig().value?.getIcons()!![index].getImage(),
                    requireContext()
                )
                imageview.visibility = View.VISIBLE
                break
            }
        }
    }

    override fun updateUseCouponBottomSheetIfNeed() {
        // Acts only when the coupon sheet is attached under its tag, has a dialog, and that dialog
        // is showing.
        if (childFragmentManager.findFragmentByTag("UseCouponBottomSheet") != null && (childFragmentManager.findFragmentByTag(
                "UseCouponBottomSheet"
            ) as UseCouponBottomSheetDialog).dialog != null && (childFragmentManager.findFragmentByTag(
                "UseCouponBottomSheet"
            ) as UseCouponBottomSheetDialog).dialog!!.isShowing
        ) {
            val useCouponBottomSheetDialog =
                (childFragmentManager.findFragmentByTag("UseCouponBottomSheet") as UseCouponBottomSheetDialog)
            // A cart-level sheet reloads its groups from the fresh cart info. An item-level sheet
            // is set up again from its own item id, notice and groups.
            if (useCouponBottomSheetDialog.getItemId() == null) {
                useCouponBottomSheetDialog.setUpView(null, null, fViewModel.getCartInfo().value?.getCoupon()?.getGroups())
            } else {
                // 更新 折價券的可用判斷
                useCouponBottomSheetDialog.setUpView(
                    useCouponBottomSheetDialog.getItemId(),
                    useCouponBottomSheetDialog.getCouponNoticeByItemId(),
                    useCouponBottomSheetDialog.getCouponGroupByItemId()
                )

            }
        }
    }

    override fun isEditMode(): Boolean {
        return aViewModel.isEditMode().value
    }

    /**
     * A null item or a null id is ignored. ArrayList.add appends even when the id is already
     * present, so marking an item twice leaves two entries.
     */
    override fun addToDeleteList(item: Item?) {
        if (item == null || item.getId() == null) {
            return
        }
        fViewModel.getDeleteList().add(item.getId())
        fViewModel.getDeleteDejavuList().add(item.getDejavuContractId())
        XLog.e(TAG, "addToDeleteList deleteDejavuList : ${fViewModel.getDeleteDejavuList()}")
    }

    override fun removeFromDeleteList(item: Item?) {
        if (item == null) {
            return
        }
        // ArrayList.remove drops only the first matching entry. A null item is ignored, but an
        // item with a null id still goes through.
        fViewModel.getDeleteList().remove(item.getId())
        fViewModel.getDeleteDejavuList().remove(item.getDejavuContractId())
        XLog.e(TAG, "removeFromDeleteList deleteDejavuList : ${fViewModel.getDeleteDejavuList()}")
    }

    /**
     * Marks every item in every group of a normal cart, skipping null groups and null item lists.
     * Invalid carts and carts without groups are ignored. It then refreshes the rows and the
     * select-all icon.
     */
    override fun addAllToDeleteList(cart: Cart?) {
        if (cart == null || cart.getType() == "invalid"
            || cart.getGroups() == null
        ) {
            return
        }
        for (i in cart.getGroups().indices) {
            if (cart.getGroups()[i]?.getItems() == null) {
                continue
            }
            for (j in cart.getGroups()[i]?.getItems()!!.indices) {
                fViewModel.getDeleteList().add(cart.getGroups()[i]?.getItems()?.get(j)?.getId())
                fViewModel.getDeleteDejavuList().add(cart.getGroups()[i]?.getItems()?.get(j)?.getDejavuContractId())
            }
        }
        XLog.e(TAG, "addAllToDeleteList deleteDejavuList : ${fViewModel.getDeleteDejavuList()}")
        notifyList()
        checkEditModeAllItemSelected()
    }

    /**
     * The reverse of addAllToDeleteList, with the same guards. Each item removes one occurrence
     * from each list.
     */
    override fun removeAllFromDeleteList(cart: Cart?) {
        if (cart == null || cart.getType() == "invalid"
            || cart.getGroups() == null
        ) {
            return
        } else {
            for (i in cart.getGroups().indices) {
                if (cart.getGroups()[i]?.getItems() == null) {
                    continue
                }
                for (j in cart.getGroups()[i]?.getItems()!!.indices) {
                    fViewModel.getDeleteList().remove(cart.getGroups()[i]?.getItems()?.get(j)?.getId())
                    fViewModel.getDeleteDejavuList().remove(cart.getGroups()[i]?.getItems()?.get(j)?.getDejavuContractId())
                }
            }
        }
        XLog.e(TAG, "removeAllFromDeleteList deleteDejavuList : ${fViewModel.getDeleteDejavuList()}")
        notifyList()
        checkEditModeAllItemSelected()
    }

    /**
     * Returns whatever the fragment view model holds. checkIfAllSelectedToDelete reads its
     * membership through this method.
     */
    override fun getDeleteList(): ArrayList<String> {
        return fViewModel.getDeleteList()
    }

    /**
     * Called by the sections after they change selection state, so the rows and the select-all
     * icon refresh together.
     */
    override fun notifyListChanged() {
        notifyList()
        checkEditModeAllItemSelected()
    }

    /**
     * True when every item of every group has its id in the delete list. The first unmarked item
     * returns false. An empty last group after at least one marked item also gives true, while a
     * cart whose groups are all empty gives false. Example: [[a, b], []] with a and b marked gives
     * true, and [[a], [b]] with b unmarked gives false.
     */
    override fun checkIfAllSelectedToDelete(cart: Cart?): Boolean {
        var checkStatus = false
        if (cart == null) return false
        if (!cart.getGroups().isNullOrEmpty()) {
            var isContainValidItem = false
            for (gi in cart.getGroups().indices) {
                if (gi == cart.getGroups().size - 1 && isContainValidItem && cart.getGroups()[gi]?.getItems().isNullOrEmpty()) {// 判斷最後一群
                    checkStatus = true
                }
                cart.getGroups()[gi]?.getItems()?.forEachIndexed { index, ii ->
                    if (getDeleteList().contains(ii?.getId())) {
                        if (gi == cart.getGroups().size - 1 && index == (cart.getGroups()[gi]?.getItems()?.size ?: 0) - 1) {//最後一群且是該群最後一項
                            checkStatus = true
                        }
                        isContainValidItem = true
                    } else {
                        return checkStatus
                    }
                }
            }
        }
        return checkStatus
    }

    /**
     * 跳轉到年齡認證頁面
     */
    override fun onGoToKycVerifyClicked() {
        val alcoholVerifyDeeplink = aViewModel.getCartConfig().value?.getAlcohol()?.getLink()?.getApp()
        // Nothing happens when the config, the alcohol entry or its app link is missing.
        if (alcoholVerifyDeeplink != null) {
            XLog.i(TAG, "onGoToKycVerifyClicked, alcoholVerifyDeeplink=$alcoholVerifyDeeplink")
            DeeplinkHandler.goHandleDeeplink(context, alcoholVerifyDeeplink, "a_cart_verify")
        }
    }


    override fun onPackageDialogDismiss(selectedPackageData: SelectedPackageData) {
        // Clearing the id means a later update cannot delete an item from an earlier dialog.
        tempRemoveItemId = ""
    }

    /**
     * An update from inside the cart runs on the main coroutine: delete the old cart item on IO,
     * add the new selection on IO, reload the cart, then post it. A null result at any step stops
     * the sequence. A delete error code that is neither blank nor "0000" shows the response's
     * toast and stops. An add from the item page adds the item, then reloads the cart and the
     * recommendations.
     */
    override fun onSubmitBtnClick(submitBtnAction: PackagesSelectBottomSheetDialog.SubmitBtnAction) {
        // 購物車內的加入購物車行為
        if (submitBtnAction is UpDateCart) {

            submitBtnAction.addToCartParameter.setCartCheckStatus(check, uncheckOthers)

            // Copied before the coroutine starts, so clearing tempRemoveItemId on dismiss does not
            // change which id gets deleted.
            val ids = tempRemoveItemId
            // 先刪除購物車先前同一件商品，再重新呼叫 add to cart api 加入
            this.lifecycleScope.launch {

                val deferred = withContext(Dispatchers.IO) {
                    DeferredDeleteItem(this@CartFragmentPx, listOf(ids))
                }

                if (deferred == null)
                    return@launch

                if (!deferred.getErrCode().isNullOrBlank() && deferred.getErrCode() != "0000") {
                    val tempCartInfo = deferred.getData()
                    tempCartInfo?.getToastNotice()?.let { fViewModel.showToast(it) }
                    return@launch
                }

                val deferredAdd = withContext(Dispatchers.IO) {
                    CartAddedRequest(
                        this@CartFragmentPx,
                        submitBtnAction
                    )
                }

                if (deferredAdd == null)
                    return@launch


                // A missing cart response still hides the loading indicator and closes the dialog,
                // but posts nothing, so the list stays as it was.
                val cartInfo = fViewModel.getCartInfoResponse(sourceSite)
                if (cartInfo == null) {
                    fViewModel.hideLoading()
                    packagesSelectBottomSheetDialog?.dismiss()
                    return@launch
                }

                cartInfo.setRef(submitBtnAction.addToCartParameter.ref)
                // Marks the cart as a delete so that the observer rebuilds the adapters and
                // restarts the recommendations, instead of refreshing in place.
                cartInfo.setAction_is_delete(true)
                cartInfo.setCartStatus(CartStatus.EDITED_CART)

                // Set before posting, so the observer sends the view-cart event for the edited
                // cart.
                isSendViewCart = true

                packagesSelectBottomSheetDialog?.dismiss()

                binding.cartListPx.scrollToPosition(0)

                // postValue hands the cart to the observer, which drives the rebuild.
                fViewModel.getCartInfo().postValue(cartInfo)
            }

        }
        // 商品頁內的加入購物車行為
        else if (submitBtnAction is AddToCart) {
            submitBtnAction.addToCartParameter.setCartCheckStatus(check, uncheckOthers)

            this.lifecycleScope.launch {
                // async followed at once by await runs in lifecycleScope's main dispatcher, not on
                // IO as the update path does, and waits for the result.
                val deferredAdd = async { AddToCartRequest(this@CartFragmentPx, submitBtnAction) }.await()

                if (deferredAdd != null) {

                    // The ref goes on the add result. The reload below passes no ref, so the
                    // observer tracks with whatever ref the reloaded cart info carries.
                    deferredAdd.setRef(submitBtnAction.addToCartParameter.ref)

                    isSendViewCart = true

                    packagesSelectBottomSheetDialog?.dismiss()

                    getCartInfo()
                    getCartRecommends()
                    binding.cartListPx.scrollToPosition(0)
                }
            }

        }
    }

    override fun openPreSelectBottomSheet(
        selectedPackageData: SelectedPackageData,
        selectedItemInfo: SelectedItemInfo,
        selectedCartItemInfo: SelectedCartItemInfo?,
        status: String,
        ref: String
    ) {

        // Without cart item info the id becomes empty, and check and uncheckOthers keep their
        // earlier values.
        tempRemoveItemId = selectedCartItemInfo?.getCartItemId() ?: ""

        selectedCartItemInfo?.let { it ->
            check = it.getCheck()
            uncheckOthers = it.getUncheckOthers()
        }

        this.lifecycleScope.launch(Dispatchers.IO) {
            // The commodity lookup runs on IO, and the loading indicator is hidden whether or not
            // the lookup succeeded.
            val commodityData = fViewModel.getCommodityInfo(
                    skuId = selectedItemInfo.getSkuId(),
                    commodityId = selectedItemInfo.getCommodityId()
                )
                fViewModel.hideLoading()

            if (commodityData != null) {
                // The dialog request switches to Main, because it builds UI. A null commodity
                // opens nothing.
                withContext(Dispatchers.Main) {
                    PreSelectBottomSheetRequest(this@CartFragmentPx, selectedPackageData,commodityData, ref, status)
                }
            }
        }

    }
    // ----- [End] Override method section -----


    // ----- [START] GTM 註記 section -----

    // app 來源前一頁 -> 購物車
    fun sendGTMViewCart() {
        // Uses the cart value currently held and the "ref" argument, or an empty string if there
        // is none.
        val cardInfo = fViewModel.getCartInfo().value
        var ref = arguments?.getString("ref") ?: ""

        sendGTMViewCart(cardInfo, ref)
    }

    // app 購物車 -> 確認  cartInfo 取自當前頁面數據，ref 則需手動傳入
    private fun sendGTMViewCart(cartInfo: ShopCartInfo?, ref: String?) {

        // Nothing is sent when the cart info or its carts list is null. Invalid carts are left
        // out. store_quantity counts groups, and each item adds one product map and one tracking
        // id. Example: a normal cart with 2 groups and 3 items, plus an invalid cart, gives
        // store_quantity 2, 3 products and 3 comma-joined ids.
        cartInfo?.getCarts()?.let { carts ->
            XLog.e(TAG, "sendGTMViewCart")

            val params = linkedMapOf<String, Any?>()
            val commodities = mutableListOf<String?>()// dejavu commodity
            val shopCartItems = mutableListOf<LinkedHashMap<String, Any?>>()// 商品資訊 製作 item_list
            var quantity = 0

            carts.forEach { cart ->
                if (cart?.getType() != "invalid") {
                    // cart
                    cart?.getGroups()?.forEach { group ->
                        quantity += 1
                        // shop
                        group?.getItems()?.forEach { item ->
                            commodities.add(item?.getDejavuContractId())

                            val shopCartMap = linkedMapOf<String, Any?>()
                            shopCartMap["sku_id"] = item?.getSkuId() ?: ""
                            shopCartMap["dejavu_contract_id"] = item?.getDejavuContractId()
                            shopCartMap["product_line"] = item?.getProductLine() ?: ""
                            shopCartMap["product_category"] = item?.getCategoryName() ?: ""
                            shopCartMap["product_name"] = item?.getName() ?: ""
                            // Missing values fall back to "" for text fields and 0 for amounts.
                            shopCartMap["product_quantity"] = item?.getPackageNum() ?: ""
                            shopCartMap["product_amount"] = item?.getPriceNum() ?: 0
                            shopCartMap["product_coupon_amout"] = item?.getDiscountPriceNum() ?: 0
                            shopCartMap["store_id"] = item?.getStoreId() ?: ""
                            shopCartItems.add(shopCartMap)
                        }
                    }
                }
            }

            // The product list is sent as one JSON string, not as a nested structure.
            val json = Gson().toJson(shopCartItems)
            params["products"] = json
            params["store_quantity"] = quantity
            val payment_possibility =
                aViewModel.getCartConfig().value?.getPayment_possibility()?.toString() ?: "0"
            params["payment_possibility"] = payment_possibility

            // The coupon and point numbers come from the cart info currently held in the view
            // model, not from the cartInfo argument.
            val coupons = fViewModel.getCartInfo().value?.getPrice()?.getDiscount()?.getCartNum() ?: 0
            params["cart_coupon"] = coupons
            val points = (fViewModel.getCartInfo().value?.getPrice()?.getDiscount()?.getPointNum() ?: 0)
            params["points"] = points


            params["ref"] = ref ?: ""

            val eventBundle = linkedMapOf<String, Any?>()// 加上 dejavu event bundle
            eventBundle["commodity"] = commodities.joinToString(",")
            eventBundle["source_site"] = sourceSite
            // The tracking payload carries the comma-joined commodity ids and the source site for
            // a cart pageview.
            val dejavu = EventCenter.getDejavuPayload(
                "pageview",
                "cart", ref,eventBundle
            )
            params["dejavu_payload"] = dejavu

            CartTrackingManager.ViewCart(params)
            val confParams = aViewModel.getCartConfig().value?.getPayment_possibility()
            // The Firebase event gets the cart and the payment possibility, or 0.0f when the
            // config is missing.
            FirebaseEventManager.sendFirebaseParamsViewCart(
                cartInfo,
                confParams ?: 0.0f
            )
        }
    }


    // ----- [END] GTM 註記 section -----

} // end of Class
