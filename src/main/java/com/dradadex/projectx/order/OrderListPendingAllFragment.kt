/*
 * Shows orders awaiting payment in a paged list fed by the activity-shared view model's
 * ordersPendingAll flow. Loading is turned on before the view is inflated, and the adapter's load
 * state listener turns it off once a refresh has finished loading. The same listener picks the
 * list or the empty view. The shared baseOrderInfo drives the announcement banner, and a button
 * scrolls back to the top.
 */
package com.dradadex.projectx.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentOrderListPendingAllBinding
import com.dradadex.projectx.order.adapter.OrderListAdapter
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The "pending" tab of the order list: orders awaiting payment, paged from /orders/list?type=pending.
 */
class OrderListPendingAllFragment :
    BaseFragment<OrderListActivity, OrderListMainViewModel, FragmentOrderListPendingAllBinding>() {

    private val TAG = "OrderListPendingAllFragment"

    /**
     * Activity-scoped: the same instance serves the other order tabs and screens, so showLoading
     * and hideLoading act on state they all see.
     */
    override val fViewModel: OrderListMainViewModel by activityViewModels()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        XLog.e(TAG, "onCreateView")
        // Shown until the first page arrives; the load state listener hides it.
        fViewModel.showLoading()
        _binding = FragmentOrderListPendingAllBinding.inflate(inflater, container, false)
        binding.viewmodel = fViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.projectXInitializedManager = ProjectXInitializedManager

        val adapter = OrderListAdapter(requireContext(), lifecycleScope, requireActivity() as OrderNavigation)
        // Runs on each load state change. For example, if refresh is NotLoading and append has
        // reached the end with itemCount 0, isEmpty is true and only the empty view shows; while a
        // next page can still load, the list stays visible.
        adapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                fViewModel.hideLoading()
            }
            // Empty only once the first load finished with no orders and no further page.
            val isEmpty = it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && adapter.itemCount < 1
            binding.orderListPendingAll.setVisibleOrGone(!isEmpty)
            binding.orderListEmptyView.root.setVisibleOrGone(isEmpty)
        }
        binding.orderListPendingAll.adapter = adapter

        binding.scrollToTopBtn.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View?) {
                binding.orderListPendingAll.smoothScrollToPosition(0)
            }
        })

        // An empty message hides the banner, but the message is still passed to it.
        fViewModel.baseOrderInfo.observe(viewLifecycleOwner) {
            binding.announcementMessageLayout.setVisibleOrGone(!it.announcementMessage.isNullOrEmpty())
            binding.announcementMessageLayout.setMessage(it.announcementMessage, lifecycleScope)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submitData when a new PagingData is emitted. The
            // coroutine lives in the view's lifecycle scope and stops with the view.
            fViewModel.ordersPendingAll.collectLatest {
                adapter.submitData(it)
            }
        }
        return binding.root
    }
}
