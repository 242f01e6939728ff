/*
 * Shows every order in a paged list fed by the activity-shared view model's ordersAll flow. The
 * loading indicator is turned on before inflation and turned off by the adapter's load state
 * listener once a refresh has finished loading. The same listener swaps between the list and the
 * empty view. The shared baseOrderInfo drives the announcement banner, and a button scrolls the
 * list back to the top.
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
import com.dradadex.projectx.databinding.FragmentOrderListAllBinding
import com.dradadex.projectx.order.adapter.OrderListAdapter
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The "all" tab of the order list: every order, paged from /orders/list?type=all.
 */
class OrderListAllFragment :
    BaseFragment<OrderListActivity, OrderListMainViewModel, FragmentOrderListAllBinding>() {

    private val TAG = "OrderListAllFragment"

    /**
     * Activity-scoped, so this tab shares its loading state, order info and paging flows with the
     * other order screens.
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
        _binding = FragmentOrderListAllBinding.inflate(inflater, container, false)
        binding.viewmodel = fViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.projectXInitializedManager = ProjectXInitializedManager

        val adapter = OrderListAdapter(requireContext(), lifecycleScope, requireActivity() as OrderNavigation)
        // Called on every load state change. Example: refresh NotLoading, append
        // endOfPaginationReached, itemCount 0 gives isEmpty true, so the list is hidden and the
        // empty view shown. Any other combination keeps the list visible.
        adapter.addLoadStateListener {
            if (it.refresh is LoadState.NotLoading) {
                fViewModel.hideLoading()
            }
            // Empty only once the first load finished with no orders and no further page.
            val isEmpty = it.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && adapter.itemCount < 1
            binding.orderListAll.setVisibleOrGone(!isEmpty)
            binding.orderListEmptyView.root.setVisibleOrGone(isEmpty)
        }
        binding.orderListAll.adapter = adapter

        binding.scrollToTopBtn.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View?) {
                binding.orderListAll.smoothScrollToPosition(0)
            }
        })

        // An empty message hides the banner, but the message is still passed to it.
        fViewModel.baseOrderInfo.observe(viewLifecycleOwner) {
            binding.announcementMessageLayout.setVisibleOrGone(!it.announcementMessage.isNullOrEmpty())
            binding.announcementMessageLayout.setMessage(it.announcementMessage, lifecycleScope)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when a newer PagingData arrives.
            // Because the coroutine is launched in the view's lifecycle scope, collection stops
            // when the view is destroyed.
            fViewModel.ordersAll.collectLatest {
                adapter.submitData(it)
            }
        }
        return binding.root
    }
}
