/*
 * Shows a bottom sheet holding a two-page ViewPager2: page 0 lists coupons and page 1 shows a
 * package's detailed price. onCreate reads the display id, the starting page and the price
 * parameters from the arguments, then starts requests on the activity-scoped CouponViewModel. It
 * picks the logged-in or anonymous coupon list by login state. initView feeds the couponList and
 * commodity LiveData into the adapter, and the adapter reports taps back through
 * onCouponClickAction. A package tap clears the old commodity, fetches a new price and moves to
 * page 1; the left arrow returns to page 0.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.CouponListBottomViewPagerBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponListBottomSheet : BaseBottomSheetDialog<ItemActivity, CouponViewModel, CouponListBottomViewPagerBinding>(), CouponActionListener {
    /**
     * A new ViewModelProvider is built on each access, but because it is scoped to the activity
     * every access returns the same CouponViewModel, which is shared with ItemActivity.
     */
    override val fViewModel: CouponViewModel get() {
        return ViewModelProvider(requireActivity())[CouponViewModel::class.java]
    }

    override fun onStart() {
        // This is set before super.onStart() so the value is already in place when the base
        // class's onStart runs.
        screenHeightScale = 0.6f
        super.onStart()
    }
    private lateinit var viewPagerAdapter: CouponListViewPagerAdapter
    private lateinit var displayId: String
    private var page: Int? = null
    private var discountPackageParams: String? = null
    private var packageParams: String? = null
    private var couponParams: String? = null
    private val TAG = "CouponListBottomSheet"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayId = arguments?.getString(COUPON_DISPLAY_ID_PARAMS) ?: ""
        // If the page key is absent, Bundle.getInt returns 0, and null arguments also give 0, so
        // page ends up non-null here.
        page = arguments?.getInt(COUPON_CURRENT_PAGE_PARAMS) ?: 0
        discountPackageParams = arguments?.getString(COUPON_API_PARAMS)
        // isLogin() is compared with true, so a null result is handled as not logged in.
        if (fViewModel.isLogin() == true) {
            getUserItemCouponList()
        } else {
            fViewModel.getItemCouponList(displayId)
        }
        // The price request starts in onCreate, before any observer exists; LiveData hands the
        // latest value to the observers added later in initView.
        fViewModel.getUserDiscountPrice(displayId, discountPackageParams ?: "")
    }

    fun getUserItemCouponList() {
        XLog.i(TAG, "getUserItemCouponList")
        fViewModel.getUserItemCouponList(displayId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.coupon_list_bottom_view_pager,
            container,
            false
        )
        binding.bottomSheetCancelButton.setOnClickListener(object : OnSingleClickListener(
            lifecycleScope
        ) {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })
        initClick()
        initView()
        return binding.root
    }

    private lateinit var binding: CouponListBottomViewPagerBinding
    private fun initView() {
        viewPagerAdapter = CouponListViewPagerAdapter(lifecycleScope, this)
        binding.viewPager.adapter = viewPagerAdapter
        // Swiping is turned off, so the page only changes through the left arrow or a package tap.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.setCurrentItem(page ?: 0, false)
        // A sheet opened straight on page 1 hides the back arrow, so that view offers no way back
        // to the coupon list.
        when (page) {
            0 -> {
                binding.couponListBottomSheetMainTitle.text = "促銷優惠"
            }

            1 -> {
                binding.couponListBottomSheetMainTitle.text = "方案詳細價格"
                binding.icArrowLeft.visibility = View.GONE
            }

        }
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the dialog fragment is still alive.
        fViewModel.couponList.observe(viewLifecycleOwner) {
            viewPagerAdapter.group = it.groups
            viewPagerAdapter.banner = it.banner
        }
        fViewModel.commodity.observe(viewLifecycleOwner) {
            viewPagerAdapter.commodity = it
        }
    }

    private fun initClick() {
        binding.icArrowLeft.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                binding.viewPager.setCurrentItem(0)
            }
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.couponListBottomSheetMainTitle.text = "促銷優惠"
                    binding.icArrowLeft.visibility = View.GONE
                } else if (position == 1) {
                    binding.couponListBottomSheetMainTitle.text = "方案詳細價格"
                    binding.icArrowLeft.visibility = View.VISIBLE
                }
                super.onPageSelected(position)
            }
        })
    }

    override fun onCouponClickAction(couponTypeAction: CouponTypeAction) {
        when (couponTypeAction) {
            is CouponTypeAction.CouponClick -> {
                couponParams = couponTypeAction.couponParams
                // The apply-coupon call runs on the IO dispatcher, off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    fViewModel.getClickApplyCoupon(couponParams ?: "")
                }
            }

            is CouponTypeAction.PackageClick -> {
                packageParams = couponTypeAction.packageParams
                // The commodity is cleared first so page 1 does not show the previous package's
                // price while the new request is pending.
                fViewModel.clearCommodity()
                fViewModel.getUserDiscountPrice(displayId, packageParams ?: "")
                binding.viewPager.setCurrentItem(1, true)
            }

            is CouponTypeAction.CouponLogin -> {
                DeeplinkHandler.openLoginPage(
                    context,
                    Constants.FLAG_ITEM_COUPON_LOGIN,
                    couponTypeAction.ref
                )
            }
        }
    }

    /**
     * These are the argument keys read in onCreate; a caller must put values under the same names.
     */
    companion object {
        private const val COUPON_DISPLAY_ID_PARAMS: String = "displayId"
        private const val COUPON_CURRENT_PAGE_PARAMS: String = "page"
        private const val COUPON_API_PARAMS: String = "apiParam"
    }
}
