/*
 * Shows the user's favorites, subscribed stores and browse history as three swipeable pages with
 * synced tabs, plus a cart badge in the toolbar and an optional bottom navigation bar. onCreate
 * reads the launch extras and creates the view model. setupView then binds the views and back
 * handling, and updateViews installs the pager adapter. updateTabViewPager picks the page from
 * mode and rebuilds the tab mediator, and it runs again from onNewIntent. The cart badge follows
 * the view model's cartItemsCount LiveData, which is refreshed at creation and on every resume,
 * while tab taps, bottom-bar clicks and fragment callbacks log analytics and open other
 * activities.
 */
package com.fensavel.pinecone.page.collections

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.dradadex.projectx.utils.setVisibleOrGone
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.page.general.BaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.FormCheckUtil
import com.fensavel.pinecone.util.KTActivityNavigator

/**
 * Implements both fragments' interaction listeners, so the favorites and history pages report
 * product taps and back requests here; it also handles bottom-bar clicks and tab selection.
 */
class KTCollectionListActivity :
    BaseActivity(), KTFavoritesListFragment.OnInteractionListener, KTBrowseHistoryFragment.OnInteractionListener,
    View.OnClickListener, TabLayout.OnTabSelectedListener {

    private val tag: String = javaClass.simpleName

    private var aViewModel: KTCollectionPageViewModel? = null

    /**
     * Requested page: "favorite", "subscribedStore" or "history"; a null or empty value leaves the
     * pager on its current page.
     */
    private var mode: String? = null
    private var mTrackingList: Int = 0
    private var mTrackingSource: Int = 0
    /**
     * Read only in onCreate; onNewIntent leaves it unchanged, so the bottom bar's visibility and
     * the toolbar setup keep their first value.
     */
    private var mIsFromBottomNavi: Boolean = false
    private var cartItemCountTv: TextView? = null
    private var mBottomNavi: View? = null
    private var mViewPager2: ViewPager2? = null
    private var mFragmentAdapter: KTCollectionPagerAdapter? = null
    private var mTabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_list)
        setTrackingTag(getString(R.string.ga_collection_list))

        // Missing extras fall back to a null mode, zero tracking values and false.
        intent.run {
            this?.let {
                mode = it.getStringExtra("mode")
                mTrackingList = it.getIntExtra("tracking_list", 0)
                mTrackingSource = it.getIntExtra("tracking_source", 0)
                mIsFromBottomNavi = it.getBooleanExtra("from_bottom_navi", false)
            }
        }
        // Scoped to this activity, so the view model and its cart count survive configuration
        // changes.
        aViewModel = ViewModelProvider(this)[KTCollectionPageViewModel::class.java]

        // setupView must run first because updateViews uses the pager and tab layout that
        // setupView finds.
        setupView()
        updateViews()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only mode and the tracking values are refreshed; the existing adapter is kept and just
        // the page and tabs are reselected.
        mode = intent.getStringExtra("mode")
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)

        updateTabViewPager()
    }

    private fun setupView() {
        setToolbar(R.string.title_activity_collection_list, mIsFromBottomNavi)
        updateToolbar()

        val pineCone: PineCone = PineCone.getInstance(this)
        // Marks bottom-bar index 4 as selected in the shared PineCone instance before setBottomBar
        // draws the bar.
        pineCone.setBottomTabSelectedIndexValue(4)
        setBottomBar()

        mViewPager2 = findViewById(R.id.viewpager2)
        mTabLayout = findViewById(R.id.tabLayout)
        mBottomNavi = findViewById(R.id.bottom_bar)

        // The bottom bar shows only when the activity was opened from bottom navigation.
        mBottomNavi?.let {
            it.setVisibleOrGone(mIsFromBottomNavi)
        }

        initActionBar()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                XLog.i(tag, "onBackPressedDispatcher, isTaskRoot=$isTaskRoot")

                // As the task root it has nothing beneath to return to, so home is started in a
                // fresh task instead of just finishing.
                if (isTaskRoot) {
                    XLog.d(tag, "onBackPressedDispatcher, 當前 Activity 是 stack 中的根 Activity")
                    KTActivityNavigator.launchXHomeActivity(
                        this@KTCollectionListActivity,
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                } else {
                    XLog.e(tag, "onBackPressedDispatcher, 當前不是根 Activity，把當下 activity 結束")
                    finish()
                }
            }
        })
    }

    private fun updateViews() {
        // A new adapter is made on each call, and its pages are created through
        // KTCollectionPagerAdapter.createFragment.
        mFragmentAdapter = KTCollectionPagerAdapter(this)
        mViewPager2?.adapter = mFragmentAdapter

        updateTabViewPager()
    }

    private fun updateTabViewPager() {
        // If the tab layout isn't bound yet, setupView binds it (repeating the rest of setup as
        // well) before it is used below.
        if (mTabLayout == null) {
            setupView()
        }
        // 移除 onTabSelected
        mTabLayout.removeOnTabSelectedListener(this)
        mTabLayout.setVisibleOrGone(true)

        // 沒有指定 mode 時不切換分頁
        mViewPager2?.takeIf { !FormCheckUtil.checkEmptyNull(mode) }?.let {
            with(it) {
                // Example: mode "history" shows page 2, while an unknown non-empty mode such as
                // "abc" falls back to page 0.
                when (mode) {
                    "favorite" -> {
                        setCurrentItem(0)
                    }

                    "subscribedStore" -> {
                        setCurrentItem(1)
                    }

                    "history" -> {
                        setCurrentItem(2)
                    }

                    else -> {
                        setCurrentItem(0)
                    }
                }
            }
        }

        mViewPager2?.let {
            // The previous mediator is detached before a new one is attached to the same tab
            // layout and pager, so only one keeps them in sync.
            mTabLayoutMediator?.detach()
            mTabLayoutMediator = TabLayoutMediator(mTabLayout, it) { tab, position ->
                tab.text = when (position) {
                    1 -> {
                        getString(R.string.label_subscribed_store_list)
                    }

                    2 -> {
                        getString(R.string.label_history_list)
                    }

                    else -> {
                        getString(R.string.label_favorite_list)
                    }
                }
            }.also { mediator -> mediator.attach() }
        }
        // Re-added only after the page and tabs are set, so the removal above keeps these
        // programmatic changes from firing onTabSelected and logging tab-click events.
        mTabLayout.addOnTabSelectedListener(this)
    }

    // 在 Toolbar 放置購物車 icon
    private fun initActionBar() {
        cartItemCountTv = findViewById(R.id.cartItemAmountTxt)

        findViewById<ConstraintLayout>(R.id.iconCartLayout).run {
            setVisibleOrGone(true)

            //監聽數量，
            aViewModel?.cartItemsCount?.observe(this@KTCollectionListActivity) {
                // A null count info leaves the badge untouched; a validItemsCount of 3 shows "3",
                // and 0 or less hides the badge.
                it?.run {
                    cartItemCountTv?.run {
                        if (validItemsCount > 0) {
                            setVisibleOrGone(true)
                            text = validItemsCount.toString()
                        } else {
                            setVisibleOrGone(false)
                        }
                    }
                }
            }

            //點選進入購物車
            setOnClickListener {
                DeeplinkHandler.openCartPage(this@KTCollectionListActivity, null, 600, "")
            }

            // 取得商品數量
            aViewModel?.getItemsCount()
        }
    }

    override fun onResume() {
        // Refetching here lets the badge reflect cart changes made while another page was in
        // front; on first start this runs after the fetch in initActionBar.
        super.onResume()

        /**
         * 取得購物車商品項目，購物車商品數變更
         */
        aViewModel?.getItemsCount()
    }

    override fun finish() {
        super.finish()
        // Set right after finishing, so leaving this page uses the fade animations.
        overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onBack(url: String?) {
        // url is ignored, and the flags make home the only activity in a new task.
        KTActivityNavigator.launchXHomeActivity(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    override fun onClickProduct(position: Int, productId: String?, ref: String?) {
        var newRef: String? = ref
        if (!FormCheckUtil.checkEmptyNull(ref)) {
            // Appends the 1-based position, so ref "list" at position 2 becomes "list3"; a ref
            // that checkEmptyNull flags is passed on unchanged.
            newRef = ref + (position + 1)
        }

        KTActivityNavigator.launchXProjItemActivity(this, productId, newRef, false)
    }

    override fun onClick(view: View) {
        XLog.d(tag, "onClick: ")
        // Bottom-bar buttons are told apart by their tag text, compared as literal strings like
        // "R.id.homeBtn"; a null, empty or unmatched tag does nothing.
        val clickedViewTag = view.tag ?: return

        val clickedTag = clickedViewTag.toString()
        XLog.d(tag, "onClick: clickedViewTag=$clickedTag")
        if (clickedTag.isEmpty()) {
            return
        }

        when (clickedTag) {
            "R.id.homeBtn" -> launchHomeWithTracking()
            "R.id.categoryBtn" -> launchCategoryPageWithTracking()
            "R.id.hotBtn" -> {
                FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_discount_click")
                AnalyticsControl.logEvent(
                    getString(R.string.ga_home_page),
                    getString(R.string.ga_click),
                    getString(R.string.ga_click_hot_deal_bottom)
                )
                KTActivityNavigator.launchAdvertActivity(
                    this,
                    Constant.TAG_DISCOUNT_LINK,
                    "",
                    null,
                    true,
                    2,
                    3,
                    5,
                    null
                )
            }
            "R.id.myBtn" -> launchMyAccountPageFromBottomNaviWithTracking()
        }
    }

    private fun launchHomeWithTracking() {
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_home_click")
        AnalyticsControl.logEvent(
            getString(R.string.ga_home_page),
            getString(R.string.ga_click),
            getString(R.string.ga_click_home_bottom)
        )
        KTActivityNavigator.launchXHomeActivity(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    private fun launchCategoryPageWithTracking() {
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_category_click")
        AnalyticsControl.logEvent(
            getString(R.string.ga_home_page),
            getString(R.string.ga_click),
            getString(R.string.ga_click_category_bottom)
        )
        KTActivityNavigator.launchCategoryActivity(this, 0, null, true)
    }

    private fun launchMyAccountPageFromBottomNaviWithTracking() {
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_my_click")
        AnalyticsControl.logEvent(
            getString(R.string.ga_home_page),
            getString(R.string.ga_click),
            getString(R.string.ga_click_my_settings_bottom)
        )
        KTActivityNavigator.launchMyAccountActivity(this, null, 4, 6, true)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        mViewPager2?.run {
            val position = tab.position
            // Position 0 logs one label and both other positions share the second, so
            // subscribed-store and history taps log the same event.
            val fbLabel: String = if (position == 0){
                "history_tab_collection_click"
            }else{
                "collection_tab_history_click"
            }
            // 紀錄 FB event
            FirebaseAnalyticsManager.getInstance().logEvent(fbLabel)

            // 切換到按下的 tab
            setCurrentItem(position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
