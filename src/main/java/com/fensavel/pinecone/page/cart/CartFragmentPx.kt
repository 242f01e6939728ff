/*
 * Shows one source site's shopping cart as a two-column grid. Cart rows come from a sectioned
 * adapter and are followed by paged recommendations, both joined in a ConcatAdapter, with a
 * checkout bar and an edit-mode bar below. Each emission of the fragment view model's cartInfo
 * LiveData leaves edit mode, reconfigures the bottom bars and rebuilds the section list in
 * updateData. Sections and the recommend adapter receive this fragment and call back through the
 * ApiCaller overrides to select, delete, open sheets or edit an item; those calls launch
 * view-model requests whose results come back through cartInfo. Edit-mode choices live in the view
 * model's deleteList and deleteDejavuList, and the select-all checkbox is synced from them behind
 * a guard flag.
 */
package com.fensavel.pinecone.page.cart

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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.home.HomeGridItemDecoration
import com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetDialog
import com.dradadex.projectx.item.preselect.PackageSelectListener
import com.dradadex.projectx.item.preselect.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.item.preselect.PreselectItemAction
import com.dradadex.projectx.model.AbstractCouponGroup
import com.dradadex.projectx.model.Cart
import com.dradadex.projectx.model.CartGroupRecommendCommodity
import com.dradadex.projectx.model.CartStatus
import com.dradadex.projectx.model.Cart_Shipment
import com.dradadex.projectx.model.Item
import com.dradadex.projectx.model.SelectedOption
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.SelectedPackageOptionGroup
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
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.FragmentCartPxBinding
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.textColor
import org.json.JSONArray
import org.json.JSONObject

/**
 * Passed as `this` to every section and to the recommend adapter, so the ApiCaller overrides are
 * the entry points for row actions. The PackageSelectListener overrides receive preselect actions
 * and dialog dismissals.
 */
