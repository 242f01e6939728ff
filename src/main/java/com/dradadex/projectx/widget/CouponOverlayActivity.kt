/*
 * Shows a dialog-styled coupon list whose content comes from the view model's couponOverlay
 * result. onCreate wires the list, starts the fetch on the IO dispatcher and then observes the
 * result: success fills the heading, footer and list, and failure swaps in the empty view. Taps on
 * a coupon or the footer either claim at once or open the login page first. A coupon CTA chosen
 * while logged out is held in couponCta until onActivityResult sees the login result and claims
 * it.
 */
package com.dradadex.projectx.widget

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityCouponOverlayBinding
import com.dradadex.projectx.model.Cta
import com.dradadex.projectx.model.CouponOverlayModel
import com.dradadex.projectx.tracking.ItemCouponTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.snakeCaseToCamelCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dialog-themed overlay that lists coupons. It loads them on create and, after a successful
 * login, claims the coupon whose tap led there; the claim's reply redraws the list.
 */
class CouponOverlayActivity: BaseActivity<CouponOverViewModel>(), CouponOverlayClickListener {
    /**
     * ViewModelProvider keyed on this activity returns the same instance on every call, so the
     * many getAViewModel() calls below share one loading state and one couponOverlay result.
     */
    override fun getAViewModel(): CouponOverViewModel {
        return ViewModelProvider(this)[CouponOverViewModel::class.java]
    }
    lateinit var binding: ActivityCouponOverlayBinding
    /**
     * The CTA waiting to be claimed after login; each logged-out tap overwrites it, so only the
     * latest one is claimed.
     */
    private var couponCta: Cta? = null
    /**
     * Null until the first successful result; the footer click reads it, so footer taps before
     * then do nothing.
     */
    var couponOverlayModel: CouponOverlayModel? = null
    private var clickCouponPosition = ""
    private val TAG = "CouponOverlayActivity"
    /**
     * Created on first access in onCreate and reused for every later submitList.
     */
    private val couponAdapter by lazy { CouponOverlayAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.CouponOverlayDialogTheme)
        binding = ActivityCouponOverlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A touch outside the dialog window finishes the activity.
        setFinishOnTouchOutside(true)
        // A missing "ref" extra is tracked as an empty string.
        val ref = intent.getStringExtra("ref") ?: ""
        ItemCouponTrackingManager.sendViewCouponOverlay(ref)
        binding.rvCoupon.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCoupon.adapter = couponAdapter
        getCouponOverlay()
        initClick()
        initObserver()
    }
    private fun getCouponOverlay() {
        // The loading indicator is shown on the main thread before the IO launch; the observer
        // hides it whatever status arrives.
        getAViewModel().showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            getAViewModel().getCouponOverlay()
        }
    }

    private fun initClick() {
        binding.ivClose.setOnClickListener(object : OnSingleClickListener(lifecycleScope){
            override fun onSingleClick(v: View) {
                finish()
            }

        })
        binding.tvFooterCta.setOnClickListener(object : OnSingleClickListener(lifecycleScope){
            override fun onSingleClick(v: View) {
                // A logged-out "get_coupon" keeps the footer CTA and goes to login. A "link"
                // action opens the app link. Any other action or login state does nothing here. A
                // null cookie manager makes isLogin() == false untrue, so that case also does
                // nothing.
                if(couponOverlayModel?.footerCta?.action == "get_coupon" && ProjectXInitializedManager.xCookieManager?.isLogin() == false){
                    val action = couponOverlayModel?.footerCta?.action?.snakeCaseToCamelCase()
                    couponCta = couponOverlayModel?.footerCta
                    nextToLogin("a_couponOverlay_$action")
                    return
                }
                if(couponOverlayModel?.footerCta?.action == "link"){
                    DeeplinkHandler.goHandleDeeplink(this@CouponOverlayActivity, couponOverlayModel?.footerCta?.appLink,
                        "a_couponOverlay_${couponOverlayModel?.footerCta?.action}")
                }
            }

        })

    }
    private fun initObserver() {
        // The observer is bound to this activity's lifecycle, so results that arrive after it is
        // destroyed are not delivered.
        getAViewModel().couponOverlay.observe(this) { status ->
            getAViewModel().hideLoading()
            if (status is ApiStatus.Success<*>) {
                // A Success whose data is not a CouponOverlayModel stores null and redraws
                // nothing, but loading is still hidden.
                val model = status.data as? CouponOverlayModel
                this.couponOverlayModel = model
                model?.let { data ->
                    XLog.i("couponOverlay", "couponOverlay: $status")
                    // This must run before the footer setup, because it makes every section
                    // visible and the footer setup then hides the parts that are blank; in the
                    // other order, blank footer views would be shown again.
                    showEmptyView(false)
                    setOverlayHeading(data)
                    setCouponOverlayFooter(data)
                    setCouponsView(data)
                    // The toast is shown only when the text is non-blank.
                    if(!data.toast.isNullOrBlank()){
                        getAViewModel().showToast(data.toast)
                    }
                }
            } else if (status is ApiStatus.Failed) {
                // Statuses that are neither Success nor Failed only hide the loading indicator.
                showEmptyView(true)
            }
        }
    }

    private fun setCouponsView(data: CouponOverlayModel) {
        // With only a few coupons the list wraps its content
        if ((data.coupons?.size ?: 0) <= 3) {
            // For example, 2 coupons or a null list (counted as 0) makes the list wrap its
            // content, while 4 coupons keep the height set in the layout.
            val params = binding.rvCoupon.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.rvCoupon.layoutParams = params
        }
        couponAdapter.setCouponOverlayClickListener(this@CouponOverlayActivity)
        couponAdapter.submitList(data.coupons)
    }
    private fun setOverlayHeading(data: CouponOverlayModel) {
        binding.tvHeadingTitle.text = data.heading?.title
        binding.tvHeadingDesc.text = data.heading?.desc
        // With no countdown timestamp, the timer is hidden and the title row is centred; otherwise
        // the timer is started in lifecycleScope.
        if(data.heading?.countDownTs.isNullOrBlank()){
            binding.countDownView.visibility = View.GONE
            binding.llTitle.gravity = Gravity.CENTER
        }else{
            binding.countDownView.visibility = View.VISIBLE
            binding.countDownView.start(data.heading?.countDownTs ?: "0", lifecycleScope)
        }

        // The isFromBuy123 flag chooses between two drawable sets, here and in the footer.
        binding.ivHeadingBackground.setBackgroundResource(
            if (ProjectXInitializedManager.isFromBuy123) R.drawable.bg_coupon_overlay_buy123 else R.drawable.bg_coupon_overlay_pcone
        )
        binding.ivHeadingIcon.setBackgroundResource(
            if (ProjectXInitializedManager.isFromBuy123) R.drawable.ic_coupon_full_orange else R.drawable.ic_coupon_full_red
        )
    }

    private fun setCouponOverlayFooter(data: CouponOverlayModel) {
        // Only when both texts are blank are both views hidden. If only one is blank, that view
        // keeps the visibility set by showEmptyView(false) and whatever text it already had.
        if (data.footerText.isNullOrBlank() && data.footerCtaText.isNullOrBlank()) {
            binding.tvFooterTitle.visibility = View.GONE
            binding.tvFooterCta.visibility = View.GONE
            return
        }
        if (!data.footerText.isNullOrBlank()) {
            binding.tvFooterTitle.text = data.footerText
            binding.tvFooterTitle.setTextColor(getThemeColor())
        }
        if (!data.footerCtaText.isNullOrBlank()) {
            binding.tvFooterCta.text = data.footerCtaText
            binding.tvFooterCta.setTextColor(getThemeColor())
            binding.tvFooterCta.setBackgroundResource(
                if (ProjectXInitializedManager.isFromBuy123) R.drawable.stroke_corners_18_orange else R.drawable.stroke_corners_18_red
            )
        }
    }

    /**
     * Both branches toggle the same seven views in opposite states, so a success after a failure
     * restores the full layout.
     */
    private fun showEmptyView(isShow: Boolean) {
        if (isShow) {
            binding.ivEmptyView.visibility = View.VISIBLE
            binding.viewHeadingWhite.visibility = View.GONE
            binding.ivHeadingBackground.visibility = View.GONE
            binding.clHeading.visibility = View.GONE
            binding.rvCoupon.visibility = View.GONE
            binding.tvFooterTitle.visibility = View.GONE
            binding.tvFooterCta.visibility = View.GONE
        } else {
            binding.ivEmptyView.visibility = View.GONE
            binding.viewHeadingWhite.visibility = View.VISIBLE
            binding.ivHeadingBackground.visibility = View.VISIBLE
            binding.clHeading.visibility = View.VISIBLE
            binding.rvCoupon.visibility = View.VISIBLE
            binding.tvFooterTitle.visibility = View.VISIBLE
            binding.tvFooterCta.visibility = View.VISIBLE
        }
    }

    fun nextToLogin(ref: String?) {
        // Request code 202 must match the case checked in onActivityResult, or the claim after
        // login never happens.
        DeeplinkHandler.openLoginPage(this, Constants.FLAG_COUPON_OVERLAY_LOGIN, ref)
    }

    /**
     * When logged in, the coupon's CTA is claimed at once. When logged out, the position and CTA
     * are kept for after the login page returns.
     */
    override fun getCoupon(couponCta: Cta?, position: String) {
        // The click is tracked before the login check, so taps that lead to the login page are
        // counted too.
        ItemCouponTrackingManager.sendClickDiscountCoupon("receive", "couponOverlay", "a_couponOverlay_$position")
        // A null cookie manager makes this false, which sends the user to login.
        if (ProjectXInitializedManager.xCookieManager?.isLogin() == true) {
            getLoginCoupon(couponCta)
        } else {
            clickCouponPosition = position
            this@CouponOverlayActivity.couponCta = couponCta
            couponCta?.action?.snakeCaseToCamelCase()
            nextToLogin("a_couponOverlay_$position")
        }
    }

    private fun getLoginCoupon(couponCta: Cta?){
        getAViewModel().showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            // A null CTA or apiParam sends an empty string to the claim request.
            getAViewModel().getLoginCoupon(couponCta?.apiParam ?: "")
        }
    }

    override fun seeMore(link: String?, position: String) {
        // The tap is tracked as "pageview" before the link opens.
        ItemCouponTrackingManager.sendClickDiscountCoupon("pageview", "couponOverlay", "a_couponOverlay_$position")
        DeeplinkHandler.goHandleDeeplink(this, link, "a__couponOverlay_$position")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the coupon-overlay login request is handled; other request codes are passed to
        // super only.
        when (requestCode) {
            Constants.FLAG_COUPON_OVERLAY_LOGIN -> {
                // The claim runs only when the login page returns this same constant as its result
                // code; any other result leaves couponCta stored but unclaimed.
                if (resultCode == Constants.FLAG_COUPON_OVERLAY_LOGIN) {
                    getLoginCoupon(couponCta)
                    XLog.i(TAG, "LOGIN $couponCta")
                }
            }
        }
    }
}
