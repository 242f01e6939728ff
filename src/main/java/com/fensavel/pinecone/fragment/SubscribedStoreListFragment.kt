/*
 * Shows the user's subscribed stores in a RecyclerView fed by a view model, with pull-to-refresh,
 * a move-to-top button and an empty or error panel. onActivityCreated gets the view model,
 * registers the observers, starts the first load and shows the progress bar. Later loads come only
 * from swipe refresh. The app bar and the list each have a scroll listener, and both write shared
 * flags. Refresh is enabled, and the move-top button hidden, only when both flags say "at top".
 * Unsubscribing goes through a confirm dialog to the view model, and its result removes the store
 * from the current adapter.
 */
package com.fensavel.pinecone.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.fensavel.pinecone.R
import com.fensavel.pinecone.adapter.SubscribedStoreListAdapter
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.util.DialogUtil
import com.fensavel.pinecone.util.IntentUtil
import com.fensavel.pinecone.util.NetworkUtil
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.viewmodel.SubscribedStoreListViewModel
import kotlinx.android.synthetic.main.subscribed_store_list_fragment.view.*

class SubscribedStoreListFragment : Fragment(), SubscribedStoreListAdapter.SubscribedListInteractionListener {

    private lateinit var viewModel: SubscribedStoreListViewModel
    // True while the list is moving, or is idle with item 0 not fully visible. It is read together
    // with isAppBarScroll by hideMoveTop and enablePullDownRefresh.
    private var isRecyclerViewScroll = false
    // True whenever the app bar is collapsed by any amount, meaning a negative offset.
    private var isAppBarScroll = false
    // A new adapter is built for each non-empty list. It stays null until the first one, so
    // unsubscribe results arriving earlier are ignored.
    private var subscribedStoreListAdapter: SubscribedStoreListAdapter? = null

