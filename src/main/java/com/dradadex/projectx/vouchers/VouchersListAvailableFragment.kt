/*
 * Shows the user's available vouchers in a paged list fed from the view model shared with the
 * activity. onCreateView shows the loading indicator, inflates the binding and calls
 * onSubscribeUi. onSubscribeUi wires pull-to-refresh, the adapter and its load-state listener, and
 * a scroll-to-top button. It also starts a coroutine that passes each emission of
 * vouchersAvailable into the adapter. The load-state listener chooses between the list and the
 * empty view, and it hides the loading indicator once refresh is idle.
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
import com.dradadex.projectx.databinding.FragmentVoucherListAvailableBinding
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.init
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *待使用
 * 可使用
 * */
class VouchersListAvailableFragment :
    BaseFragment<VouchersListActivity, VouchersListMainViewModel, FragmentVoucherListAvailableBinding>() {
    private val TAG: String = javaClass.simpleName
    /**
     * activityViewModels returns the instance owned by the host activity, so showLoading and
     * hideLoading act on the same view model the activity's binding uses.
     */
    override val fViewModel: VouchersListMainViewModel by activityViewModels()
    var adapter: VoucherItemAdapter? = null

    private fun getBinding(): FragmentVoucherListAvailableBinding {
        // This throws if called before onCreateView assigns _binding.
        return this._binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        XLog.e(TAG, "onCreateView")
        // Loading is shown before inflation and hidden later by the load-state listener.
        fViewModel.showLoading()
        this._binding = FragmentVoucherListAvailableBinding.inflate(inflater, container, false)
        getBinding().let {
            it.viewmodel = fViewModel
            it.lifecycleOwner = this@VouchersListAvailableFragment
            it.projectXInitializedManager = ProjectXInitializedManager
        }
        onSubscribeUi(getBinding())
        return getBinding().root
    }

    private fun onSubscribeUi(binding: FragmentVoucherListAvailableBinding) {
        XLog.e(TAG, "onSubscribeUi")
        binding.lifecycleOwner = this

        val swipeRefreshLayout = binding.swipeRefreshLayout
        swipeRefreshLayout.init(true).apply {
            setOnRefreshListener(object: SSPullToRefreshLayout.OnRefreshListener{
                override fun onRefresh() {
                    // This restarts paging from the first page. The spinner is cleared at once
                    // rather than when the reload finishes.
                    adapter?.refresh()
                    binding.swipeRefreshLayout.setRefreshing(false)
                }

            })
        }
        adapter = VoucherItemAdapter(requireContext(), lifecycleScope)
        this.adapter?.addLoadStateListener {
            // The empty check runs only when the source refresh finished and no more pages can be
            // appended, or when refresh failed before the end was reached. For example, refresh
            // NotLoading with endOfPaginationReached true and itemCount 0 shows the empty view.
            // Every other state shows the list.
            if ((it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached) ||
                (it.source.refresh is LoadState.Error && it.append.endOfPaginationReached.not())
            ) {
                if (adapter!!.itemCount < 1) {
                    XLog.e(TAG, "adapter item size == 0")
                    binding.voucherListAvailable.visibility = View.GONE
                    binding.voucherListEmptyView.root.visibility = View.VISIBLE
                } else {
                    XLog.e(TAG, "adapter item size != 0")
                    binding.voucherListAvailable.visibility = View.VISIBLE
                    binding.voucherListEmptyView.root.visibility = View.GONE
                }
            } else {
                XLog.e(TAG, "adapter item size != 0")
                binding.voucherListAvailable.visibility = View.VISIBLE
                binding.voucherListEmptyView.root.visibility = View.GONE
            }
            // This uses the combined refresh state, not the source one, so hideLoading runs on
            // every load-state change while refresh is idle.
            if(it.refresh is LoadState.NotLoading){
                XLog.e(TAG, "LoadState.refresh")
                fViewModel.hideLoading()
            }
        }
        binding.voucherListAvailable.adapter = this.adapter
        binding.scrollToTopBtn.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                binding.voucherListAvailable.smoothScrollToPosition(0)
            }

        })

        // The coroutine is tied to lifecycleScope, so collection stops when the fragment is
        // destroyed. Each PagingData emitted is handed to the adapter with submitData.
        lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.vouchersAvailable.collect {
                adapter?.submitData(it)
            }
        }

    }

}
