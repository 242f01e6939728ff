/*
 * Shows the placeholder page for a voucher list that has nothing to display. It inflates its
 * layout, hands the layout a flag from ProjectXInitializedManager.isFromBuy123(), and ends the
 * loading state on the view model it shares with the host activity.
 */
package com.dradadex.projectx.vouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentVoucherListEmptyBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

class VouchersListEmptyFragment :
    BaseFragment<VouchersListActivity, VouchersListMainViewModel, FragmentVoucherListEmptyBinding>() {

    private val TAG = this::class.java.simpleName

    override val fViewModel: VouchersListMainViewModel by activityViewModels()
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        XLog.e(TAG, "onCreateView")
        _binding = FragmentVoucherListEmptyBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        // Runs while the view is being created, so the shared loading state ends as soon as the
        // empty page appears.
        fViewModel.hideLoading()
        return binding.root
    }
}
