/*
 * Shows the order-detail layout, bound to the OrderDetailViewModel that the host activity owns. It
 * fills the layout's recycler with one fixed list of headings and values through
 * OrderDetailInfoAdapter. All setup happens in onCreateView, which returns the inflated root.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentOrderDetailBinding
import com.dradadex.projectx.order.OrderDetailViewModel
import com.dradadex.projectx.order.OrderListActivity
import com.dradadex.projectx.order.adapter.OrderDetailInfoAdapter
import com.dradadex.projectx.utils.ProjectXInitializedManager

class RelatedEventFragment : BaseFragment<OrderListActivity, OrderDetailViewModel, FragmentOrderDetailBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity that request
     * OrderDetailViewModel this way get the same instance.
     */
    override val fViewModel by activityViewModels<OrderDetailViewModel>()

    /**
     * Throws a NullPointerException while _binding is null, so read it only after onCreateView
     * assigns it.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        binding.viewModel = fViewModel
        // Lets LiveData expressions in the layout update while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager


        val adapter = OrderDetailInfoAdapter()
        binding.recyclerOrderInfo.adapter = adapter

        // The adapter gets one flat list: each heading string is followed by its values, which are
        // Int, Double, Float or String.
        adapter.setFirstItemList(
            arrayListOf(
                "訂單資訊", 1, 2, 3,
                "訂購內容", 1.0, 2.0, 3.0,
                "訂單金額", 1F, 2F, 3F,
                "收件人", "收件人內容", "收件人內容","收件人內容",
                "發票", "發票內容", "發票內容"
            )
        )
        adapter.notifyDataSetChanged()

        return binding.root
    }

}
