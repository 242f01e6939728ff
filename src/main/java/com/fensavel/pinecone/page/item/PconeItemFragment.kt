package com.fensavel.pinecone.page.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.item.CouponListBottomSheet
import com.dradadex.projectx.item.ItemRecommendGridAdapter
import com.dradadex.projectx.item.ItemViewActionListener
import com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetDialog
import com.dradadex.projectx.item.preselect.PackageSelectListener
import com.dradadex.projectx.item.preselect.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.dradadex.projectx.widget.PageEventView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.FragmentItemPconeBinding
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
     * Throws if read before onCreateView assigns _binding or after it has been cleared, so use it
     * only while the view exists.
     */
    internal val binding get() = _binding!!

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor, so it cannot
     * take constructor parameters.
     */
    override val fViewModel: PconeItemFragmentViewModel by viewModels {
        ViewModelProvider.NewInstanceFactory()
    }

    private val mainAdapter: PconeItemMainAdapter by lazy { PconeItemMainAdapter(this) }
    private var isCampaign = false
    internal val itemRecommendGridAdapter: ItemRecommendGridAdapter by lazy {
        ItemRecommendGridAdapter(
            lifecycleScope,
            this
        )
    }
    private lateinit var concatAdapter: ConcatAdapter

    private lateinit var gridLayoutManager: GridLayoutManager

    internal var commodityData: CommodityData? = null

    private var uncheckOthers = 0

    private var overseaPreselectBottomSheetDialog: OverseaPreselectBottomSheetDialog? = null

    private var packagesSelectBottomSheetDialog: PackagesSelectBottomSheetDialog? = null

    private var displayId: String = ""

    private var commodityId: String? = null

    private var check = 0

    private lateinit var loadingSkeleton: ShimmerFrameLayout
    private var loginCouponStatus: LoginCouponStatusModel? = null

    private var checkDefaultBtnFavourStatus: Boolean = false


    /**
     * Does nothing if the activity is gone or the nav host is missing, and refreshes every
     * CouponListBottomSheet currently in the nav host.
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
        // The base result is discarded; this fragment always returns its own inflated binding
        // root.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentItemPconeBinding.inflate(inflater, container, false)
        binding.apply {
            projectXInitManager = ProjectXInitializedManager
            isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            // setSpanSizeLookUp runs before the layout manager is attached to rvMain.
            rvMain.setHasFixedSize(true)
            mainAdapter.setLifecycleScope(lifecycleScope)
            concatAdapter = ConcatAdapter()
            gridLayoutManager = GridLayoutManager(requireContext(), 2)
            setSpanSizeLookUp(gridLayoutManager)
            rvMain.layoutManager = gridLayoutManager
            // Adapter order sets row order: main item rows first, then the recommendation grid
            // below them.
            concatAdapter.addAdapter(mainAdapter)
            concatAdapter.addAdapter(itemRecommendGridAdapter)
            rvMain.adapter = concatAdapter
            // With no item animator, in-place updates such as updateCommodity redraw without
            // change animations.
            rvMain.itemAnimator = null
            binding.actionbar.searchTitle.textColor =
                ContextCompat.getColor(binding.root.context, R.color.color_red_f96859)
            binding.actionbar.searchTitle.text =
                if (GeneralInfoManager.generalInfo?.keywords?.placeHolder.isNullOrBlank()) {
                    getString(R.string.xproj_search_input_page_search_it)
                } else {
                    GeneralInfoManager.generalInfo?.keywords?.placeHolder
                }
            // Must be assigned before init(), which starts the shimmer on it.
            loadingSkeleton = binding.itemLoadingSkeleton
            binding.projectXInitManager = ProjectXInitializedManager
            actionbar.root.backgroundColor = if (RetrofitManager.isTest()) ContextCompat.getColor(
                mContext, R.color.color_green_test_53d06a
            ) else getThemeColor(mContext)
            // These arguments must be read before init(), which uses them to choose and
            // parameterise the item request.
            displayId = getDisPlayId()
            commodityId = getCommodityId()
            isCampaign = arguments?.getBoolean(Constants.IS_CAMPAIGN) ?: false
            XLog.i(TAG, "onCreateView: displayId $displayId")
            if (isLogin()) {
                // Set before isFavourCommodity is called, so the flag is already true during that
                // call.
                checkDefaultBtnFavourStatus = true
                isFavourCommodity()
            }
            init()
            initSearchBarIconsLayout()
            initClick()
            initObserver()
            initFavourListLiveDataIfNecessary()
        }
        return binding.root
    }


    private fun init() {
        binding.anchors.setSelectedTabIndicatorColor(getThemeColor(mContext))
        binding.anchors.setTabTextColors(
            ContextCompat.getColor(mContext, R.color.color_gray_9b9b9b),
            getThemeColor(mContext)
        )

        binding.actionbar.searchTitleLayout.backgroundDrawable =
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_radius_20_color_feecea
            )

        fViewModel.setVisiblePositionLiveData(-1)

        loadingSkeleton.startShimmer()
        loadingSkeleton.setVisibleOrGone(true)

        loadPageEvent()
        // Campaign pages load by displayId and gmc only; other pages also pass the commodity id,
        // with null sent as an empty string.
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
        fViewModel.getItemsCount()
    }

    private fun initSearchBarIconsLayout() {
        val constraintSet = ConstraintSet()
        // Cloning keeps the action bar's existing constraints; only the icon group's start and end
        // are rewired.
        constraintSet.clone(binding.actionbar.actionbar)
        // The icons are forced left-to-right so their order does not flip in RTL locales.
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
        constraintSet.applyTo(binding.actionbar.actionbar)
    }

    internal fun getDisPlayId() =
        if (arguments?.getString("displayId").isNullOrBlank()) "" else arguments?.getString("displayId") ?: ""

    private fun getCommodityId() =
        ""

    override fun isFromGmc(): Boolean {
        return !arguments?.getString("gmc").isNullOrBlank()
    }

    override fun onStart() {
        super.onStart()
        if (isLogin()) {
            // Promotions refresh only when logged in and item info has already loaded; on the
            // first start this usually does nothing.
            fViewModel.getItemInfo().value?.let { itemInfoWrapper ->
                fViewModel.getItemPromotions(itemInfoWrapper.commodity?.displayId ?: "")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (isFromBuy123()) {
            // Points are fetched only for logged-in users. Logged-out users see a fixed label
            // instead.
            if (isLogin()) {
                fViewModel.getUserPoints_2()
            } else {
                binding.actionbar.pointLayout.pointHeaderView.setPointValue("看錢包")
            }
        }
    }

    private fun loadPageEvent() {
        loadPageEventData(object :
            PageEventView.PageEventViewListener {
            override fun getInitPage(initPageData: InitializationPageData) {
                binding.pageEventView.setEventView(
                    initPageData
                    , lifecycle
                )
                // Page data is set before updateCommodity so the rebuilt rows can use it.
                mainAdapter.setInitializationPageData(initPageData)
                mainAdapter.updateCommodity()
            }

            override fun getGrayBar(grayBarData: GrayBarModel) {
                XLog.d(TAG, "grayBar, $grayBarData")
                // Pick the login coupon UI entry that matches the gray bar's status
                val graybar = fViewModel.getInitializationPageLiveData().value?.let { value ->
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
}
