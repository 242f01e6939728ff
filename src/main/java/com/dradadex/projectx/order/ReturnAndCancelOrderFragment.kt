/*
 * Shows the return-and-cancel order screen. It inflates the view binding and attaches an
 * OrderDetailInfoAdapter to the recycler view. The adapter is filled with a hard-coded list of
 * strings, Ints, Doubles and Floats.
 */
package com.dradadex.projectx.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentReturnandcancelorderBinding
import com.dradadex.projectx.order.adapter.OrderDetailInfoAdapter

class ReturnAndCancelOrderFragment : BaseFragment<OrderListActivity, OrderDetailViewModel, FragmentReturnandcancelorderBinding>() {

    /**
     * Valid only after onCreateView assigns _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding: FragmentReturnandcancelorderBinding
        get() = _binding!!

    /**
     * Scoped to the host activity, so this fragment shares one OrderDetailViewModel instance with
     * the activity.
     */
    override val fViewModel: OrderDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReturnandcancelorderBinding.inflate(inflater, container, false)

        // Lets data-binding expressions in the layout observe LiveData for this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        val adapter = OrderDetailInfoAdapter()
        binding.returnAndCancelOrderFragmentRV.adapter = adapter
        // The list holds 19 entries: five headings, each followed by three values, except the
        // last, which has two.
        adapter.setFirstItemList(
            arrayListOf("訂單資訊", 1, 2, 3,
                "訂購內容", 1.0, 2.0, 3.0,
                "訂單金額", 1.0f, 2.0f, 3.0f,
                "收件人", "收件人內容", "收件人內容", "收件人內容",
                "發票", "發票內容", "發票內容")
        )
        // Redraws the RecyclerView after the list has been replaced.
        adapter.notifyDataSetChanged()

        return binding.root
    }
}