class CartFragmentPx : BaseFragment<CartActivity, CartFragmentViewModel, FragmentCartPxBinding>(), ApiCaller,
    PackageSelectListener {

    /**
     * Holds the section adapter first and the recommend adapter second. The span lookup relies on
     * that order, so any rebuild must add them in the same order.
     */
    private lateinit var concatAdapter: ConcatAdapter
    lateinit var cartRecommendCommoditiesAdapter: CartRecommendCommoditiesAdapter

    internal val TAG = "CartFragmentPx"

    /**
     * A var because a delete replaces it with a new instance. The span lookup, item decoration and
     * scroll listener read this field when they run, so they follow the replacement.
     */
    private var sectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()

    /**
     * Site whose cart is shown; it is passed to every cart request and to the sections. It is
     * replaced by the "source_site" argument in onCreate.
     */
    private var sourceSite: String = ProjectXInitializedManager.SITE
    /**
     * Set when the use-point button is tapped. After that, each bottom-bar setup overwrites the
     * point input with the server's point limit. Nothing here sets it back to false.
     */
    private var isUsedPoint = false
    /**
     * One-shot flag read by the next cartInfo emission, which sends the view-cart tracking event
     * and clears the flag. The add-to-cart and edit flows set it again so the refreshed cart is
     * tracked too.
     */
    private var isSendViewCart = true
    /**
     * Cleared by the first non-empty cart. Until then no recommendations are requested, and
     * activity-visibility refreshes are skipped.
     */
    private var isFirst = true
    /**
     * Collector of the recommendation paging flow; kept so the next request can cancel it before
     * starting another.
     */
    private var recommendJob: Job? = null
    /**
     * Kept so the watcher from the previous bottom-bar setup can be removed before a new one is
     * added. Without that, every cart update would stack another watcher on the point input.
     */
    private var pointTextWatcher: TextWatcher? = null
    /**
     * True only while checkEditModeAllItemSelected sets the checkbox from code. The checkbox
     * listener returns early then, so syncing the box never adds or removes delete-list entries.
     */
    private var isSyncingSelectAll = false

    /**
     * ViewModelProvider(this) returns the same fragment-scoped instance on every call, so each use
     * of this getter reads and writes the same state.
     */
    override val fViewModel: CartFragmentViewModel
        get() = ViewModelProvider(this).get(CartFragmentViewModel::class.java)

    /**
     * Activity-scoped, so cart config, edit mode and activity visibility are shared with the host
     * activity.
     */
    private val aViewModel: CartViewModel by activityViewModels()
    /**
     * Non-null view of _binding. The `!!` throws if it is read while _binding is null.
     */
    private val binding: FragmentCartPxBinding
        get() = this._binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "source_site" argument falls back to the default site. The value is copied
        // into the view model before any request is made.
        sourceSite = arguments?.getString("source_site") ?: ProjectXInitializedManager.SITE
        fViewModel.sourceSite.value = sourceSite
        XLog.e(TAG, "onCreate ${sourceSite}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        XLog.e(TAG, "onCreateView ,fViewModel.cartInfo=${fViewModel.cartInfo}")
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding gets both view models and this fragment as lifecycle owner, so layout
        // expressions follow their LiveData.
        _binding = FragmentCartPxBinding.inflate(inflater, container, false)
        binding.cartViewModel = aViewModel
        binding.cartFragmentViewModel = fViewModel
        binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        binding.lifecycleOwner = this

        initView()

        // Central refresh path: every cart response, including ones posted by the edit flow, lands
        // here. The toast and tracking run first, then either the empty view or the bottom bars,
        // and finally the list rebuild.
        fViewModel.cartInfo.observe(viewLifecycleOwner) { info ->
            XLog.e(TAG, "cartInfo.observe: $info")
            fViewModel.hideLoading()
            // Only the first emission after the flag is set sends view-cart tracking. Later
            // refreshes, for example after toggling a selection, do not.
            if (isSendViewCart) {
                isSendViewCart = false
                sendGTMViewCart(info, info.ref)
            }
            // Every cart update leaves edit mode. The isEditMode observer then clears the delete
            // lists and re-syncs the list.
            aViewModel.isEditMode.value = false
            // A blank or missing notice shows nothing.
            info?.toastNotice?.let {
                if (!it.isBlank()) fViewModel.showToast(it)
            }

            // A null or empty carts list shows the empty view and skips the bottom bar setup; the
            // list drops the rows it still shows (after deleting the last items, with the
            // recommendations reloaded).
            if (info?.carts.isNullOrEmpty()) {
                binding.cartEmptyView.root.setVisibleOrGone(true)
                updateData(info?.action_is_delete == true)
            } else {
                // Recommendations are loaded only once, on the first non-empty cart
                if (isFirst) {
                    isFirst = false
                    getCartRecommends()
                }
                binding.cartEmptyView.root.setVisibleOrGone(false)
                // The bottom bars are configured before updateData, so the coupon sheet refresh
                // inside updateData runs after the bottom bars already match the new cart.
                initializeBottomCheckoutView()
                initializeEditModeBottom()
                updateData(info.action_is_delete)
            }
        }
        // Each checkout response opens checkout with the returned hash under the "HASHKEY" extra.
        fViewModel.checkoutInfo.observe(viewLifecycleOwner) { info ->
            fViewModel.hideLoading()
            IntentUtils.intentToCheckout(requireActivity(), Intent().apply {
                putExtra("HASHKEY", info.hash)
            }, "a_cart_checkout")
        }
        // Refetches the cart when the activity becomes visible again. This happens only if this
        // fragment is visible and a non-empty cart has already been shown.
        aViewModel.isActivityVisible.observe(viewLifecycleOwner) {
            XLog.e(TAG, "isActivityVisible observe : $it")
            if (it && isVisible && !isFirst) {
                getCartInfo()
            }
        }

        // This observer and the next two forward preselect state to the oversea bottom sheet. When
        // no sheet is held, the safe call makes them do nothing.
        fViewModel.enableStatusMapLiveData.observe(viewLifecycleOwner) { enableStatusMap ->
            XLog.i(
                TAG,
                "updateEnableStatusMap, enableStatusMapLiveData=$enableStatusMap"
            )
            overseaPreselectBottomSheetDialog?.updateEnableStatusMap(enableStatusMap)
        }
        fViewModel.skuGeneratedByUserInputLiveData.observe(viewLifecycleOwner) { selectedSku ->
            XLog.i(
                TAG,
                "updatePreselectAddToCartRelatedUI, skuGeneratedByUserInputLiveData=$selectedSku"
            )
            overseaPreselectBottomSheetDialog?.updatePreselectAddToCartRelatedUI(selectedSku)
        }
        // A completed add-to-cart closes whichever preselect sheet is open.
        fViewModel.cartAddedCompleteInfo.observe(viewLifecycleOwner) {
            packagesSelectBottomSheetDialog?.dismiss()
            overseaPreselectBottomSheetDialog?.dismiss()
        }
        fViewModel.userSelectedOptionStrLiveData.observe(viewLifecycleOwner) { userSelectedOptionStr ->
            XLog.i(
                TAG,
                "userSelectedOptionStrLiveData, userSelectedOptionStr=$userSelectedOptionStr"
            )
            overseaPreselectBottomSheetDialog?.updateSelectedOptionsStr(userSelectedOptionStr)
        }

        // A missing "ref" argument becomes an empty string. Later reloads through getCartInfo()
        // pass null instead.
        val ref = arguments?.getString("ref") ?: ""
        getCartInfo(ref)

        return binding.root
    }

    /**
     * Fire-and-forget on the IO dispatcher inside lifecycleScope. The result reaches the UI only
     * through the cartInfo observer.
     */
    private fun getCartInfo(ref: String? = null) {
        lifecycleScope.launch((Dispatchers.IO)) {
            fViewModel.getCartInfo(sourceSite, ref)
        }
    }

    /**
     * Rebuilds the section list from the current cartInfo. With actionIsDelete the section adapter
     * is replaced and the ConcatAdapter is rebuilt; otherwise sections are cleared and refilled in
     * place, then the list is notified.
     */
    private fun updateData(actionIsDelete: Boolean) {
        XLog.i(TAG, "updateData action_is_delete : $actionIsDelete")
        // After a delete, a fresh adapter is used instead of clearing the old one, and the concat
        // adapter is swapped out further down to match.
        if (actionIsDelete) {
            sectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
        } else {
            sectionedRecyclerViewAdapter.removeAllSections()
        }
        // RecyclerView header
        aViewModel.cartConfig.value?.getFilteredBanners(sourceSite).also {
            if (!it.isNullOrEmpty()) {
                sectionedRecyclerViewAdapter.addSection(
                    CartBannerSection(
                        lifecycleScope, this, it
                    )
                )
            }
        }

        // RecyclerView content
        fViewModel.cartInfo.value?.carts?.forEach {
            // Sections are added in cart order. A "normal" or "oversea" cart gives a title, then a
            // group plus group-recommend pair per group, then a spacer. An "invalid" cart gives
            // one invalid-items section. Any other or null type adds nothing.
            when (it?.type) {
                "normal", "oversea" -> {
                    // The select-all state is stored on the cart before the title section is built
                    // from it.
                    it.isAllItemsSelected = checkIfAllSelected(it)
                    if (!it.groups.isNullOrEmpty()) {
                        XLog.e(TAG, "addSection CartTitleSection")
                        sectionedRecyclerViewAdapter.addSection(
                            CartTitleSection(
                                it.type == "oversea", sourceSite, lifecycleScope, this, it
                            )
                        )
                    }
                    // Every group adds two sections, even when its items or recommendations are
                    // null. Two groups therefore give a title, four group sections and a spacer,
                    // seven sections in all.
                    it.groups?.forEach { group ->
                        XLog.e(TAG, "addSection CartGroupSection")
                        sectionedRecyclerViewAdapter.addSection(
                            CartGroupSection(
                                it.type == "oversea", sourceSite, lifecycleScope, this, group, group?.items
                            )
                        )
                        XLog.e(TAG, "addSection CartGroupRecommendSection")
                        sectionedRecyclerViewAdapter.addSection(
                            CartGroupRecommendSection(
                                null, lifecycleScope, this, group?.recommend
                            )
                        )
                    }

                    // The spacer follows only carts that produced a title, since both need a
                    // non-empty groups list.
                    if (!it.groups.isNullOrEmpty()) {
                        XLog.e(TAG, "addSection CartSpacingSection")
                        sectionedRecyclerViewAdapter.addSection(
                            CartSpacingSection()
                        )
                    }
                }
                "invalid" -> {
                    // Invalid carts list their items directly, without groups; an empty list adds
                    // no section.
                    if (!it.items.isNullOrEmpty()) {
                        XLog.e(TAG, "addSection CartInvalidGroupItemsSection")
                        sectionedRecyclerViewAdapter.addSection(
                            CartInvalidGroupItemsSection(
                                sourceSite, lifecycleScope, this, it.items
                            )
                        )
                    }
                }
                else -> {}
            }
        }
        if (actionIsDelete) {
            // The section adapter was recreated, so the concat adapter is rebuilt around it
            getCartRecommends()
            // Every current child is removed before the new section adapter and the recommend
            // adapter are re-added. The order stays sections first, recommendations second.
            concatAdapter.adapters.forEach { adapter ->
                concatAdapter.removeAdapter(adapter)
            }
            concatAdapter.addAdapter(sectionedRecyclerViewAdapter)
            concatAdapter.addAdapter(cartRecommendCommoditiesAdapter)
            binding.cartListPx.adapter = concatAdapter
            // The decoration depends on the section row count, so it is redone for the new
            // adapter.
            setItemDecoration()
        } else {
            // Same adapter instance, so a full data-set notify plus a fresh decoration is enough.
            notifyList()
        }

        // An open coupon sheet is refreshed against the new cart's coupon groups.
        updateUseCouponBottomSheetIfNeed()
        // The delete flag is consumed here, so a later emission of the same object takes the
        // in-place path.
        fViewModel.cartInfo.value?.action_is_delete = false
        // The notice is shown with a bullet using a 20-pixel gap. A blank notice leaves the text
        // view as it was.
        if (!fViewModel.cartInfo.value?.affiliate_notice.isNullOrBlank()) {
            val spannableAffiliateString = SpannableStringBuilder("")
            spannableAffiliateString.append(fViewModel.cartInfo.value?.affiliate_notice, BulletSpan(20), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.viewShopcartGocheckout.affiliateNotice.text = spannableAffiliateString
        }
    }

    /**
     * Two columns: cart rows take both, recommendation cards take one each.
     */
    private val spanCount = 2

    private fun setSpanSizeLookUp(gridLayoutManager: GridLayoutManager?) {
        gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Positions up to and including the section row count span both columns, later ones
            // one column. With 5 section rows, positions 0 to 5 span 2 and position 6 onward span
            // 1.
            override fun getSpanSize(position: Int): Int {
                // Cart sections take the full width, recommendations share a row
                return if (sectionedRecyclerViewAdapter.itemCount >= position) {
                    spanCount
                } else {
                    1
                }
            }
        }
    }

    /**
     * Each call cancels the previous collector and starts a new one that feeds pages into the
     * recommend adapter.
     */
    private fun getCartRecommends() {
        // Cancelling first keeps a single collector feeding the adapter, so a reload after a
        // delete or an add does not leave two flows submitting pages.
        recommendJob?.cancel()
        recommendJob = lifecycleScope.launch((Dispatchers.IO)) {
            fViewModel.getCartRecommendItems(sourceSite).collect {
                cartRecommendCommoditiesAdapter.submitData(it)
            }
        }
    }

    /**
     * Builds the ConcatAdapter, grid layout, decoration and scroll listener once per view. Cart
     * data arrives later through updateData.
     */
    private fun initView() {
        XLog.e(TAG, "initView")

        concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(sectionedRecyclerViewAdapter)
        cartRecommendCommoditiesAdapter = CartRecommendCommoditiesAdapter(lifecycleScope, this@CartFragmentPx)
        concatAdapter.addAdapter(cartRecommendCommoditiesAdapter)
        // When a refresh finishes without loading, the whole recommend adapter is redrawn.
        cartRecommendCommoditiesAdapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                cartRecommendCommoditiesAdapter.notifyDataSetChanged()
            }
        }

        // The span lookup is attached before the layout manager is set on the list.
        val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        setSpanSizeLookUp(gridLayoutManager)
        binding.cartListPx.layoutManager = gridLayoutManager
        binding.cartListPx.adapter = concatAdapter
        setItemDecoration()

        // The listener is added once here; updateData does not add another when it swaps adapters.
        setOnScrollListener()
    }

    private fun notifyList() {
        // Only the section adapter is notified; recommendation rows are left to the paging
        // adapter.
        sectionedRecyclerViewAdapter.notifyDataSetChanged()
        setItemDecoration()
    }

    private fun setItemDecoration() {
        // Remove the previous decoration before adding one for the current item count
        if (binding.cartListPx.itemDecorationCount > 0) {
            binding.cartListPx.removeItemDecorationAt(0)
        }
        // At most one decoration is kept: index 0 is removed, then one sized to the current
        // section row count is added.
        binding.cartListPx.addItemDecoration(HomeGridItemDecoration(sectionedRecyclerViewAdapter.itemCount))
    }

    private fun setOnScrollListener() {
        // The cast holds because initView sets a GridLayoutManager before this runs.
        val gridLayoutManager = binding.cartListPx.layoutManager as GridLayoutManager
        binding.cartListPx.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll-state change hands the recommend adapter the section row count and
                // the layout manager, with "cart" as the page name.
                cartRecommendCommoditiesAdapter.sendViewRecommend(
                    "cart",
                    "",
                    newState,
                    sectionedRecyclerViewAdapter.itemCount,
                    gridLayoutManager,
                )
            }
        })
    }

    /**
     * Re-run on every non-empty cart. It sets the coupon label, total, shipment notice, point
     * input and button states, the coupon/point fold section and click handlers, and the edit-mode
     * observer. Handlers are replaced each time; the text watcher and the edit-mode observer are
     * removed before they are re-added.
     */
    private fun initializeBottomCheckoutView() {
        // An invalid coupon takes precedence over an applied one. When neither holds, the label is
        // hidden.
        if (fViewModel.cartInfo.value?.coupon?.invalid == true) {
            binding.viewShopcartGocheckout.applyCouponTxt.setVisibleOrGone(true)
            binding.viewShopcartGocheckout.applyCouponTxt.text = "條件不符"
            binding.viewShopcartGocheckout.applyCouponTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_hit))
        } else if (fViewModel.cartInfo.value?.coupon?.applied == true) {
            binding.viewShopcartGocheckout.applyCouponTxt.setVisibleOrGone(true)
            binding.viewShopcartGocheckout.applyCouponTxt.text = "已套用折價券"
            binding.viewShopcartGocheckout.applyCouponTxt.textColor = requireContext().getThemeColor()
        } else {
            binding.viewShopcartGocheckout.applyCouponTxt.setVisibleOrGone(false)
        }

        // Once points have been used, the input shows the server's point limit. The used-points
        // line further down then overwrites it again in the same pass.
        if (isUsedPoint) {
            binding.viewShopcartGocheckout.inputPointEditText.setText(fViewModel.cartInfo.value?.point?.limit.toString())
        }

        // Uses the final price as sent. A null price prints as "null" after the prefix.
        binding.viewShopcartGocheckout.sumMoneyTxt.text = "總計${fViewModel.cartInfo.value?.price?.`final`}"
        // Hides the notice when it is null, blank, or the literal text "null".
        if (!fViewModel.cartInfo.value?.price?.shipmentNotice.isNullOrBlank() && fViewModel.cartInfo.value?.price?.shipmentNotice != "null") {
            binding.viewShopcartGocheckout.priceShipmentNoticeTxt.setVisibleOrGone(true)
            binding.viewShopcartGocheckout.priceShipmentNoticeTxt.text = fViewModel.cartInfo.value?.price?.shipmentNotice
        } else {
            binding.viewShopcartGocheckout.priceShipmentNoticeTxt.setVisibleOrGone(false)
        }

        // Availability of points decides whether the input and button are enabled. The disabled
        // state always uses the gray color, while the enabled color is applied only before points
        // have been used.
        if (fViewModel.cartInfo.value?.point?.available == true) {
            binding.viewShopcartGocheckout.inputPointEditText.isEnabled = true
            binding.viewShopcartGocheckout.usePointTxt.isEnabled = true
            if (!isUsedPoint) {
                binding.viewShopcartGocheckout.usePointTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_orange_f6b))
            }
        } else {
            binding.viewShopcartGocheckout.inputPointEditText.isEnabled = false
            binding.viewShopcartGocheckout.usePointTxt.isEnabled = false
            binding.viewShopcartGocheckout.usePointTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_gray_e1))
        }

        // Collapsible coupon / point section
        if (fViewModel.cartInfo.value?.coupon?.visible == true || fViewModel.cartInfo.value?.point?.visible == true) {
            binding.viewShopcartGocheckout.useCouponOrPointLayout.setVisibleOrGone(true)
            // Builds the section label: the base word, then the coupon part and the point part.
            // The coupon part ends with a separator only when the point part follows, so with only
            // one visible the label has no trailing separator.
            var useCouponAndPointTxt = "使用"
            if (fViewModel.cartInfo.value?.coupon?.visible == true) {
                binding.viewShopcartGocheckout.useCouponLayout.setVisibleOrGone(true)
                if (fViewModel.cartInfo.value?.point?.visible == true) {
                    binding.viewShopcartGocheckout.usePointLayout.setVisibleOrGone(true)
                    useCouponAndPointTxt += "購物車折價券、"
                } else {
                    binding.viewShopcartGocheckout.usePointLayout.setVisibleOrGone(false)
                    useCouponAndPointTxt += "購物車折價券"
                }
            } else {
                binding.viewShopcartGocheckout.useCouponLayout.setVisibleOrGone(false)
            }
            if (fViewModel.cartInfo.value?.point?.visible == true) {
                binding.viewShopcartGocheckout.usePointLayout.setVisibleOrGone(true)
                useCouponAndPointTxt += "生活幣"
            } else {
                binding.viewShopcartGocheckout.usePointLayout.setVisibleOrGone(false)
            }
            binding.viewShopcartGocheckout.useCouponOrPointTxt.text = useCouponAndPointTxt
            binding.viewShopcartGocheckout.useCouponOrPointTxt.setOnClickListener {
                // Unfold when both layouts are hidden, otherwise fold them
                if (binding.viewShopcartGocheckout.useCouponLayout.visibility == View.GONE && binding.viewShopcartGocheckout.usePointLayout.visibility == View.GONE) {
                    // Unfolding shows only the layouts whose cart flag is visible. Folding hides
                    // both whatever their flags are, and the icon is swapped to match.
                    if (fViewModel.cartInfo.value?.coupon?.visible == true) binding.viewShopcartGocheckout.useCouponLayout.setVisibleOrGone(true)
                    if (fViewModel.cartInfo.value?.point?.visible == true) binding.viewShopcartGocheckout.usePointLayout.setVisibleOrGone(true)
                    binding.viewShopcartGocheckout.useCouponOrPointFoldOrUnfoldIconImg.setPath(R.drawable.ic_unfold_coupon_and_point_layout, requireContext())
                } else {
                    binding.viewShopcartGocheckout.useCouponLayout.setVisibleOrGone(false)
                    binding.viewShopcartGocheckout.usePointLayout.setVisibleOrGone(false)
                    binding.viewShopcartGocheckout.useCouponOrPointFoldOrUnfoldIconImg.setPath(R.drawable.ic_fold_coupon_and_point_layout, requireContext())
                }
            }
        }

        // Tapping the coupon row first sends a coupon pageview event whose payload nests the same
        // ref. The cart-level sheet then opens, with null item id and notice.
        binding.viewShopcartGocheckout.useCouponLayout.setOnClickListener {
            val eventPayloadMap = mutableMapOf<String, Any>().apply {
                put("event", "pageview")
                put("page", "selectCoupon")
                put("ref", "a_cart_selectCartCoupon")
            }
            CartTrackingManager.ViewCartCoupon(mutableMapOf<String, Any>().apply {
                put("ref", "a_cart_selectCartCoupon")
                put("dejavu_payload", eventPayloadMap)
            })

            // With no coupon groups in the cart, only the tracking event is sent.
            fViewModel.cartInfo.value?.coupon?.groups?.let {
                showUseCouponBottomSheet(null, null, it)
            }
        }

        binding.viewShopcartGocheckout.moneyLayout.setOnClickListener {
            showCheckoutDetailListBottomSheet()
        }

        // Tracking is sent, points are posted for validation on IO, and the button text changes.
        // The flag is set at once, not after the response, so the next bottom-bar setup already
        // fills in the point limit.
        binding.viewShopcartGocheckout.usePointTxt.setOnClickListener {
            CartTrackingManager.ApplyPoint()
            lifecycleScope.launch((Dispatchers.IO)) {
                usePoint()
            }
            isUsedPoint = true
            binding.viewShopcartGocheckout.usePointTxt.text = "修改"
            requireContext().hideSoftKeyboard(it.applicationWindowToken)
        }

        // Switch the use-point button style depending on whether points were entered
        pointTextWatcher?.let { binding.viewShopcartGocheckout.inputPointEditText.removeTextChangedListener(it) }
        // The button is restyled only while points are available: an empty input gives the light
        // background with theme text, any text the deep background with white text.
        pointTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (fViewModel.cartInfo.value?.point?.available == true) {
                    if (s.isNullOrEmpty()) {
                        binding.viewShopcartGocheckout.usePointTxt.setBackgroundResource(R.drawable.bg_viewcartgocheckout_usecoupontxt)
                        binding.viewShopcartGocheckout.usePointTxt.setTextColor(mContext.getThemeColor())
                    } else {
                        binding.viewShopcartGocheckout.usePointTxt.setBackgroundResource(R.drawable.bg_viewcartgocheckout_usecoupontxt_deepcolor)
                        binding.viewShopcartGocheckout.usePointTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        // The watcher is attached before the used points are written, so that write already
        // restyles the button.
        binding.viewShopcartGocheckout.inputPointEditText.addTextChangedListener(pointTextWatcher)
        val usedPoint = fViewModel.cartInfo.value?.point?.used ?: ""
        // A used value of "0" leaves the input empty; any other value, or null as empty, is shown
        // as sent.
        binding.viewShopcartGocheckout.inputPointEditText.setText(if (usedPoint == "0") "" else fViewModel.cartInfo.value?.point?.used ?: "")
        binding.viewShopcartGocheckout.inputPointText.text = fViewModel.cartInfo.value?.point?.hint ?: ""
        // The hint is gray only when points are unavailable and the owned count parses to zero or
        // less. Otherwise it uses the theme color.
        binding.viewShopcartGocheckout.inputPointText.textColor = if (fViewModel.cartInfo.value?.point?.available != true) {
            if (Utils.parseInt(fViewModel.cartInfo.value?.point?.owned ?: "") <= 0) ContextCompat.getColor(mContext, R.color.color_gray_9b9b9b) else mContext.getThemeColor()
        } else {
            mContext.getThemeColor()
        }
        binding.viewShopcartGocheckout.inputPointLayout.setVisibleOrGone(fViewModel.cartInfo.value?.point?.available == true)

        binding.viewShopcartGocheckout.usePointTxt.setVisibleOrGone(fViewModel.cartInfo.value?.point?.available == true)

        // A new checkout click listener is attached on each setup, built with the lifecycle scope
        // and this fragment.
        binding.viewShopcartGocheckout.goCheckoutTxt.setOnClickListener(BottomCheckoutClickListener(lifecycleScope, this))

        // removeObservers drops every observer this view lifecycle owner holds on isEditMode, so
        // repeated setups leave exactly one.
        aViewModel.isEditMode.removeObservers(viewLifecycleOwner)
        aViewModel.isEditMode.observe(viewLifecycleOwner) {
            XLog.e(TAG, "$sourceSite - isVisible : $isVisible")
            if (isVisible) {
                // Leaving edit mode clears both delete lists. Either way the list is redrawn and
                // select-all re-synced, and nothing happens while the fragment is not visible.
                if (!it) {
                    fViewModel.deleteList.clear()
                    fViewModel.deleteDejavuList.clear()
                }
                notifyList()
                checkEditModeAllItemSelected()
            }
        }
    }

    /**
     * The edit-mode bar's delete button confirms deletion of the current delete list, and the
     * checkbox bulk-edits that list. Both handlers are replaced on each call.
     */
    private fun initializeEditModeBottom() {
        XLog.e(TAG, "initializeEditModeBottom")

        binding.viewShopcartEditmodeBottom.deleteText.onSingleClick(lifecycleScope) {
            showCartItemDeleteConfirmDialog(null)
        }
        binding.viewShopcartEditmodeBottom.selectAllCheckbox.buttonDrawable =
            ContextCompat.getDrawable(mContext, R.drawable.cart_all_checkbox_selector_pcone)
        // The guard skips changes made from code. Only user taps reach the bulk add or remove
        // below.
        binding.viewShopcartEditmodeBottom.selectAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isSyncingSelectAll) return@setOnCheckedChangeListener
            // Checking adds every item of every non-invalid cart. Ids already present are skipped,
            // and each id added brings its dejavu contract id.
            if (isChecked) {
                CartTrackingManager.SelectAllCartItem()
                fViewModel.cartInfo.value?.carts?.forEach { cart ->
                    if (cart?.type != "invalid") {
                        cart?.groups?.forEach { cartGroup ->
                            cartGroup?.items?.forEach {
                                if (!fViewModel.deleteList.contains(it?.id)) {
                                    fViewModel.deleteList.add(it?.id)
                                    fViewModel.deleteDejavuList.add(it?.dejavuContractId)
                                }
                            }
                        }
                    }
                }
                notifyList()
            } else {
                // Unchecking removes each item's id and dejavu id, one occurrence each. Invalid
                // carts are left alone in both directions.
                fViewModel.cartInfo.value?.carts?.forEach { cart ->
                    if (cart?.type != "invalid") {
                        cart?.groups?.forEach { cartGroup ->
                            cartGroup?.items?.forEach {
                                fViewModel.deleteList.remove(it?.id)
                                fViewModel.deleteDejavuList.remove(it?.dejavuContractId)
                            }
                        }
                    }
                }
                notifyList()
            }
        }
    }

    /**
     * Called with null from the edit-mode delete button and with an item from a row. On confirm
     * the item, if it has an id, joins the delete list, and the whole list is deleted. Other items
     * already marked are deleted with it.
     */
    override fun showCartItemDeleteConfirmDialog(item: Item?) {
        XLog.i(TAG, "showCartItemDeleteConfirmDialog")
        CartTrackingManager.DeleteCartItem()
        val deleteDialog = AlertDialog.Builder(requireContext())
            .setTitle("刪除商品")
            .setMessage("是否要移除選取的商品")
            .setPositiveButton("確定") { _, _ ->
                addToDeleteList(item)
                // The confirm event carries all dejavu ids joined with commas, read after the item
                // was added.
                CartTrackingManager.ConfirmDeleteItem(fViewModel.deleteDejavuList.joinToString(","))

                // Null ids are dropped before the request. The refreshed cart then arrives through
                // cartInfo.
                lifecycleScope.launch((Dispatchers.IO)) {
                    fViewModel.deleteItems(sourceSite, fViewModel.deleteList.filterNotNull())
                }
            }.setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.create()

        deleteDialog.show()
    }

    /**
     * Select-all is on when every cart is invalid or has all its items in the delete list. A null
     * carts list or an empty one counts as all selected. A cart holding only one invalid cart is
     * forced off, because it has nothing to select.
     */
    private fun checkEditModeAllItemSelected() {
        var isAllItemsSelected = fViewModel.cartInfo.value?.carts?.all { cart ->
            (cart?.type == "invalid") || checkIfAllSelectedToDelete(cart)
        } ?: true
        if (fViewModel.cartInfo.value?.carts?.size == 1 && fViewModel.cartInfo.value?.carts?.getOrNull(0)?.type == "invalid") {
            isAllItemsSelected = false
        }

        XLog.e(TAG, "checkEditModeAllItemSelected isAllItemsSelected : $isAllItemsSelected")
        // The flag is set around the assignment so the checkbox listener ignores this change.
        isSyncingSelectAll = true
        binding.viewShopcartEditmodeBottom.selectAllCheckbox.isChecked = isAllItemsSelected
        isSyncingSelectAll = false
    }

    /**
     * Decides whether a cart's title shows everything selected for checkout. Null or empty groups
     * give false. For the special-cased site every group is scanned, and an item passes when it is
     * selected or unavailable. Other sites check only the first group.
     */
    private fun checkIfAllSelected(cart: Cart?): Boolean {
        cart?.groups?.let {
            if (it.isNotEmpty()) {
                if (cart.site == "buy123") {
                    // Every item of every group must be selected or unavailable
                    var isEmptySection = false
                    var isTriggered = false
                    // The scan returns false at the first item that is neither selected nor
                    // unavailable. Otherwise it ends true after the last group's last item. If the
                    // last group is empty, it ends true only when an earlier item passed. Example:
                    // groups [A selected, B unavailable] and [C selected] give true.
                    it.forEachIndexed { groups, kotlin ->
                        if (groups == it.size - 1 && (kotlin?.items.isNullOrEmpty() && isTriggered)) {
                            isEmptySection = true
                        }
                        kotlin?.items?.forEachIndexed { index, item ->
                            if (item?.selectToCheckout == true || (item?.available == false)) {
                                isTriggered = true
                            } else {
                                // Before the last group's last item has passed, isEmptySection is
                                // still false, so this returns false.
                                return isEmptySection
                            }

                            if (groups == it.size - 1 && index == (kotlin.items?.size ?: 0) - 1) {
                                isEmptySection = true
                            }
                        }
                    }
                    // Reached when every group was scanned, or the last group was empty and
                    // nothing had passed, which gives false.
                    return isEmptySection
                } else {
                    // Only the first group is checked
                    val firstGroup = it.getOrNull(0)
                    val size = firstGroup?.items?.size ?: 0
                    var isTriggered = false // set when no item of the group is available
                    // Detects a first group with no available item. Reaching the last index
                    // without a break marks it, and such a group counts as not all selected. An
                    // empty group never sets the mark.
                    firstGroup?.items?.let { items ->
                        for ((index, item) in items.withIndex()) {
                            if (item?.available == true) break
                            if (index == size - 1) isTriggered = true
                        }
                    }
                    if (isTriggered) return false

                    var isEmptySection = false
                    // Only available items and the last item are checked, and each must be
                    // selected. Example: [A available and selected, B unavailable and unselected]
                    // returns false, because B is last. An empty group returns false.
                    firstGroup?.items?.forEachIndexed { index, item ->
                        if (item?.available == true || index == size - 1) {
                            if (item?.selectToCheckout != true) return isEmptySection
                            if (index == size - 1) isEmptySection = true
                        }
                    }
                    return isEmptySection
                }
            }
        }
        return false
    }

    /**
     * Shared by the cart coupon row, with null item id and notice, and by item rows through
     * showCouponList.
     */
    private fun showUseCouponBottomSheet(
        itemId: String?,
        couponNoticeText: String?,
        couponGroups: List<AbstractCouponGroup>?
    ) {
        val useCouponBottomSheetDialog = UseCouponBottomSheetDialog()
        useCouponBottomSheetDialog.screenHeightScale = 0.6f
        useCouponBottomSheetDialog.cancelOnTouchOutSide = true
        // showNow commits synchronously, so the sheet is attached before setUpView. The tag is the
        // one updateUseCouponBottomSheetIfNeed looks up.
        useCouponBottomSheetDialog.showNow(childFragmentManager, "UseCouponBottomSheet")
        useCouponBottomSheetDialog.setUpView(itemId, couponNoticeText, couponGroups)
    }

    private fun showCheckoutDetailListBottomSheet() {
        val checkoutDetailListBottomSheetDialog = CheckoutDetailListBottomSheetDialog()
        checkoutDetailListBottomSheetDialog.screenHeightScale = 0.6f
        checkoutDetailListBottomSheetDialog.cancelOnTouchOutSide = true
        checkoutDetailListBottomSheetDialog.showNow(childFragmentManager, "CheckoutDetailListBottomSheet")
    }

    /**
     * A null shipment shows nothing and sends no tracking event.
     */
    private fun showShipmentInfoBottomSheet(shipment: Cart_Shipment?) {
        if (shipment == null) return
        CartTrackingManager.ClickCartDeliveryDetail()
        val shipmentInfoBottomSheetDialog = ShipmentInfoBottomSheetDialog()
        shipmentInfoBottomSheetDialog.screenHeightScale = 0.6f
        shipmentInfoBottomSheetDialog.cancelOnTouchOutSide = true
        shipmentInfoBottomSheetDialog.showNow(childFragmentManager, "ShipmentInfoBottomSheet")
        shipmentInfoBottomSheetDialog.setUpView(shipment)
    }

    /**
     * Posts a one-element array of the form [{"name":"use_points","payload":{"points":text}}],
     * with the raw input text, for the default site constant rather than sourceSite.
     */
    suspend fun usePoint() { // Sends the entered points to the server for validation
        val cartItems = JSONArray()
        val item = JSONObject()
        item.put("name", "use_points")

        val payload = JSONObject()
        payload.put("points", binding.viewShopcartGocheckout.inputPointEditText.text.toString())
        item.put("payload", payload)
        cartItems.put(item)
        fViewModel.postValidate(ProjectXInitializedManager.SITE, cartItems)
    }

    /**
     * Public entry that tracks the view-cart event for the current cart, using the "ref" argument
     * or an empty string.
     */
    fun sendGTMViewCart() {
        val info = fViewModel.cartInfo.value
        val ref = arguments?.getString("ref") ?: ""
        sendGTMViewCart(info, ref)
    }

    /**
     * Builds the view-cart event from all non-invalid carts and sends it to CartTrackingManager,
     * then the Firebase view-cart parameters. A null cart or carts list sends nothing.
     */
    private fun sendGTMViewCart(shopCartInfo: ShopCartInfo?, ref: String?) {
        shopCartInfo?.carts?.let {
            XLog.e(TAG, "sendGTMViewCart")
            val eventMap: MutableMap<String, Any?> = mutableMapOf()
            val commodityIds: MutableList<String?> = mutableListOf()

            val cartProductInfo = mutableListOf<MutableMap<String, Any?>?>()
            // Counts groups, not carts. Two normal carts with two and one groups give
            // store_quantity 3.
            var storeIndex = 0
            it.forEach { cart ->
                if (cart?.type != "invalid") {
                    cart?.groups?.forEach { group ->
                        storeIndex += 1
                        group?.items?.forEach { item ->
                            commodityIds.add(item?.dejavuContractId)

                            mutableMapOf<String, Any?>().apply {
                                put("sku_id", item?.skuId ?: "")
                                put("dejavu_contract_id", item?.dejavuContractId)
                                put("product_line", item?.productLine ?: "")
                                put("product_category", item?.categoryName ?: "")
                                put("product_name", item?.name ?: "")
                                put("product_quantity", item?.packageNum ?: "")
                                put("product_amount", item?.priceNum ?: 0)
                                put("product_coupon_amout", item?.discountPriceNum ?: 0)
                                put("store_id", item?.storeId ?: "")
                            }.let {
                                cartProductInfo.add(it)
                            }
                        }
                    }
                }
            }
            val gson = Gson()
            val cartProductInfoJsonStr = gson.toJson(cartProductInfo)
            eventMap["products"] = cartProductInfoJsonStr
            // Products are sent as a single JSON string made by Gson, one map per item. Missing
            // fields become empty strings or 0, but dejavu_contract_id stays null.
            eventMap["store_quantity"] = storeIndex
            // payment_possibility is stringified and defaults to "0". The Firebase call below uses
            // the raw number, defaulting to 0f.
            eventMap["payment_possibility"] =
                aViewModel.cartConfig.value?.payment_possibility?.toString() ?: "0"
            eventMap["cart_coupon"] =
                fViewModel.cartInfo.value?.price?.discount?.cartNum ?: 0
            eventMap["points"] =
                fViewModel.cartInfo.value?.price?.discount?.pointNum ?: 0
            eventMap["ref"] = ref ?: ""

            val dejavuPayload = EventCenter.getDejavuPayload(
                "pageview",
                "cart",
                ref,
                mutableMapOf<String, Any>().apply {
                    put("commodity", commodityIds.joinToString(","))
                    put("source_site", sourceSite)
                }
            )
            eventMap["dejavu_payload"] = dejavuPayload

            fViewModel.cartInfo.value?.price?.detailGroups?.forEach {
                XLog.d("price.detailGroups", "it=$it")
            }

            // Each price detail group is logged before the event is sent.
            CartTrackingManager.ViewCart(eventMap)

            FirebaseEventManager.sendFirebaseParamsViewCart(
                shopCartInfo,
                aViewModel.cartConfig.value?.payment_possibility ?: 0f
            )
        }
    }

    /**
     * Item rows open the coupon sheet with their own id and notice. The sheet later uses these to
     * refresh itself.
     */
    override fun showCouponList(
        itemId: String?,
        couponNoticeText: String?,
        couponGroups: List<AbstractCouponGroup>?
    ) {
        showUseCouponBottomSheet(itemId, couponNoticeText, couponGroups)
    }

    override fun showShipmentInfo(shipment: Cart_Shipment?) {
        showShipmentInfoBottomSheet(shipment)
    }

    /**
     * The select, unselect and delete callbacks take the site from the row, drop null ids and run
     * on IO. The new cart arrives through cartInfo.
     */
    override fun selectItems(itemIds: List<String?>?, site: String) {
        lifecycleScope.launch((Dispatchers.IO)) {
            fViewModel.selectItems(site, itemIds?.filterNotNull())
        }
    }

    override fun unSelectItems(itemIds: List<String?>?, site: String) {
        lifecycleScope.launch((Dispatchers.IO)) {
            fViewModel.unSelectItems(site, itemIds?.filterNotNull())
        }
    }

    override fun deleteItems(itemIds: List<String?>?, site: String) {
        lifecycleScope.launch((Dispatchers.IO)) {
            fViewModel.deleteItems(site, itemIds?.filterNotNull())
        }
    }

    /**
     * Shows the image of the first config icon whose name matches. With no config, no icons or no
     * match, the view's visibility is left unchanged.
     */
    override fun showItemIcons(imageview: ImageView, icon: String) {
        if (aViewModel.cartConfig.value == null) return
        if (aViewModel.cartConfig.value?.icons == null) return
        aViewModel.cartConfig.value?.icons?.let {
            for (iconIndex in it.indices) {
                if (icon == it[iconIndex].name) {
                    imageview.setPath(it[iconIndex].image, requireContext())
                    imageview.setVisibleOrGone(true)
                    break
                }
            }
        }
    }

    /**
     * Refreshes the coupon sheet only while its dialog is showing. A cart-level sheet, with null
     * item id, reloads the cart's coupon groups. An item-level sheet rebuilds from its own item id
     * lookups.
     */
    override fun updateUseCouponBottomSheetIfNeed() {
        val useCouponBottomSheetDialog = (childFragmentManager.findFragmentByTag("UseCouponBottomSheet") as? UseCouponBottomSheetDialog)
        if (useCouponBottomSheetDialog?.dialog?.isShowing == true) {
            if (useCouponBottomSheetDialog.itemId == null) {
                useCouponBottomSheetDialog.setUpView(null, null, fViewModel.cartInfo.value?.coupon?.groups)
            } else {
                useCouponBottomSheetDialog.setUpView(
                    useCouponBottomSheetDialog.itemId,
                    useCouponBottomSheetDialog.getCouponNoticeByItemId(),
                    useCouponBottomSheetDialog.getCouponGroupByItemId()
                )
            }
        }
    }

    /**
     * Reads the activity's edit-mode value at call time.
     */
    override val isEditMode: Boolean
        get() = aViewModel.isEditMode.value

    /**
     * An item without an id is ignored. Unlike the bulk paths, the id is appended without checking
     * for an existing entry.
     */
    override fun addToDeleteList(item: Item?) {
        if (item?.id == null) return
        fViewModel.deleteList.add(item.id)
        fViewModel.deleteDejavuList.add(item.dejavuContractId)
        XLog.e(TAG, "addToDeleteList deleteDejavuList : ${fViewModel.deleteDejavuList}")
    }

    /**
     * Removes one occurrence of the id and one of the dejavu id, keeping the two lists in step.
     */
    override fun removeFromDeleteList(item: Item?) {
        if (item == null) return
        fViewModel.deleteList.remove(item.id)
        fViewModel.deleteDejavuList.remove(item.dejavuContractId)
        XLog.e(TAG, "removeFromDeleteList deleteDejavuList : ${fViewModel.deleteDejavuList}")
    }

    /**
     * Adds every item of a non-invalid cart's groups, skipping ids already present and groups with
     * null items. The list and select-all checkbox are then refreshed.
     */
    override fun addAllToDeleteList(cart: Cart?) {
        if (cart == null || cart.type == "invalid" || cart.groups == null) return
        val groups = cart.groups ?: mutableListOf()
        for (i in groups.indices) {
            if (groups.getOrNull(i)?.items == null) continue
            for (j in groups[i]?.items!!.indices) {
                if (fViewModel.deleteList.contains(groups[i]?.items?.get(j)?.id)) continue
                fViewModel.deleteList.add(groups[i]?.items?.get(j)?.id)
                fViewModel.deleteDejavuList.add(groups[i]?.items?.get(j)?.dejavuContractId)
            }
        }
        XLog.e(TAG, "addAllToDeleteList deleteDejavuList : ${fViewModel.deleteDejavuList}")
        notifyList()
        checkEditModeAllItemSelected()
    }

    /**
     * The reverse of addAllToDeleteList, with the same skip rules, then the same list and checkbox
     * refresh.
     */
    override fun removeAllFromDeleteList(cart: Cart?) {
        if (cart == null || cart.type == "invalid" || cart.groups == null) return
        val groups = cart.groups ?: mutableListOf()
        for (i in groups.indices) {
            if (groups.getOrNull(i)?.items == null) continue
            for (j in groups[i]?.items!!.indices) {
                fViewModel.deleteList.remove(groups[i]?.items?.get(j)?.id)
                fViewModel.deleteDejavuList.remove(groups[i]?.items?.get(j)?.dejavuContractId)
            }
        }

        XLog.e(TAG, "removeAllFromDeleteList deleteDejavuList : ${fViewModel.deleteDejavuList}")
        notifyList()
        checkEditModeAllItemSelected()
    }

    /**
     * Exposes the view model's list itself, so rows and checks read the live selection.
     */
    override val deleteList: ArrayList<String?>
        get() = fViewModel.deleteList

    override fun notifyListChanged() {
        notifyList()
        checkEditModeAllItemSelected()
    }

    /**
     * True only when every item of every group is in the delete list. The scan returns false at
     * the first missing item. An empty last group counts only if an earlier item was found.
     * Example: groups [a] and [] with a marked give true; [a, b] with only a marked give false.
     */
    override fun checkIfAllSelectedToDelete(cart: Cart?): Boolean {
        cart?.groups?.let {
            if (it.isNotEmpty()) {
                var isEmptySection = false
                var isTriggered = false
                it.forEachIndexed { groups, kotlin ->
                    if (groups == it.size - 1 && (kotlin?.items.isNullOrEmpty() && isTriggered)) {
                        isEmptySection = true
                    }
                    kotlin?.items?.forEachIndexed { index, item ->
                        if (deleteList.contains(item?.id)) {
                            if (groups == it.size - 1 && index == (kotlin.items?.size ?: 0) - 1) {
                                isEmptySection = true
                            }
                        } else return isEmptySection
                        isTriggered = true
                    }
                }
                return isEmptySection
            }
        }
        return false
    }

    /**
     * Dialogs held so observers and preselect actions can update or dismiss them. They are null
     * when none is held, and every use goes through a safe call.
     */
    var overseaPreselectBottomSheetDialog: OverseaPreselectBottomSheetDialog? = null
    var packagesSelectBottomSheetDialog: PackagesSelectBottomSheetDialog? = null

    /**
     * Cart item id being edited, removed before the new selection is added. It is set when a
     * preselect sheet opens and cleared when the package dialog is dismissed.
     */
    private var tempRemoveItemId = ""
    /**
     * Check flags copied from the edited cart item and applied to every add-to-cart parameter.
     * When no cart item is given they keep their previous values.
     */
    var check = 0
    private var uncheckOthers = 0
    override fun onPackageDialogDismiss(selectedPackageData: SelectedPackageData) {
        tempRemoveItemId = ""
    }

    /**
     * Handles four action kinds. UpdateCart replaces the edited item. AddToCart and
     * OverseaProductAddToCart add and reload. Item clicks update the oversea sku selection.
     */
    override fun onPreselectAction(action: PreselectItemAction) {
        XLog.d(TAG, "onPreselectAction, action=$action")

        // Update runs as delete-then-add. A null result at either step stops silently, and a
        // delete error code other than "0000" shows the server notice and stops before anything is
        // added.
        if (action is PreselectItemAction.UpdateCart) {
            action.addToCartParameter.setCartCheckStatus(check, uncheckOthers)
            val itemIds = listOf(tempRemoveItemId)

            lifecycleScope.launch {
                // Remove the edited item first
                val beforeResult = withContext(Dispatchers.IO) {
                    fViewModel.getDeleteItemsResult(sourceSite, itemIds)
                }
                if (beforeResult == null) {
                    return@launch
                }
                // A blank or missing error code counts as success, like "0000".
                if (!beforeResult.errCode.isNullOrBlank()
                    && beforeResult.errCode != "0000"
                ) {
                    beforeResult.data?.toastNotice?.let { error ->
                        fViewModel.showToast(error)
                    }
                    return@launch
                }

                // Then add it back with the new selection
                val afterResult = withContext(Dispatchers.IO) {
                    fViewModel.postAddToCart(action.addToCartParameter)
                }
                if (afterResult == null) {
                    return@launch
                }

                // The refreshed cart is fetched directly instead of through getCartInfo, so it can
                // be marked before posting. A null result closes the package sheet and stops.
                val cartInfo = fViewModel.getCartInfoResponse(sourceSite)
                if (cartInfo == null) {
                    fViewModel.hideLoading()
                    packagesSelectBottomSheetDialog?.dismiss()
                    return@launch
                }

                // action_is_delete makes updateData replace the section adapter and reload
                // recommendations. The ref and edited status go along with the cart.
                cartInfo.run {
                    ref = action.addToCartParameter.ref
                    action_is_delete = true
                    cartStatus = CartStatus.EDITED_CART
                }
                // Re-arms tracking, closes both sheets and scrolls to the top before the post, so
                // the rebuilt list starts at its first row.
                isSendViewCart = true
                packagesSelectBottomSheetDialog?.dismiss()
                overseaPreselectBottomSheetDialog?.dismiss()
                binding.cartListPx.scrollToPosition(0)
                fViewModel.cartInfo.postValue(cartInfo)
            }
        } else if (action is PreselectItemAction.AddToCart) {
            action.addToCartParameter.setCartCheckStatus(check, uncheckOthers)

            lifecycleScope.launch {
                // The add runs as a child of the same Main-scope coroutine. The second await
                // returns the finished result without sending the request again.
                val deferredAddToCart = async {
                    fViewModel.postAddToCart(action.addToCartParameter)
                }
                XLog.d(TAG, "onPreselectAction, AddToCart, deferredAddToCart.await()=${deferredAddToCart.await()}")
                val afterResult = deferredAddToCart.await()
                if (afterResult == null) {
                    return@launch
                }

                afterResult.run {
                    ref = action.addToCartParameter.ref
                }
                // Only the package sheet is closed here. The cart and recommendations reload
                // separately, and the list returns to the top.
                isSendViewCart = true
                packagesSelectBottomSheetDialog?.dismiss()
                getCartInfo()
                getCartRecommends()
                binding.cartListPx.scrollToPosition(0)
            }
        } else if (action is PreselectItemAction.OverseaProductAddToCart) {
            XLog.w(TAG, "onPreselectAction, OverseaProductAddToCart, action=$action, check=$check, uncheckOthers=$uncheckOthers" )
            // Oversea adds do not re-arm view-cart tracking. The oversea sheet is dismissed only
            // after the reload calls have been started.
            action.addToCartParameter.setCartCheckStatus(check, uncheckOthers)
            lifecycleScope.launch {
                fViewModel.addToCart(action.addToCartParameter)
                getCartInfo()
                getCartRecommends()
                binding.cartListPx.scrollToPosition(0)
                overseaPreselectBottomSheetDialog?.dismiss()
            }
        } else if (action is PreselectItemAction.OnPreselectItemClicked) {
            XLog.w(TAG, "onItemAction, OnPreselectItemClicked, action=$action")
            // The view model updates the option selection first; the sku matched by that input is
            // then read back.
            fViewModel.onOverseaPreselectItemClicked(action.sectionPosition, action.position, action.propertyId, action.valueId)

            val selectedSku = fViewModel.skuInfoByUserInputValue
            if (selectedSku != null) {
                XLog.i(TAG, "onItemAction, OnPreselectItemClicked, 目前選項有中 sku, selectedSku=$selectedSku")

                // Needs a matched sku with a first package id. The selection then uses that
                // package with quantity 1, the sku's option group and option, the sheet's chosen
                // quantity and the current commodity data.
                selectedSku.packageIds?.getOrNull(0)?.let { packageId ->
                    XLog.d(
                        TAG,
                        "onItemAction, OnPreselectItemClicked, packageId=$packageId, selectedSku=$selectedSku"
                    )
                    val selectedPackageData = SelectedPackageData(
                        packageId.toString(),
                        1,
                        arrayListOf(
                            SelectedPackageOptionGroup(
                                selectedSku.optionGroupId.toString(),
                                arrayListOf(
                                    SelectedOption(
                                        selectedSku.optionId.toString(),
                                        overseaPreselectBottomSheetDialog?.getSelectedPackageNum()
                                    )
                                )
                            )
                        ),
                        fViewModel.preselectSelectedCommodityDataLiveData.value
                    )
                    XLog.e(TAG, "onItemAction, OnPreselectItemClicked, commodityData.name=${selectedPackageData.commodityData?.commodity?.name}, selectedPackageData=$selectedPackageData")
                    overseaPreselectBottomSheetDialog?.setSelectedPackage(selectedPackageData)
                }
            }
            // Runs even when no sku matched, so the sheet also receives a null selection.
            overseaPreselectBottomSheetDialog?.setUserSelectedSku(selectedSku)
        }
    }

    /**
     * Records which cart item is edited and its check flags, loads commodity data on IO, and opens
     * the preselect sheet on Main. If the load returns null, no sheet opens.
     */
    override fun openPreSelectBottomSheet(
        selectedPackageData: SelectedPackageData,
        selectedItemInfo: SelectedItemInfo,
        selectedCartItemInfo: SelectedCartItemInfo?,
        status: String,
        ref: String,
        isHorizontalUpsell: Boolean?,
        clickedHorizontalUpsellPosition: Int?,
    ) {
        XLog.v(
            "openPreSelectBottomSheet",
            "selectedItemInfo=$selectedItemInfo"
        )
        XLog.d(
            "openPreSelectBottomSheet222",
            "selectedCartItemInfo=$selectedCartItemInfo, status=$status, ref=$ref, isHorizontalUpsell=$isHorizontalUpsell, clickedHorizontalUpsellPosition=$clickedHorizontalUpsellPosition"
        )
        XLog.i(
            "openPreSelectBottomSheet",
            "selectedItemInfo.skuId,selectedItemInfo.commodityId=${selectedItemInfo.skuId}, selectedItemInfo.commodityId=${selectedItemInfo.commodityId}"
        )

        // Remember the cart item being edited before opening the bottom sheet
        tempRemoveItemId = selectedCartItemInfo?.cartItemId ?: ""
        // Without a cart item, check and uncheckOthers keep the values from the last edit.
        selectedCartItemInfo?.let {
            check = it.check
            uncheckOthers = it.uncheckOthers
        }

        // The commodity loader runs as an async child of this IO coroutine and is awaited right
        // away.
        lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.hideLoading()

            val deferredCommodityResult = async {
                CommodityInfoLoader(this@CartFragmentPx, selectedItemInfo).load()
            }
            fViewModel.hideLoading()
            val result = deferredCommodityResult.await()
            if (result != null) {
                XLog.w(
                    "openPreSelectBottomSheet",
                    "openPreSelectBottomSheet, preselectMode=${result.commodity?.preselectMode}"
                )

                fViewModel.hideLoading()

                // Picks the first sku whose option group matches the package's selected option, or
                // null. It is only logged.
                val selectedSku = result.commodity?.skus?.filter {
                    it.optionGroupId == selectedPackageData.selectedOptionId
                }?.getOrNull(0)
                XLog.e(
                    "openPreSelectBottomSheet",
                    "openPreSelectBottomSheet, selectedPackageData.selectedOptionId=${selectedPackageData.selectedOptionId}, result.commodity?.skus=${result.commodity?.skus}"
                )
                XLog.e(
                    "openPreSelectBottomSheet",
                    "openPreSelectBottomSheet, selectedSku.name=${selectedSku?.name}, selectedSku=${selectedSku}"
                )

                XLog.e(
                    "openPreSelectBottomSheet22",
                    "selectedPackageData=${selectedPackageData}"
                )

                // The sheet is opened on the main thread through the overload that takes the
                // loaded commodity.
                withContext(Dispatchers.Main) {
                    openPreSelectBottomSheet(
                        result,
                        selectedPackageData,
                        ref,
                        status,
                        isHorizontalUpsell,
                        clickedHorizontalUpsellPosition
                    )
                }
            }
        }
    }

    /**
     * A null link does nothing. Otherwise it opens with the more-info ref.
     */
    override fun openMoreInfo(appLink: String?) {
        appLink?.let {
            DeeplinkHandler.goHandleDeeplink(requireContext(), it, "a_cart_cartRecommendMoreInfo")
        }
    }

    /**
     * Items without a display id are ignored. The ref carries the tapped position, so position 3
     * gives "a_cart_cartRecommend_3".
     */
    override fun onCartRecommendItemClicked(position: Int, item: CartGroupRecommendCommodity?) {
        XLog.i(TAG, "onCartRecommendItemClicked, item.displayId=${item?.displayId}, item=$item")

        if(item?.displayId.isNullOrEmpty()) {
            return
        }

        DeeplinkHandler.goHandleDeeplink(requireContext(), "pcone://product/info/" + item?.displayId, "a_cart_cartRecommend_${position}")
    }
}
