/*
 * Shows check-in gifts and coupons in two stacked lists under a pull-to-refresh layout, with data
 * from KTCheckInGiftViewModel. onCreate builds the views and subscribes to the view model's
 * LiveData, then onStart and each swipe ask it to reload. Each result goes through
 * updateCouponGiftList, which toggles the empty message and the footer and hands each section to
 * its adapter. Tapping a coupon code reaches onClick, which copies the code to the clipboard. The
 * coupon list's scroll state decides whether the swipe gesture is enabled.
 */
package com.fensavel.pinecone.page.checkin

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.ActivityKtcheckInGiftsBinding
import com.fensavel.pinecone.model.CheckInGiftCouponList
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.util.ToastUtil
import com.fensavel.pinecone.viewmodel.KTCheckInGiftViewModel

class KTCheckInGiftsActivity : KTBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    CheckinCouponAdapter.OnAdapterInteractionListener {

    private lateinit var binding: ActivityKtcheckInGiftsBinding

    private var giftAdapter: CheckinGiftAdapter? = null
    private var couponAdapter: CheckinCouponAdapter? = null

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(KTCheckInGiftViewModel::class.java)
    }

    /**
     * Inflated in setupView and added to the coupon list; its visibility is always set together
     * with footerContainer's.
     */
    private var mNoMoreFooter: View? = null
    
    /**
     * True while the coupon list is moving or not at its first item; enablePullDownRefresh keeps
     * the swipe disabled whenever this is true.
     */
    private var isRVScroll = false

    private var mIsLogin = false
    private var mIsAdult = false
    private var mTrackingList = 0
    private var mTrackingSource = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtcheckInGiftsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras fall back to 0 when the launching intent does not carry them.
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)

        // setupView runs first so the adapters and footer exist before any observer registered in
        // setupViewModel writes to them.
        setupView()
        setupViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen reloads the lists.
        viewModel.loadGiftCouponList()
    }

    override fun onRefresh() {
        viewModel.loadGiftCouponList()
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_checkin_gift)
        updateToolbar()
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(R.color.colorPrimary)

        mNoMoreFooter = layoutInflater.inflate(R.layout.item_no_more_gift, null)

        val context = this
        binding.giftRv.layoutManager = LinearLayoutManager(context)
        binding.giftRv.itemAnimator = DefaultItemAnimator()
        binding.giftRv.isFocusable = false
        binding.giftRv.isNestedScrollingEnabled = false
        giftAdapter = CheckinGiftAdapter(context)
        binding.giftRv.adapter = giftAdapter

        binding.couponRv.layoutManager = LinearLayoutManager(context)
        binding.couponRv.itemAnimator = DefaultItemAnimator()
        binding.couponRv.isFocusable = false
        binding.couponRv.isNestedScrollingEnabled = false
        couponAdapter = CheckinCouponAdapter(context, this)
        binding.couponRv.setIAdapter(couponAdapter)

        binding.couponRv.addFooterView(mNoMoreFooter)
        // The footer stays hidden until updateCouponGiftList receives at least one gift or coupon.
        binding.couponRv.footerContainer.visibility = View.GONE
        mNoMoreFooter?.visibility = View.GONE

        // Pull-to-refresh is only allowed while the coupon list rests at its top
        binding.couponRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: the scroll stops with item 0 fully visible, so the swipe is
                    // enabled. If item 3 is the first fully visible item, the swipe is disabled.
                    // The call returns -1 when no item is fully visible, and that also disables
                    // it.
                    if ((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                        isRVScroll = false
                        enablePullDownRefresh(true)
                    } else {
                        isRVScroll = true
                        enablePullDownRefresh(false)
                    }
                } else {
                    // Dragging or settling disables the swipe at once, so a pull gesture cannot
                    // start mid-scroll.
                    isRVScroll = true
                    enablePullDownRefresh(false)
                }
            }
        })
    }

    private fun updateRefreshState(isRefresh: Boolean) {
        binding.swipeLayout.isRefreshing = isRefresh
    }

    override fun onClick(code: String?) {
        // A null code is ignored, so no copy is made and no toast is shown.
        code?.let {
            copySerial(it)
        }
    }

    private fun copySerial(code: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Copy Text", code)
        clipboard?.setPrimaryClip(clip)
        ToastUtil.showToast(this, getString(R.string.description_copy_coupon_code_success))
    }

    private fun setupViewModel() {
        viewModel.getIsRefresh().observe(this, Observer {
            updateRefreshState(it)
        })

        // getIsLogin may return null, and in that case no login observer is registered.
        viewModel.getIsLogin(PconePersistentDbRepository.getSharedPref(applicationContext))?.observe(this, Observer {
            mIsLogin = it
        })

        viewModel.getGiftCouponList().observe(this, Observer { list ->
            updateCouponGiftList(list)
        })

        // Only failure is handled here. Successful data arrives through the gift list observer. On
        // failure the adapters keep the items they already showed.
        viewModel.getResult().observe(this, Observer { isSuccess ->
            if (!isSuccess) {
                binding.emptyTv.visibility = View.VISIBLE
                binding.couponRv.footerContainer.visibility = View.GONE
                mNoMoreFooter?.visibility = View.GONE
            }
        })
    }

    private fun enablePullDownRefresh(isEnable: Boolean) {
        // The swipe is enabled only when isEnable is true and isRVScroll is false. The scroll
        // listener sets both consistently, so in practice this follows isEnable.
        binding.swipeLayout.isEnabled = !isRVScroll && isEnable
    }

    private fun updateCouponGiftList(checkInGiftCouponList: CheckInGiftCouponList?) {
        // A null response or a null section counts as 0. Example: no coupons and 2 gifts sum to 2,
        // so the list and footer are shown instead of the empty text.
        val couponSize = checkInGiftCouponList?.coupons?.size ?: 0
        val giftSize = checkInGiftCouponList?.gifts?.size ?: 0
        if (couponSize + giftSize == 0) {
            binding.emptyTv.visibility = View.VISIBLE
            binding.couponRv.footerContainer.visibility = View.GONE
            mNoMoreFooter?.visibility = View.GONE
        } else {
            binding.emptyTv.visibility = View.GONE
            binding.couponRv.footerContainer.visibility = View.VISIBLE
            mNoMoreFooter?.visibility = View.VISIBLE
        }

        // A section present in the response is always passed to its adapter, so an empty one
        // clears the items that adapter showed before.
        if (checkInGiftCouponList?.gifts != null) {
            giftAdapter?.setData(checkInGiftCouponList?.gifts)
        }

        if (checkInGiftCouponList?.coupons != null) {
            couponAdapter?.setData(checkInGiftCouponList?.coupons)
        }
    }

    public override fun finish() {
        super.finish()
        // Applies a fade animation to the closing transition after the base finish.
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