    companion object {
        fun newInstance() = SubscribedStoreListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.subscribed_store_list_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment, so it outlives view recreation within it.
        viewModel = ViewModelProvider(this).get(SubscribedStoreListViewModel::class.java)
        setupViewModel()

        viewModel.doGetSubscribedStoreList()
        // The progress bar is hidden again by the list observer or by showEmptyView(true, ...).
        requireView().progressBar.visibility = View.VISIBLE

        requireView().subscribedListSwipeRefresh?.run{
            setColorSchemeResources(R.color.colorPrimary)
        }
        requireView().subscribedListSwipeRefresh?.run {
            setOnRefreshListener {
                // The list observer clears isRefreshing when the reloaded result arrives.
                viewModel.doGetSubscribedStoreList()
            }
        }

        //set action for move to top button to scroll up subscribed store list recycler view
        requireView().subscribedListMoveTop.setOnClickListener {
            // The scroll is posted, so the button is hidden first. The flags are updated
            // afterwards by the listeners once scrolling settles.
            scrollToTop()
            requireView().subscribedListMoveTop.visibility = View.INVISIBLE
        }

        // verticalOffset is 0 when fully expanded and negative while collapsing. For example, -40
        // after collapsing 40 px sets isAppBarScroll to true.
        requireView().subscribedListAppbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            //If we show upside of subscribed store list, we will hide move to top button
            if (verticalOffset >= 0 ) {
                isAppBarScroll = false
                hideMoveTop()
                // Passing true still leaves refresh off if the list flag says the list is away
                // from its top.
                enablePullDownRefresh(true)
            } else {
                isAppBarScroll = true
                enablePullDownRefresh(false)
            }
        })


       requireView().subscribedStoresRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

           override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
               super.onScrollStateChanged(recyclerView, newState)
               if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                   // The position is checked only at rest. A fully visible item 0 counts as at
                   // top. A null manager, or any other index such as 3, counts as scrolled.
                   val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                   val firstCompletelyVisibleItemPosition = linearLayoutManager?.findFirstCompletelyVisibleItemPosition()
                   if (firstCompletelyVisibleItemPosition == null || firstCompletelyVisibleItemPosition != 0) {
                       //If recycler view is scrolling down, move top button should show
                       isRecyclerViewScroll = true
                       requireView().subscribedListMoveTop.visibility = View.VISIBLE
                       enablePullDownRefresh(false)
                   } else {
                       isRecyclerViewScroll = false
                       enablePullDownRefresh(true)
                       hideMoveTop()
                   }
               } else {
                   // Dragging or settling always counts as scrolled, so refresh is off during any
                   // motion, even starting from the top.
                   isRecyclerViewScroll = true
                   enablePullDownRefresh(false)
               }
           }
       })

    }


    private fun scrollToTop() {
        // Both actions are posted to run after pending layout. The list jumps instantly while the
        // app bar expands with animation.
        requireView().subscribedStoresRv?.post{
            requireView().subscribedStoresRv.scrollToPosition(0)
        }

        requireView().subscribedListAppbarLayout?.post{
            requireView().subscribedListAppbarLayout.setExpanded(true, true)
        }
    }


    private fun hideMoveTop() {
        // The button hides only when both flags are false. For example, an expanded app bar with
        // the list resting at item 5 keeps it visible.
        if (!isRecyclerViewScroll && !isAppBarScroll) {
            requireView().subscribedListMoveTop.visibility = View.INVISIBLE
        }
    }


    private fun enablePullDownRefresh(isEnabled: Boolean) {
        requireView().subscribedListSwipeRefresh?.run{
            // The argument can only narrow the result. Passing true with either flag set still
            // yields false.
            this.isEnabled = isEnabled && !isAppBarScroll && !isRecyclerViewScroll
        }
    }

    private fun setupViewModel() {

        viewModel.subscribedStoreLiveData.observe(viewLifecycleOwner, Observer {
            // An empty list shows the empty panel. A non-empty one hides the panel and binds a
            // fresh adapter, but only while a context is attached.
            if (it.isEmpty()) {
                showEmptyView(true, false)
            } else {
                showEmptyView(false, false)
                context?.let {context->
                    subscribedStoreListAdapter = SubscribedStoreListAdapter(context, it, this)
                    requireView().subscribedStoresRv.setAdapter(subscribedStoreListAdapter)
                }
            }

            // Both branches end the loading indicator and the refresh spinner.
            requireView().progressBar.visibility = View.GONE

            requireView().subscribedListSwipeRefresh?.run{
                isRefreshing = false
            }
        })

        // The emitted value is the merchant id that was unsubscribed.
        viewModel.storeUnsubscribedLiveData.observe(viewLifecycleOwner, Observer<String> {
            //Remove visual From recycler view if cancel subscribed successfully
            subscribedStoreListAdapter?.removeStoreFromSubscribedList(it)
        })

        viewModel.isServerError.observe(viewLifecycleOwner, Observer<Boolean> {
            // False values are ignored, so an earlier error panel stays until a list result hides
            // it.
            if (it) {
                showEmptyView(true, true)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The page is reported on every resume, not only on first creation.
        AnalyticsControl.onMerchantPageShowed("關注商店頁", true)
    }

    // Nothing is sent until the confirm action is pressed. The cancel action only dismisses the
    // dialog.
    override fun onUnsubscribeStoreBtnClicked(mMerchantId: String) {
        /*
        Cancel Subscribed Store List
         */

        //If click cancel subscription button, a dialog show and confirm to cancel or not
        DialogUtil.showAlertDialog(parentFragmentManager, getString(R.string.warming_unsubscribe_store_dialog_title),
                getString(R.string.warming_unsubscribe_store_dialog_confirm_message),
                DialogInterface.OnClickListener { _, _ ->
                    viewModel.doGetMerchantStoreUnsubscribe(mMerchantId)
                },
                getString(R.string.action_cancel),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
    }

    // Chooses one of three panel contents. It shows the server error panel when flagged and the
    // device is online, the no-subscriptions panel when online otherwise, and the no-network panel
    // when offline. A server error while offline therefore shows the no-network panel. The content
    // is set even when isShow is false.
    private fun showEmptyView(isShow: Boolean, isServerError: Boolean) {

        context?.let {context->
            if (isServerError && NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                ResUtil.loadImageFromRes(requireView().subscribedListEmptyIconIv, R.drawable.ic_server_error)
                requireView().subscribedListEmptyPrimaryTextTv.setText(R.string.label_temporarily_out)
                requireView().subscribedListEmptySecondaryTextTv.setText(R.string.description_server_problem_try_again_later)

                requireView().subscribedListBackBtn.visibility = View.GONE
            } else if (NetworkUtil.checkNetworkStatus(context.applicationContext)) {
                ResUtil.loadImageFromRes(requireView().subscribedListEmptyIconIv, R.drawable.ic_empty_subscribed_store_list)
                requireView().subscribedListEmptyPrimaryTextTv.setText(R.string.label_no_subscribed_store_list)
                requireView().subscribedListEmptySecondaryTextTv.setText(R.string.description_no_subscribed_store_list)

                // The no-subscriptions panel's button opens the daily hot store link via
                // IntentUtil.
                requireView().subscribedListBackBtn.visibility = View.VISIBLE
                requireView().subscribedListBackBtn.setText(R.string.label_cont_fav_store)
                requireView().subscribedListBackBtn.setOnClickListener {
                    IntentUtil.launchAdvertActivity(context, Constant.TAG_DAILY_HOT_STORE_LINK,"", true, 2, 0, 0)
                }
            } else {
                ResUtil.loadImageFromRes(requireView().subscribedListEmptyIconIv, R.drawable.ic_no_network)
                requireView().subscribedListEmptyPrimaryTextTv.setText(R.string.label_no_network)
                requireView().subscribedListEmptySecondaryTextTv.setText(R.string.description_check_network_and_try_again)

                requireView().subscribedListBackBtn.visibility = View.VISIBLE
                requireView().subscribedListBackBtn.setText(R.string.label_retry)
                requireView().subscribedListBackBtn.setOnClickListener {
                    //Should not click
                }
            }

            // The progress bar is hidden only on the showing path. Hiding the panel leaves the
            // progress bar as it was.
            if (isShow) {
                requireView().progressBar.visibility = View.GONE
            }

            //show empty view
            requireView().subscribedListEmptyView.visibility = if (isShow) View.VISIBLE else View.GONE
            // The panel and its icon and texts always share one visibility. The button follows its
            // branch only while the panel is shown.
            requireView().subscribedListEmptyIconIv.visibility = if (isShow) View.VISIBLE else View.GONE
            requireView().subscribedListEmptyPrimaryTextTv.visibility = if (isShow) View.VISIBLE else View.GONE
            requireView().subscribedListEmptySecondaryTextTv.visibility = if (isShow) View.VISIBLE else View.GONE
            // This overrides the VISIBLE set above, so the button is hidden whenever isShow is false.
            if (!isShow) {
                requireView().subscribedListBackBtn.visibility = View.GONE
            }
        }

    }


}
