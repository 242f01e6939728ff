/*
 * Shows the user's check-in gifts and coupons in two lists that the view model reloads on every
 * start and every pull-down refresh. onCreate runs setupView before setupViewModel, so the
 * adapters and footer exist before any LiveData observer fires and writes to them. The observers
 * pass the refresh flag to the spinner, the list data to the adapters and to the empty/footer
 * views, and a failed result to the empty message. Tapping a coupon passes its code through
 * onClick to the clipboard. A scroll listener on the coupon list decides whether pull-down refresh
 * is allowed.
 */
package com.fensavel.pinecone.app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.CheckinCouponAdapter
import com.fensavel.pinecone.adapter.CheckinGiftAdapter
import com.fensavel.pinecone.model.CheckInGiftCouponList
import com.fensavel.pinecone.model.KTCheckInGiftViewModel
import com.fensavel.pinecone.util.ToastUtil

import kotlinx.android.synthetic.main.activity_ktcheck_in_gifts.*

class KTCheckInGiftsActivity :
    KTBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    CheckinCouponAdapter.OnAdapterInteractionListener {
    // Read from the "tracking_list" intent extra in onCreate, 0 when the extra is absent; the same
    // holds for mTrackingSource below.
    private var mTrackingList: Int = 0
    private var mTrackingSource: Int = 0
    private var couponAdapter: CheckinCouponAdapter? = null
    private var giftAdapter: CheckinGiftAdapter? = null
    private var mNoMoreFooter: View? = null
    // True whenever the coupon list is moving or rests away from its first item;
    // enablePullDownRefresh ANDs its negation, so it vetoes refresh.
    private var isRVScroll = false
    // Created on first access, which is in setupViewModel; ViewModelProviders scopes it to this
    // activity, so it outlives configuration changes.
    private val viewModel: KTCheckInGiftViewModel by lazy {
        ViewModelProviders.of(this).get(KTCheckInGiftViewModel::class.java)
    }
    private var mIsLogin: Boolean = false
    private var mIsAdult: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktcheck_in_gifts)
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)
        setupView()
        setupViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so coming back from another screen reloads the
        // lists.
        viewModel.loadGiftCouponList()
    }

    override fun onRefresh() {
        viewModel.loadGiftCouponList()
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_checkin_gift)
        updateToolbar()
        swipe_layout.setOnRefreshListener(this)
        swipe_layout.setColorSchemeResources(R.color.colorPrimary)

        // Inflated once and hidden until updateCouponGiftList finds at least one gift or coupon.
        mNoMoreFooter = layoutInflater.inflate(R.layout.item_no_more_gift, null)
        gift_rv.layoutManager = LinearLayoutManager(this@KTCheckInGiftsActivity)
        gift_rv.itemAnimator = DefaultItemAnimator()
        gift_rv.isFocusable = false
        gift_rv.isNestedScrollingEnabled = false
        giftAdapter = CheckinGiftAdapter(this@KTCheckInGiftsActivity)
        gift_rv.adapter = giftAdapter
        coupon_rv.layoutManager = LinearLayoutManager(this@KTCheckInGiftsActivity)
        coupon_rv.itemAnimator = DefaultItemAnimator()
        coupon_rv.isFocusable = false
        coupon_rv.isNestedScrollingEnabled = false
        couponAdapter = CheckinCouponAdapter(
            this@KTCheckInGiftsActivity,
            this
        )
        // The footer is added after the adapter is set; the footer container and the footer view
        // are then both hidden, because updateCouponGiftList and the result observer toggle them
        // as a pair.
        coupon_rv.setIAdapter(couponAdapter)
        coupon_rv.addFooterView(mNoMoreFooter)
        coupon_rv.footerContainer.visibility = View.GONE
        mNoMoreFooter?.visibility = View.GONE

        coupon_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Example: the list stops with item 0 fully visible, so isRVScroll becomes false
                // and refresh is enabled; it stops at item 3, or it is still dragging or settling,
                // so refresh is disabled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                    if (layoutManager
                            .findFirstCompletelyVisibleItemPosition() ==
                        0
                    ) {
                        // recyclerview滑到頂
                        isRVScroll = false
                        enablePullDownRefresh(true)
                    } else {
                        isRVScroll = true
                        enablePullDownRefresh(false)
                    }
                } else {
                    isRVScroll = true
                    enablePullDownRefresh(false)
                }
            }
        })
    }

    private fun updateRefreshState(isRefresh: Boolean) {
        // Driven only by the view model's refresh flag, so the spinner shown by a pull stops when
        // the load reports done.
        swipe_layout.isRefreshing = isRefresh
    }

    override fun onClick(code: String?) {
        // A null code is ignored and nothing is copied.
        code?.apply {
            copySerial(this)
        }
    }

    private fun copySerial(code: String) {
        // The cast allows null; in that case no clip is set, but the success toast below still
        // shows.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Copy Text", code)
        clipboard?.setPrimaryClip(clip)
        ToastUtil.showToast(
            this@KTCheckInGiftsActivity,
            getString(R.string.description_copy_coupon_code_success)
        )
    }

    private fun setupViewModel() {
        viewModel.getIsRefresh().observe(
            this@KTCheckInGiftsActivity,
            Observer {
                updateRefreshState(it)
            }
        )

        // Login state is read from the private preferences file named PineCone.TAG and kept in
        // mIsLogin.
        viewModel.getIsLogin(
            getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)
        ).observe(
            this@KTCheckInGiftsActivity,
            Observer {
                mIsLogin = it
            }
        )

        viewModel.giftCouponList.observe(
            this@KTCheckInGiftsActivity,
            Observer {
                updateCouponGiftList(it)
            }
        )

        viewModel.result.observe(
            this@KTCheckInGiftsActivity,
            Observer {
                // Only a false result acts here; a true result leaves the views to the
                // giftCouponList observer.
                if (!it) {
                    empty_tv.visibility = View.VISIBLE
                    coupon_rv.footerContainer.visibility = View.GONE
                    mNoMoreFooter?.visibility = View.GONE
                }
            }
        )
    }

    private fun enablePullDownRefresh(isEnable: Boolean) {
        // Example: isRVScroll false and isEnable true enables the swipe layout; any other
        // combination disables it.
        swipe_layout.isEnabled = !isRVScroll && isEnable
    }

    private fun updateCouponGiftList(checkInGiftCouponList: CheckInGiftCouponList) {
        // A null list counts as 0. Example: coupons null and gifts empty gives 0 + 0, so the empty
        // message shows.
        val couponSize = checkInGiftCouponList.coupons?.size ?: 0
        val giftSize = checkInGiftCouponList.gifts?.size ?: 0
        // With both lists empty the empty message is shown.
        if (couponSize + giftSize == 0) {
            empty_tv.visibility = View.VISIBLE
            coupon_rv.footerContainer.visibility = View.GONE
            mNoMoreFooter?.visibility = View.GONE
        } else {
            empty_tv.visibility = View.GONE
            coupon_rv.footerContainer.visibility = View.VISIBLE
            mNoMoreFooter?.visibility = View.VISIBLE
        }
        // Each adapter is updated whenever its own list is present, so an empty gift or coupon
        // list clears that adapter's previous items.
        if (checkInGiftCouponList.gifts != null) {
            giftAdapter?.setData(checkInGiftCouponList.gifts)
        }
        if (checkInGiftCouponList.coupons != null) {
            couponAdapter?.setData(checkInGiftCouponList.coupons)
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
