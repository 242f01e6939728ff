/*
 * Shows the user's subscribed stores in a list that the view model loads, with pull-to-refresh, a
 * move-to-top button and a panel for empty, offline or server-error states. onActivityCreated gets
 * the view model, registers the LiveData observers, starts the first load and wires the app bar
 * and list scroll listeners. Those listeners share two flags, and pull-to-refresh stays enabled
 * only while both are false. An unsubscribe tap goes from the adapter callback through a confirm
 * dialog to the view model, whose result removes that row from the adapter.
 */
package com.fensavel.pinecone.page.collections

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.databinding.SubscribedStoreListFragmentBinding
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.KTActivityNavigator
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil

/**
 * Implements the adapter's listener so a row's unsubscribe button calls back into
 * onUnsubscribeStoreBtnClicked.
 */
class KTSubscribedStoreListFragment : Fragment(),
    KTSubscribedStoreListAdapter.SubscribedListInteractionListener {

    private lateinit var binding: SubscribedStoreListFragmentBinding
    private lateinit var viewModel: KTSubscribedStoreListViewModel
    /**
     * Null whenever the last emitted list was empty, so unsubscribe results are then dropped.
     */
    private var subscribedStoreListAdapter: KTSubscribedStoreListAdapter? = null
    /**
     * True while the app bar is partly or fully collapsed.
     */
    private var isAppBarScroll: Boolean = false
    /**
     * True while the list is moving or resting away from its first item.
     */
    private var isRecyclerViewScroll: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = SubscribedStoreListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(KTSubscribedStoreListViewModel::class.java)
        // setupViewModel observes with viewLifecycleOwner, which exists only after onCreateView
        // has inflated the view.
        setupViewModel()
        viewModel.doGetSubscribedStoreList()
        // The list observer hides this spinner once any result arrives.
        binding.progressBar.visibility = View.VISIBLE
        binding.subscribedListSwipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.subscribedListSwipeRefresh.setOnRefreshListener {
            viewModel.doGetSubscribedStoreList()
        }

        binding.subscribedListMoveTop.setOnClickListener {
            scrollToTop()
            binding.subscribedListMoveTop.visibility = View.INVISIBLE
        }
        binding.subscribedListAppbarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (verticalOffset >= 0) {
                    isAppBarScroll = false
                    // The button is only hidden if the list flag is also false.
                    hideMoveTop()
                    enablePullDownRefresh(true)
                } else {
                    isAppBarScroll = true
                    enablePullDownRefresh(false)
                }
            })

        binding.subscribedStoresRv.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Position is checked only once scrolling settles; while dragging or settling the
                // list counts as scrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstCompletelyVisibleItem =
                        layoutManager?.findFirstCompletelyVisibleItemPosition()
                    // A missing layout manager, or no fully visible item (position -1), counts as
                    // scrolled. If the first fully visible item is 3, the flag is set and the
                    // button shows.
                    if (firstCompletelyVisibleItem != null && firstCompletelyVisibleItem == 0) {
                        isRecyclerViewScroll = false
                        enablePullDownRefresh(true)
                        hideMoveTop()
                    } else {
                        isRecyclerViewScroll = true
                        enablePullDownRefresh(false)
                        binding.subscribedListMoveTop.visibility = View.VISIBLE
                    }
                } else {
                    isRecyclerViewScroll = true
                    enablePullDownRefresh(false)
                }
            }
        })
    }

    private fun scrollToTop() {
        // Both actions are posted to run after the current pass, one on each view.
        binding.subscribedStoresRv.post {
            binding.subscribedStoresRv.scrollToPosition(0)
            // The flag is reset here rather than waiting for the scroll listener. Refresh is still
            // held off by isAppBarScroll until the app bar offset is back at 0.
            isRecyclerViewScroll = false
            enablePullDownRefresh(true)
        }
        binding.subscribedListAppbarLayout.post {
            binding.subscribedListAppbarLayout.setExpanded(true, true)
        }
    }

    private fun hideMoveTop() {
        if (!isRecyclerViewScroll && !isAppBarScroll) binding.subscribedListMoveTop.visibility =
            View.INVISIBLE
    }

    private fun enablePullDownRefresh(isEnabled: Boolean) {
        // The argument can only narrow the result: with the app bar collapsed and the list at top,
        // true && !true leaves refresh disabled.
        binding.subscribedListSwipeRefresh.isEnabled =
            isEnabled && !isAppBarScroll && !isRecyclerViewScroll
    }

    private fun setupViewModel() {
        // Each emission builds a new adapter from the whole list. An empty list clears the adapter
        // and shows the empty panel.
        viewModel.getSubscribedStoreLiveData().observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                subscribedStoreListAdapter = null
                binding.subscribedStoresRv.adapter = null
                showEmptyView(true, false)
            } else {
                showEmptyView(false, false)
                // Without an attached context the adapter is not rebuilt and the previous one
                // stays.
                context?.let { ctx ->
                    subscribedStoreListAdapter = KTSubscribedStoreListAdapter(ctx, it, this)
                    binding.subscribedStoresRv.adapter = subscribedStoreListAdapter
                }
            }
            // Both loading indicators are cleared for empty and non-empty results alike.
            binding.progressBar.visibility = View.GONE
            binding.subscribedListSwipeRefresh.isRefreshing = false
        }

        viewModel.getStoreUnsubscribedLiveData().observe(viewLifecycleOwner) {
            subscribedStoreListAdapter?.removeStoreFromSubscribedList(it)
        }

        viewModel.isServerError().observe(viewLifecycleOwner){
            // False emissions are ignored, so a later success does not hide the panel here; the
            // list observer does that.
            if (it) showEmptyView(true, true)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsControl.onMerchantPageShowed("\u95dc\u6ce8\u5546\u5e97\u9801", true)
    }

    /**
     * Only the confirm button starts the request, passing the id on unchanged even if null. Cancel
     * just dismisses the dialog.
     */
    override fun onUnsubscribeStoreBtnClicked(mMerchantId: String?) {
        DialogUtil.showAlertDialog(
            parentFragmentManager,
            getString(R.string.warming_unsubscribe_store_dialog_title),
            getString(R.string.warming_unsubscribe_store_dialog_confirm_message),
            DialogInterface.OnClickListener { _, _ ->
                viewModel.doGetMerchantStoreUnsubscribe(mMerchantId)
            }, getString(R.string.action_cancel),
            DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
    }

    /**
     * Picks one of three panels. The server-error panel needs both the flag and a live network, so
     * isServerError with no network falls through to the no-network panel with a retry button.
     */
    private fun showEmptyView(isShow: Boolean, isServerError: Boolean) {
        context?.let { ctx ->
            if (isServerError && NetworkUtil.checkNetworkStatus(ctx.applicationContext)) {
                ResUtil.loadImageFromRes(binding.subscribedListEmptyIconIv, R.drawable.ic_server_error)
                binding.subscribedListEmptyPrimaryTextTv.setText(R.string.label_temporarily_out)
                binding.subscribedListEmptySecondaryTextTv.setText(R.string.description_server_problem_try_again_later)
                binding.subscribedListBackBtn.visibility = View.GONE
            } else if (NetworkUtil.checkNetworkStatus(ctx.applicationContext)) {
                ResUtil.loadImageFromRes(
                    binding.subscribedListEmptyIconIv,
                    R.drawable.ic_empty_subscribed_store_list,
                )
                binding.subscribedListEmptyPrimaryTextTv.setText(R.string.label_no_subscribed_store_list)
                binding.subscribedListEmptySecondaryTextTv.setText(R.string.description_no_subscribed_store_list)
                binding.subscribedListBackBtn.visibility = View.VISIBLE
                binding.subscribedListBackBtn.setText(R.string.label_cont_fav_store)
                // Re-sets the click listener on every call with the current context.
                binding.subscribedListBackBtn.setOnClickListener { _: View? ->
                    KTActivityNavigator.launchAdvertActivity(ctx, Constant.TAG_DAILY_HOT_STORE_LINK, "", null, true, 2, 0, 0)
                }
            } else {
                ResUtil.loadImageFromRes(
                    binding.subscribedListEmptyIconIv,
                    R.drawable.ic_no_network,
                )
                binding.subscribedListEmptyPrimaryTextTv.setText(R.string.label_no_network)
                binding.subscribedListEmptySecondaryTextTv.setText(R.string.description_check_network_and_try_again)
                binding.subscribedListBackBtn.visibility = View.VISIBLE
                binding.subscribedListBackBtn.setText(R.string.label_retry)
                // Retry reruns the load without showing the spinner; the list observer later fills
                // or hides the panel.
                binding.subscribedListBackBtn.setOnClickListener { viewModel.doGetSubscribedStoreList() }
            }
            // The spinner is hidden when a panel appears, but it is left alone when the panel is
            // hidden.
            if (isShow) binding.progressBar.visibility = View.GONE
            binding.subscribedListEmptyView.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.subscribedListEmptyIconIv.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.subscribedListEmptyPrimaryTextTv.visibility =
                if (isShow) View.VISIBLE else View.GONE
            binding.subscribedListEmptySecondaryTextTv.visibility =
                if (isShow) View.VISIBLE else View.GONE
            // When isShow is false this hides the button again, overriding the VISIBLE set in
            // the branches above.
            if (!isShow) binding.subscribedListBackBtn.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance(): com.fensavel.pinecone.page.collections.KTSubscribedStoreListFragment {
            return KTSubscribedStoreListFragment()
        }
    }
}
