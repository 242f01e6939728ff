/*
 * Hosts a two-tab coupon screen: a ViewPager2 holds one KTCouponListFragment per coupon type, and
 * a TabLayoutMediator binds the tabs to the pages. onCreate reads the starting coupon type and a
 * tracking ref from the intent, sends a view event, and then sets up the toolbar, the
 * pull-to-refresh handler and the pager, in that order. The activity takes the callbacks of the
 * listener interfaces it implements: copying coupon codes, routing coupon actions to a deeplink or
 * a web page, toggling favourites through the view model, and expanding a tab's list through the
 * adapter. Pager positions follow CouponType's declaration order, and the same position goes to
 * the view model to pick the type for data calls.
 */
package com.fensavel.pinecone.page.coupons

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dradadex.projectx.tracking.CouponsTrackingManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.init
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.databinding.ActivityKtCouponsBinding
import com.fensavel.pinecone.listener.InteractionListener
import com.fensavel.pinecone.listener.KTAdvertPromoteClickListener
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTCouponInteractionListener
import com.fensavel.pinecone.listener.KTLoginClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.TapBannerListener
import com.fensavel.pinecone.model.AdvertsPromote
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.retrofitmodel.CouponData
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.viewmodel.KTCouponListViewModel

/**
 * Collects all the listener interfaces in one place, so every callback can reach the shared view
 * model, the pager adapter and the navigator.
 */
