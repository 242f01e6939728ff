/*
 * Shows a product detail page: it reads a display id from the fragment arguments and requests the
 * item from the view model. A shimmer skeleton stays up until the item arrives. The item then
 * fills a two-column RecyclerView that chains the module adapter ahead of a recommendation grid.
 * View-model live data carries item, promotion, coupon, recommendation, favour, cart and point
 * updates into the adapters and action bar. The item observer also starts recommendation loading,
 * tracking, browse history, and either the adult check or the popup choice. User actions arrive as
 * ItemViewAction callbacks, tab selections and click listeners, and become deeplinks, bottom
 * sheets or view-model calls. The purchase path opens one of two preselect sheets and stores the
 * check flags that later shape the add-to-cart request.
 */
package com.fensavel.pinecone.page.item

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.RowRowRecyRecommendProductBinding
import com.dradadex.projectx.home.HomeGridItemDecoration
import com.dradadex.projectx.item.AdultWarningActivity
import com.dradadex.projectx.item.CouponListBottomSheet
import com.dradadex.projectx.item.ItemPageFeedbackBottomSheetDialog
import com.dradadex.projectx.item.ItemRecommendGridAdapter
import com.dradadex.projectx.item.ItemShipmentAndDistributionBottomSheetDialog
import com.dradadex.projectx.item.ItemShipppingInfoBottomSheetDialog
import com.dradadex.projectx.item.ItemViewAction
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.RecommendProductAdapter
import com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetDialog
import com.dradadex.projectx.item.preselect.PackageSelectListener
import com.dradadex.projectx.item.preselect.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.item.preselect.PreselectItemAction
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.CartTrigger
import com.dradadex.projectx.model.CommodityBreadcrumb
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.Placard
import com.dradadex.projectx.model.RecommendsGrid
import com.dradadex.projectx.model.SelectedOption
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.SelectedPackageOptionGroup
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.Sku
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.search.XAutoCompleteActivity
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.tracking.PreSelectTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getMsgDialog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.isNumeric
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.replaceWithAnotherList
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.dradadex.projectx.widget.CountDownView
import com.dradadex.projectx.widget.EventFloatingLayout
import com.dradadex.projectx.widget.GrayBarLayout
import com.dradadex.projectx.widget.PageEventView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.FragmentItemPconeBinding
import com.fensavel.pinecone.page.item.PconeItemMainAdapter.Companion.Module
import com.fensavel.pinecone.page.item.PconeItemMainAdapter.Companion.modulePosition
import java.net.HttpCookie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class PconeItemFragment :
    BaseFragment<PconeItemActivity, PconeItemFragmentViewModel, FragmentItemPconeBinding>(),
    ItemViewActionListener,
    TabLayout.OnTabSelectedListener,
    PackageSelectListener,
    BaseGridCommodityRowView.FavorClickListener {
    val TAG: String = this.javaClass.simpleName
    /**
     * Throws when _binding is null, so it may only be read while the view exists, from
     * onCreateView until the base class clears it.
     */
    internal val binding get() = _binding!!

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, and viewModels
     * keeps one instance per fragment across configuration changes.
     */
    override val fViewModel: PconeItemFragmentViewModel by viewModels {
        ViewModelProvider.NewInstanceFactory()
    }

    /**
     * Built lazily with the fragment as its action listener. Its lifecycleScope is assigned in
     * onCreateView before the adapter is attached to the list.
     */
    private val mainAdapter: PconeItemMainAdapter by lazy { PconeItemMainAdapter(this) }
    /**
     * Read from the IS_CAMPAIGN argument, defaulting to false. In init it decides whether the item
     * is fetched by URL or by display id and commodity id.
     */
    private var isCampaign = false
    /**
     * Added to the ConcatAdapter after mainAdapter, so its rows start at position
     * mainAdapter.itemCount. The span lookup and the grid impression tracking both depend on that
     * offset.
     */
    internal val itemRecommendGridAdapter: ItemRecommendGridAdapter by lazy {
        ItemRecommendGridAdapter(
            lifecycleScope,
            this
        )
    }
    private lateinit var concatAdapter: ConcatAdapter

    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Latest item delivered by the itemInfo observer, and null until the first load. Almost every
     * click and tab handler reads it, and each null-safe chain falls back to defaults while it is
     * absent.
     */
    internal var commodityData: CommodityData? = null

    /**
     * Stored by both preselect sheet openers and later passed to setCartCheckStatus when the sheet
     * reports an add-to-cart.
     */
    private var uncheckOthers = 0

    /**
     * Holds the most recently opened oversea sheet so the bottom-sheet observers can push enable
     * status, SKU and option text into it. It stays null until the sheet is first opened.
     */
    private var overseaPreselectBottomSheetDialog: OverseaPreselectBottomSheetDialog? = null

    /**
     * Holds the last package sheet so it can be dismissed once a cart add completes or when the
     * sheet itself reports AddToCart.
     */
    private var packagesSelectBottomSheetDialog: PackagesSelectBottomSheetDialog? = null

    /**
     * Filled in onCreateView from the "displayId" argument, or left empty. Favour, browse-history
     * and share calls use it as the item key.
     */
    private var displayId: String = ""

    /**
     * Comes from getCommodityId, which returns an empty string, so init always passes an empty
     * commodity id to getItemInfo.
     */
    private var commodityId: String? = null

    /**
     * Set together with uncheckOthers by the sheet openers. When it equals 1, a completed cart add
     * also posts a CartTrigger, and that trigger opens the cart page.
     */
    private var check = 0

    /**
     * Started and shown in init, then stopped and hidden by the itemInfo observer once the item
     * arrives.
     */
    private lateinit var loadingSkeleton: ShimmerFrameLayout
    /**
     * Cached from the loginCouponStatus observer. Its packagesHighlight CTA apiParam is forwarded
     * when the coupon list sheet is opened.
     */
    private var loginCouponStatus: LoginCouponStatusModel? = null

    /**
     * Set to true before the first favour lookup. The first isFavour result then only paints the
     * heart and never writes to the favour database.
     */
    private var checkDefaultBtnFavourStatus: Boolean = false


    /**
     * Forwards a refresh to every CouponListBottomSheet currently hosted by the activity's nav
     * host. It does nothing when the nav host is missing or no such sheet is shown.
     */
    fun getUserItemCouponList() {
        (activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment)?.let { navHost ->
            navHost.childFragmentManager.fragments.forEach { fragment ->
                when (fragment) {
                    is CouponListBottomSheet -> {
                        fragment.getUserItemCouponList()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base implementation runs first, but its return value is discarded. The view returned
        // here is the root of the binding inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentItemPconeBinding.inflate(inflater, container, false)
        binding.apply {
            projectXInitManager = ProjectXInitializedManager
            isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            rvMain.setHasFixedSize(true)
            mainAdapter.lifecycleScope = lifecycleScope
            concatAdapter = ConcatAdapter()
            // Two spans per row. setSpanSizeLookUp lets main-adapter rows take both spans and grid
            // recommendations take one each.
            gridLayoutManager = GridLayoutManager(requireContext(), 2)
            setSpanSizeLookUp(gridLayoutManager)
            rvMain.layoutManager = gridLayoutManager
            // The order matters: main modules come first and the recommendation grid second, so
            // grid positions begin right after mainAdapter.itemCount.
            concatAdapter.addAdapter(mainAdapter)
            concatAdapter.addAdapter(itemRecommendGridAdapter)
            rvMain.adapter = concatAdapter
            rvMain.itemAnimator = null
            binding.actionbar.searchTitle.textColor =
                ContextCompat.getColor(binding.root.context, R.color.color_red_f96859)
            binding.actionbar.searchTitle.text =
                if (GeneralInfoManager.generalInfo?.keywords?.placeHolder.isNullOrBlank()) {
                    getString(R.string.xproj_search_input_page_search_it)
                } else {
                    GeneralInfoManager.generalInfo?.keywords?.placeHolder
                }
            loadingSkeleton = binding.itemLoadingSkeleton
            binding.projectXInitManager = ProjectXInitializedManager
            // Test builds, as reported by RetrofitManager.isTest, get a fixed green action bar.
            // All other builds take the theme color.
            actionbar.root.backgroundColor = if (RetrofitManager.isTest()) ContextCompat.getColor(
                mContext, R.color.color_green_test_53d06a
            ) else mContext.getThemeColor()
            // The ids and the campaign flag have to be read before init, because init uses them to
            // request the item.
            displayId = getDisPlayId()
            commodityId = getCommodityId()
            isCampaign = arguments?.getBoolean(Constants.IS_CAMPAIGN) ?: false
            XLog.i(TAG, "onCreateView: displayId $displayId")
            // For logged-in users the flag is raised before the favour lookup starts, so the first
            // result is treated as the initial state and does not trigger an add or remove.
            if (isLogin()) {
                checkDefaultBtnFavourStatus = true
                isFavourCommodity()
            }
            // init starts the network calls before initObserver attaches observers. LiveData hands
            // its latest value to a newly active observer, so results that arrive first are still
            // delivered.
            init()
            initSearchBarIconsLayout()
            initClick()
            initObserver()
            initFavourListLiveDataIfNecessary()
        }
        return binding.root
    }


    /**
     * Styles the anchor tabs and search field, resets the SKU image position, shows the skeleton,
     * then requests the page event, the item and the cart count.
     */
    private fun init() {
        binding.anchors.setSelectedTabIndicatorColor(mContext.getThemeColor())
        binding.anchors.setTabTextColors(
            ContextCompat.getColor(mContext, R.color.color_gray_9b9b9b),
            mContext.getThemeColor()
        )

        binding.actionbar.searchTitleLayout.backgroundDrawable =
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_radius_20_color_feecea
            )

        // -1 means no SKU option image is showing. The gallery fling handler uses the same value
        // whenever the viewer is on an ordinary detail image.
        fViewModel.setVisiblePositionLiveData(-1)

        loadingSkeleton.startShimmer()
        loadingSkeleton.setVisibleOrGone(true)

        loadPageEvent()
        // Campaign pages fetch the item through getItemInfoByUrl with the display id. Others call
        // getItemInfo with display id, the empty commodity id and the optional "gmc" argument.
        if (isCampaign) {
            fViewModel.getItemInfoByUrl(
                displayId,
                arguments?.getString("gmc")
            )
        } else {

            fViewModel.getItemInfo(
                displayId,
                commodityId ?: "",
                arguments?.getString("gmc")
            )
        }
        XLog.v(
            TAG,
            "init, displayId $displayId, commodityId=$commodityId"
        )
        // Fills the cart badge through the cartItemsCount observer, which hides the badge when the
        // count is zero.
        fViewModel.getItemsCount()
    }

    /**
     * Rebuilds the action-bar constraints so the icon group sits between the search field's end
     * and the point layout's start. Its direction is forced to LTR whatever the locale.
     */
    private fun initSearchBarIconsLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.actionbar.actionbar)
        binding.actionbar.searchBarIcons.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        constraintSet.connect(
            R.id.search_bar_icons,
            ConstraintSet.START,
            R.id.search_title_layout,
            ConstraintSet.END,
            0
        )
        constraintSet.connect(
            R.id.search_bar_icons,
            ConstraintSet.END,
            R.id.pointLayout,
            ConstraintSet.START,
            0
        )
        // Changes made to a ConstraintSet only take effect when applyTo runs on the same
        // ConstraintLayout it was cloned from.
        constraintSet.applyTo(binding.actionbar.actionbar)
    }

    /**
     * Returns the "displayId" argument, or an empty string when it is null, blank or there are no
     * arguments.
     */
    internal fun getDisPlayId() =
        if (arguments?.getString("displayId").isNullOrBlank()) "" else arguments?.getString("displayId") ?: ""

    private fun getCommodityId() =
        ""

    /**
     * True only when a non-blank "gmc" argument was passed, which is the same value that is
     * forwarded to the item fetch.
     */
    override fun isFromGmc(): Boolean {
        return !arguments?.getString("gmc").isNullOrBlank()
    }

    /**
     * When the user is logged in and the item has already loaded, promotions are re-requested each
     * time the page becomes visible, for example after returning from the login page.
     */
    override fun onStart() {
        super.onStart()
        if (isLogin()) {
            fViewModel.getItemInfo().value?.let { itemInfoWrapper ->
                fViewModel.getItemPromotions(itemInfoWrapper.commodity?.displayId ?: "")
            }
        }
    }

    /**
     * Only in Buy123 mode: logged-in users have their points fetched, and the userPoints observer
     * then writes them into the header. Logged-out users see the fixed header text instead.
     */
    override fun onResume() {
        super.onResume()

        if (isFromBuy123) {
            if (isLogin()) {
                fViewModel.fetchUserPoints()
            } else {
                binding.actionbar.pointLayout.pointHeaderView.setPointValue("看錢包")
            }
        }
    }

    /**
     * Hands loadPageEventData a listener. The page-init callback feeds the event view and the
     * adapter, and the gray-bar callback may replace the gray bar view.
     */
    private fun loadPageEvent() {
        loadPageEventData(object :
            PageEventView.PageEventViewListener {
            override fun getInitPage(initPageData: InitializationPageData) {
                binding.pageEventView.setEventView(
                    initPageData
                    , lifecycle
                )
                // The adapter needs the page data before updateCommodity redraws the commodity
                // rows that depend on it.
                mainAdapter.initializationPageData = initPageData
                mainAdapter.updateCommodity()
            }

            // The gray bar's status is the key into the login coupon's ui map. The matching
            // entry's graybar is shown only when every step of the chain exists.
            override fun getGrayBar(grayBarData: GrayBarModel) {
                XLog.d(TAG, "grayBar, $grayBarData")
                // Pick the login coupon UI entry that matches the gray bar's status
                val graybar = fViewModel.initializationPageLiveData.value?.let { value ->
                    value.loginCoupon?.let { loginCoupon ->
                        loginCoupon.ui?.let { ui ->
                            ui[grayBarData.graybar?.status ?: ""]
                        }
                    }
                }?.graybar
                if (graybar != null) {
                    binding.pageEventView.setGrayBarView(graybar, lifecycleScope)
                }
            }
        })
    }

    // Wires the live-data observers for item, recommendation, promotion, favour, cart, login and preselect changes
    private fun initObserver() {
        // Runs on every item delivery. It resets the package selection, triggers recommendations,
        // coupon status and promotions, fills the adapter, hides loading, tracks the view,
        // rebuilds tabs and buttons, and then runs the adult check or picks a popup.
        fViewModel.itemInfo.observe(viewLifecycleOwner) { commodity ->
            commodityData = commodity
            // Any earlier package choice is replaced by a selection that holds only the new
            // commodity. Sheets opened afterwards therefore start without a chosen spec.
            fViewModel.selectedPackageData.value = SelectedPackageData(
                commodityData = commodityData
            )

            getRecommends(commodityData?.commodity?.displayId ?: "")

            fViewModel.initializationPageLiveData.value?.loginCoupon

            fViewModel.getLoginCouponStatus(commodityData?.commodity?.displayId ?: "")

            // Promotions are user-specific, so they are requested only for logged-in users. An
            // item without a commodity sends an empty id.
            if (isLogin()) {
                var itemId = ""
                commodityData?.commodity?.let {
                    itemId = it.displayId ?: ""
                }

                fViewModel.getItemPromotions(itemId)
            }

            mainAdapter.commodityData = commodityData

            fViewModel.hideLoading()

            loadingSkeleton.stopShimmer()
            loadingSkeleton.setVisibleOrGone(false)

            binding.alcoholWarningLabelLayout.setVisibleOrGone(commodityData?.commodity?.alcohol != null)

            // Reports the view with the "ref" argument, or an empty string. sendViewItem reads the
            // same live data value this observer just received.
            sendViewItem(arguments?.getString("ref", "") ?: "")

            // The !! means a null item delivered here throws. Everything above treats commodity as
            // nullable, so it is this line that makes the precondition hard.
            FirebaseEventManager.sendFirebaseViewItem(commodity!!)

            // Anchor tabs, buy button, scroll-to-top and event FAB are all set up again on each
            // delivery, because each depends on fields of the current commodity.
            initAnchorTab(commodity)
            setBtnBuyStatus()
            scrollToTopBtn()
            addEventFAB()
            showNoRebateWordingIfNeeded()
            addBrowseHistory(commodity)
            // Adult items are gated for users not yet marked adult. The popup choice is then
            // postponed until onActivityResult receives FLAG_CONFIRM_ADULT.
            if (commodityData?.commodity?.adult == true && !ProjectXInitializedManager.isAdult) {
                val intent = Intent(requireContext(), AdultWarningActivity::class.java)
                startActivityForResult(intent, 0)
            } else {
                determineBottomSheet(commodityData)
            }

            fViewModel.initOverseaPreselectHelper(commodity.commodity)
        }

        // On load failure the loading state is cleared and the message is shown in a dialog.
        // Dismissing the dialog triggers back navigation and leaves the page.
        fViewModel.itemInfoFail.observe(viewLifecycleOwner) {
            fViewModel.hideLoading()
            rootActivity?.let { activity ->
                activity.getMsgDialog(it!!, "確認")?.apply {
                    setOnDismissListener {
                        rootActivity?.onBackPressed()
                    }
                    show()
                }
            }
        }

        fViewModel.cartItemsCount.observe(viewLifecycleOwner) {
            setCartNum(it!!)
        }

        // The adapter receives merchant, similarity and best-seller lists. The grid list goes
        // through updateGridRecommends, and the decoration is rebuilt for the new main row count.
        fViewModel.recommendCommodity.observe(viewLifecycleOwner) { data ->
            mainAdapter.merchantRecommend = data.merchant_recommends

            mainAdapter.recommends = data.recommends

            mainAdapter.bestSellersRank = data.bestSellersRanks

            updateGridRecommends(data.recommendsGrid)

            // item decoration
            setItemDecoration()
        }

        fViewModel.itemPromotions.observe(viewLifecycleOwner) {
            // Only the first promotion drives the scratch-card countdown. An empty or null list
            // hands null to setContent.
            binding.rowGuaguacardCountdown.setContent(it.promotions?.getOrNull(0), lifecycleScope)

            mainAdapter.itemPromotions = it
        }

        fViewModel.successAddFavourCommodity.observe(viewLifecycleOwner) {
            setBtnFavourStatus(true)
        }

        fViewModel.successRemoveFavourCommodity.observe(viewLifecycleOwner) {
            setBtnFavourStatus(false)
        }

        // The first result after a logged-in start only paints the heart. Later non-null results
        // paint it too, while a later null toggles the favour through
        // setClickFavourViewAndUpdateDb according to the current tag.
        fViewModel.isFavour().observe(viewLifecycleOwner) {
            XLog.i(TAG, "isFavour $it")
            if (checkDefaultBtnFavourStatus) {
                setClickFavourView(it)
                checkDefaultBtnFavourStatus = false
            } else {
                if (it != null) {
                    setClickFavourView(it)
                } else {
                    setClickFavourViewAndUpdateDb()
                }
            }
        }

        // The goToCart flag on the current value is cleared after navigating. LiveData replays
        // that value to a new observer after view recreation, and the cleared flag stops it from
        // opening the cart a second time.
        fViewModel.cartTrigger.observe(viewLifecycleOwner) {
            if (it?.goToCart == true) {
                goToCart(true, it.ref)
                fViewModel.cartTrigger.value?.goToCart = false
            }
        }

        // After login: start the favour list observer, finish any grid favour click made while
        // logged out, and replay a pending review like so the adapter's like button matches.
        fViewModel.isLoginLiveData.observe(viewLifecycleOwner) { isLogin ->
            XLog.d(TAG, "getIsLoginLiveData, isLogin=$isLogin")
            if (isLogin) {
                initFavourListLiveDataIfNecessary()
                checkListCommodityFavor()
                fViewModel.reviewLikeAction?.let {
                    fViewModel.setLikeOrUnlikeReview(it)
                    mainAdapter.updateReviewLikeButtonStatus()
                }
            }
        }

        // Only refreshes the adapter sections for highlights that are present. packagesHighlight
        // redraws the package view and highlight redraws the commodity rows.
        fViewModel.loginCouponStatus.observe(viewLifecycleOwner) {
            mainAdapter.loginCouponStatusModel = it

            if (it.packagesHighlight != null) {
                mainAdapter.updatePackageView()
            }

            if (it.highlight != null) {
                mainAdapter.updateCommodity()
            }

            loginCouponStatus = it
        }

        // A finished cart add closes the package sheet and updates the badge from the response's
        // valid item count, defaulting to 0, which hides the badge.
        fViewModel.cartAddedCompleteInfo.observe(viewLifecycleOwner) {
            packagesSelectBottomSheetDialog?.dismiss()

            fViewModel.cartItemsCount.postValue(ShopCartItemsCountInfo(it?.shopCartAddOrRemoveCartInfo?.validItemsCount ?: 0))
            // Only flows opened with check == 1 continue to the cart. The trigger carries the ref
            // returned with the cart response.
            if (check == 1) {
                fViewModel.cartTrigger.postValue(CartTrigger(true, it?.ref))
            }
        }

        fViewModel.userPoints.observe(viewLifecycleOwner) {
            binding.actionbar.pointLayout.pointHeaderView.setPointValue(it?.points)
        }

        // bottom sheet related observer
        fViewModel.enableStatusMapLiveData.observe(viewLifecycleOwner) { enableStatusMap ->
            XLog.i(TAG, "updateEnableStatusMap, enableStatusMapLiveData=$enableStatusMap")
            overseaPreselectBottomSheetDialog?.updateEnableStatusMap(enableStatusMap)
        }
        fViewModel.skuGeneratedByUserInputValueLiveData.observe(viewLifecycleOwner) { skuGeneratedByUserInputValue ->
            XLog.i(TAG, "updatePreselectAddToCartRelatedUI, skuGeneratedByUserInputValueLiveData=$skuGeneratedByUserInputValue")
            overseaPreselectBottomSheetDialog?.updatePreselectAddToCartRelatedUI(skuGeneratedByUserInputValue)
        }
        // Positions below 0 come from the fling handler when the gallery shows ordinary detail
        // images. The adapter decides what scrolling to -1 means.
        fViewModel.visiblePositionLiveData.observe(viewLifecycleOwner) { position ->
            XLog.i(TAG, "getVisiblePositionLiveData, position=$position")
            mainAdapter.skuOptionImageScrollTo(position)
        }
        fViewModel.userSelectedOptionStrLiveData.observe(viewLifecycleOwner) { userSelectedOptionStr ->
            XLog.i(TAG, "userSelectedOptionStrLiveData, userSelectedOptionStr=$userSelectedOptionStr")
            overseaPreselectBottomSheetDialog?.updateSelectedOptionsStr(userSelectedOptionStr)
        }
    }

    /**
     * Loads the default and the customized recommendations at the same time on the IO dispatcher,
     * and waits for both before merging.
     */
    private fun getRecommends(displayId: String){
        lifecycleScope.launch (Dispatchers.IO){
            val defCommodityRecommends = async{ loadRecommends(displayId) }
            val defCommodityCustomization = async { loadRecommendCustomization(displayId) }
            val recommendCommodity = defCommodityRecommends.await()
            val recommendCommodityCustomization = defCommodityCustomization.await()
            // When either request returns null nothing is posted, so the recommendation observer
            // does not run for this item.
            if(recommendCommodity != null && recommendCommodityCustomization != null){
                if(!recommendCommodityCustomization.recommends.isNullOrEmpty()){
                    // A customized list replaces the contents of the default list only when it is
                    // non-empty and the default list exists. Otherwise the default list is left as
                    // it is.
                    recommendCommodity.recommends?.let { it.replaceWithAnotherList(recommendCommodityCustomization.recommends!!) }
                }
                if(!recommendCommodityCustomization.merchant_recommends.isNullOrEmpty()){
                    recommendCommodity.merchant_recommends?.let { it.replaceWithAnotherList(recommendCommodityCustomization.merchant_recommends!!) }
                }
                if(!recommendCommodityCustomization.bestSellersRanks.isNullOrEmpty()){
                    recommendCommodity.bestSellersRanks?.let { it.replaceWithAnotherList(recommendCommodityCustomization.bestSellersRanks!!) }
                }
                if(!recommendCommodityCustomization.recommendsGrid.isNullOrEmpty()){
                    recommendCommodity.recommendsGrid?.let { it.replaceWithAnotherList(recommendCommodityCustomization.recommendsGrid!!) }
                }
                // postValue is used because this coroutine runs on the IO dispatcher. setValue may
                // only be called on the main thread.
                fViewModel.recommendCommodity.postValue(recommendCommodity)
            }
        }
    }

    /**
     * Picks at most one popup. A non-blank "number" argument goes straight to the incentive popup.
     * Otherwise the feedback sheet opens only when a reward condition exists, there is no
     * affiliate cookie, and the one-day check passes.
     */
    private fun determineBottomSheet(commodityData: CommodityData?){
        XLog.e(TAG, "number : "+ arguments?.getString("number"))
        val placards = commodityData?.commodity?.placards
        val rewardCondition = findRewardConditionByPlacard(placards)
        if(arguments?.getString("number") != null && !arguments?.getString("number").isNullOrBlank()){
            getIncentivePopupInfo(arguments?.getString("popup"), arguments?.getString("number"), "item", null)
        } else {
            // Any of these three cases falls back to the incentive popup: no matching reward
            // condition, an affiliate cookie present, or isFeedbackBottomSheetShowOverOneDay
            // returning false.
            if( rewardCondition.isBlank()
                || ProjectXInitializedManager.xCookieManager?.checkHasAffiliate() == true
                || !PersistentDbRepository.isFeedbackBottomSheetShowOverOneDay(rewardCondition)
            ){
                getIncentivePopupInfo(arguments?.getString("popup"), arguments?.getString("number"), "item", null)
            } else {
                openFeedbackBottomSheet(rewardCondition)
            }
        }
    }

    /**
     * A null list is ignored. Otherwise applyGridRecommends runs inside a lifecycle coroutine on
     * the main dispatcher.
     */
    private fun updateGridRecommends(recommendsGrid: MutableList<RecommendsGrid>?){
        lifecycleScope.launch {
            recommendsGrid?.let { applyGridRecommends(it) }
        }
    }

    /**
     * Removes the decoration at index 0 before adding a new one, so repeated recommendation
     * updates do not stack spacing. This relies on this decoration being the list's only one.
     */
    private fun setItemDecoration(){
        if (binding.rvMain.itemDecorationCount > 0) {
            binding.rvMain.removeItemDecorationAt(0)
        }
        // The decoration is given the current main row count, so it knows where the main modules
        // end and the grid rows begin.
        val decoration = HomeGridItemDecoration(mainAdapter.itemCount)
        binding.rvMain.addItemDecoration(decoration)
    }

    /**
     * Does nothing for logged-out users or a blank uid. Otherwise it observes the user's favour
     * list and applies each new list on the main dispatcher.
     */
    private fun initFavourListLiveDataIfNecessary() {
        XLog.i(TAG, "initFavourListLiveDataIfNecessary, isLogin=${isLogin()}")
        if (!isLogin()) return
        val uId = ProjectXInitializedManager.xCookieManager?.uId
        if (uId.isNullOrBlank()) return
        val liveData = fViewModel.getFavourListLiveData(uId)
        liveData.observe(viewLifecycleOwner) { newFavourList ->
            lifecycleScope.launch(Dispatchers.Main) {
                applyFavourList(newFavourList)
            }
        }
    }

    /**
     * Completes a grid favour click made while logged out. The pending action gets the uid now
     * known, is saved, and the grid favourite click is tracked.
     */
    private fun checkListCommodityFavor(){
        val pendingAddFavourAction = fViewModel.pendingAddToFavourAction ?: return
        val uId = ProjectXInitializedManager.xCookieManager?.uId
        if (uId.isNullOrBlank()) return
        pendingAddFavourAction.userId = uId
        fViewModel.addListCommodityToFavour(XProjFavour(
            userId = pendingAddFavourAction.userId,
            commodityId = pendingAddFavourAction.commodityId,
            addTime = pendingAddFavourAction.addTime
        ), pendingAddFavourAction.doAddFavor)
        ItemTrackingManager.sendClickGridItemToFavorite(pendingAddFavourAction.commodityItem, pendingAddFavourAction.position)
    }

    /**
     * Rows at positions up to mainAdapter.itemCount take both columns, and later grid rows take
     * one. For example, with 10 main rows, positions 0 to 10 span 2 and 11 onward span 1.
     */
    private fun setSpanSizeLookUp(layoutManager: GridLayoutManager?){
        layoutManager?.let{ gridLayoutManager ->
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position > mainAdapter.itemCount) 1 else 2
                }
            }
        }
    }

    /**
     * Does nothing until itemInfo holds a value. The ref is tracked as received.
     */
    fun sendViewItem(ref: String){
        fViewModel.itemInfo.value?.let{
            ItemTrackingManager.sendViewItem(it, ref)
        }
    }

    /**
     * Only non-adult items outside a "discount_campaign" campaign are recorded. Each is keyed by
     * the page's displayId.
     */
    private fun addBrowseHistory(data: CommodityData?){
        if (data != null && data.commodity?.adult != true && data.commodity?.campaign?.type != "discount_campaign") {
            fViewModel.dbAddBrowseHistory(displayId, data)
        }
    }

    /**
     * The view tag ("click" or "un_click") records the heart state that
     * setClickFavourViewAndUpdateDb reads. Database writes happen only when a uid exists, while
     * tracking needs only the commodity.
     */
    private fun setBtnFavourStatus(isClick: Boolean) {
        if (isClick) {
            XLog.i(TAG, "click dbAddFavourCommodity")
            binding.ivFavour.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_click_favour)
            binding.ivFavour.tag = "click"
            ProjectXInitializedManager.xCookieManager?.uId?.let {
                XLog.i(TAG, "dbAddFavourCommodity")
                // addTime is the current epoch milliseconds stored as a string, for example
                // "1700000000000".
                val favourCommodity = XProjFavour(userId = it, commodityId = displayId, addTime = System.currentTimeMillis().toString())
                fViewModel.dbAddFavourCommodity(favourCommodity, commodityData?.commodity?.tracking?.trackingId ?: "")
            }
            commodityData?.run {
                ItemTrackingManager.sendClickToFavorite(this)
            }
            commodityData?.run {
                FirebaseEventManager.sendFirebaseClickToFavorite(this)
            }

        } else {
            binding.ivFavour.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_unclick_favour)
            binding.ivFavour.tag = "un_click"
            if (ProjectXInitializedManager.xCookieManager?.uId != null)
                fViewModel.dbRemoveFavourCommodity(ProjectXInitializedManager.xCookieManager?.uId, displayId, commodityData?.commodity?.tracking?.trackingId ?: "")
            commodityData?.let {
                ItemTrackingManager.sendClickToDisfavor(it)
            }
        }
    }

    /**
     * Tab 2 is removed before tab 1 so that index 1 still points at the original second tab. In
     * the reverse order the first removal would shift the specification tab down to index 1.
     */
    private fun initAnchorTab(data: CommodityData?){
        if (data?.commodity?.specification.isNullOrBlank())
            binding.anchors.removeTabAt(2)

        if (data?.commodity?.isOversea == true)
            binding.anchors.removeTabAt(1)
    }

    /**
     * Sold out and count-down items get a disabled button with their own text. Alcohol items get
     * an enabled "go to select" button. Other items change only the text, and only for
     * "click_discount" pricing.
     */
    private fun setBtnBuyStatus() {
        // 售完
        if (commodityData?.commodity?.soldout == true) {
            setBottomBtnStatusView(
                false,
                R.string.sold_out,
                R.drawable.bg_viewcartgocheckout_gocheckouttxt_disable
            )

        } else if (commodityData?.commodity?.soldout == false && commodityData?.commodity?.isCountDownSale == true) {
            // 即將販售
            setBottomBtnStatusView(
                false,
                R.string.not_yet_on_sale,
                R.drawable.bg_viewcartgocheckout_gocheckouttxt_disable
            )

        } else {
            // 一般狀態
            when {
                commodityData?.commodity?.alcohol != null -> {
                    setBottomBtnStatusView(
                        true,
                        R.string.go_to_select,
                        R.drawable.bg_viewcartgocheckout_gocheckouttxt_pcone
                    )
                }
                else -> {
                    when (commodityData?.commodity?.priceDiscountType) {
                        "click_discount" -> {
                            binding.btnBuy.text = getString(R.string.click_discount)
                        }
                    }
                }
            }
        }


    }

	/**
	 * Also shows the finger drawable only on an enabled button, and hides the add-to-cart icon for
	 * alcohol items whatever isEnable is.
	 */
	private fun setBottomBtnStatusView(isEnable: Boolean, textId: Int, drawableId: Int) {
		binding.clBtnBuy.isEnabled = isEnable
		binding.btnBuy.setCompoundDrawablesWithIntrinsicBounds(
			0,
			0,
			if (isEnable) R.drawable.ic_finger else 0, // 動畫圖片預設不顯示
			0
		)
		binding.btnBuy.text = getString(textId)
		binding.clBtnBuy.background = ContextCompat.getDrawable(requireContext(), drawableId)
		binding.ivAddToCart.isEnabled = isEnable
		binding.ivAddToCart.isVisible =
			commodityData?.commodity?.alcohol == null
	}

	/**
	 * A count of 0 hides the badge. Any other value, negative ones included, is shown as its
	 * decimal text.
	 */
	private fun setCartNum(it: ShopCartItemsCountInfo) {
		if (it.validItemsCount == 0) {
			binding.actionbar.iconCartLayout.cartItemAmountTxt.setVisibleOrGone(false)
		} else {
			binding.actionbar.iconCartLayout.cartItemAmountTxt.setVisibleOrGone(true)
			binding.actionbar.iconCartLayout.cartItemAmountTxt.text = it.validItemsCount.toString()
		}
	}

    private fun initClick() {
        binding.pageEventView.addGrayBarClickListener(object :
            GrayBarLayout.GrayBarCtaListener {
            override fun onArrowClick(view: View) {
                binding.pageEventView.setGrayBarExpandCollapse()
            }

            override fun onCtaTextClick(view: View, sendTracking: (String) -> Unit) {
                // The arrow only toggles the gray bar. CTA, expand and collapse each hand the same
                // tracking ref to the supplied callback.
                sendTracking("a_item_graybar")
            }

            override fun expand(sendTracking: ((String) -> Unit)) {
                sendTracking("a_item_graybar")
            }

            override fun collapse(sendTracking: ((String) -> Unit)) {
                sendTracking("a_item_graybar")
            }
        })
        binding.actionbar.ivShare.onSingleClick(lifecycleScope) {
            callShareSheet()
        }
        binding.actionbar.pointLayout.pointHeaderView.onSingleClick(lifecycleScope) {
			goToRebatePage()
        }
        binding.actionbar.searchTitleLayout.onSingleClick(lifecycleScope) {
            goToSearchInputPage()
        }
        binding.actionbar.iconCartLayout.iconCartLayout.onSingleClick(lifecycleScope) {
			goToCart(true, null)
        }
        // The fragment is the tab listener. onRvMainScrolled detaches and reattaches this same
        // instance while it selects tabs.
        binding.anchors.addOnTabSelectedListener(this)
        binding.ivFavour.onSingleClick(lifecycleScope) {
            setClickFavourViewAndUpdateDb()
        }
        binding.ivAddToCart.onSingleClick(lifecycleScope) {
			goToCart(false, null)
        }
        // Logged-out users are sent to login with the item-page request code. Logged-in users get
        // the preselect sheet through doCheckOut.
        binding.clBtnBuy.onSingleClick(lifecycleScope) {
            if (!isLogin()) {
                nextToLogin(REQUEST_CODE_LOGIN_ITEM_PAGE)
            } else {
                doCheckOut()
            }
        }
    }

    /**
     * Toggles based on the heart's tag. "un_click" starts an add, while "click" or no tag at all
     * starts a remove. Both run on the IO dispatcher.
     */
    private fun setClickFavourViewAndUpdateDb() {
        if (binding.ivFavour.tag == "un_click") {
            lifecycleScope.launch(Dispatchers.IO) {
                fViewModel.addFavourCommodity(displayId)
            }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                fViewModel.removeFavourCommodity(displayId)
            }
        }
    }

    /**
     * A null favour leaves the heart untouched. It never resets to the unfavoured look.
     */
    private fun setClickFavourView(xProjFavour: XProjFavour?) {
        if (xProjFavour != null) {
            XLog.i(TAG, "click dbAddFavourCommodity")
            binding.ivFavour.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_click_favour
            )
            binding.ivFavour.tag = "click"
        }
    }

    /**
     * Queries the local database for the current uid, which may be null, and displayId. The result
     * arrives through isFavour.
     */
    fun isFavourCommodity() {
        fViewModel.dbIsFavourCommodity(ProjectXInitializedManager.xCookieManager?.uId, displayId)
    }

    /**
     * Setting the live data runs the login observer, which replays any pending review like.
     */
    fun onLoginSuccessAfterLikeReviewClicked(isLogin: Boolean) {
        XLog.d(TAG, "onLoginSuccessAfterLikeReviewClicked, isLogin=$isLogin")
        this.fViewModel.setIsLoginLiveData(isLogin)
    }

    /**
     * Oversea items have the tabs item, specification, rating. Other items have item, package,
     * specification, rating. Each scroll offsets by the anchor bar's measured height so the module
     * starts just below the bar.
     */
    private fun onTabSelectScroll(tab: TabLayout.Tab?) {
        if (commodityData?.commodity?.isOversea == true) {
            when (tab?.position) {
                1 -> {
                    gridLayoutManager?.scrollToPositionWithOffset(
                        PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.COMMODITY_SPECIFICATION),
                        binding.anchorsLayout.measuredHeight
                    )
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Specification")
                }

                2 -> {
                    gridLayoutManager?.scrollToPositionWithOffset(
                        PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.RATING),
                        binding.anchorsLayout.measuredHeight
                    )
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Rating")
                }
                else -> {
                    binding.rvMain.smoothScrollToPosition(0)
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Item")
                }
            }
        } else {
            when (tab?.position) {
                1 -> {
                    gridLayoutManager?.scrollToPositionWithOffset(
                        PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.PACKAGE),
                        binding.anchorsLayout.measuredHeight
                    )
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Package")
                }

                2 -> {
                    gridLayoutManager?.scrollToPositionWithOffset(
                        PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.COMMODITY_SPECIFICATION),
                        binding.anchorsLayout.measuredHeight
                    )
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Specification")
                }

                3 -> {
                    gridLayoutManager?.scrollToPositionWithOffset(
                        PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.RATING),
                        binding.anchorsLayout.measuredHeight
                    )
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Rating")
                }
                else -> {
                    binding.rvMain.smoothScrollToPosition(0)
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Item")
                }
            }
        }
    }

	private fun nextToLogin(flag: Int) {
        DeeplinkHandler.openLoginPage(requireContext(), flag)
    }

    // Shows the no-rebate wording when the "aid" cookie matches one of the commodity's affiliates
    private fun showNoRebateWordingIfNeeded() {
        // Each affiliate id is compared with the "aid" cookie value. A match shows that
        // affiliate's wording, and because map keys are unique at most one dialog opens.
        val specificCookie: HttpCookie? =
            ProjectXInitializedManager.xCookieManager?.getSpecificCookie("aid")
        val affiliateIds: Set<String> =
            commodityData?.commodity?.affiliatesNoRebateWordings?.keys ?: mutableSetOf()
        if (specificCookie != null && affiliateIds.isNotEmpty()) {
            for (affiliateId in affiliateIds) {
                if (specificCookie.value == affiliateId) {
                    showNoRebateWording(
                        commodityData?.commodity?.affiliatesNoRebateWordings?.get(affiliateId) ?: ""
                    )
                }
            }
        }
    }

    private fun showNoRebateWording(noRebateWording: String) {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("回饋說明")
            .setMessage(noRebateWording)
            .setPositiveButton("我知道了") { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
        dialog.show()
    }

    /**
     * Logged-out users go to login with the cart flag. The item's source_site is passed only when
     * useSourceSite is true: the action-bar cart icon passes true and the add-to-cart icon passes
     * false.
     */
    private fun goToCart(useSourceSite: Boolean, ref: String?) {
        if (!isLogin()) {
            nextToLogin(Constants.FLAG_CART_LOGIN)
        } else {
            DeeplinkHandler.openCartPage(mContext, if (useSourceSite) commodityData?.commodity?.source_site else null, Constants.FLAG_ITEM_TO_CART, ref)
        }
    }

    private fun goToSearchInputPage(dejavuRef: String = "") {
        val intent = Intent(context, XAutoCompleteActivity::class.java)
        intent.putExtra("dejavu_ref", dejavuRef)
        startActivity(intent)
    }

    private fun goToSearchResultPage(queryString: String = "", dejavuRef: String = "") {
        val intent = Intent(context, XProjSearchActivity::class.java)
        intent.putExtra("dejavu_ref", dejavuRef)
        intent.putExtra("keyword_for_search", queryString)
        startActivity(intent)
    }

    /**
     * Without an appLink nothing is shared or tracked. With message "M" and link "L", the text is
     * "M L?from=o_share&sid=o_share".
     */
    private fun callShareSheet() {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        val message = commodityData?.commodity?.share?.message ?: ""
        val appLink = commodityData?.commodity?.share?.appLink ?: return
        share.putExtra(Intent.EXTRA_TEXT, "$message $appLink?from=o_share&sid=o_share")
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, null))
        ItemTrackingManager.sendClickToShareItem(displayId)
    }

    private fun goToRebatePage() {
        // Logged-in users get the incentive popup; everyone else opens the login page with 616,
        // whose result refreshes the points.
        if (isLogin()) {
            getIncentivePopupInfo("point_header", "", "item", "a_item_pointHeader")
        } else {
            nextToLogin(Constants.FLAG_POINT_HEADER_LOGIN)
        }
    }

    private fun doCheckOut() {
        // Only the exact mode "attribute_first" opens the oversea sheet; other modes open the
        // package sheet.
        if (commodityData?.commodity?.preselectMode == "attribute_first") {
            openOverseaPreselectBottomSheet(1, 1, "a_item_buy")
        } else {
            openPreSelectBottomSheet(1, 1, "a_item_buy")
        }
    }

    // Item view actions that the user triggers: opening sheets, navigating, and scrolling.
    override fun onItemViewAction(itemViewAction: ItemViewAction) {
        // Each ItemViewAction branch is independent. Where a branch uses commodityData, a missing
        // item sends null or empty values in the arguments instead of skipping the action.
        XLog.i("NextToQuestionPage", "onItemViewAction itemViewAction=$itemViewAction")
        if (itemViewAction is ItemViewAction.OpenComparisonCheapReportWebView) {
            val prefix = Utils.getDeeplinkPrefix(requireContext())
            val url = "${prefix}web/link/?url=${itemViewAction.url}"
            DeeplinkHandler.goHandleDeeplink(requireContext(), url, "a_item_comparisonReport_feedback")
        } else if (itemViewAction == ItemViewAction.DiscountItemClick) {
            XLog.i(TAG, "DiscountItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
            // Same destination and arguments as PackagePointDiscountItemClick. page 0 and the
            // cached coupon CTA apiParam, which may be null, go to the coupon list sheet.
            findNavController().navigate(
                R.id.action_global_couponListBottomSheet,
                bundleOf(
                    "displayId" to commodityData?.commodity?.displayId,
                    "page" to 0,
                    "apiParam" to loginCouponStatus?.packagesHighlight?.cta?.apiParam
                )
            )
            XLog.i(TAG, "DiscountItemClick")
        } else if (itemViewAction == ItemViewAction.ShipmentItemClick) {
            XLog.i(TAG, "ShipmentItemClick")
            val itemShippingAndDistributionBottomSheetDialog = ItemShipmentAndDistributionBottomSheetDialog()
            // Both info sheets are sized to 0.6 of the screen height and shown synchronously on
            // the child fragment manager.
            itemShippingAndDistributionBottomSheetDialog.screenHeightScale = 0.6f
            itemShippingAndDistributionBottomSheetDialog.arguments = bundleOf(
                "displayId" to commodityData?.commodity?.displayId,
                "source_site" to commodityData?.commodity?.source_site,
                "isOversea" to commodityData?.commodity?.isOversea,
            )
            itemShippingAndDistributionBottomSheetDialog.showNow(
                childFragmentManager,
                "ItemShippingAndDistributionBottomSheetDialog",
            )
            ItemTrackingManager.sendClickShipmentInfo()
        } else if (itemViewAction == ItemViewAction.ShippingItemClick) {
            XLog.i(TAG, "ShippingItemClick")
            val itemShipppingInfoBottomSheetDialog = ItemShipppingInfoBottomSheetDialog()
            itemShipppingInfoBottomSheetDialog.screenHeightScale = 0.6f
            itemShipppingInfoBottomSheetDialog.arguments = bundleOf(
                "displayId" to commodityData?.commodity?.displayId
            )
            itemShipppingInfoBottomSheetDialog.showNow(
                childFragmentManager,
                "ItemShipmentInfoBottomSheetDialog",
            )
            ItemTrackingManager.sendClickShipmentFee()
        } else if (itemViewAction == ItemViewAction.PaymentItemClick) {
            XLog.i(TAG, "PaymentItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
            findNavController().navigate(
                R.id.action_global_paymentBottomSheetDialog,
                bundleOf("displayId" to commodityData?.commodity?.displayId)
            )
            ItemTrackingManager.sendClickPaymentInfo()
        } else if (itemViewAction == ItemViewAction.GuaranteeItemClick) {
            XLog.i(TAG, "GuaranteeItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
            findNavController().navigate(
                R.id.action_global_relatedGuaranteeBottomSheetDialog,
                bundleOf("displayId" to commodityData?.commodity?.displayId)
            )
            ItemTrackingManager.sendClickGuarantee()
        } else if (itemViewAction == ItemViewAction.ExtraBannerItemClick) {
            XLog.i(TAG, "ExtraBannerItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
            findNavController().navigate(
                R.id.action_global_extraBannerBottomSheetDialog,
                bundleOf("displayId" to commodityData?.commodity?.displayId)
            )
            ItemTrackingManager.sendClickExtraBanner()
        } else if (itemViewAction == ItemViewAction.RewardItemClick) {
            findNavController().navigate(
                R.id.action_global_relatedEventBottomSheetDialog,
                bundleOf(
                    "displayId" to commodityData?.commodity?.displayId,
                    "type" to "rewards"
                )
            )
            ItemTrackingManager.sendClickRewards()
            XLog.i(TAG, "RewardItemClick")
        } else if (itemViewAction == ItemViewAction.ReviewItemClick) {
            gridLayoutManager?.scrollToPositionWithOffset(
                PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.RATING),
                binding.anchorsLayout.measuredHeight
            )
            ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Rating")
        } else if (itemViewAction == ItemViewAction.EventItemClick) {
            findNavController().navigate(
                R.id.action_global_relatedEventBottomSheetDialog,
                bundleOf(
                    "displayId" to commodityData?.commodity?.displayId,
                    "type" to "events"
                )
            )
            ItemTrackingManager.sendClickEvents()
            XLog.i(TAG, "EventItemClick")
        } else if (itemViewAction == ItemViewAction.PackagePointDiscountItemClick) {
            ItemTrackingManager.sendClickPackagePriceHighlight()
            findNavController().navigate(
                R.id.action_global_couponListBottomSheet,
                bundleOf(
                    "displayId" to commodityData?.commodity?.displayId,
                    "page" to 0,
                    "apiParam" to loginCouponStatus?.packagesHighlight?.cta?.apiParam
                )
            )
        } else if (itemViewAction is ItemViewAction.BreadcrumbClick) {
            // breadcrumbPositions holds "section,index" into categories.breadcrumbs
            val positions = itemViewAction.breadcrumbPositions.split(",")
            // For "2,1" the section is "2" and the index "1". Input without a comma leaves the
            // index empty, and the guard below then returns.
            val section = if (positions.isNotEmpty()) positions.first() else ""
            val index = if (positions.size > 1) positions[1] else ""
            if (section.isBlank() || !section.isNumeric() || index.isBlank() || !index.isNumeric()) return
            // Out-of-range indexes give no category. The category id then falls back to an empty
            // string and nextToCategory is still called.
            val category =
                commodityData?.commodity?.categories?.breadcrumbs?.getOrNull(section.toInt())
                    ?.getOrNull(index.toInt())
            val categoryId = category?.id ?: ""
            ProjectXInitializedManager.projectXActionListener?.nextToCategory(
                requireContext(),
                categoryId,
                "a_item_breadCrumb_${section}_${index}"
            )
        } else if (itemViewAction is ItemViewAction.TagClick) {
            // 商品頁tag 點擊
            val tagClickPosition = itemViewAction.tagPosition
            // A null position, null tag list or out-of-range index searches with an empty keyword.
            val tags = commodityData?.commodity?.tags
            var tagString = ""
            if (tagClickPosition != null && tags != null) {
                tags.getOrNull(tagClickPosition)?.let { tagString = it }
            }
            XLog.i(TAG, "TagClick: ${itemViewAction.tagPosition}, tag: $tagString")
            goToSearchResultPage(tagString, "a_item_tag")
        } else if (itemViewAction is ItemViewAction.NewProductTagClick) {
            // 新品標籤 點擊
            XLog.i(
                TAG,
                "NewProductTagClick, " +
                        "displayId=${itemViewAction.displayId}, " +
                        "newProductTagKey=${itemViewAction.newProductTagKey}, " +
                        "sectionIndex=${itemViewAction.sectionIndex}, " +
                        "index=${itemViewAction.index}, " +
                        "newProductTagOptionText=${itemViewAction.newProductTagOptionText}",
            )
            if (itemViewAction.newProductTagKey.isNullOrBlank()) return
            if (itemViewAction.newProductTagOptionText.isNullOrBlank()) return

            val newProductTags = arrayListOf(
                arrayMapOf<String, Any>(
                    "key" to itemViewAction.newProductTagKey,
                    "value" to itemViewAction.newProductTagOptionText,
                )
            )
            val dejavu =
                "a_item_newProductTag_${itemViewAction.sectionIndex}_${itemViewAction.index}"
            ItemTrackingManager.sendClickNewProductTag(
                itemViewAction.displayId,
                dejavu,
                newProductTags,
            )

            DeeplinkHandler.goHandleDeeplink(
                mContext,
                "pcone://search" +
                        "?${itemViewAction.newProductTagKey}=${itemViewAction.newProductTagOptionText}",
                dejavu
            )
        } else if (itemViewAction == ItemViewAction.MerchantClick) {
            // Store pages open only outside Buy123 mode and only when the merchant has a non-blank
            // display id.
            if (!ProjectXInitializedManager.isFromBuy123()) {
                val merchantDisplayId = commodityData?.commodity?.merchant?.displayId
                if (!merchantDisplayId.isNullOrBlank()) {
                    val deeplink = "pcone://store/${merchantDisplayId}"
                    DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, "a_item_store")
                }
            }
        } else if (itemViewAction == ItemViewAction.ScrollToPackageInfo) {
            gridLayoutManager?.scrollToPositionWithOffset(
                PconeItemMainAdapter.modulePosition(PconeItemMainAdapter.Companion.Module.PACKAGE),
                binding.anchorsLayout.measuredHeight
            )
        } else if (itemViewAction == ItemViewAction.NextToQuestionPage) {
            // Gated the same way as MerchantClick, on Buy123 mode and the merchant id, even though
            // the deeplink is built from the commodity's display id.
            if (!ProjectXInitializedManager.isFromBuy123()) {
                val merchantDisplayId = commodityData?.commodity?.merchant?.displayId
                if (!merchantDisplayId.isNullOrBlank()) {
                    val deeplink = "pcone://product/qalist/${commodityData?.commodity?.displayId}"
                    XLog.i(TAG, "NextToQuestionPage deeplink: $deeplink")
                    DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, "a_item_QAList")
                }
            }
        } else if (itemViewAction is ItemViewAction.ActivityBannerClick) {
            DeeplinkHandler.goHandleDeeplink(
                requireContext(),
                itemViewAction.link,
                "a_item_camapignBanner_${itemViewAction.position}"
            )
        } else if (itemViewAction is ItemViewAction.StoreBannerClick) {
            DeeplinkHandler.goHandleDeeplink(
                requireContext(),
                itemViewAction.link,
                "a_item_campaignBannerStore"
            )
        } else if (itemViewAction is ItemViewAction.PackageClick) {
            // check there is any package can sale
            if (commodityData?.commodity?.soldout == true) {
                fViewModel.showToast("抱歉！所有方案已售完！")
                return
            }
            // check product is sale countdown
            if (commodityData?.commodity?.soldout == false &&
                commodityData?.commodity?.isCountDownSale == true
            ) {
                fViewModel.showToast("再等一下！此商品尚未開賣！")
                return
            }
            // A sold-out package clears the selection so the sheet opens with nothing chosen.
            // Otherwise the clicked package is preselected with quantity 1.
            if (itemViewAction.commodityPackage.soldout == true) {
                // The package has sold out, then we clear the selected current package data
                fViewModel.selectedPackageData.value = null
            } else {
                val selectedSpecId = itemViewAction.commodityPackage.id
                val selectedQuantity = 1
                val selectedPackageData = SelectedPackageData(
                    selectedSpecId,
                    selectedQuantity,
                    null,
                    commodityData
                )
                fViewModel.selectedPackageData.value = selectedPackageData
            }

            openPreSelectBottomSheet(
                check = 1,
                uncheckOthers = 1,
                ref = "a_item_packageBuy"
            )
        } else if (itemViewAction is ItemViewAction.CommodityCampaignDiscountClick) {
            openPreSelectBottomSheet(
                check = 1,
                uncheckOthers = 1,
                ref = "a_item_SeeMorePackage"
            )
        } else if (itemViewAction is ItemViewAction.AlcoholVerifyEntranceClick) {
            DeeplinkHandler.goHandleDeeplink(
                requireContext(),
                itemViewAction.link,
                "a_item_verify"
            )
        } else if (itemViewAction is ItemViewAction.RecommendItemClick) {
            DeeplinkHandler.goHandleDeeplink(
                requireContext(),
                itemViewAction.url,
                itemViewAction.dejavuRef
            )
        } else if (itemViewAction is ItemViewAction.OnMerchantCouponCtaClicked) {
            XLog.i(
                TAG, "OnMerchantCouponCtaClicked, " +
                        "ctaLink=${itemViewAction.ctaLink}"
            )
            if (itemViewAction.ctaLink.isNullOrBlank()) return
            DeeplinkHandler.goHandleDeeplink(
                mContext,
                itemViewAction.ctaLink.orEmpty(),
                "a_item_storeCoupon_${itemViewAction.type}_${itemViewAction.position}"
            )
        } else if (itemViewAction is ItemViewAction.OnMerchantCouponUserRuleBtnClicked) {
            XLog.i(TAG, "OnMerchantCouponUserRuleBtnClicked")
            // Builds a numbered rule list. For rules ["A","B"] the text becomes "\n1. A\n\n2.
            // B\n": one leading newline, and a blank line between rules but not after the last.
            val sb = SpannableStringBuilder()
            itemViewAction.usageRules?.forEachIndexed { index, desc ->
                val number = index + 1
                if (index == 0) {
                    sb.append(
                        "\n"
                    )
                }
                val spannableDesc = SpannableString(desc)
                var start = sb.length
                sb.append(number.toString() + "." + " ")
                sb.append(
                    spannableDesc.toString() + "\n"
                )

                var end = sb.length

                // LeadingMarginSpan.Standard(first, rest) indents only wrapped lines, so
                // continuation lines of a rule sit under its text and not under its number.
                sb.setSpan(LeadingMarginSpan.Standard(0, 66), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                if (index in 0 until (itemViewAction.usageRules?.size ?: 0) - 1) {
                    sb.append("\n")
                }
            }

            XLog.i(TAG, "OnMerchantCouponUserRuleBtnClicked, desc=$sb")
            AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(
                    "折價券使用規範"
                )
                .setMessage(sb)
                .setPositiveButton(
                    "好的"
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(null) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        } else if (itemViewAction is ItemViewAction.OnGalleryCenterImageHorizontalFling) {
            // 拖曳圖片區域
            XLog.i(TAG,
                "OnGalleryCenterImageHorizontalFling, " +
                        "isUserSwipeToRight=${itemViewAction.isUserSwipeToRight}, " +
                        "newPosition=${itemViewAction.newPosition}"
            )
            val newPosition = itemViewAction.newPosition
            val detailsSize = commodityData?.commodity?.images?.details?.size
            XLog.v(TAG, "OnXImageViewerScrolled, newPosition=${newPosition}, images.details.size=${detailsSize}")

            // 比對結束position，判斷是否有SkuOption圖片
            val imagesDetailsSize = commodityData?.commodity?.images?.details?.size ?: 0
            // Viewer positions past the detail images belong to SKU option images. With 5 detail
            // images, position 7 gives option 2 and position 3 gives -1.
            val selectedSkuOptionImagePosition = itemViewAction.newPosition - imagesDetailsSize
            XLog.w(TAG, "OnXImageViewerScrolled22, skuOptionSelectedPosition=${selectedSkuOptionImagePosition}")
            if (selectedSkuOptionImagePosition < 0) {
                fViewModel.setVisiblePositionLiveData(-1)
            } else {
                fViewModel.setVisiblePositionLiveData(selectedSkuOptionImagePosition)
            }
        } else if (itemViewAction is ItemViewAction.OnSkuOptionImageClicked) {
            // sku選單點擊後，拖曳ImageViewer
            val imagesDetailsSize = mainAdapter.commodityData?.commodity?.images?.details?.size ?: 0
            // This reverses the fling mapping: option 2 with 5 detail images scrolls the viewer to
            // 7. Without detail images, or for a negative option index, nothing scrolls.
            if (imagesDetailsSize <= 0) return
            if (itemViewAction.newPosition >= 0) {
                binding.rvMain.postDelayed(50L) {
                    mainAdapter.scrollImageViewerScrollTo(itemViewAction.newPosition + imagesDetailsSize)
                }
            }
        }

    }

    /**
     * "0" gives the first breadcrumb id followed by "/all". Any other value joins all ids with
     * "/", for example ids 12, 34 and 56 give "12/34/56".
     */
    private fun getBreadcrumbId(
        insidePosition: String,
        section: List<CommodityBreadcrumb>?
    ): String = if (insidePosition == "0") {
        "${section?.get(insidePosition.toInt())?.id}/all"
    } else {
        var breadcrumbId = ""
        section?.forEachIndexed { index, dauilBreadcrumb ->
            val data = if (index != 0) {
                "/${dauilBreadcrumb.id}"
            } else {
                "${dauilBreadcrumb.id}"
            }
            breadcrumbId += data
        }
        breadcrumbId
    }

    /**
     * The percentage is applied inside a main-dispatcher coroutine, so callers on other threads
     * can report it.
     */
    override fun imageViewerInvisiblePercentage(percent: Float) {
        lifecycleScope.launch(Dispatchers.Main) {
            invokeImageViewerInvisiblePercentage(percent)
        }
    }

    override fun onLikeReviewButtonClicked(action: PendingActionsDoReviewLike) {
        fViewModel.setLikeOrUnlikeReview(action)
    }

    /**
     * The like is stored in the view model. The login observer replays it once setIsLoginLiveData
     * reports a login.
     */
    override fun onLikeReviewClickedButNotLoginYet(action: PendingActionsDoReviewLike) {
        fViewModel.setReviewLikeAction(action)
    }

    override fun onRvMainScrolled(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        // The list mirrors the visible anchor tabs in order, so indexOf gives a tab index. A
        // module absent from the list yields -1, for which getTabAt returns null and nothing is
        // selected.
        val modules = mutableListOf(Module.IMAGE_VIEWER)
        if (commodityData?.commodity?.isOversea != true) modules.add(Module.PACKAGE)
        if (!commodityData?.commodity?.specification.isNullOrBlank()) modules.add(Module.COMMODITY_DESCRIPTION)
        modules.add(Module.RATING)

        lifecycleScope.launch(Dispatchers.Main) {
            // The tab listener is detached while a tab is selected here. Otherwise onTabSelected
            // would scroll the list back to the module and fight the user's scroll.
            binding.anchors.removeOnTabSelectedListener(this@PconeItemFragment)
            // The first visible position is mapped onto a module, falling back to the announcement.
            val pos = modulePosition(Module.values().getOrNull(firstVisiblePosition) ?: Module.ANNOUNCEMENT)
            when {
                // Ranges of module positions are matched in order. The first range whose start is
                // at or before pos and whose end is after it picks the tab.
                pos < modulePosition(if (commodityData?.commodity?.isOversea == true) Module.COMMODITY_DESCRIPTION else Module.STORE_INFO) && modulePosition(
                    Module.IMAGE_VIEWER
                ) <= pos -> {
                    binding.anchors.getTabAt(modules.indexOf(Module.IMAGE_VIEWER))?.select()
                }

                pos < modulePosition(Module.COMMODITY_SPECIFICATION) && modulePosition(
                    if (commodityData?.commodity?.isOversea == true) Module.COMMODITY_DESCRIPTION else Module.PACKAGE
                ) <= pos -> {
                    binding.anchors.getTabAt(modules.indexOf(Module.PACKAGE))?.select()
                }

                pos < modulePosition(Module.RATING) && modulePosition(Module.COMMODITY_DESCRIPTION) <= pos -> {
                    binding.anchors.getTabAt(modules.indexOf(Module.COMMODITY_DESCRIPTION))?.select()
                }

                modulePosition(Module.RATING) <= pos && pos < Module.values().size -> {
                    binding.anchors.getTabAt(modules.indexOf(Module.RATING))?.select()
                }
            }
            // The floating scroll-to-top button appears once the first visible row is past
            // position 1.
            binding.pageEventView.setEventScrollToTopBtnVisibility(if (firstVisiblePosition <= 1) View.GONE else View.VISIBLE)
            binding.anchors.addOnTabSelectedListener(this@PconeItemFragment)
        }
    }

    /**
     * Impressions are reported only when scrolling stops. A module counts when its position lies
     * within the visible range, for example rank at 5 and visible rows 3 to 8.
     */
    override fun onRvMainScrollStateChanged(
        newState: Int,
        firstVisiblePosition: Int,
        lastVisiblePosition: Int
    ) {

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (firstVisiblePosition <= modulePosition(Module.BEST_SELLERS_RANK) && modulePosition(Module.BEST_SELLERS_RANK) <= lastVisiblePosition) {
                    sendViewRecommend(modulePosition(Module.BEST_SELLERS_RANK),newState, "recommendTopSales")
                }
                if (firstVisiblePosition <= modulePosition(Module.RECOMMEND) && modulePosition(Module.RECOMMEND) <= lastVisiblePosition) {
                    sendViewRecommend(modulePosition(Module.RECOMMEND),newState,"recommendSimilarity")
                }
                // Once the last visible row passes the breadcrumb module, the grid adapter reports
                // its own impressions. It is given the main row count so it can offset its
                // positions.
                if (lastVisiblePosition > modulePosition(Module.BREADCRUMB)) {
                    itemRecommendGridAdapter.sendViewRecommend(
                        "item",
                        commodityData?.commodity?.share?.appLink ?: "",
                        newState,
                        mainAdapter.itemCount,
                        gridLayoutManager
                    )
                }

            }
        }
    }

    /** 傳送檢視推薦。 */
    private fun sendViewRecommend(targetPosition: Int, newState: Int, type: String) {
        // 取得目標項目的 View.
        val viewHolder =
            (binding.rvMain.layoutManager
                ?.findViewByPosition(targetPosition))

        // 若 View 存在，繼續操作.
        viewHolder?.let { holder ->

            // 取得具有 data binding 的 RowRowRecyRecommendProductBinding 物件.
            val binding = DataBindingUtil
                .getBinding<RowRowRecyRecommendProductBinding>(holder)

            // 取得推薦產品列表的線性佈局管理器.
            val layoutManager = binding
                ?.rowRecyRecommendProduct
                ?.rowRecyRecommendProductBinding
                ?.rowRecommendProductSectionRecyclerview
                ?.layoutManager as? LinearLayoutManager

            // 取得推薦產品適配器.
            val adapter = binding
                ?.rowRecyRecommendProduct
                ?.rowRecyRecommendProductBinding
                ?.rowRecommendProductSectionRecyclerview
                ?.adapter as? RecommendProductAdapter<*>

            // 若推薦產品適配器存在，傳送檢視推薦數據
            adapter?.sendViewRecommend(
                "item",
                type,
                commodityData?.commodity?.share?.appLink,
                newState,
                layoutManager,
            )
        }
    }

    /** 開啟預選 次選單。 */
    override fun openPreSelectBottomSheet(check: Int, uncheckOthers: Int, ref: String) {
        // check and uncheckOthers are stored before the sheet opens, because onPreselectAction
        // later reads them when the sheet reports AddToCart.
        this.check = check
        this.uncheckOthers = uncheckOthers
        packagesSelectBottomSheetDialog = PackagesSelectBottomSheetDialog().apply {
            this.arguments = bundleOf("check" to check)
            this.screenHeightScale = .85f
            // The sheet starts from the view model's current selection, which is null or a
            // SelectedPackageData set by the item observer, a package click or a sheet dismissal.
            this.setSelectedPackage(this@PconeItemFragment.fViewModel.selectedPackageData.value)
            this.setPackageSelectListener(this@PconeItemFragment)
        }
        PreSelectTrackingManager.sendViewItemPackage(
            commodityData?.commodity?.tracking?.trackingId.orEmpty(),
            ref,
            commodityData?.commodity?.source_site.orEmpty()
        )
        // showNow adds the sheet to the activity's fragment manager synchronously. The cast means
        // mContext has to be an AppCompatActivity.
        packagesSelectBottomSheetDialog?.showNow(
            (mContext as AppCompatActivity).supportFragmentManager,
            getString(R.string.packagesSelect)
        )
    }

    /**
     * Opens the attribute-first sheet for the loaded commodity. After showNow it pushes the
     * current package, the user's SKU match and the enable status check, whose results later
     * arrive through the bottom-sheet observers.
     */
    internal fun openOverseaPreselectBottomSheet(check: Int, uncheckOthers: Int, ref: String) {
        this.check = check
        this.uncheckOthers = uncheckOthers
        overseaPreselectBottomSheetDialog = OverseaPreselectBottomSheetDialog().apply {
            screenHeightScale = 0.85f
            arguments = bundleOf("check" to check)
            canDragDialog = false
            setCommodity(this@PconeItemFragment.fViewModel.itemInfo.value?.commodity)
        }

        overseaPreselectBottomSheetDialog?.setOverseaPreselectListener(this)
        overseaPreselectBottomSheetDialog?.showNow(
                (mContext as AppCompatActivity).supportFragmentManager,
                getString(R.string.packagesSelect)
        )
        overseaPreselectBottomSheetDialog?.setSelectedPackage(fViewModel.selectedPackageData.value)
        overseaPreselectBottomSheetDialog?.setUserSelectedSku(fViewModel.skuInfoByUserInputValue)
        overseaPreselectBottomSheetDialog?.updatePreselectAddToCartRelatedUI(fViewModel.skuInfoByUserInputValue)
        fViewModel.initCheckPreselectItemEnableStatus()
    }

    /**
     * A new listener object is built on each read. When the count-down ends, the buy button is
     * re-enabled with the normal buy text and background.
     */
    override val countDownListener: CountDownView.CountDownViewListener
        get() = object : CountDownView.CountDownViewListener {
            override fun onTimeFinish() {
                setBottomBtnStatusView(true, R.string.item_buy, getBottomBtnBackgroundResId())

                XLog.i(TAG, "onTimeFinish: ")
            }
        }

    // Returns the last non-blank reward condition among the placards, or an empty string
    private fun findRewardConditionByPlacard(placards : List<Placard>?) : String {
        // The last non-blank condition wins. For placards giving null, "x" and "y" the result is
        // "y", and no placards or no matches give an empty string.
        var rewardCondition = ""
        placards?.forEach { placard ->
            val condition = findRewardCondition(placard)
            if (!condition.isNullOrBlank()) {
                rewardCondition = condition
            }
        }
        return rewardCondition
    }

    /**
     * Returns the placard's own reward condition only when general info has an entry for it whose
     * value prefix matches a cookie. Missing general info, a missing entry or no match gives null.
     */
    override fun findRewardCondition(placard: Placard?): String? {
        val generalInfoValue = GeneralInfoManager.getGeneralInfo()?.findRewardCondition(placard?.rewardCondition).run {
            return@run if(this?.isValuePrefixMatchCookie() == true) placard?.rewardCondition else null
        }
        return generalInfoValue
    }

    /**
     * Opens the feedback sheet only when general info defines a bottom sheet for this condition.
     * The condition is also used as the fragment tag.
     */
    override fun openFeedbackBottomSheet(rewardCondition : String) {
        val bottomSheetMap = GeneralInfoManager.getGeneralInfo()?.bottomSheets
        if(bottomSheetMap?.get(rewardCondition) !=null){
            ItemPageFeedbackBottomSheetDialog().apply {
                arguments = bundleOf("rewardCondition" to rewardCondition)
            }.showNow(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    rewardCondition
            )
        }
    }

    private fun scrollToTopBtn() {
        binding.pageEventView.addScrollToTopClickListener(lifecycle, object : EventFloatingLayout.ScrollToTopClickListener {
            override fun onScrollToTopClick() {
                binding.rvMain.smoothScrollToPosition(0)
                ItemTrackingManager.sendClickToBackToTop()
            }
        })
    }

    /**
     * The event FAB is shown only when the item's source site matches the app mode: "buy123" in
     * Buy123 mode, "pcone" otherwise. Each tap opens its deeplink with an index-based ref.
     */
    private fun addEventFAB() {
        binding.pageEventView.setEventItemFabLinearVisibility(
                if((ProjectXInitializedManager.isFromBuy123() && commodityData?.commodity?.source_site == "buy123")
                            || (!ProjectXInitializedManager.isFromBuy123() && commodityData?.commodity?.source_site == "pcone"))
                    View.VISIBLE
                else
                    View.GONE)
        binding.pageEventView.addEventClickListener(lifecycle, object : EventFloatingLayout.EventClickListener {
            override fun onEventClick(view: View, deepLinkUrl: String, index: String) {
                DeeplinkHandler.goHandleDeeplink(context, deepLinkUrl, "a_item_floatingButton_$index")
            }
        })
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelectScroll(tab)
    }

    /**
     * A reselected tab scrolls again, so tapping the current tab brings its module back to the
     * top.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabSelectScroll(tab)
    }

    /**
     * The branch is chosen by resultCode, not requestCode. Point-header login refreshes points in
     * Buy123 mode, and adult confirmation runs the popup choice that the item observer postponed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode) {
            Constants.FLAG_POINT_HEADER_LOGIN -> {
                if(isFromBuy123)
                    fViewModel.fetchUserPoints()
            }
            Constants.FLAG_CONFIRM_ADULT -> {
                determineBottomSheet(commodityData)
            }
        }
    }

    /**
     * The dismissed sheet's selection becomes the shared selection, and the next sheet opened
     * starts from it.
     */
    override fun onPackageDialogDismiss(selectedPackageData: SelectedPackageData) {
        fViewModel.selectedPackageData.value = selectedPackageData
    }

    override fun onPreselectAction(action: PreselectItemAction) {
        when (action) {
            is PreselectItemAction.AddToCart -> {
                XLog.w(TAG, "onPreselectAction, AddToCart, action=${action}")
                // The cart parameters take the check flags stored by whichever sheet opener ran
                // last.
                action.addToCartParameter.setCartCheckStatus(check, uncheckOthers)
                lifecycleScope.launch {
                    fViewModel.addToCart(action.addToCartParameter)
                }
                overseaPreselectBottomSheetDialog?.dismiss()
                packagesSelectBottomSheetDialog?.dismiss()
            }

            is PreselectItemAction.OverseaProductAddToCart -> {
                XLog.w(TAG, "onPreselectAction, OverseaProductAddToCart, action=${action}")
                action.addToCartParameter.setCartCheckStatus(check, uncheckOthers)
                lifecycleScope.launch {
                    fViewModel.addToCart(action.addToCartParameter)
                }
                overseaPreselectBottomSheetDialog?.dismiss()
            }

            is PreselectItemAction.OnPreselectItemClicked -> {
                XLog.w(TAG, "onItemAction, OnPreselectItemClicked, action=${action}")
                fViewModel.onOverseaPreselectItemClicked(
                        action.sectionPosition,
                        action.position,
                        action.propertyId,
                        action.valueId
                )
                // After the click is applied, the view model's SKU for the chosen values decides
                // whether a package can be preselected. A null SKU still reaches the sheet so it
                // can clear its state.
                val selectedSku: Sku? =
                        fViewModel.skuInfoByUserInputValue
                if (null != selectedSku) {
                    XLog.i(TAG, "onItemAction, OnPreselectItemClicked, 目前選項有中 sku, selectedSku=${selectedSku}")
                    // Only the SKU's first package id is used. The selection then holds quantity 1
                    // and one option group with the sheet's current count.
                    val packageId = selectedSku.packageIds?.getOrNull(0)
                    if (null != packageId) {
                        XLog.d(TAG, "onItemAction, OnPreselectItemClicked, packageId=${packageId}, selectedSku=${selectedSku}")
                        fViewModel.selectedPackageData.value = SelectedPackageData(
                                packageId.toString(), 1, arrayListOf(
                                SelectedPackageOptionGroup(
                                        selectedSku.optionGroupId.toString(), arrayListOf(
                                        SelectedOption(
                                                selectedSku.optionId.toString(),
                                                overseaPreselectBottomSheetDialog?.getSelectedPackageNum()
                                        )
                                )
                                )
                        ), commodityData)
                        XLog.e(TAG, "onItemAction, OnPreselectItemClicked, commodityData.name=${commodityData?.commodity?.name}, selectedPackageData.value=${fViewModel.selectedPackageData.value}")

                        overseaPreselectBottomSheetDialog?.setSelectedPackage(fViewModel.selectedPackageData.value)
                    }
                }
                overseaPreselectBottomSheetDialog?.setUserSelectedSku(selectedSku)
            }

            // Updating a cart line comes only from the cart page's sheet.
            is PreselectItemAction.UpdateCart -> Unit
        }
    }

    /**
     * Grid favour toggle. Logged-in users are tracked and the favour is saved at once. Logged-out
     * users have the action stored as pending before the login page opens, and
     * checkListCommodityFavor completes it after login.
     */
    override fun onFavorClicked(
        recommendCommodity: BaseListCommodityData
        , doAddFavor: Boolean
        , position: Int
    ) {
        // Recommendations without a display id are ignored.
        recommendCommodity.displayId?.let { displayId ->
            if(ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
                if(doAddFavor) {
                    ItemTrackingManager.sendClickGridItemToFavorite(recommendCommodity, position)
                    FirebaseEventManager.sendFirebaseClickToFavoriteForListCommodity(recommendCommodity)
                } else {
                    ItemTrackingManager.sendClickGridItemToDisfavor(recommendCommodity, position)
                }
                // The uid falls back to an empty string when the cookie manager has none, while
                // doAddFavor decides between adding and removing.
                fViewModel.addListCommodityToFavour(
                    XProjFavour(
                        userId = ProjectXInitializedManager.xCookieManager?.uId ?: ""
                        , commodityId = displayId
                        , addTime = System.currentTimeMillis().toString()
                    ), doAddFavor
                )
            } else {
                // Remember the action so it can be completed after the user logs in
                fViewModel.onAddToFavourClickedButNotLoginYet(
                    PendingActionDoAddToFavour(
                        userId = ProjectXInitializedManager.xCookieManager?.uId ?: ""
                        , commodityId = displayId
                        , addTime = System.currentTimeMillis().toString()
                        , doAddFavor = doAddFavor
                        , commodityItem = recommendCommodity
                        , position = position
                    )
                )
                DeeplinkHandler.openLoginPage(
                    context, 520
                )
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) { }

    /**
     * The count-down listener uses this background when it re-enables the buy button.
     */
    private fun getBottomBtnBackgroundResId(): Int {
        return R.drawable.bg_viewcartgocheckout_gocheckouttxt_pcone
    }
}
