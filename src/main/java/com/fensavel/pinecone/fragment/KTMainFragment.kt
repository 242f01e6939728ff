/*
 * Builds the home screen as one two-column grid of fourteen Groupie sections, each filled or
 * cleared by its own observer on KTMainViewModel's LiveData. onViewCreated reads the ref argument
 * and the adult flag, then builds the views and the fixed section order. It then subscribes the
 * observers and starts a full load, unless the device is offline. A banner list with more than one
 * advert becomes a looping carousel, advanced by a Timer every three seconds until the user
 * touches it. New products pile up page by page, driven by the scroll listener and loadMore and
 * bounded by the max page the view model reports. The many click callbacks log analytics events
 * and open screens through ActionUtil and IntentUtil, while favorite toggles go to
 * KTCollectionSyncViewModel.
 */
package com.fensavel.pinecone.fragment

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.chip.Chip
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.KTAdvertBoxItem
import com.fensavel.pinecone.adapter.KTAdvertCategoryItem
import com.fensavel.pinecone.adapter.KTAdvertCategorySection
import com.fensavel.pinecone.adapter.KTAdvertSpecialItem
import com.fensavel.pinecone.adapter.KTAdvertSpecialSection
import com.fensavel.pinecone.adapter.KTAdvertThemeItem
import com.fensavel.pinecone.adapter.KTBannerItem
import com.fensavel.pinecone.adapter.KTBannerSection
import com.fensavel.pinecone.adapter.KTDailySaleHeaderItem
import com.fensavel.pinecone.adapter.KTDailySaleItem
import com.fensavel.pinecone.adapter.KTDailySaleSection
import com.fensavel.pinecone.adapter.KTHotSaleSection
import com.fensavel.pinecone.adapter.KTHotSearchTagItem
import com.fensavel.pinecone.adapter.KTHotSearchTagSection
import com.fensavel.pinecone.adapter.KTLoadingFooterItem
import com.fensavel.pinecone.adapter.KTMoreItem
import com.fensavel.pinecone.adapter.KTMustBuyHeaderItem
import com.fensavel.pinecone.adapter.KTMustBuyProductItem
import com.fensavel.pinecone.adapter.KTMustBuySection
import com.fensavel.pinecone.adapter.KTNotifyItem
import com.fensavel.pinecone.adapter.KTProductListItem
import com.fensavel.pinecone.adapter.KTSectionIconHeaderItem
import com.fensavel.pinecone.adapter.KTStarStoreItem
import com.fensavel.pinecone.adapter.KTStarStoreSection
import com.fensavel.pinecone.adapter.KTThemeMarginItem
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.app.PineCone
import com.fensavel.pinecone.connection.DejavuAPIRequest
import com.fensavel.pinecone.connection.RTBRequest
import com.fensavel.pinecone.connection.YahooS2SRequest
import com.fensavel.pinecone.listener.KTAdvertBoxClickListener
import com.fensavel.pinecone.listener.KTAdvertCategoryClickListener
import com.fensavel.pinecone.listener.KTAdvertClickListener
import com.fensavel.pinecone.listener.KTAdvertSpecialClickListener
import com.fensavel.pinecone.listener.KTAdvertsNewClickListener
import com.fensavel.pinecone.listener.KTCollectClickListener
import com.fensavel.pinecone.listener.KTDailySaleProductListener
import com.fensavel.pinecone.listener.KTEnableNotifyClickListener
import com.fensavel.pinecone.listener.KTHotSearchTagClickListener
import com.fensavel.pinecone.listener.KTMoreListClickListener
import com.fensavel.pinecone.listener.KTProductClickListener
import com.fensavel.pinecone.listener.KTStarStoreClickListener
import com.fensavel.pinecone.model.Adverts
import com.fensavel.pinecone.model.AdvertsNew
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.HomeTheme
import com.fensavel.pinecone.model.HotSearchTag
import com.fensavel.pinecone.model.KTCollectionSyncViewModel
import com.fensavel.pinecone.model.KTMainViewModel
import com.fensavel.pinecone.model.KTStarStore
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.ADHDCheckUtil
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ScreenUtil
import com.fensavel.pinecone.util.TimeUtil
import com.fensavel.pinecone.util.ToastUtil
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import java.util.Timer
import java.util.TimerTask

