/*
 * Shows a paged list of user messages of one type, taken from the intent. A view model's LiveData
 * streams drive the list, the loading overlay, the refresh indicator and the last page number. The
 * login observer starts the first load of page 1, or opens the login screen when the user is not
 * logged in. Scrolling to the end advances the page and requests it after a 300 ms timer, while
 * pull-to-refresh clears the list and reloads page 1. Tapping an item marks it read and opens its
 * link, and leaving the screen sends a read request for the whole type.
 */
package com.fensavel.pinecone.page.message

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.databinding.ActivityKtmessageListBinding
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.model.UserMessageList
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.PconePersistentDbRepository
import com.fensavel.pinecone.view.KTWrapLinearLayoutManager
import com.fensavel.pinecone.viewmodel.KTMessageListViewModel

class KTMessageListActivity : KTBaseActivity(),
        OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        MessageListAdapter.OnAdapterInteractionListener {

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(KTMessageListViewModel::class.java)
    }

    private lateinit var binding: ActivityKtmessageListBinding

    /**
     * This default is always overwritten in onCreate, so a missing extra becomes "". That leaves
     * the toolbar title unset in setupViews and mRef empty.
     */
    private var mType = "system" //系統通知
    private var mCurrentPage = 1
    /**
     * -1 means the max page is not yet known, and onLoadMore then shows the no-more footer instead
     * of loading.
     */
    private var mMaxPage = -1

    private var mIsLogin = false
    /**
     * Set when the login screen is launched, so a second not-logged-in result closes this screen
     * instead of opening login again.
     */
    private var mIsRunLoginProcess = false

    private var mAdapter: MessageListAdapter? = null
    /**
     * Holds every page loaded so far, and this same list is handed to the adapter on each update.
     */
    private var mMessageList: ArrayList<UserMessageList>? = null
    private var mRecyclerViewFooterLoading: View? = null
    private var mNoMoreFooter: View? = null
    /**
     * Non-null means a page load is pending, and onFinish clears it.
     */
    private var mLoadMoreTimer: LoadMoreTimer? = null
    private var mTrackingList = -1
    private var mTrackingSource = -1

    private var mRef = ""
    /**
     * Makes the login observer load data only once, so later login emissions after the first load
     * are ignored.
     */
    private var mFirstLoadData = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKtmessageListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mType = intent.getStringExtra("message_type") ?: ""
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)

        setupViews()
        setupViewModel()
    }

    override fun onDestroy() {
        binding.swipeLayout.setOnRefreshListener(null)
        binding.recyclerView.setAdapter(null)
        mLoadMoreTimer?.cancel()
        mLoadMoreTimer = null

        // Runs only if at least one message was loaded, passing the createdAt of the first item
        // along with the type.
        if ((mMessageList?.size ?: 0) > 0) {
            val messageId = mMessageList?.get(0)?.createdAt
            APIRequest.doReadUserMessage(applicationContext, mType, null, messageId, { }, null)
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        overrideOpenActivityTransition(
                R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onLoadMore() {
        // With mMaxPage 3 and mCurrentPage 2, the page goes to 3 and a load is scheduled. At page
        // 3, 3 < 3 fails and the no-more footer shows.
        if (mMaxPage != -1 && mCurrentPage < mMaxPage) {
            mNoMoreFooter?.visibility = View.GONE

            // The page is advanced now unless a load is already pending, and it is read only when
            // the timer fires.
            if (mLoadMoreTimer == null) mCurrentPage++
            binding.recyclerView.loadMoreFooterView.visibility = View.VISIBLE
            // Restarting the timer merges calls that come within 300 ms into one request. The page
            // was advanced only once because the timer was already non-null.
            mLoadMoreTimer?.cancel()
            mLoadMoreTimer = null
            mLoadMoreTimer = LoadMoreTimer(300, 300).apply { start() }
        } else {
            mNoMoreFooter?.visibility = View.VISIBLE
        }
    }

    override fun onRefresh() {
        updateRefreshState(refresh = true)

        // Clears the adapter and the list before the reload, so page 1 is not appended to the old
        // items.
        mAdapter?.setData(null)
        mMessageList?.clear()
        mCurrentPage = 1
        viewModel.loadMessageList(mType, mCurrentPage)
    }

    private fun setupViews() {

        // An unknown type matches no branch and keeps the default toolbar title.
        when (mType) {
            "system" -> {
                setToolbar(R.string.title_activity_message_system_notice)
            }
            "promotion" -> {
                setToolbar(R.string.title_activity_message_campaign)

                mRef = "a_message_promotion"
            }
            "order" -> {
                setToolbar(R.string.title_activity_message_order_status)
            }
        }
        updateToolbar()

        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(R.color.colorPrimary)

        binding.moveTop.visibility = View.INVISIBLE
        binding.moveTop.setOnClickListener {
            scrollToTop()
            binding.moveTop.visibility = View.INVISIBLE
        }

        if (mMessageList == null) {
            mMessageList = ArrayList()
        }
        mMessageList?.clear()

        binding.recyclerView.setLayoutManager(KTWrapLinearLayoutManager(this))
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        binding.recyclerView.setFocusable(false)
        // The adapter gets this activity as its interaction listener, which routes taps to
        // onClick.
        mAdapter = MessageListAdapter(this, mType, (binding.recyclerView) as RecyclerView, this)

        binding.recyclerView.setIAdapter(mAdapter)

        mRecyclerViewFooterLoading = layoutInflater.inflate(R.layout.item_progress, null)
        binding.recyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading)
        // The loading footer stays hidden until onLoadMore shows it, and the message observer
        // hides it again.
        binding.recyclerView.loadMoreFooterView.visibility = View.GONE

        mNoMoreFooter = layoutInflater.inflate(R.layout.item_no_more_messages, null)
        binding.recyclerView.addFooterView(mNoMoreFooter)
        mNoMoreFooter?.visibility = View.GONE
        mAdapter?.setOnLoadMoreListener(this)

        // 實作OnBackpressedCallbank
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // A mTrackingList of 2 returns to the message center. A value of 1, or being the task
            // root, relaunches home on a cleared task. In every case this screen then finishes.
            override fun handleOnBackPressed() {
                if (mTrackingList == 2) {
                    KTActivityNavigator.launchMessageCenterActivity(this@KTMessageListActivity, list = this@KTMessageListActivity.mTrackingList, source = this@KTMessageListActivity.mTrackingSource)
                } else if (mTrackingList == 1 || this@KTMessageListActivity.isTaskRoot) {
                    KTActivityNavigator.launchXHomeActivity(this@KTMessageListActivity, Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                finish()
            }
        })

    }

    private fun setupViewModel() {
        // Because of ?., a null LiveData means no observer is attached and loadDataProcess is
        // never called.
        viewModel.getIsLogin(PconePersistentDbRepository.getSharedPref(applicationContext))?.observe(this@KTMessageListActivity, { isLogin ->
            mIsLogin = isLogin

            if (mFirstLoadData) {
                loadDataProcess()
            }
        })

        viewModel.getIsRefresh().observe(this@KTMessageListActivity, { refresh ->
            updateRefreshState(refresh)
        })

        viewModel.isLoading().observe(this@KTMessageListActivity, { loading ->
            binding.loading.root.visibility = if (loading) View.VISIBLE else View.GONE
        })

        viewModel.getMaxPage().observe(this@KTMessageListActivity, { page ->
            mMaxPage = page
        })

        viewModel.getMessageList().observe(this@KTMessageListActivity, { messages ->
            binding.recyclerView.loadMoreFooterView.visibility = View.GONE
            // An empty page returns early after hiding the footer, leaving the list unchanged.
            if (messages.isEmpty()) {
                return@observe
            }
            mMessageList?.addAll(messages)
            // Read before setData so it reflects the previous data. With 20 old items and 30 now,
            // 10 are inserted at index 20.
            val lastItemIndex = mAdapter?.itemCount ?: 0
            var itemCount = mMessageList?.size ?: 0
            mAdapter?.setData(mMessageList)
            if (itemCount > lastItemIndex) {
                mAdapter?.notifyItemRangeInserted(lastItemIndex, itemCount - lastItemIndex)
            }
            mAdapter?.setLoaded()
        })
    }


    /**
     * If logged in, loads page 1. If login was already attempted, goes back. Otherwise marks the
     * attempt and opens login.
     */
    private fun loadDataProcess() {
        if (mIsLogin) {
            mIsRunLoginProcess = false
            mFirstLoadData = false
            mCurrentPage = 1
            viewModel.loadMessageList(mType, mCurrentPage)
        } else if (mIsRunLoginProcess) {
            // Goes through the dispatcher so the back callback registered in setupViews decides
            // where to navigate.
            onBackPressedDispatcher.onBackPressed()
        } else {
            mIsRunLoginProcess = true
            KTActivityNavigator.launchLoginActivity(this)
        }
    }

    private fun scrollToTop() {
        // Posted so the scroll runs after any pending layout pass.
        binding.recyclerView.post {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    private fun updateRefreshState(refresh: Boolean) {
        binding.swipeLayout.setRefreshing(refresh)
        binding.moveTop.visibility = View.INVISIBLE
    }

    override fun onClick(type: String, link: String?, id: String?, templateId: Int?, position: Int) {

        // Ignores positions past the list. With an empty list the bound is -1, so every
        // non-negative position returns.
        if (position > ((mMessageList?.size ?: 0) - 1)) {
            return
        }

        // Marks the item read locally before the adapter is refreshed below.
        mMessageList?.getOrNull(position)?.isRead = 1

        // Types other than the three listed keep the system category.
        var category = getString(R.string.ga_click_message_list_cat_system)
        when (type) {
            "system" -> {
                category = getString(R.string.ga_click_message_list_cat_system)
            }
            "promotion" -> {
                category = getString(R.string.ga_click_message_list_cat_campaign)
            }
            "order" -> {
                category = getString(R.string.ga_click_message_list_cat_order)
            }
        }

        // Log click message item to GA
        if (templateId != null) {
            AnalyticsControl.logEvent(getString(R.string.ga_tracking_message_center), getString(R.string.ga_click), category, templateId.toLong())
        }

        // Marks just this message read by id, passing a null type, unlike the type-wide request in
        // onDestroy.
        APIRequest.doReadUserMessage(applicationContext, null, arrayListOf(id), "", { }, null)
        mAdapter?.setData(mMessageList)
        mAdapter?.notifyItemChanged(position)
        if (link != null) {
            if (link.startsWith("https") || link.startsWith("http")) {
                KTActivityNavigator.launchAdvertActivity(this, link, "", ref = mRef, list = 34, source = 38)
            } else if( link.startsWith("pcone://"))
            {
                PineCone.deeplinkManager.handleDeeplink(this, link, mRef)
            }
        }
    }

    /**
     * Used as a one-shot delay, and onTick does nothing.
     */
    private inner class LoadMoreTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // Cleared before loading, so the next onLoadMore advances the page again.
            mLoadMoreTimer = null
            viewModel.loadMessageList(mType, mCurrentPage)
        }
    }

}
