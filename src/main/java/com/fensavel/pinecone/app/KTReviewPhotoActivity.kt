/*
 * Full-screen, horizontally paged viewer for a product's review photos, with the review's author,
 * rating, comment and a like toggle shown over each photo. Pages of images arrive from the view
 * model's LiveData and are appended to mImageList, which the adapter copies. The list stays hidden
 * until the image whose large URL matches the launch URL is found and scrolled to. After that, the
 * scroll listener tracks the current index, refreshes the overlay and requests further pages near
 * the end. Likes are stored per user and review in Realm, which is opened in onCreate and closed
 * in onDestroy; a like tapped while logged out is held until the login observer reports a change.
 */
package com.fensavel.pinecone.app

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.model.KTReviewPhotoViewModel
import com.fensavel.pinecone.model.ReviewImages
import com.fensavel.pinecone.model.ReviewLikes
import com.fensavel.pinecone.util.BuildUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.view.ExpandableLayout
import com.fensavel.pinecone.view.GlidePhotoView
import io.realm.Realm
import io.realm.exceptions.RealmMigrationNeededException
import kotlinx.android.synthetic.main.activity_ktreview_photo.*
import kotlinx.android.synthetic.main.item_photo_viewpager.view.*

class KTReviewPhotoActivity : AppCompatActivity(), GlidePhotoView.OnClickListener, GlidePhotoView.OnLongPressListener, GlidePhotoView.PhotoZoomListener {

    private var mRealm: Realm? = null
    private var mIsHideInfo = false
    // Created on first access, so it is bound to this activity's ViewModelStore from the first
    // observer set up in setupViewModel.
    private val viewModel : KTReviewPhotoViewModel by lazy {
        ViewModelProviders.of(this).get(KTReviewPhotoViewModel::class.java)
    }
    // The activity itself is passed as both the zoom listener and the tap listener, so each photo
    // page routes onZoom and onClick back here.
    private val adapter : PhotoAdapter by lazy {
        PhotoAdapter(this, this)
    }
    private var mIsAdultEnable = false
    private var mIsFromProduct = true
    private var mProductId: String = ""
    private var mImageUrl: String = ""
    private var mType: String = "all"
    private var mVolume: String = ""
    // Last page requested so far; loadMore increments it before each further request.
    private var mCurrentPage : Int = 1
    private var mTargetPage : Int = 1
    // -1 means the view model has not yet reported a page count, and loadMore does nothing until
    // it does.
    private var mMaxPage : Int = -1
    // Becomes true once the launch image is found in mImageList; until then updateAdapter keeps
    // the list invisible.
    private var mIsFirstLaunchSet = false
    // Makes onStart issue its initial requests once per activity instance, even when the activity
    // is stopped and started again.
    private var mIsImagesRequested = false
    // Index into mImageList of the photo on screen, used by the indicator, the overlay and the
    // like button.
    private var mPosition: Int = 1 // item position
    private var mReviewId : Long = -1
    // Review whose like is waiting for login to finish; -1 means none is pending.
    private var mLikeReviewId : Long = -1
    private var mIsLogin = false
    private var mProductIsAdult: Boolean = false
    // Empty when the total is unknown or zero, in which case updateIndicator leaves the indicator
    // text unchanged.
    private var mTotalItems : String = ""

