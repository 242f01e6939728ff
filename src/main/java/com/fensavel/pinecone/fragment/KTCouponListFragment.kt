/*
 * Shows a two-column grid of coupons, coupon notes and recommended products, built from three
 * Groupie sections that are filled from a fragment-scoped view model. The host activity must
 * implement five click-listener interfaces, which are checked on attach and passed into the grid
 * items. After the view is created, setupView wires the list and pull-to-refresh, setupViewModel
 * subscribes to the view model's LiveData, and then a first load is started. The adult and login
 * flags are cached here and compared with values from shared preferences, so a full reload runs
 * only when one of them actually changes.
 */
package com.fensavel.pinecone.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.KTCouponAdvertPromoteItem
import com.fensavel.pinecone.adapter.KTCouponItem
import com.fensavel.pinecone.adapter.KTCouponListFooter
import com.fensavel.pinecone.adapter.KTCouponNotes
import com.fensavel.pinecone.adapter.KTCouponNotesHeader
import com.fensavel.pinecone.adapter.KTLeftListHeader
import com.fensavel.pinecone.adapter.KTProductListItem
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.listener.KTAdvertPromoteClickListener
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.model.Coupon
import com.fensavel.pinecone.model.CouponListLoadDataCompletionHandler
import com.fensavel.pinecone.model.KTCouponListViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class KTCouponListFragment : KTBaseFragment() {
    private var mTapCouponListener: KTCouponInteractionListener? = null
    private var mTapProductListener: KTProductClickListener? = null
    private var mTapLoginListener: KTLoginClickListener? = null
    private var mTapCollectListener: KTCollectClickListener? = null
    private var mTapAdvertsPromote: KTAdvertPromoteClickListener? = null
    /**
     * Cached flags, read from PineCone in onViewCreated and then kept in sync by the observers in
     * setupViewModel.
     */
    private var mIsAdultEnable = false
    private var mIsLogin = false

    /**
     * These sections sit at fixed adapter positions set in setupView: coupons at 0, notes at 1,
     * recommendations at 2.
     */
    private val couponSection = Section()
    private val couponNotesSection = Section()
    private val guessYouLikeSection = Section()

    /**
     * Lazily created and scoped to this fragment, so it survives view recreation while the
     * fragment lives.
     */
    private val viewModel: KTCouponListViewModel by lazy {
        ViewModelProviders.of(this).get(KTCouponListViewModel::class.java)
    }
    /**
     * The grid layout manager uses this same span count and the adapter's span lookup, so single
     * items can span both columns.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        this.spanCount = 2
    }

    /**
     * Checks each required interface in turn and throws on the first one that is missing. The
     * message names the same interface whichever check fails.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KTCouponInteractionListener) {
            mTapCouponListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        if (context is KTLoginClickListener) {
            mTapLoginListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        if (context is KTProductClickListener) {
            mTapProductListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        if (context is KTCollectClickListener) {
            mTapCollectListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        if (context is KTAdvertPromoteClickListener) {
            mTapAdvertsPromote = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Activity overload that repeats the same checks; when both overloads run, the same host is
     * assigned twice.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is KTCouponInteractionListener) {
            mTapCouponListener = activity
        } else {
            throw RuntimeException("$activity must implement OnFragmentInteractionListener")
        }
        if (activity is KTLoginClickListener) {
            mTapLoginListener = activity
        } else {
            throw RuntimeException("$activity must implement OnFragmentInteractionListener")
        }
        if (activity is KTProductClickListener) {
            mTapProductListener = activity
        } else {
            throw RuntimeException("$activity must implement OnFragmentInteractionListener")
        }

        if (activity is KTCollectClickListener) {
            mTapCollectListener = activity
        } else {
            throw RuntimeException("$activity must implement OnFragmentInteractionListener")
        }

        if (activity is KTAdvertPromoteClickListener) {
            mTapAdvertsPromote = activity
        } else {
            throw RuntimeException("$activity must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Drops the host references. Items that were already built keep the listener references they
     * were given.
     */
    override fun onDetach() {
        super.onDetach()
        mTapCouponListener = null
        mTapLoginListener = null
        mTapProductListener = null
        mTapCollectListener = null
        mTapAdvertsPromote = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ktcoupon_list, container, false)
    }

    /**
     * The flags are read before the observers are registered, so a first LiveData value equal to
     * the cache does not start a second load. With no activity, both stay false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            mIsAdultEnable = PineCone.getInstance(activity.applicationContext).getAdultEnable()
            mIsLogin = PineCone.getInstance(activity.applicationContext).getUserLogin()
        }
        setupView()
        setupViewModel()
        // The first argument is true for initial and flag-driven loads and false for
        // pull-to-refresh; null means no completion callback.
        viewModel.loadData(true, null)
    }

    private fun setupView() {
        // The adapter is a fragment field, so the same instance is reattached when the view is
        // recreated.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = GridLayoutManager(activity, groupAdapter.spanCount).apply {
                spanSizeLookup = groupAdapter.spanSizeLookup
            }
            it.itemAnimator = DefaultItemAnimator()
            it.isNestedScrollingEnabled = false
            it.adapter = groupAdapter
        }
        // Notes and recommendations hide when empty, which also hides their headers. The coupon
        // section is not hidden, so its footer shows even with no coupons.
        couponNotesSection.setHeader(KTCouponNotesHeader())
        couponNotesSection.setHideWhenEmpty(true)
        guessYouLikeSection.setHideWhenEmpty(true)
        guessYouLikeSection.setHeader(KTLeftListHeader(getString(R.string.label_guess_you_like)))
        // Clearing first and then adding at fixed indexes keeps a recreated view from holding
        // duplicate sections.
        groupAdapter.clear()
        groupAdapter.add(0, couponSection)
        groupAdapter.add(1, couponNotesSection)
        groupAdapter.add(2, guessYouLikeSection)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setColorSchemeResources(R.color.colorPrimary)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener {
            // The callback may arrive after the view is gone, so it uses the nullable view. It
            // scrolls back to the top and stops the refresh spinner.
            viewModel.loadData(false, object : CouponListLoadDataCompletionHandler {
                override fun completion() {
                    view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
                        it.smoothScrollToPosition(0)
                    }
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipe_layout)?.isRefreshing = false
                }
            })
        }
    }

    private fun setupViewModel() {
        context?.let { context ->
            viewModel.getIsUserAdult(context.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE))
                    .observe(viewLifecycleOwner, Observer {
                        // A reload runs only on a real change: with the cache false, an emitted
                        // false is ignored, while an emitted true updates the cache and reloads.
                        if (mIsAdultEnable == it) return@Observer
                        mIsAdultEnable = it
                        viewModel.loadData(true, null)
                    })
            viewModel.getIsLogin(context.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE))
                    .observe(viewLifecycleOwner, Observer {
                        if (mIsLogin == it) return@Observer
                        mIsLogin = it
                        viewModel.loadData(true, null)
                    })
            // An empty advert list changes nothing. Otherwise the first advert becomes the coupon
            // section's header, but only while there are no coupons; if coupons exist, the header
            // is removed.
            viewModel.advertsPromote.observe(viewLifecycleOwner, Observer {
                if (it.isNotEmpty()) {
                    if (viewModel.couponList.value.isNullOrEmpty()) {
                        couponSection.setHeader(KTCouponAdvertPromoteItem(it.get(0), mTapAdvertsPromote))
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.let {
                            it.smoothScrollToPosition(0)
                        }
                    }else {
                        couponSection.removeHeader()
                    }
                }
            })
            // Wraps each coupon in an item that shares the coupon listener.
            viewModel.couponList.observe(viewLifecycleOwner, Observer {
                val coupons = arrayListOf<KTCouponItem>()
                it.forEachIndexed { _, coupon ->
                    coupons.add(KTCouponItem(context, coupon, mTapCouponListener))
                }
                // A non-empty coupon list replaces any advert header shown by the advert observer.
                if (!it.isNullOrEmpty()) {
                    couponSection.removeHeader()
                }
                // The footer is rebuilt on every emission from the current login flag and whether
                // any coupons exist, for example (false, false) when logged out with an empty
                // list.
                couponSection.setFooter(KTCouponListFooter(mIsLogin, coupons.size > 0, mTapLoginListener))
                // update replaces the section's items while keeping the header and footer.
                couponSection.update(coupons)
            })

            viewModel.couponNotesList.observe(viewLifecycleOwner, Observer {
                val couponNotesItem = arrayListOf<KTCouponNotes>()
                // Each notes item gets its zero-based position in the list.
                it.forEachIndexed { i, couponNotes ->
                    couponNotesItem.add(KTCouponNotes(i, couponNotes))
                }
                couponNotesSection.update(couponNotesItem)
            })
            viewModel.guessYouLikeList.observe(viewLifecycleOwner, Observer {
                val productList = arrayListOf<KTProductListItem>()
                // The tag is one-based: index 0 gives "a_coupon_rec_1". The adult flag is captured
                // as it stands when the item is built.
                it.forEachIndexed { index, productGuessYouLike ->
                    productList.add(KTProductListItem(context, index, productGuessYouLike,
                                                        mIsAdultEnable, false, false, true,
                                                        "a_coupon_rec_${index + 1}",
                                                        mTapProductListener, mTapCollectListener))
                }
                guessYouLikeSection.update(productList)
            })
            // true hides the loading overlay and false shows it.
            viewModel.queryDone.observe(viewLifecycleOwner, Observer {
                if (it) {
                    requireView().findViewById<RelativeLayout>(R.id.loadingLayout).visibility = View.GONE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * Called by coupon items, with the tapped coupon, to copy its serial or open its product.
     */
    interface KTCouponInteractionListener {
        fun onCopySerial(coupon: Coupon)
        fun onGoProduct(coupon: Coupon)
    }

    /**
     * Called from the coupon list footer.
     */
    interface KTLoginClickListener {
        fun onLoginClick()
        fun onShowDiscountProductsClick()
    }

    /**
     * Takes no arguments, so no Bundle is set on the fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance() = KTCouponListFragment()
    }
}
