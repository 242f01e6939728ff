/*
 * Shows a two-column grid of products for a search keyword passed in the launching intent, loaded
 * through KTSearchHotListViewModel and drawn by SearchHCPListAdapter. onCreate reads the extras,
 * opens the Realm, builds the views, subscribes to the view model's LiveData and requests page 1.
 * Each emitted product list is appended to mProductsList, and that whole list is handed to the
 * adapter. Pull-to-refresh clears the list before requesting page 1 again. The app bar offset
 * listener and the grid scroll listener share isRVScroll and isAppBarScroll, which decide whether
 * refresh is enabled and whether the move-to-top button shows.
 */
package com.fensavel.pinecone.app

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aspsine.irecyclerview.IRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.SearchHCPListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.model.KTSearchHotListViewModel
import com.fensavel.pinecone.model.ProductList
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import kotlinx.android.synthetic.main.activity_ktsearch_hot.*

class KTSearchHotActivity : KTBaseActivity(),
    SearchHCPListAdapter.OnAdapterInteractionListener,
    SwipeRefreshLayout.OnRefreshListener {

    private var mKeyword: String = ""
    private var mTarget: String? = ""
    private var mRef: String = ""
    private var mProductsList: ArrayList<ProductList>? = ArrayList()
    // Read from the "tracking_list" extra; the values 1 and 2 make onBackPressed open the product
    // list before finishing.
    private var mTrackingList = 0
    private var mTrackingSource = 0
    private var mEnableGif = true
    private var mImageCache: MutableSet<String>? = HashSet()
    private var mAdapter: SearchHCPListAdapter? = null
    // This flag and isAppBarScroll must both be false before refresh can be enabled or moveTop
    // hidden.
    private var isRVScroll: Boolean = false
    private var isAppBarScroll: Boolean = false
    private var mIsAdult = false

    // Lazy, so the provider is first queried in setupViewModel, after the activity exists.
    private val viewModel: KTSearchHotListViewModel by lazy {
        ViewModelProviders.of(this).get(KTSearchHotListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktsearch_hot)

        mKeyword = intent.getStringExtra("key_word") ?: ""
        // Commas become spaces, so "a,b" is shown in the toolbar and sent to the view model as "a
        // b".
        mKeyword = mKeyword.replace(",".toRegex(), " ")
        mTarget = intent.getStringExtra("target")
        mRef = intent.getStringExtra("dejavu_ref") ?: ""
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)

        val pineCone = PineCone.getInstance(applicationContext)
        // This is only the starting value; the preference observer in setupViewModel may replace
        // it.
        mIsAdult = pineCone.adultEnable

        // This must run before any favorite toggle, since onClickFav writes through mRealm.
        openRealm()

        setupView()
        setupViewModel()

        viewModel.loadProductList(mKeyword, 1)
    }

    override fun onPause() {
        super.onPause()
        // Once the activity pauses, mRef is cleared and does not get reloaded from the intent.
        mRef = ""
    }

    override fun onBackPressed() {
        // Return to the product list when opened from a tracked entry or as the task root
        if (mTrackingList == 1
            || mTrackingList == 2
            || isTaskRoot
        ) {
            IntentUtil.launchProductListActivity(this)
        }
        finish()
    }

    override fun finish() {
        super.finish()

        // Runs on every finish, including the one from onBackPressed, so each exit uses the fade
        // animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }


    override fun onDestroy() {

        super.onDestroy()

        closeRealm()

        // The adapter is detached and emptied before the list it was given is cleared below.
        recyclerView?.adapter = null
        mAdapter?.setItems(null)
        mAdapter = null

        mProductsList?.forEach {

            mImageCache?.add(it.image)
        }
        mProductsList?.clear()
        mProductsList = null
        mImageCache?.clear()
        mImageCache = null
        // Removes this activity as the refresh listener, so the layout no longer holds a reference
        // to it.
        swipe_layout!!.setOnRefreshListener(null)
    }

    override fun onClickMore() {

    }

    override fun onClickHotSearchProduct(position: Int, productId: String) {

        // Label for the detail screen, using a 1-based position: tapping position 0 gives
        // "a_search_listdefault_1".
        val GB = "a_search_listdefault_" + position.plus(1).toString()

        val category = getString(R.string.ga_search)
        val action = getString(R.string.ga_click_more_high_commission_product)


        AnalyticsControl.logEvent(
            category,
            action,
            productId
        )

        var pl: ProductList? = null
        // getOrNull means an out-of-range position, or a list already dropped, skips impression
        // logging, but the detail screen still opens.
        mProductsList?.let {
            pl = it.getOrNull(position)
        }

        pl?.let {

            AnalyticsControl.clickImpression(
                getString(R.string.ga_search_result),
                it,
                position.plus(1),
                mKeyword,
                "Search Results \u9ad8\u6bdb\u5229",
                "Search Results \u9ad8\u6bdb\u5229"
            )
        }

        IntentUtil.launchProductDetailActivity(
            this,
            productId,
            GB,
            false,
            0,
            0
        )
    }

    override fun onClickFav(pl: ProductList?, isCheck: Boolean) {
        // A null product is ignored, so neither Realm nor a toast is touched.
        if (pl == null) return

        if (isCheck) {
            addCollectToDB(this, mRealm, pl)

            // The toast is shown only while the activity is alive, because the database write can
            // finish around teardown.
            if (!isDestroy()) {
                ToastUtil.showSuccessToast(this, R.string.label_add_to_favorite)
            }
        } else {
            removeCollectFromDB(this, mRealm, pl.display_id)

            if (!isDestroy()) {
                ToastUtil.showSuccessToast(this, R.string.label_remove_from_favorite)
            }
        }
    }

    override fun onRefresh() {
        updateRefreshState(true)

        // Clearing first makes the observer's addAll start from empty, so the refreshed page
        // replaces the old items instead of being appended.
        mProductsList?.clear()

        viewModel.loadProductList(mKeyword, 1)
    }

    private fun setupView() {
        setToolbar(mKeyword)
        updateToolbar()

        val params = appbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // A new behavior whose canDrag always returns true lets the user drag the app bar itself,
        // not only via the list.
        val behavior = AppBarLayout.Behavior()
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
        params.behavior = behavior
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            if (verticalOffset >= 0) {
                isAppBarScroll = false
                hideMoveTop()
                enablePullDownRefresh(true)
            } else {
                isAppBarScroll = true
                enablePullDownRefresh(false)

            }


        })

        hot_search_keyword.text = ResUtil.replaceKeywordOver10Char(mKeyword)

        swipe_layout.setOnRefreshListener(this)
        swipe_layout.setColorSchemeResources(R.color.colorPrimary)

        moveTop.visibility = View.INVISIBLE
        moveTop.setOnClickListener {
            scrollToTop()
            moveTop.visibility = View.INVISIBLE
        }


        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.isFocusable = false
        mAdapter = SearchHCPListAdapter(this, this, mEnableGif, true).apply {

            setIsAdult(mIsAdult)
        }
        recyclerView.setIAdapter(mAdapter)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This returns -1 when no item is fully visible, which falls into the else
                    // branch and shows moveTop.
                    val i =
                        (recyclerView.layoutManager as GridLayoutManager?)!!.findFirstCompletelyVisibleItemPosition()
                    if (i == 0) {
                        isRVScroll = false
                        enablePullDownRefresh(true)
                        hideMoveTop()
                    } else {
                        isRVScroll = true
                        enablePullDownRefresh(false)
                        moveTop.visibility = View.VISIBLE
                    }
                } else {
                    // While dragging or settling, refresh is disabled, but moveTop keeps its
                    // current visibility until scrolling stops.
                    isRVScroll = true
                    enablePullDownRefresh(false)

                }
            }
        })
    }

    private fun setupViewModel() {

        // The adult flag is read from the app's private preferences, and the adapter is updated
        // whenever it changes.
        viewModel.getIsUserAdult(getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE))
            .observe(this, Observer<Boolean> { enable ->

                mIsAdult = enable
                mAdapter?.setIsAdult(enable)
            })

        // The view model ends the spinner started by onRefresh by emitting false here.
        viewModel.getIsRefresh().observe(this, Observer<Boolean> { isRefresh ->

            updateRefreshState(isRefresh)
        })

        viewModel.isLoading().observe(this, Observer<Boolean> { isLoading ->

            loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        })

        viewModel.getProductList().observe(this, Observer<List<ProductList>> { list ->

            mProductsList?.addAll(list)
            // The same accumulated instance is passed each time, so the adapter always receives
            // all items collected so far.
            mAdapter?.setItems(mProductsList)
        })
    }

    private fun hideMoveTop() {

        // moveTop stays visible if either the grid or the app bar is still away from its top.
        if (!isRVScroll && !isAppBarScroll) {

            moveTop.visibility = View.INVISIBLE
        }
    }

    private fun scrollToTop() {
        // post defers each call until after pending layout passes, so expanding and scrolling act
        // on laid-out views.
        appbarLayout.post {
            appbarLayout.setExpanded(true, true)
        }

        recyclerView.post {
            recyclerView.scrollToPosition(0)
        }

    }

    private fun updateRefreshState(isRefresh: Boolean) {

        swipe_layout.isRefreshing = isRefresh
        // Any change in refresh state also hides moveTop, even while the grid is scrolled.
        moveTop.visibility = View.INVISIBLE

    }

    private fun enablePullDownRefresh(isEnable: Boolean) {

        // For example, a call with true while the app bar is collapsed still leaves refresh
        // disabled.
        swipe_layout.isEnabled = !isRVScroll && !isAppBarScroll && isEnable
    }

}