class KTMainFragment : KTBaseFragment(), KTAdvertClickListener, KTAdvertsNewClickListener, KTAdvertSpecialClickListener,
    KTEnableNotifyClickListener, KTHotSearchTagClickListener, KTProductClickListener, KTCollectClickListener, KTAdvertBoxClickListener,
    KTAdvertCategoryClickListener, KTStarStoreClickListener, KTDailySaleProductListener, SwipeRefreshLayout.OnRefreshListener, KTMoreListClickListener {

    /**
     * Runs on the Timer's own thread, not the main thread. It reads bannerSectionItem at every
     * tick, so assigning a new carousel to that field changes which one scrolls without restarting
     * the timer.
     */
    private inner class SliderTimerTask : TimerTask() {
        override fun run() {
            bannerSectionItem?.startScroll()
        }
    }

    companion object {
      /**
       * The ref is stored under "dejavu_ref". onViewCreated reads it into mRef, which is later
       * sent with DejavuAPIRequest.doRecommended.
       */
      @JvmStatic
      fun newInstance(ref: String): KTMainFragment {
        val fragment = KTMainFragment()
        fragment.arguments = Bundle().apply {
          putString("dejavu_ref", ref)
        }
        return fragment
      }
    }

    /**
     * Assigned in onAttach, which throws if the host does not implement the interface, and set
     * back to null in onDetach.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Lazy, so the view model is created on first access and scoped to this fragment through
     * ViewModelProviders.of(this). Both view models therefore outlive a view recreation within the
     * same fragment.
     */
    private val viewModel: KTMainViewModel by lazy { ViewModelProviders.of(this).get(KTMainViewModel::class.java) }
    private val collectViewModel: KTCollectionSyncViewModel by lazy { ViewModelProviders.of(this).get(
      KTCollectionSyncViewModel::class.java) }
    /**
     * Outer container for the banner area. It holds either a KTBannerSection carousel, when there
     * are several adverts, or a single KTBannerItem.
     */
    private val bannerSection = Section()
    private var timer: Timer? = null
    /**
     * Used only when exactly one banner advert arrives; in that case no timer is started.
     */
    private var bannerItem: KTBannerItem? = null
    /**
     * The carousel when there are two or more adverts. startScroll does nothing while it is null.
     */
    private var bannerSectionItem: KTBannerSection? = null
    private var specialSectionItem: KTAdvertSpecialSection? = null
    private var hotSearchSectionItem: KTHotSearchTagSection? = null
    private var hotSaleSectionItem: KTHotSaleSection? = null
    private var boxItem: KTAdvertBoxItem? = null
    private var mustBuySectionItem: KTMustBuySection? = null
    private var storeSectionItem: KTStarStoreSection? = null
    private var advertCategorySectionItem: KTAdvertCategorySection? = null
    /**
     * Built from the first advert of the events list, with ref "a_index_sp", which onClick checks.
     */
    private var eventItem: KTBannerItem? = null
    private val specialSection = Section()
    private val notifySection = Section()
    private val dailySaleSection = Section()
    /**
     * Shared, long-lived inner adapter for the daily sale row. It is cleared and refilled on each
     * update, and dailySaleSectionItem wraps this same instance.
     */
    private val dailySaleAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private var dailySaleSectionItem: KTDailySaleSection? = null
    private val eventSection = Section()
    private val boxSection = Section()
    private val themeSection = Section()
    private val searchSection = Section()
    private val storeSection = Section()
    private val categorySection = Section()
    private val hotSaleSection = Section()
    private val mustBuySection = Section()
    private val guessULikeSection = Section()
    private val newProductSection = Section()
    /**
     * Two spans per row. Items report their own width through the adapter's spanSizeLookup, which
     * setupViews hands to the GridLayoutManager.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        this.spanCount = 2
    }

    /**
     * Turned off by a touch or a banner click and turned back on only by pull-to-refresh.
     * startScroll refuses to run while it is false.
     */
    private var autoScroll = true
    /**
     * 1-based number of the last new-products page requested. loadMore advances it before asking
     * the view model for that page.
     */
    private var mCurrentPage = 1
    /**
     * -1 means the page count is not known yet, and loadMore then requests nothing. It is replaced
     * by the getNewProductsMaxPage observer.
     */
    private var mMaxPage = -1
    /**
     * Guards against repeated loadMore calls. The scroll listener sets it to true, and the
     * new-products observer sets it back to false once a non-empty page arrives.
     */
    var mIsLoading = false
    /**
     * Holds every loaded page of new products in order. The section is updated with the whole list
     * each time, and the list is emptied on refresh and in onDestroyView.
     */
    private val newProducts = ArrayList<KTProductListItem>()
    /**
     * Snapshot of the adult setting, passed into each product item when it is built. The
     * adult-enable observer replaces it only when the value changes.
     */
    private var mIsAdult = false
    private var mRef: String? = null
    private var mAppContext: Context? = null
    /**
     * Limits the viewed-content request to one per resume. onPause resets it, so the next onResume
     * may send again.
     */
    private var isYahooS2SSent = false
    /**
     * Holds at most one id: the display_id of the first product reported by
     * getProductsForYahooS2S.
     */
    private val productIdForYahooS2S = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ktmain, container, false)
    }

    /**
     * The order matters. setupViews creates the sections that the observers in setupViewModels
     * fill, and loadData runs last so its results find the observers already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mRef = it.getString("dejavu_ref")
        }
        // Keeps the application context, which is used later for PineCone settings, ADHDCheckUtil
        // and toasts.
        activity?.apply {
            mAppContext = this
                .applicationContext
        }
        mAppContext?.apply {
            mIsAdult = PineCone.getInstance(mAppContext).getAdultEnable()
        }
        setupViews()
        setupViewModels()
        // When offline, the no-network empty view is shown with its retry button and no data is
        // requested.
        context?.apply {
            if(!NetworkUtil.checkNetworkStatus(this.applicationContext)) {
                showEmptyView(true, false)
            } else {
                loadData()
            }
        }
    }

    /**
     * Returns at once if the user has stopped auto-scrolling or if no carousel exists, for example
     * when there is a single banner. Any running timer is cancelled first, so only one
     * SliderTimerTask runs at a time. The first tick comes after 3000 ms and then one every 3000
     * ms.
     */
    private fun startScroll() {
        if(!autoScroll) {
            return
        }
        bannerSectionItem?.let {
            stopScroll()
            timer = Timer().apply {
                scheduleAtFixedRate(SliderTimerTask(), 3000, 3000)
            }
        }
    }

    /**
     * cancel ends the timer's thread and purge drops its cancelled tasks. The field still points
     * to the cancelled timer until startScroll replaces it.
     */
    private fun stopScroll() {
        timer?.cancel()
        timer?.purge()
    }

    /**
     * The answer does not come back here; it arrives through the getShowNotifyEnable observer,
     * which shows or clears the notify section.
     */
    private fun checkNotify() {
        viewModel.checkNotifyEnable()
    }

    /**
     * When online, this restarts the carousel, reports the index page to RTBRequest and sends the
     * viewed-content request if a product id is already known. The notify check runs whether or
     * not there is a network.
     */
    override fun onResume() {
        super.onResume()
        context?.apply {
            if(!NetworkUtil.checkNetworkStatus(this.applicationContext)) {
                FirebaseAnalyticsManager.getInstance().logEvent("home_page_no_internet_view")
            } else {

                startScroll()
                RTBRequest(applicationContext).indexPageDidAppear()
                sendYahooS2SReqOnContentViewed()
            }
        }
        checkNotify()
    }

    /**
     * Stops the carousel timer and any refresh spinner. It also resets the viewed-content flag so
     * that the next resume can report again.
     */
    override fun onPause() {
        super.onPause()
        stopScroll()
        updateRefresh(false)
        isYahooS2SSent = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).clearAnimation()
    }

    /**
     * Requires the host to implement OnFragmentInteractionListener and throws a RuntimeException
     * otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The older Activity overload of the platform callback, with the same requirement and the same
     * exception.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is OnFragmentInteractionListener) {
            listener = activity
        } else {
            throw RuntimeException("${context} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Empties the accumulated product list and every section from the adapter, and detaches the
     * refresh listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        newProducts.clear()
        groupAdapter.clear()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(null)
    }

    /**
     * Wires pull-to-refresh to onRefresh, sets up the grid and the paging scroll listener, fills
     * the empty view with its no-network defaults, and finally installs the sections in their
     * fixed order.
     */
    private fun setupViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).apply {
            setOnRefreshListener(this@KTMainFragment)
            setColorSchemeResources(R.color.colorPrimary)
        }
        // Uses the adapter's span count of 2 and its spanSizeLookup, so each item decides whether
        // it takes one column or the full row.
        val layoutManager = GridLayoutManager(activity, groupAdapter.spanCount).apply {
            spanSizeLookup = groupAdapter.spanSizeLookup
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = layoutManager
            // A null item animator means that replacing or updating sections changes rows without
            // change animations.
            itemAnimator = null
            adapter = groupAdapter
            this.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The total counts every row in the adapter, headers and footers of all
                    // sections included, so the threshold below is measured against the end of the
                    // whole page.
                    val totalItemCount = (this@apply.layoutManager as GridLayoutManager).itemCount
                    // Despite the name, this is the first visible position.
                    val lastVisibleItem =
                        (this@apply.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    // Runs only when the scroll state changes, not on every pixel of scrolling.
                    // For example, with 40 rows and row 28 first on screen, 28 + 12 = 40 ≥ 40, so
                    // the next page is requested. mIsLoading blocks further calls until a page
                    // arrives.
                    if (!mIsLoading && lastVisibleItem + 12 >= totalItemCount) {
                        mIsLoading = true
                        loadMore()
                    }
                }
            })
        }
        ResUtil.loadImageFromRes(requireView().findViewById<AppCompatImageView>(R.id.emptyIcon), R.drawable.ic_no_network)
        requireView().findViewById<TextView>(R.id.emptyPrimaryText).setText(R.string.label_no_network)
        requireView().findViewById<TextView>(R.id.emptySecondaryText).setText(R.string.description_check_network_and_try_again)
        requireView().findViewById<Chip>(R.id.backBtn).apply {
            visibility = View.VISIBLE
            setText(R.string.label_retry)
            // Restarts paging from page 1 and reloads every section.
            setOnClickListener {
                mCurrentPage = 1
                loadData()
            }
        }
        // Clearing first means the fourteen sections are added exactly once, at indices 0 to 13.
        groupAdapter.clear()
        addSections()
    }

    /**
     * The index of each add fixes the top-to-bottom order of the screen, so inserting a new
     * section means shifting the later indices. setHideWhenEmpty hides a section's header and
     * footer while it has no body. notifySection is the only one added without it.
     */
    private fun addSections() {
        bannerSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(0, bannerSection)

        specialSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(1, specialSection)

        groupAdapter.add(2, notifySection)

        dailySaleSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(3, dailySaleSection)

        mustBuySection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(4, mustBuySection)

        eventSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(5, eventSection)

        boxSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(6, boxSection)

        themeSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(7, themeSection)

        searchSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(8, searchSection)

        storeSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(9, storeSection)

        categorySection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(10, categorySection)

        hotSaleSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(11, hotSaleSection)

        guessULikeSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(12, guessULikeSection)

        newProductSection.apply {
            setHideWhenEmpty(true)
        }
        groupAdapter.add(13, newProductSection)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so none of them runs after the view is
     * destroyed, and each is attached again when the view is recreated.
     */
    private fun setupViewModels() {
        context?.apply {
            // Scrolls to the top only while the fragment is resumed, then resets the stored
            // move-top flag so that one request scrolls only once.
            viewModel.getIsMoveTop(this.applicationContext.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(viewLifecycleOwner, Observer {
                if(it && isResumed) {
                    scrollToTop()
                    PineCone.getInstance(this.applicationContext).setMoveTop(false)
                }
            })
            // Acts only when the value really changes. It updates mIsAdult and asks the four
            // product areas to redraw.
            viewModel.getIsAdultEnable(this.applicationContext.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(viewLifecycleOwner, Observer {
                if(it != mIsAdult) {
                    mIsAdult = it
                    guessULikeSection.notifyChanged()
                    hotSaleSectionItem?.notifyChanged()
                    newProductSection.notifyChanged()
                    mustBuySectionItem?.notifyChanged()
                }
            })
        }
        // true shows the server-error view without a retry button; false shows the content again.
        viewModel.isServerError().observe(viewLifecycleOwner, Observer {
            if(it) {
                showEmptyView(true, true)
            } else {
                showEmptyView(false, false)
            }
        })
        // Handles three cases. With two or more adverts it builds a carousel; with one it shows a
        // single static banner; with none the area is left empty. Every change scrolls to the top
        // and hides the loading overlay, so this observer is the one that ends the initial loading
        // state.
        viewModel.getAdverts().observe(viewLifecycleOwner, Observer {
            val size = it.size
            bannerSection.clear()
            if(size > 1) {
                val data = GroupAdapter<GroupieViewHolder>()
                context?.apply {
                  for(i in 0 until size) {
                    data.add(KTBannerItem(this, it[i] as Adverts, this@KTMainFragment, "a_index_banner"))
                  }
                }
                // Both ends are read before anything is inserted. Adding a copy of the last item
                // at the front and of the first item at the end turns A, B, C into C, A, B, C, A.
                val itemFirst = data.getItem(0)
                val itemLast = data.getItem(size - 1)
                data.add(0, itemLast)
                data.add(itemFirst)
                // Integer division of the screen width. For example, 1080 px / 35 gives a corner
                // radius of 30.
                val radius = ScreenUtil.getScreenWInPx(requireContext()) / 35
                bannerSectionItem = KTBannerSection(data, this@KTMainFragment, radius)
                if(bannerSection.itemCount == 0) {
                    bannerSectionItem?.apply {
                        bannerSection.add(this)
                    }
                } else {
                    bannerSectionItem?.apply {
                        notifyChanged()
                    }
                }
                // Starts the timer for the new carousel. It does nothing if autoScroll has been
                // turned off.
                startScroll()
            } else if(size == 1) {
                context?.apply {
                    bannerItem = KTBannerItem(this, it[0] as Adverts, this@KTMainFragment, "a_index_banner")
                }
                if(bannerSection.itemCount == 0) {
                    bannerItem?.apply {
                        bannerSection.add(this)
                    }
                } else {
                    bannerItem?.apply {
                        notifyChanged()
                    }
                }
            } else {
                bannerSection.clear()
            }
            scrollToTop()
            requireView().findViewById<View>(R.id.loading).visibility = View.GONE
        })

        // Wraps all special adverts in one horizontal KTAdvertSpecialSection. A margin header is
        // added only when the first HomeTheme from ADHDCheckUtil has a positive top or bottom
        // margin; if there is no valid theme, the header is removed.
        viewModel.getAdvertSpecial().observe(viewLifecycleOwner, Observer {
            val size = it.size
            if(size > 0) {
                context?.apply {
                    val data = GroupAdapter<GroupieViewHolder>()
                    for(i in 0 until size) {
                        data.add(KTAdvertSpecialItem(this, it[i] as AdvertsNew, this@KTMainFragment))
                    }
                    specialSectionItem = KTAdvertSpecialSection(this, data)
                    if(specialSection.itemCount == 0) {
                        specialSectionItem?.apply {
                            specialSection.add(this)
                        }
                    } else {
                        specialSectionItem?.apply {
                            specialSection.update(listOf(this))
                        }
                    }
                    if(ADHDCheckUtil.getValidAHSTArraryList(mAppContext).size > 0) {
                        val theme = ADHDCheckUtil.getValidAHSTArraryList(mAppContext)[0] as HomeTheme
                        if ((theme.marginTop <= 0) && (theme.marginBottom <= 0)) {
                            specialSection.removeHeader()
                        } else {
                            specialSection.setHeader(KTThemeMarginItem())
                        }
                    } else {
                        specialSection.removeHeader()
                    }
                }
            } else {
                specialSection.clear()
            }
        })

        // The whole advert list goes into one KTAdvertBoxItem as a new ArrayList copy, with a
        // margin item as the section header.
        viewModel.getAdvertBox().observe(viewLifecycleOwner, Observer {
            val size = it.size
            boxSection.clear()
            if(size > 0) {
                context?.apply {
                    boxItem = KTAdvertBoxItem(this, ArrayList(it), this@KTMainFragment)
                    if(boxSection.itemCount == 0) {
                        boxItem?.apply {
                            boxSection.add(this)
                        }
                    } else {
                        boxItem?.apply {
                            notifyChanged()
                        }
                    }
                }
                boxSection.setHeader(KTThemeMarginItem())
            }
        })

        // The local val groupAdapter below shadows the fragment's field. Inside this block the
        // name refers only to the store row's inner adapter.
        viewModel.getStarStores().observe(viewLifecycleOwner, Observer {
            val size = it.size
            if(size > 0) {
                context?.apply {
                    val groupAdapter = GroupAdapter<GroupieViewHolder>()
                    for(i in 0 until size) {
                        groupAdapter.add(KTStarStoreItem(it[i] as KTStarStore, this@KTMainFragment))
                    }
                    storeSectionItem = KTStarStoreSection(groupAdapter)
                    if(storeSection.itemCount == 0) {
                        storeSectionItem?.apply {
                            storeSection.add(this)
                        }
                    } else {
                        storeSectionItem?.apply {
                            storeSection.update(listOf(this))
                        }
                    }
                    storeSection.setHeader(KTSectionIconHeaderItem(R.drawable.ic_index_store, getString(R.string.label_star_store)))
                }
            } else {
                storeSection.clear()
            }
        })

        // The notify item is shown only while the view model reports true. The cancel branch of
        // onClickEnable postpones the suggestion and checks again, which can clear the item.
        viewModel.getShowNotifyEnable().observe(viewLifecycleOwner, Observer {
            if(it) {
                notifySection.update(listOf(KTNotifyItem(this@KTMainFragment)))
            } else {
                notifySection.clear()
            }
        })

        // Only the first advert is shown. Its ref "a_index_sp" lets onClick log the daily check-in
        // event.
        viewModel.getEvents().observe(viewLifecycleOwner, Observer {
            if(it.size > 0) {
                context?.apply {
                    eventItem = KTBannerItem(this, it[0] as Adverts, this@KTMainFragment, "a_index_sp")
                }
                if(eventSection.itemCount == 0) {
                    eventItem?.apply {
                        eventSection.add(this)
                    }
                } else {
                    eventItem?.apply {
                        eventSection.update(listOf(this))
                    }
                }
                eventSection.setHeader(KTThemeMarginItem())
            } else {
                eventSection.clear()
            }
        })

        // Every tag goes into one KTHotSearchTagSection row, and a taps on a tag ends up in
        // onClickSearch.
        viewModel.getSearchTag().observe(viewLifecycleOwner, Observer {
            val size = it.size
            if(size > 0) {
                context?.apply {
                    val data = GroupAdapter<GroupieViewHolder>()
                    for(i in 0 until size) {
                        data.add(KTHotSearchTagItem(it[i] as HotSearchTag, this@KTMainFragment))
                    }
                    hotSearchSectionItem = KTHotSearchTagSection(data)
                    if(searchSection.itemCount == 0) {
                        hotSearchSectionItem?.apply {
                            searchSection.add(this)
                        }
                    } else {
                      hotSearchSectionItem?.apply {
                            searchSection.update(listOf(this))
                        }
                    }
                    searchSection.setHeader(KTThemeMarginItem())
                }
            } else {
                searchSection.clear()
            }
        })

        // Product items take mIsAdult as it is when they are built. The ref prefix "a_index_hot_"
        // is matched exactly in the product onClick to choose the analytics event.
        viewModel.getHotSaleProducts().observe(viewLifecycleOwner, Observer {
            val size = it.size
            if(size > 0) {
                context?.apply {
                    val data = GroupAdapter<GroupieViewHolder>()
                    for(i in 0 until size) {
                        data.add(KTProductListItem(this, i, it[i] as ProductList, mIsAdult, true, false, false, "a_index_hot_", this@KTMainFragment, null))
                    }
                    hotSaleSectionItem = KTHotSaleSection(data)
                    if(hotSaleSection.itemCount == 0) {
                        hotSaleSectionItem?.apply {
                            hotSaleSection.add(this)
                        }
                    } else {
                        hotSaleSectionItem?.apply {
                            hotSaleSection.update(listOf(this))
                        }
                    }
                    hotSaleSection.setHeader(KTSectionIconHeaderItem(R.drawable.ic_index_tag, getString(R.string.label_hot_sale)))
                }
            } else {
                hotSaleSection.clear()
            }
        })

        // Same build-or-update pattern as hot sale, but with KTMustBuyProductItem and its own
        // KTMustBuyHeaderItem.
        viewModel.getMustBuyProducts().observe(viewLifecycleOwner, Observer {
            val size = it.size
            if(size > 0) {
                context?.apply {
                    val data = GroupAdapter<GroupieViewHolder>()
                    for(i in 0 until size) {
                        data.add(KTMustBuyProductItem(this, i, it[i] as ProductList, mIsAdult, true, false, false, "a_index_select_", this@KTMainFragment, null))
                    }
                    mustBuySectionItem = KTMustBuySection(data)
                    if(mustBuySection.itemCount == 0) {
                        mustBuySectionItem?.apply {
                            mustBuySection.add(this)
                        }
                    } else {
                        mustBuySectionItem?.apply {
                            mustBuySection.update(listOf(this))
                        }
                    }
                    mustBuySection.setHeader(KTMustBuyHeaderItem())
                }
            } else {
                mustBuySection.clear()
            }
        })

        // These items go straight into the section as a flat list, with no nested row. This
        // fragment acts as both the click and the favorite listener. The display ids of all shown
        // items are sent to DejavuAPIRequest.doRecommended together with mRef, and the callback
        // ignores the result.
        viewModel.getULikeProducts().observe(viewLifecycleOwner, Observer {
                val size = it.size
                val data = ArrayList<Group>()
                val displayIdList = ArrayList<String>()
                if(size > 0) {
                    context?.apply {
                        for(i in it.indices) {
                            displayIdList.add((it[i] as ProductList).display_id)
                            data.add(KTProductListItem(this, i, it[i] as ProductList, mIsAdult, false, false, true, "a_index_rec_", this@KTMainFragment, this@KTMainFragment))
                        }
                        guessULikeSection.update(data)
                        DejavuAPIRequest.doRecommended(this.applicationContext, displayIdList, mRef, {result -> }, null)
                    }
                    guessULikeSection.setHeader(KTSectionIconHeaderItem(R.drawable.ic_index_like, getString(R.string.label_guess_you_like)))
                } else {
                    guessULikeSection.clear()
                }
                }
        )

        // Needs no context. Its inner grid uses four spans, and the category click handler adds
        // the 1-based position to the ref.
        viewModel.getAdvertCategory().observe(viewLifecycleOwner, Observer {
            if(it.size > 0) {
                val data = GroupAdapter<GroupieViewHolder>().apply {
                    spanCount = 4
                }
                for(i in it.indices) {
                    data.add(KTAdvertCategoryItem(i, it[i] as AdvertsNew, this@KTMainFragment, "a_index_spcategory_"))
                }
                advertCategorySectionItem = KTAdvertCategorySection(data)
                if(categorySection.itemCount == 0) {
                    advertCategorySectionItem?.apply {
                        categorySection.add(this)
                    }
                } else {
                    advertCategorySectionItem?.apply {
                        categorySection.update(listOf(this))
                    }
                }
                categorySection.setHeader(KTSectionIconHeaderItem(R.drawable.ic_index_category, getString(R.string.label_main_category)))
            } else {
                categorySection.clear()
            }
        })

        // Theme adverts go straight into the section as separate items, each given its index,
        // under a margin header.
        viewModel.getAdvertTheme().observe(viewLifecycleOwner, Observer {
            if(it.size > 0) {
                context?.apply {
                    val data = ArrayList<Group>()
                    for(i in it.indices) {
                        data.add(KTAdvertThemeItem(this, i, it[i] as AdvertsNew, this@KTMainFragment, "a_index_theme"))
                    }
                    themeSection.update(data)
                    themeSection.setHeader(KTThemeMarginItem())
                }
            } else {
                themeSection.clear()
            }
        })
        // Only stored here; loadMore reads it to decide whether another page exists.
        viewModel.getNewProductsMaxPage().observe(viewLifecycleOwner, Observer {
            mMaxPage = it
        })
        // Each page is appended to newProducts and the section is then updated with the whole
        // list. The index i restarts at 0 for every page, so a second page of 20 items also gets
        // positions 0 to 19. The loading footer is removed and mIsLoading cleared only when the
        // page is not empty.
        viewModel.getNewProducts().observe(viewLifecycleOwner, Observer {
            val size = it.size
            if (size > 0) {
                context?.apply {
                    if (size > 0) {
                        newProductSection.setHeader(KTSectionIconHeaderItem(R.drawable.ic_index_bag, getString(R.string.label_new_product)))
                        for (i in it.indices) {
                            newProducts.add(KTProductListItem(this, i, it[i] as ProductList, mIsAdult, false, false, false, "a_index_new_", this@KTMainFragment, this@KTMainFragment))
                        }
                        newProductSection.removeFooter()
                        newProductSection.update(newProducts)
                        mIsLoading = false
                    }
                }
            }
        })

      // Keeps only the first product's display_id and tries to send it. The send happens only if
      // no request has gone out since the last pause.
      viewModel.getProductsForYahooS2S().observe(viewLifecycleOwner) {
        it?.let { productList ->
          if(productList.isEmpty()) {
            return@observe
          }

          productIdForYahooS2S.clear()
          productIdForYahooS2S.addAll(listOf(productList[0].display_id))

          sendYahooS2SReqOnContentViewed()
        }
      }

        // Loads products for the first group whose status is "selling" or "sneakpeek" and whose
        // end time is not overdue by TimeUtil, then stops looking. If no group qualifies, nothing
        // is requested and the section keeps its current content.
        viewModel.getDailySaleGroup().observe(viewLifecycleOwner, Observer {
            if(it.size > 0) {
                for(group in it) {
                    if(((group.status == "selling") || (group.status == "sneakpeek")) && !TimeUtil.isOverdue(group.endtime)) {
                        viewModel.loadDailySaleProducts(group)
                        break
                    }
                }
            }
        })
        // Reads only the first entry of the map: its key is the group and its value is the product
        // list. The shared adapter is refilled with a "see more" item at the end. The section item
        // is created once around that adapter, so later updates only notify it. The header is
        // rebuilt each time with the sneak-peek flag and the group's start and end times.
        viewModel.getDailySaleProducts().observe(viewLifecycleOwner, Observer {
            if(it.size > 0) {
                context?.apply {
                    val group = it.keys.first()
                    dailySaleAdapter.clear()
                    for(product in it.values.first()) {
                        dailySaleAdapter.add(KTDailySaleItem(this, group.status, mIsAdult, product, this@KTMainFragment))
                    }
                    dailySaleAdapter.add(KTMoreItem(getString(R.string.label_see_more), R.drawable.ic_red_circle_right_arrow_48dp, this@KTMainFragment))
                    dailySaleSection.removeHeader()
                    if(dailySaleSectionItem == null) {
                        dailySaleSectionItem = KTDailySaleSection(dailySaleAdapter)
                    }
                    if(dailySaleSection.itemCount == 0) {
                        dailySaleSectionItem?.apply {
                            dailySaleSection.add(this)
                        }
                    } else {
                        dailySaleAdapter.notifyDataSetChanged()
                        dailySaleSection.notifyChanged()
                    }
                    dailySaleSection.setHeader(KTDailySaleHeaderItem(this, getString(R.string.description_sneak_peek_remind), (group.status== "sneakpeek"), group.starttime, group.endtime, this@KTMainFragment))
                }
            } else {
                dailySaleSection.clear()
            }
        })
    }

  /**
   * Sends only when nothing has been sent since the last onPause and an id is known. It is called
   * from onResume and when the id first arrives, whichever happens second.
   */
  private fun sendYahooS2SReqOnContentViewed() {
    context?.let {
      if(!isYahooS2SSent) {
        if(productIdForYahooS2S.isNotEmpty()) {
          YahooS2SRequest(it.applicationContext).viewedContent(productIdForYahooS2S)
          isYahooS2SSent = true
        }
      }
    }
  }

    /**
     * Posting waits until the RecyclerView has handled pending layout, so the scroll applies to
     * the newly updated sections. Exceptions thrown while posting are ignored.
     */
    private fun scrollToTop() {
        try {
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.post(Runnable {
                requireView().findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                    scrollToPosition(0)
                }
            })
        } catch (ignored: Exception) {
        }

    }

    private fun updateRefresh(isRefresh: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = isRefresh
    }

    /**
     * Shows the loading overlay and the content, stops the refresh spinner and asks for every
     * section at once. The overlay is hidden later by the banner observer or by
     * showEmptyView(true, ...).
     */
    private fun loadData() {
        showLoading(true)
        showEmptyView(false, false)
        updateRefresh(false)
        viewModel.loadAllData()
    }

    /**
     * A server error shows its own icon and text and hides the retry button; otherwise the
     * no-network text is shown with retry. The retry handler checks the network again before
     * reloading. isShow chooses between the empty view and the list, which are never visible
     * together.
     */
    private fun showEmptyView(isShow: Boolean, isServerError: Boolean) {
        if(isServerError) {
            ResUtil.loadImageFromRes(requireView().findViewById<AppCompatImageView>(R.id.emptyIcon), R.drawable.ic_server_error)
            requireView().findViewById<TextView>(R.id.emptyPrimaryText).text = getString(R.string.label_temporarily_out)
            requireView().findViewById<TextView>(R.id.emptySecondaryText).text = getString(R.string.description_server_problem_try_again_later)
            requireView().findViewById<Chip>(R.id.backBtn).visibility = View.GONE
        } else {
            ResUtil.loadImageFromRes(requireView().findViewById<AppCompatImageView>(R.id.emptyIcon), R.drawable.ic_no_network)
            requireView().findViewById<TextView>(R.id.emptyPrimaryText).text = getString(R.string.label_no_network)
            requireView().findViewById<TextView>(R.id.emptySecondaryText).text = getString(R.string.description_check_network_and_try_again)
            requireView().findViewById<Chip>(R.id.backBtn).visibility = View.VISIBLE
        }
        requireView().findViewById<Chip>(R.id.backBtn).setText(R.string.label_retry)
        requireView().findViewById<Chip>(R.id.backBtn).setOnClickListener {
          context?.let {
            if(!NetworkUtil.checkNetworkStatus(it.applicationContext)) {
              updateRefresh(false)
              showEmptyView(true, false)
            } else {
              loadData()
            }
          }
        }
        if (isShow) showLoading(false)
        requireView().findViewById<View>(R.id.emptyView).visibility = if(isShow) View.VISIBLE else View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = if(!isShow) View.VISIBLE else View.GONE
    }

    private fun showLoading(isShow: Boolean) {
        requireView().findViewById<View>(R.id.loading).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * A touch on the carousel stops auto-scrolling until the next pull-to-refresh.
     */
    override fun onTouch() {
        autoScroll = false
        stopScroll()
    }

    /**
     * ref is matched with contains, so refs with a suffix still match. A banner click stops
     * auto-scrolling for good. An event advert whose action value contains "checkin/daily" also
     * logs a check-in event. The host activity must be an AppCompatActivity, or the cast throws.
     */
    override fun onClick(adverts: Adverts, ref: String) {
        if(ref.contains("a_index_banner")) {
            autoScroll = false
            stopScroll()
        } else if(ref.contains("a_index_sp")) {
            val actionValue = adverts.actionValue.orEmpty()
            if(actionValue.contains("checkin/daily")) {
                FirebaseAnalyticsManager.getInstance().logEvent("home_page_checkin_click")
            }
        }
        ActionUtil.clickAdvert(context, activity as AppCompatActivity, adverts, ref)
    }

    /**
     * Forwards the AdvertsNew overload, with no analytics, to the same action dispatcher.
     */
    override fun onClick(adverts: AdvertsNew, ref: String) {
        ActionUtil.clickAdvert(context, activity as AppCompatActivity, adverts, ref)
    }

    /**
     * position is 0-based and is logged and added to the ref as 1-based. For example, position 0
     * gives the ref "a_index_spcategory_1".
     */
    override fun onClickSpecial(position: Int, action: String, actionValue: String, text: String) {
        FirebaseAnalyticsManager.getInstance().logEvent("home_special_click", text, position + 1)
        ActionUtil.clickAdvert(context, activity as AppCompatActivity, action, actionValue, "a_index_spcategory_${position + 1}", 3, 5)
    }

    /**
     * The positive button opens the system settings. Cancel stores a suggestion time three days
     * ahead and checks again, so the notify section can hide at once.
     */
    override fun onClickEnable() {
        DialogUtil.showCustomAlertDialog(fragmentManager, getString(R.string.warming_not_enable_notify), getString(R.string.description_enable_notify),
            getString(R.string.action_go_to_enable), { _, _ ->
                context?.apply {
                    IntentUtil.launchSettings(this)
                }
            }, getString(R.string.action_cancel), { _, _ ->
                PineCone.getInstance(mAppContext).setSuggestShowNotify(TimeUtil.getXDaysLaterTime(3))
                checkNotify()
            })
    }

    /**
     * Commas in the keyword become spaces before the search opens, so "a,b" is searched as "a b".
     */
    override fun onClickSearch(position: Int, keyword: String) {
        FirebaseAnalyticsManager.getInstance().logEvent("home_hotsearch_click", "", position + 1)
        context?.apply {
            IntentUtil.launchSearchActivity(this, keyword.replace(",".toRegex(), " "), "home_hot", "a_index_hotkw", 1, 3, 5)
        }
    }

    /**
     * The analytics event is chosen by exact match on the ref prefix, and other refs log nothing.
     * The detail page gets the prefix plus the 1-based position, so "a_index_new_" at position 4
     * becomes "a_index_new_5".
     */
    override fun onClick(position: Int, productId: String?, ref: String?, hasBestPrice: Boolean, hasEffectBox: Boolean) {
        if("a_index_hot_" == ref) {
            FirebaseAnalyticsManager.getInstance().logEvent("home_hotsale_click", "", position + 1)
        } else if("a_index_new_" == ref) {
            FirebaseAnalyticsManager.getInstance().logEvent("home_new_click", position + 1, hasBestPrice, hasEffectBox)
        } else if("a_index_rec_" == ref) {
            FirebaseAnalyticsManager.getInstance().logEvent("home_rec_click", position + 1, hasBestPrice, hasEffectBox)
        }
        context?.apply {
            IntentUtil.launchProductDetailActivity(this, productId, ref + (position + 1), false, 3, 5)
        }
    }

    /**
     * The toast is shown before the sync starts. product must not be null, because both branches
     * force-unwrap it.
     */
    override fun onClick(product: ProductList?, isCollect: Boolean) {
        mAppContext?.let {
            ToastUtil.showSuccessToast(it, if(isCollect) R.string.label_add_to_favorite else R.string.label_remove_from_favorite)
        }
        if(isCollect) {
            FirebaseAnalyticsManager.getInstance().logEvent("home_collect_click")
            collectViewModel.syncCollect(product!!)
        } else {
            collectViewModel.removeCollect(product!!.display_id)
        }
    }

    /**
     * When offline, it stops the spinner and shows the no-network view. When online, it turns
     * auto-scroll back on, stops the old timer, drops the accumulated products and restarts paging
     * at page 1. The carousel timer restarts when new banners arrive.
     */
    override fun onRefresh() {
        context?.apply {
            if(!NetworkUtil.checkNetworkStatus(this.applicationContext)) {
                updateRefresh(false)
                showEmptyView(true, false)
            } else {
                autoScroll = true
                stopScroll()
                newProducts.clear()
                mCurrentPage = 1
                loadData()
            }
        }
    }

    /**
     * The 1-based position and the advert's text1 go to analytics, and the ref is always
     * "a_index_box".
     */
    override fun onClickBox(position: Int, advert: AdvertsNew) {
        FirebaseAnalyticsManager.getInstance().logEvent("home_box_click", advert.text1, position + 1)
        context?.apply {
            ActionUtil.clickAdvert(this, activity as AppCompatActivity, advert, "a_index_box")
        }
    }

    /**
     * The local ref shadows the parameter and adds the 1-based position. An advert type of
     * "category_large" is logged as "l" and any other type as "s".
     */
    override fun onClickCategory(position: Int, advert: AdvertsNew, ref: String) {
        val ref = ref + (position + 1)
        val action = if(advert.type == "category_large") "l" else "s"
        FirebaseAnalyticsManager.getInstance().logEvent("home_category_click", advert.text1, action, position + 1)
        context?.apply {
            ActionUtil.clickAdvert(this, activity as AppCompatActivity, advert, ref)
        }
    }

    /**
     * The merchant screen gets the ref with the 1-based store position added.
     */
    override fun onClickStore(position: Int, storeId: String, ref: String) {
        FirebaseAnalyticsManager.getInstance().logHomeStoreEvent("home_store_click", storeId)
        context?.apply {
            IntentUtil.launchMerchantActivity(this, storeId, 3, 5, "${ref}${position + 1}")
        }
    }

    /**
     * The ref encodes both 1-based positions, so store 0 and product 2 give the ref plus "1_3".
     */
    override fun onClickProduct(posStore: Int, posProduct: Int, displayId: String, ref: String) {
        FirebaseAnalyticsManager.getInstance().logHomeStoreProductEvent("home_store_product_click", displayId)
        context?.apply {
            IntentUtil.launchProductDetailActivity(this, displayId, "${ref}${posStore + 1}_${posProduct + 1}", false, 3, 5)
        }
    }

    /**
     * Unlike the other handlers, the index is logged as it is, with no +1.
     */
    override fun onClickDailyProduct(index: Int, url: String, ref: String) {
        FirebaseAnalyticsManager.getInstance().logEvent("home_ds_click", "", index)
        context?.apply {
            IntentUtil.launchAdvertActivity(this, url, "", ref, 3, 5)
        }
    }

    /**
     * Always opens Constant.TAG_FLASH_SALE_LINK with the fixed ref "a_index_fs_more".
     */
    override fun onClickMoreDailyProduct() {
        FirebaseAnalyticsManager.getInstance().logEvent("main", "ds_more", "", "", -1)
        context?.apply {
            IntentUtil.launchAdvertActivity(this, Constant.TAG_FLASH_SALE_LINK, "", "a_index_fs_more", 3, 5)
        }
    }

    /**
     * The reloaded groups come back through the getDailySaleGroup observer, which again picks a
     * group and loads its products.
     */
    override fun reloadDailySaleGroup() {
        viewModel.loadDailySaleGroup()
    }

    override fun onClickMore(link: String, ref: String) {
        FirebaseAnalyticsManager.getInstance().logEvent("home_ds_more_click")
        context?.apply {
            IntentUtil.launchAdvertActivity(this, link, "", ref, 3, 5)
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * Requests the next page only when the page count is known and not yet reached. It shows a
     * loading footer and increments the page before the request. For example, with mMaxPage 3 and
     * mCurrentPage 2, page 3 is requested; the next call only removes the footer.
     */
    fun loadMore() {
        if(mMaxPage != -1 && mCurrentPage < mMaxPage) {
            newProductSection.setFooter(KTLoadingFooterItem())
            mCurrentPage++
            viewModel.loadNewProducts(mCurrentPage)
        } else {
            newProductSection.removeFooter()
        }
    }
}