    // Accumulates every page received; the adapter holds its own copy, refreshed by setData.
    private var mImageList = ArrayList<ReviewImages>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktreview_photo)
        mIsAdultEnable = PineCone.getInstance(applicationContext).adultEnable
        mProductIsAdult = intent.getBooleanExtra("product_is_adult", false)
        mIsFromProduct = intent.getBooleanExtra("products", true)
        mProductId = intent.getStringExtra("product_id") ?: ""
        mImageUrl = intent.getStringExtra("image_url") ?: ""
        mType = intent.getStringExtra("type") ?: "all"
        mVolume = intent.getStringExtra("volume") ?: ""
        mTargetPage = intent.getIntExtra("page", 1)
        mIsLogin = PineCone.getInstance(applicationContext).userLogin
        // Opened before the views and observers are set up, so like lookups from updateReviewInfo
        // find an instance.
        openRealm()
        setupView()
        setupViewModel()
    }

    private fun setupView() {
        closeBtn.setOnClickListener {
            finish()
        }
        // Stays hidden until updateAdapter has scrolled to the launch image, so the first page is
        // not shown at index 0.
        recyclerView.visibility = View.INVISIBLE
        recyclerView.layoutManager = CustomLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.isFocusable = false
        recyclerView.adapter = adapter
        // Snaps each swipe to a single full-width page, giving the list pager behaviour.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        comment_layout.setOnExpandListener(object : ExpandableLayout.OnExpandListener {
            override fun onExpand(handle: View, content: View) {
                if(handle is ImageView) {
                    handle.setImageResource(R.drawable.ic_arrow_down_32dp)
                    AnalyticsControl.logEvent(getString(R.string.ga_review_photo), getString(R.string.ga_review_expand), getString(R.string.ga_review_expand))
                }
            }
            override fun onCollapse(handle: View, content: View) {
                if(handle is ImageView) {
                    handle.setImageResource(R.drawable.ic_arrow_up_32dp)
                    AnalyticsControl.logEvent(getString(R.string.ga_review_photo), getString(R.string.ga_review_collapse), getString(R.string.ga_review_collapse))
                }
            }
        })
        like_layout.setOnClickListener {
            clickLike()
        }
        recyclerView.addOnScrollListener(mScrollListener)
    }

    private fun setupViewModel() {
        viewModel.getImagesList().observe(this, Observer {
            updateAdapter(ArrayList(it))
        })

        viewModel.getMaxPage().observe(this, Observer {
            mMaxPage = it
        })

        viewModel.getTotalItems().observe(this, Observer {
            // A total of 0 becomes "", which stops updateIndicator from writing "n/0".
            mTotalItems = if (it == 0) "" else it.toString()
            updateIndicator()
        })

        // The observer also fires with the current value on first delivery; it acts only when the
        // value differs from mIsLogin. After a login, a pending like from clickLike is written as
        // liked and cleared, and the overlay is refreshed.
        viewModel.getIsLogin(getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE)).observe(this, Observer {
            if (mIsLogin != it){
                mIsLogin = it
                if (mLikeReviewId != -1L) {
                    updateLikeReviewToDB(mLikeReviewId, true)
                    mLikeReviewId = -1L
                }
                updateReviewInfo()
            }
        })
    }

    private fun clickLike(){
        // Guards against an empty list or an index that is not loaded yet.
        if (mPosition !in mImageList.indices) return
        val item = mImageList[mPosition]
        if (mIsLogin) {
            // The like layout's start state means unliked, so a tap from there likes and a tap
            // from the end state unlikes. The count is refreshed and then the new state is
            // persisted.
            if (like_layout.currentState == R.id.spinnerIconStart) {
                AnalyticsControl.logEvent(getString(R.string.ga_review_photo), getString(R.string.ga_click_like), getString(R.string.ga_click_like))
                item.is_like = true
                like_layout.transitionToEnd()
            } else {
                item.is_like = false
                like_layout.transitionToStart()
            }
            updateReviewCount()
            updateLikeReviewToDB(item.review_id, item.is_like)
        } else {
            // Logged out: the review id is kept so the login observer can apply the like once the
            // login activity reports success.
            mLikeReviewId = item.review_id
            IntentUtil.launchLoginActivity(this)
        }
    }

    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only a settled scroll is handled, so intermediate scroll states during a swipe do no
            // work.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val completeVisiblePosition = (recyclerView.layoutManager as CustomLayoutManager).findFirstCompletelyVisibleItemPosition()
                val partialPosition = (recyclerView.layoutManager as CustomLayoutManager).findFirstVisibleItemPosition()
                val adapterItemCount = (recyclerView.layoutManager as CustomLayoutManager).itemCount
                // When no item is fully visible the first value is -1, so the partially visible
                // item is used instead; e.g. -1 and 6 give position 6.
                mPosition = if (completeVisiblePosition <= 0) partialPosition else completeVisiblePosition
                updateIndicator()
                updateReviewInfo()
                AnalyticsControl.logEvent(getString(R.string.ga_review_photo), getString(R.string.ga_view), if (mIsFromProduct) getString(R.string.ga_product_info) else getString(R.string.ga_review_product))
                // Prefetches ahead of the end; with 20 items loaded, reaching position 10 triggers
                // loadMore.
                if (mPosition + 10 >= adapterItemCount) {
                    loadMore()
                }
            }
        }
    }

    // Inserts a ReviewLikes row for this user and review when liking and none exists, and deletes
    // every matching row when unliking. Repeated likes therefore do not create duplicates. Calls
    // with review id -1 or a closed Realm are skipped, and exceptions are swallowed. A user id of
    // "" is stored as given.
    private fun updateLikeReviewToDB(reviewId : Long, isLike : Boolean) {
        if (!isRealmValid()) return
        val userId = getUserID()

        if (reviewId != (-1L)) {
            try {
                mRealm?.let {
                    val reviewLike = it.where(ReviewLikes::class.java).equalTo("userId", userId)
                        .and().equalTo("reviewId", reviewId).findAll()

                    if (reviewLike.isEmpty()) {
                        if (isLike) {
                            it.executeTransaction {
                                val reviewsLikes = ReviewLikes().apply {
                                    this.reviewId = reviewId
                                    this.userId = userId
                                }
                                it.copyToRealm(reviewsLikes)
                            }
                        }
                    } else {
                        if (!isLike && reviewLike.size > 0) {
                            it.executeTransaction {
                                reviewLike.deleteAllFromRealm()
                            }
                        }
                    }
                }
            } catch (e: Exception){ }
        }
    }

    // Reports a like only for a logged-in user with at least one matching row; any query failure
    // yields false.
    private fun checkReviewIsLikeFromDB(reviewId: Long) : Boolean {
        if (!mIsLogin) return false
        val userId = getUserID()

        try {
            mRealm?.let {
                val reviewLike = it.where(ReviewLikes::class.java).equalTo("userId", userId)
                    .and().equalTo("reviewId", reviewId).findAll()
                if (!reviewLike.isEmpty()) return true
            }
        } catch (e: Exception){ }
        return false
    }

    private fun loadMore(){
        // E.g. current 3 and max 5 requests page 4; at 5 of 5, or while the max is still -1,
        // nothing is requested.
        if (mCurrentPage < mMaxPage && mMaxPage != -1) {
            mCurrentPage++
            viewModel.loadImageList(mProductId, mCurrentPage, mType, mVolume)
        }
    }

    private fun updateAdapter(reviewImages: ArrayList<ReviewImages>){
        if (!mIsFirstLaunchSet) {
            recyclerView.visibility = View.INVISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
        }
        // Each emission is one page, appended to the pages already held; oldSize is read from the
        // adapter before setData replaces its contents.
        mImageList.addAll(reviewImages)
        val oldSize = adapter.itemCount
        val newSize = mImageList.size
        adapter.setData(mImageList)
        if (newSize > oldSize) {
            adapter.notifyItemRangeInserted(oldSize, newSize - 1)
        }
        if (!mIsFirstLaunchSet) {
            // Searches the whole accumulated list for the launch URL without stopping at the first
            // hit, so with duplicate URLs the last match sets the position. If this page has no
            // match, the list stays hidden.
            for ((index, item) in mImageList.withIndex()) {
                if (item.image_large == mImageUrl) {
                    mPosition = index
                    mIsFirstLaunchSet = true
                    updateIndicator()
                    updateReviewInfo()
                    try {
                        // The listener is detached around the jump, so the programmatic scroll
                        // cannot reach it. The jump is posted so it runs after the new items have
                        // been laid out.
                        recyclerView.removeOnScrollListener(mScrollListener)
                        recyclerView.post {
                            recyclerView.scrollToPosition(mPosition)
                            recyclerView.visibility = View.VISIBLE
                            AnalyticsControl.logEvent(getString(R.string.ga_review_photo), getString(R.string.ga_view), if (mIsFromProduct) getString(R.string.ga_product_info) else getString(R.string.ga_review_product))
                            recyclerView.addOnScrollListener(mScrollListener)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun updateIndicator(){
        // The indicator is one-based: index 4 of 37 items shows "5/37".
        val position = mPosition + 1
        if (mTotalItems.isNotEmpty()) {
            val text = "$position/$mTotalItems"
            photoCountIndicator.text = text
        }
    }

    private fun updateReviewInfo(){
        val item = mImageList[mPosition]
        // Skips the refresh when the review on screen is the one recorded in mReviewId.
        if (mReviewId == item.review_id) return
        // The avatar load is skipped once the activity is finishing or destroyed.
        if (!isDestroy()) ResUtil.loadAvatar(avatar, mProductIsAdult, item.id, "", item.user_img)
        username_tv.text = item.username
        ratingBar.rating = item.rating.toFloat()
        expandableText.text = item.comment.trim()
        // The like state is re-read from Realm on each refresh, overwriting whatever the item
        // held.
        item.is_like = checkReviewIsLikeFromDB(item.review_id)

        // While the overlay is hidden by a tap, the text is still updated, but visibility and like
        // state are left for onClick to restore.
        if (!mIsHideInfo) {
            info_layout.visibility = View.VISIBLE
            if (item.comment.isNotEmpty()) {
                comment_layout.visibility = View.VISIBLE
                comment_layout.requestLayout()
            } else {
                comment_layout.visibility = View.GONE
            }
            if (item.is_like && mIsLogin) {
                like_layout.transitionToEnd()
            } else {
                like_layout.transitionToStart()
            }
            updateReviewCount()
        }
    }

    private fun updateReviewCount(){
        val item = mImageList[mPosition]
        val isLike = item.is_like
        // A local like adds one to the stored count. For example, 99 with a like gives 100, shown
        // as "99+"; 0 without a like shows the like label instead of a number.
        val totalLikes = if (isLike) item.likes_count + 1 else item.likes_count
        val likes = when {
            totalLikes > 99 -> "99+"
            totalLikes > 0 -> "$totalLikes"
            else -> getString(R.string.label_like)
        }
        like_count.text = likes
    }

    override fun onStart() {
        super.onStart()
        if (mIsImagesRequested) return
        mIsImagesRequested = true
        viewModel.loadTotalItems(mProductId, mType, mVolume)
        // Requests everything from page mCurrentPage up to the launch page. mCurrentPage is then
        // moved to that page, so with a "page" extra of 3 the next loadMore requests page 4.
        viewModel.loadImageList(mProductId, mType, mVolume, mCurrentPage, mTargetPage)
        mCurrentPage = mTargetPage
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.logAdWordEvent(applicationContext, "other", "", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        closeRealm()
    }

    override fun onLongPress() {
    }

    // Tapping a photo toggles all overlay controls. When showing them again, updateReviewInfo
    // re-applies the per-review comment visibility and like state that the blanket VISIBLE calls
    // set aside.
    override fun onClick() {
        if (mIsHideInfo) {
            info_layout.visibility = View.VISIBLE
            comment_layout.visibility = View.VISIBLE
            photoCountIndicator.visibility = View.VISIBLE
            closeBtn.visibility = View.VISIBLE
            mIsHideInfo = false
            updateReviewInfo()
        } else {
            info_layout.visibility = View.GONE
            comment_layout.visibility = View.GONE
            photoCountIndicator.visibility = View.GONE
            closeBtn.visibility = View.GONE
            mIsHideInfo = true
        }
    }

    // Paging is disabled while a photo is zoomed, so panning the zoomed image does not swipe to
    // the next page.
    override fun onZoom(isZoom: Boolean) {
        (recyclerView.layoutManager as? CustomLayoutManager)?.setScrollEnabled(!isZoom)
    }

    private fun openRealm() {
        // If the default instance fails to open, for a pending migration or any other exception,
        // the app's configured Realm is opened instead.
        mRealm = try {
            Realm.getDefaultInstance()
        } catch (ex: RealmMigrationNeededException) {
            Realm.getInstance(Constant.getDefaultRealmConfig())
        } catch (ex: Exception) {
            Realm.getInstance(Constant.getDefaultRealmConfig())
        }
        mRealm?.setAutoRefresh(true)
    }

    private fun closeRealm() {
        mRealm?.let { if (!it.isClosed) it.close() }
    }

    private fun isRealmValid() : Boolean {
        val realm = mRealm
        return (realm != null && !realm.isClosed)
    }

    // Returns "" when there is no user info or when the lookup or the non-null assertion throws.
    private fun getUserID(): String {
        try {
            val userInfo = ResUtil.getUserInfoViaToken(applicationContext)
            userInfo?.let {
                return it.userId!!
            }
        } catch (e: Exception) {}
        return ""
    }

    private fun isDestroy(): Boolean {
        // isDestroyed is checked only when BuildUtil.isJellyBeanMR1() reports true; otherwise only
        // isFinishing counts.
        return if (isFinishing) true else BuildUtil.isJellyBeanMR1() && isDestroyed
    }

    // Horizontal scrolling can be switched off from outside, which onZoom uses while a photo is
    // zoomed.
    class CustomLayoutManager : LinearLayoutManager {

        constructor(context: Context) : super(context)
        constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
        override fun canScrollHorizontally(): Boolean {
            // Scrolls only when both the flag and LinearLayoutManager allow it.
            return !(!isScrollEnabled || !super.canScrollHorizontally())
        }
        private var isScrollEnabled = true
        fun setScrollEnabled(flag: Boolean) {
            isScrollEnabled = flag
        }
        constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    }

    // Inner class, so binding reads the activity's adult flags directly.
    inner class PhotoAdapter(private val mListener: GlidePhotoView.PhotoZoomListener,
                             private val mClickListener: GlidePhotoView.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val mPhotoList = ArrayList<ReviewImages>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_viewpager, parent, false)
            return ViewHolder(view)
        }

        /**
         * URLs ending in ".gif" or ".GIF" are shown in the WebView, so animation plays. Any other
         * URL, including mixed-case ".Gif", goes to the zoomable photo view with the activity's
         * tap and zoom listeners. Whichever view is unused is hidden, since holders are recycled
         * between both kinds.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ViewHolder
            holder.mUrl = mPhotoList[position].image_large
            if (!holder.mUrl!!.endsWith(".gif") && !holder.mUrl!!.endsWith(".GIF")) {
                ResUtil.loadDetailProductPhoto(holder.mView.imageView, holder.mUrl, mProductIsAdult, mIsAdultEnable)
                holder.mView.imageView.setOnClickListener(mClickListener)
                holder.mView.imageView.setOnPhotoZoomListener(mListener)
                holder.mView.webImageView.visibility = View.GONE
                holder.mView.imageView.visibility = View.VISIBLE
            } else {
                holder.mUrl?.let {
                    holder.mView.webImageView.loadUrl(it)
                }
                holder.mView.webImageView.visibility = View.VISIBLE
                holder.mView.imageView.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            return mPhotoList.size
        }

        /**
         * Replaces the held list with a copy of the items and refreshes every row.
         */
        fun setData(items: ArrayList<ReviewImages>) {
            mPhotoList.clear()
            mPhotoList.addAll(items)
            notifyDataSetChanged()
        }

        /**
         * The WebView is configured once per holder here rather than on each bind.
         */
        inner class ViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

            var mUrl: String? = null

            init {
                mView.webImageView.settings.javaScriptEnabled = true
                // Overview mode with a wide viewport scales the loaded image to fit the page
                // width; a transparent background lets the activity show behind it.
                mView.webImageView.settings.loadWithOverviewMode = true
                mView.webImageView.settings.useWideViewPort = true
                mView.webImageView.isVerticalScrollBarEnabled = false
                mView.webImageView.isHorizontalScrollBarEnabled = false
                mView.webImageView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
                mView.webImageView.isScrollbarFadingEnabled = true
                mView.webImageView.setBackgroundColor(Color.TRANSPARENT)

                // Software rendering is used only when BuildUtil.isKitKat() is false and
                // BuildUtil.isWebViewHardwareAcceleratedCrash() is true.
                if (!BuildUtil.isKitKat() && BuildUtil.isWebViewHardwareAcceleratedCrash()) {
                    mView.webImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                }

                // Setting a WebViewClient makes link navigation load inside this WebView instead
                // of handing the URL to another app.
                mView.webImageView.webViewClient = object : WebViewClient() {}
                mView.webImageView.webChromeClient = object : WebChromeClient() {}
            }
        }
    }
}
