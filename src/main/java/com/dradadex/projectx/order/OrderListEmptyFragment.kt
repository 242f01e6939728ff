/*
 * Builds the order list's empty-state view, sets its launch-source flag and clears the loading
 * state on the view model it shares with the activity.
 */
package com.dradadex.projectx.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentOrderListEmptyBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

class OrderListEmptyFragment :
    BaseFragment<OrderListActivity, OrderListMainViewModel, FragmentOrderListEmptyBinding>() {

    private val TAG = "OrderListMainFragment"

    /**
     * Throws if read while _binding is null, so use it only after onCreateView assigns it.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so every fragment of OrderListActivity gets this same instance.
     */
    override val fViewModel: OrderListMainViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        XLog.e(TAG, "onCreateView")

        _binding = FragmentOrderListEmptyBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // Read once per view creation and not refreshed afterwards.
        binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

        // Acts on the shared view model, so loading ends screen-wide.
        fViewModel.hideLoading()

        return binding.root
    }
}
