/*
 * Shows the paged list of unavailable vouchers, using a view model shared with the host activity.
 * onCreateView inflates the binding and hands it to onSubscribeUi, which sets up pull-to-refresh,
 * the VoucherItemAdapter and its load-state listener, and the scroll-to-top button. It then starts
 * collecting the view model's paging flow into the adapter. The load-state listener swaps between
 * the list and the empty view and hides the shared loading indicator.
 */
package com.dradadex.projectx.vouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentVoucherListUnavailableBinding
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.init
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VouchersListUnAvailableFragment :
    BaseFragment<VouchersListActivity, VouchersListMainViewModel, FragmentVoucherListUnavailableBinding>() {

  private val TAG = javaClass.simpleName

  /**
   * Throws if _binding is still null, so it must only be read after onCreateView has assigned
   * _binding.
   */
  private val binding get() = _binding!!

  /**
   * activityViewModels returns the instance scoped to the host activity, so this fragment and the
   * activity work on the same view model.
   */
  override val fViewModel: VouchersListMainViewModel by activityViewModels()

  /**
   * Kept as a field so the refresh listener and the load-state callback can reach it; it stays
   * null until onSubscribeUi runs.
   */
  var adapter: VoucherItemAdapter? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    XLog.e(TAG, "onCreateView")

    _binding = FragmentVoucherListUnavailableBinding.inflate(inflater, container, false)
    binding.apply {
      viewmodel = fViewModel
      lifecycleOwner = this@VouchersListUnAvailableFragment
      projectXInitializedManager = ProjectXInitializedManager
    }

    // Must run after _binding is assigned, because onSubscribeUi reads views from the binding.
    onSubscribeUi(binding)

    return binding.root
  }

  private fun onSubscribeUi(binding: FragmentVoucherListUnavailableBinding) {
    XLog.e(TAG, "onSubscribeUi")

    binding.lifecycleOwner = this

    binding.apply {
      swipeRefreshLayout
          .init(true)
          .setOnRefreshListener(
              object : SSPullToRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                  adapter?.refresh()
                  // The spinner is cleared right away and does not wait for the refresh to finish,
                  // since adapter refresh only starts a new load.
                  binding.swipeRefreshLayout.setRefreshing(false)
                }
              })

      // VoucherItemAdapter init
      val voucherItemAdapter =
          VoucherItemAdapter(
              requireContext(),
              this@VouchersListUnAvailableFragment.lifecycleScope
          )
      adapter = voucherItemAdapter
      voucherItemAdapter.addLoadStateListener { loadState ->
        // show empty view
        XLog.e(TAG, "adapter.itemCount : ${adapter?.itemCount}")
        XLog.e(TAG, "loadState.source.refresh : ${loadState.source.refresh}")
        XLog.e(
            TAG,
            "loadState.append.endOfPaginationReached : ${loadState.append.endOfPaginationReached}"
        )
        // && binds tighter than ||, so the list counts as empty in two cases with zero items: the
        // source refresh finished and the end was reached, or the source refresh failed and the
        // end was not reached. For example, NotLoading with the end not yet reached and 0 items
        // keeps the list visible.
        val isListEmpty =
            loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                adapter!!.itemCount < 1 ||
                loadState.source.refresh is LoadState.Error &&
                    !loadState.append.endOfPaginationReached &&
                    adapter!!.itemCount < 1
        if (isListEmpty) {
          XLog.e(TAG, "adapter item size == 0")
          binding.voucherListUnavailable.visibility = View.GONE
          binding.voucherListEmptyView.root.visibility = View.VISIBLE
        } else {
          XLog.e(TAG, "adapter item size != 0")
          binding.voucherListUnavailable.visibility = View.VISIBLE
          binding.voucherListEmptyView.root.visibility = View.GONE
        }

        // Checks the combined refresh state rather than source.refresh, and hides the view model's
        // loading indicator once that refresh is no longer loading.
        if (loadState.refresh is LoadState.NotLoading) {
          XLog.e(TAG, "LoadState.refresh")
          fViewModel.hideLoading()
        }
      }
      // bind VoucherItemAdapter
      voucherListUnavailable.adapter = adapter

      scrollToTopBtn.setOnClickListener(
          object : OnSingleClickListener(this@VouchersListUnAvailableFragment.lifecycleScope) {
            override fun onSingleClick(v: View) {
              voucherListUnavailable.smoothScrollToPosition(0)
            }
          })
    }
    // data source collect method needs access from a coroutine scope
    lifecycleScope.launch(Dispatchers.IO) {
      // Runs in lifecycleScope, so collection stops when the fragment's lifecycle is destroyed.
      // Each new PagingData emitted replaces the adapter's current data.
      fViewModel.vouchersUnAvailable.collect {
        adapter?.submitData(it)
      }
    }
  }
}