class KTCouponsActivity : KTBaseActivity(),
    InteractionListener,
    TapBannerListener,
    KTCouponInteractionListener,
    KTLoginClickListener,
    KTProductClickListener,
    KTCollectClickListener,
    KTAdvertPromoteClickListener {

    private lateinit var binding: ActivityKtCouponsBinding
    /**
     * Holds the "dejavu_ref" extra, or null when the intent has none; it is passed unchanged to
     * view tracking.
     */
    private var mRef: String? = null

    /**
     * Assigned in onCreate before initView runs; initTabLayoutAndViewPager2 reads it, so that
     * order must stay.
     */
    private lateinit var couponTypeName: String

    /**
     * Declaration order is relied on: values().indexOf gives product 0 and cart 1, which are the
     * pager positions. The name is also built into the copy-tracking id.
     */
    enum class CouponType {
        product, cart
    }

    /**
     * Titles are matched to pager positions by index when the mediator labels each tab.
     */
    private val couponPageTabTitles by lazy {
        listOf("商品折價券", "購物車折價券")
    }

    private val pagerAdapter by lazy {
        ViewPager2Adapter(this)
    }

    /**
     * Both fragments are built on first access, with page indexes 0 and 1. The size of this list
     * sets the adapter's item count.
     */
    private val pagerFragments by lazy {
        arrayListOf(
            KTCouponListFragment(0),
            KTCouponListFragment(1)
        )
    }

    /**
     * The view model is scoped to this activity and built by the factory from the favourites
     * repository and the application.
     */
    private val aViewModel by viewModels<KTCouponListViewModel> {
        KTCouponListViewModel.KTCouponListViewModelFactory(
            PersistentDbRepository.favourRepo,
            application
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtCouponsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val couponType = intent.getStringExtra("CouponType")
        // A missing extra becomes "product"; any value other than "cart" also opens the product
        // tab later.
        couponTypeName = couponType ?: "product"

        mRef = intent.getStringExtra("dejavu_ref")?.let {
            it
        }

        // Sent on every onCreate, so it fires again when the activity is recreated.
        CouponsTrackingManager.sendViewCoupons(mRef)

        initView()
    }

    private fun initView() {

        setToolbar(R.string.label_coupon_zone)
        updateToolbar()

        setToolbarRightButton(
            "使用規範"
        ) {
            // Builds the numbered rule list for the tab shown when the button is tapped.
            val couponHintArrayList = SpannableStringBuilder()

            // Reads the current LiveData value at once; it is null before data has loaded, and the
            // dialog then shows an empty message.
            val couponData = aViewModel.getCouponLiveData(
                aViewModel.couponType(binding.viewPager2.currentItem)
            ).value

            couponData?.hints?.let {
                // Example: hints ["A", "B"] produce "\n1. A\n\n2. B\n". A newline leads the first
                // item, and a blank line separates the items.
                it.forEachIndexed { index, hintsData ->
                    if (index == 0) {
                        couponHintArrayList.append("\n")
                    }

                    val span = SpannableString(hintsData)
                    val start = couponHintArrayList.length
                    couponHintArrayList.append("${index + 1}. ")
                    couponHintArrayList.append("$span\n")
                    val end = couponHintArrayList.length
                    // The first line gets no indent and wrapped lines are indented 66 pixels, so
                    // continuation text sits past the number prefix.
                    couponHintArrayList.setSpan(
                        LeadingMarginSpan.Standard(0, 66),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // Adds the separating newline after every item except the last.
                    if (index in 0 until it.size - 1) {
                        couponHintArrayList.append("\n")
                    }
                }
            }

            XLog.i(
                "setToolbarRightButtonOnClickListener",
                "setToolbarRightButton, viewPager2." +
                        "currentItem=${binding.viewPager2.currentItem}, " +
                        "couponHintArrayList=$couponHintArrayList"
            )

            AlertDialog.Builder(this@KTCouponsActivity, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.label_coupon_hint))
                .setMessage(couponHintArrayList)
                .setPositiveButton("好的") { dialog: DialogInterface, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(null) { dialog: DialogInterface, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }

        binding.swipeRefreshLayout
            .init(true)
            .setOnRefreshListener {

                // Refetches only the currently shown tab's coupon type. The other tab keeps its
                // data.
                aViewModel.fetchData(
                    aViewModel.couponType(
                        binding.viewPager2.currentItem
                    )
                )

                // The spinner is cleared straight away rather than when the fetch finishes.
                binding.swipeRefreshLayout.setRefreshing(false)
            }

        initTabLayoutAndViewPager2()
    }


    private fun initTabLayoutAndViewPager2() {
        binding.viewPager2.run {
            // With only two pages, this keeps the neighbouring page attached, so both tabs stay
            // created.
            offscreenPageLimit = 2
            adapter = pagerAdapter
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Moves the pager when a tab is tapped, on top of the syncing the mediator does.
                binding.viewPager2.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })


        // getOrNull gives an empty label for any position past the title list.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager2
        ) { tab, position ->

            tab.text = couponPageTabTitles.getOrNull(position) ?: ""

        }.attach()

        // Maps "product" to 0 and "cart" to 1; any other name falls back to the product tab. This
        // is set after attach so the selected tab follows the page.
        binding.viewPager2.currentItem =
            if (couponTypeName == "product") {
                CouponType.values().indexOf(CouponType.product)
            } else {
                if (couponTypeName == "cart") {
                    CouponType.values().indexOf(CouponType.cart)
                } else {
                    CouponType.values().indexOf(CouponType.product)
                }
            }

        XLog.w(
            "KTCouponsActivity222",
            "initTabLayoutAndViewPager2, couponTypeName=$couponTypeName"
        )
    }

    /**
     * A deeplink takes priority over a web link; when both are blank or null, only a toast is
     * shown.
     */
    private fun launchAction(webLink: String?, deepLink: String?, actionTitle: String?, ref: String?) {
        XLog.w("KTCouponsActivity222", "launchAction, ref=$ref, deepLink=$deepLink")
        if (!deepLink.isNullOrBlank()) {
            PineCone.deeplinkManager.handleDeeplink(this, deepLink, ref)
        }
        else if (!webLink.isNullOrBlank()) {
            KTActivityNavigator.launchAdvertActivity(
                this,
                webLink,
                actionTitle,
                ref,
                null,
                null,
                10,
                13
            )
        }
        else {
            ToastUtil.showToast(
                this,
                getString(R.string.description_copy_coupon_code_success)
            )
        }
    }

    //Interface

    override fun onInteraction(position: Int, item: Any?, ref: String?) {
        // Only String items open the item page; any other item is ignored, and a null ref is sent
        // as an empty string.
        if (item is String) {
            KTActivityNavigator.launchXProjItemActivity(this, item.toString(), ref ?: "",true)
        }
    }

    override fun onCopySerialV2(couponIndex: Int, couponType: CouponType, coupon: CouponData) {

        // Example: index 3 of a cart coupon gives "a_coupon_cart_3". It is sent only after the
        // copy happens.
        val couponId = "a_coupon_${couponType.name}_${couponIndex}"

        XLog.i(
            "KTCouponsActivity222",
            "onCopySerialV2, couponIndex=$couponIndex, couponType=$couponType"
        )

        // A blank code, or an expired or used coupon, returns early with no copy, toast or
        // tracking.
        if (coupon.code.isNullOrBlank()) {
            return
        }

        if (coupon.status == "expired") {
            return
        } else if (coupon.status == "used") {
            return
        }

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copy Text", coupon.code)
        // Replaces whatever is on the system clipboard with the plain-text coupon code.
        clipboard.setPrimaryClip(clip)

        ToastUtil.showToast(
            this,
            getString(R.string.description_copy_coupon_code_success)
        )

        CouponsTrackingManager.sendCouponsClickTracking(couponId)
    }

    override fun onGoProductV2(couponIndex: Int, couponType: CouponType, coupon: CouponData) {
        XLog.v(
            "KTCouponsActivity222",
            "onGoProductV2, " +
                    "couponIndex=$couponIndex, " +
                    "couponType=$couponType, " +
                    "coupon.web_link=${coupon.webLink}, " +
                    "coupon.app_link=${coupon.appLink}, " +
                    "coupon.title=${coupon.title}"
        )

        // A cart coupon is tracked as "store" rather than "cart".
        val type = when (couponType) {
            CouponType.product -> "product"
            CouponType.cart -> "store"
        }

        // Example: trackingType "abc", a product coupon at index 2, gives
        // "a_coupon_abcApplyproduct_2".
        val ref = "a_coupon_${coupon.trackingType}Apply${type}_${couponIndex}"

        launchAction(coupon.webLink, coupon.appLink, coupon.title, ref)
    }

    override fun onClick(advertsPromote: AdvertsPromote) {
        FirebaseAnalyticsManager.getInstance().logEvent("my_coupon_banner_click")
        ActionUtil.clickAdvert(this, this, advertsPromote, "")
    }

    override fun onClick(product: ProductList?, isCollect: Boolean) {
        // A null product is ignored with no toast.
        product ?: return
        // Any exception from the database calls is printed and swallowed. The success toast shows
        // only when the call returns without throwing.
        try {
            if (isCollect) {
                aViewModel.addCollectToDB(
                    PineCone.getInstance(this).userID,
                    product.display_id
                )
                ToastUtil.showSuccessToast(
                    this,
                    R.string.label_add_to_favorite
                )
            } else {
                aViewModel.removeCollectFromDB(
                    PineCone.getInstance(this).userID,
                    product.display_id
                )
                ToastUtil.showSuccessToast(
                    this,
                    R.string.label_remove_from_favorite
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoginClick(tabIndex: Int) {
        // Expands the tab's list before opening login.
        pagerAdapter.setKTCouponListFragmentShowMore(tabIndex)
        KTActivityNavigator.launchLoginActivity(this)
    }

    override fun onIsShowMoreClicked(tabIndex: Int) {
        XLog.d("KTCouponsActivity", "onIsShowMoreClicked, tabIndex=$tabIndex")
        pagerAdapter.setKTCouponListFragmentShowMore(tabIndex)
    }

    override fun onShowDiscountProductsClick() {
        KTActivityNavigator.launchAdvertActivity(
            this,
            Constant.TAG_COUPON_DISCOUNT_LINK,
            "",
            "",
            null,
            null,
            10,
            13
        )
    }

    override fun onClick(
        position: Int,
        productId: String?,
        ref: String?,
        hasBestPrice: Boolean,
        hasEffectBox: Boolean
    ) {
        // Position is logged one-based, so the first product is sent as 1.
        FirebaseAnalyticsManager.getInstance().logEvent(
            "my_coupon_product_click",
            position + 1,
            hasBestPrice,
            hasEffectBox
        )
        KTActivityNavigator.launchXProjItemActivity(this,
            productId,
            ref,
            true
        )
    }

    override fun onTapBanner() {
        FirebaseAnalyticsManager.getInstance().logEvent("event_fs_bn_click")
        // Passes NEW_TASK with CLEAR_TASK, which, when applied to the launch intent, start home in
        // a fresh task with the current one cleared.
        KTActivityNavigator.launchXHomeActivity(
            this,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }

    override fun onTapDescription() {

    }

    override fun onDetach(fragment: Fragment) {

    }

    /**
     * Inner so that it can read the activity's fragment list, fragment manager and view model.
     */
    inner class ViewPager2Adapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return pagerFragments.size
        }

        override fun createFragment(position: Int): Fragment {
            if (pagerFragments.getOrNull(position) == null) {
                pagerFragments[position] = KTCouponListFragment.newInstance(position)
            }

            // Returns the cached instance from the list instead of building a new fragment.
            return pagerFragments[position]
        }


        fun setKTCouponListFragmentShowMore(position: Int) {
            XLog.v(
                "KTCouponsActivity",
                "setKTCouponListFragmentShowMore, " +
                        "position=$position"
            )
            // Looks for the fragment the pager attached, which FragmentStateAdapter tags with "f"
            // and the item id. It falls back to the list instance when none is found.
            val fragment = supportFragmentManager
                .findFragmentByTag("f${getItemId(position)}") as? KTCouponListFragment
                ?: pagerFragments[position]
            // Updates the fragment's flag first, so the expand call below reads the new value; a
            // null flag counts as false.
            fragment.setIsShowMoreClicked()
            aViewModel.expandCouponList(
                aViewModel.couponType(position),
                fragment
                    .mIsShowMoreButtonClicked ?: false
            )
        }
    }
}
