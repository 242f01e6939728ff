/*
 * Shows a paged list of one user-message type, taken from the "message_type" intent extra, and
 * lets the user open items from it. The login LiveData from the ViewModel starts the first page
 * load, or sends the user to login. The other observers write refresh and loading flags, the max
 * page count and each fetched page back into this activity's list and adapter. onLoadMore raises
 * the page number and waits 300 ms on LoadMoreTimer before asking for the next page. Taps mark an
 * item read locally and on the server, then follow its link. When the activity is destroyed, the
 * server is asked to mark messages read using the first loaded item's createdAt.
 */
package com.fensavel.pinecone.app

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aspsine.irecyclerview.IRecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.MessageListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.connection.APIRequest
import com.fensavel.pinecone.listener.OnLoadMoreListener
import com.fensavel.pinecone.model.KTMessageListViewModel
import com.fensavel.pinecone.model.UserMessageList
import com.fensavel.pinecone.util.ActionUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.view.KTWrapLinearLayoutManager
import kotlinx.android.synthetic.main.activity_ktmessage_list.*

class KTMessageListActivity : KTBaseActivity(), OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
    MessageListAdapter.OnAdapterInteractionListener {

    // This default lasts only until onCreate, which replaces it with the extra, or with "" when
    // the extra is missing.
    private var mType = "system"
    private var mCurrentPage = 1
    // -1 means no page count has arrived yet, and onLoadMore treats that the same as having no
    // further pages.
    private var mMaxPage = -1
    private var mMessageList: ArrayList<UserMessageList>? = null
    private var mAdapter: MessageListAdapter? = null
    private var mIsLogin = false
    // Set while the login screen is open, so that a second logged-out notice closes this screen
    // instead of opening login again.
    private var mIsRunLoginProcess = false
    // Chooses where back navigation goes: 2 opens the message center, 1 opens the product list,
    // and any other value opens the product list only when this is the task root.
    private var mTrackingList = -1
    private var mTrackingSource = -1
    private var mRef = ""
    // Limits loadDataProcess to the login notices that arrive before the first successful load.
    private var mFirstLoadData = true
    private val viewModel: KTMessageListViewModel by lazy {
        ViewModelProviders.of(this).get(KTMessageListViewModel::class.java)
    }
    private var mRecyclerViewFooterLoading: View? = null
    private var mNoMoreFooter: View? = null
    private var mLoadMoreTimer: LoadMoreTimer? = null

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ktmessage_list)

        // An empty type matches no branch in setupViews, so no toolbar title is set and mRef stays
        // empty.
        mType = intent.getStringExtra("message_type") ?: ""
        mTrackingList = intent.getIntExtra("tracking_list", 0)
        mTrackingSource = intent.getIntExtra("tracking_source", 0)

        setupViews()
        setupViewModel()
    }

    override fun onDestroy() {
        // Detaching the refresh listener and the adapter, and cancelling the timer, keeps a late
        // refresh or timer callback from reaching a destroyed activity.
        swipeLayout.setOnRefreshListener(null)
        recyclerView.adapter = null
        mLoadMoreTimer?.cancel()
        mLoadMoreTimer = null
        var updateBeforeTime: String? = null
        // Nothing is sent when no messages loaded; otherwise the first item's createdAt goes with
        // mType as the cutoff, with an empty success callback.
        if ((mMessageList?.size ?: 0) > 0) {
            updateBeforeTime = mMessageList?.get(0)?.createdAt
            APIRequest.doReadUserMessage(
                applicationContext,
                mType,
                null,
                updateBeforeTime,
                {
                },
                null
            )
        }

        super.onDestroy()
    }

    override fun onBackPressed() {
        when(mTrackingList) {
            2 -> {
                IntentUtil.launchMessageCenterActivity(this, "", mTrackingList, mTrackingSource)
            }
            1 -> {
                IntentUtil.launchProductListActivity(this)
            }
            else -> if(isTaskRoot) {
                IntentUtil.launchProductListActivity(this)
            }
        }
        // Runs after every branch, so the overridden finish always plays the slide-out animation.
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onLoadMore() {
        // Example: with mMaxPage 3 and mCurrentPage 3 the no-more footer shows; with mCurrentPage
        // 2 the page becomes 3 and loads after 300 ms.
        if(mMaxPage == -1 || mCurrentPage >= mMaxPage) {
            mNoMoreFooter?.visibility = View.VISIBLE
        } else {
            mNoMoreFooter?.visibility = View.GONE
            mCurrentPage++
            recyclerView.loadMoreFooterView.visibility = View.VISIBLE
            // Cancelling any pending timer first leaves at most one delayed request waiting.
            mLoadMoreTimer?.cancel()
            mLoadMoreTimer = null
            mLoadMoreTimer = LoadMoreTimer(300, 300)
            mLoadMoreTimer?.start()
        }
    }

    override fun onRefresh() {
        updateRefreshState(true)
        // The list is emptied before page 1 is requested, because the message observer appends
        // each page rather than replacing the list.
        mAdapter?.setData(null)
        mMessageList?.clear()
        mCurrentPage = 1
        viewModel.loadMessageList(mType, mCurrentPage)
    }

    @SuppressLint("InflateParams")
    private fun setupViews() {
        when(mType) {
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

        swipeLayout.setOnRefreshListener(this)
        swipeLayout.setColorSchemeResources(R.color.colorPrimary)
        moveTop.visibility = View.INVISIBLE
        moveTop.setOnClickListener {
            scrollToTop()
            moveTop.visibility = View.INVISIBLE
        }
        if(mMessageList == null) {
            mMessageList = arrayListOf()
        }
        mMessageList?.clear()
        recyclerView.layoutManager = KTWrapLinearLayoutManager(this)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.isFocusable = false
        mAdapter = MessageListAdapter(this, mType, recyclerView, this)
        recyclerView.setIAdapter(mAdapter)

        // Inflated without a parent, which the InflateParams suppression covers, because the
        // recycler view attaches these footers itself.
        mRecyclerViewFooterLoading = layoutInflater.inflate(R.layout.item_progress, null)
        recyclerView.setLoadMoreFooterView(mRecyclerViewFooterLoading)
        recyclerView.loadMoreFooterView.visibility = View.GONE
        mNoMoreFooter = layoutInflater.inflate(R.layout.item_no_more_messages, null)
        recyclerView.addFooterView(mNoMoreFooter)
        // Stays hidden until onLoadMore finds no further page.
        mNoMoreFooter?.visibility = View.GONE

        mAdapter?.setOnLoadMoreListener(this)
    }

    private fun setupViewModel() {
        viewModel.getIsLogin(getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE))
            .observe(this, Observer { isLogin ->
                mIsLogin = isLogin
                // The login LiveData can emit more than once, for example after returning from the
                // login screen, so this flag keeps later emissions from reloading page 1.
                if (mFirstLoadData) {
                    loadDataProcess()
                }
            })
        viewModel.getIsRefresh().observe(this, Observer { flag ->
            updateRefreshState(flag)
        })
        viewModel.isLoading().observe(this, Observer { flag ->
            loading.visibility = if(flag) View.VISIBLE else View.GONE
        })
        viewModel.getMaxPage().observe(this, Observer { maxPage ->
            mMaxPage = maxPage
        })
        viewModel.getMessageList().observe(this, Observer { messageList ->
            recyclerView.loadMoreFooterView.visibility = View.GONE
            // An empty page leaves the list and adapter as they were, but the loading footer was
            // already hidden above.
            if(messageList.isEmpty()) {
                return@Observer
            }
            mMessageList?.addAll(messageList)
            // from is read before setData. Example: with 20 rows shown and a 20-item page
            // appended, now is 40 and rows 20 to 39 are reported as inserted.
            val from = mAdapter?.itemCount ?: 0
            var now = mMessageList?.size ?: 0
            mAdapter?.setData(mMessageList)
            if(now > from) {
                mAdapter?.notifyItemRangeInserted(from, (now-from))
            }
            // Releases the adapter's load-more lock so that reaching the end can trigger
            // onLoadMore again.
            mAdapter?.setLoaded()
        })
    }

    private fun loadDataProcess() {
        if (mIsLogin) {
            mIsRunLoginProcess = false
            mFirstLoadData = false
            mCurrentPage = 1
            viewModel.loadMessageList(mType, mCurrentPage)
        } else {
            // A second logged-out notice after login was launched means the user came back without
            // logging in, so the screen is left.
            if (mIsRunLoginProcess) {
                onBackPressed()
            } else {
                mIsRunLoginProcess = true
                IntentUtil.launchLoginActivity(this)
            }
        }
    }

    private fun scrollToTop() {
        recyclerView.post {
            recyclerView.scrollToPosition(0)
        }
    }

    private fun updateRefreshState(refreshState: Boolean) {
        swipeLayout.isRefreshing = refreshState
        moveTop.visibility = View.INVISIBLE
    }

    override fun onClick(type: String?, link: String?, id: String, templateId: Int, position: Int) {
        // Ignores taps whose position is past the end of the current list.
        if(position > ((mMessageList?.size ?: 0) - 1)) {
            return
        }
        mMessageList?.get(position)?.isRead = 1
        // The system category is used when the type is null or unrecognised.
        var categoryName = getString(R.string.ga_click_message_list_cat_system)
        when(type) {
            "system" -> categoryName = getString(R.string.ga_click_message_list_cat_system)
            "promotion" -> categoryName = getString(R.string.ga_click_message_list_cat_campaign)
            "order" -> categoryName = getString(R.string.ga_click_message_list_cat_order)
        }
        AnalyticsControl.logEvent(
            getString(R.string.ga_tracking_message_center),
            getString(R.string.ga_click),
            categoryName,
            templateId.toLong()
        )
        // Marks only this message id as read: the type is null and the cutoff time is empty.
        APIRequest.doReadUserMessage(
            applicationContext,
            null,
            arrayListOf(id),
            "",
            {
            },
            null
        )
        mAdapter?.setData(mMessageList)
        mAdapter?.notifyItemChanged(position)
        // 點擊行為
        if(link != null) {
            if (link.startsWith("https") ||
                link.startsWith("http")
            ) {
                val from = 34
                val to = 38
                IntentUtil.launchAdvertActivity(this, link, "", mRef, from, to)
            } else if (link.startsWith("pcone://")) {
                val from = 34
                val to = 38
                ActionUtil.processDeepLink(this, link, from, to, mRef)
            }
        }
    }

    // Used as a one-shot delay: onTick does nothing, and onFinish requests whatever page
    // mCurrentPage holds at that moment.
    private inner class LoadMoreTimer(millisInFuture: Long, countDownInterval: Long): CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            viewModel.loadMessageList(mType, mCurrentPage)
        }
        override fun onTick(millisUntilFinished: Long) {
        }
    }
}
