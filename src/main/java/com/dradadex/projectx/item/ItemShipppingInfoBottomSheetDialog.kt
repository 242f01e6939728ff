/*
 * Shows one item's shipment methods in a bottom sheet. onCreateView inflates the binding, wires
 * the close button and the list, and subscribes to the view model's data. It then shows loading
 * and starts the request; the observer later fills in the title and the rows. The binding is kept
 * in the base class's _binding field.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetItemShippinginfoBinding
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing the shipment methods and fees of one item. It reads "displayId" from its
 * arguments.
 */
class ItemShipppingInfoBottomSheetDialog :
    BaseBottomSheetDialog<ItemActivity, ItemShippingBottomSheetDialogViewModel, BottomsheetItemShippinginfoBinding>() {

    /**
     * Throws if read while _binding is null, for example before onCreateView assigns it.
     */
    private val binding: BottomsheetItemShippinginfoBinding
        get() = _binding!!

    /**
     * Each read asks the provider again, but the fragment-scoped store returns the same instance
     * for as long as the fragment lives.
     */
    override val fViewModel: ItemShippingBottomSheetDialogViewModel
        get() = ViewModelProvider(this)[ItemShippingBottomSheetDialogViewModel::class.java]

    private val adapter = ItemShippingInfoBottomSheetDialogAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomsheetItemShippinginfoBinding.inflate(inflater, container, false)
        // A missing argument is passed to the request as an empty id.
        val displayId = arguments?.getString("displayId") ?: ""

        binding.viewBottomSheetTitle.closeImg.setOnClickListener { this.dismiss() }
        binding.rvShipmentInfo.layoutManager = LinearLayoutManager(requireContext())
        binding.rvShipmentInfo.adapter = adapter

        // Loading is hidden here on success; the view model hides it on every failure path.
        fViewModel.shippingAndShipmentData.observe(viewLifecycleOwner) {
            fViewModel.hideLoading()
            binding.viewBottomSheetTitle.titleTxt.text = it.title
            // Null methods become an empty list, so the rows from an earlier emission are cleared.
            adapter.shipmentList = it.methods ?: listOf()
        }

        fViewModel.showLoading()
        // The request runs in the fragment's lifecycleScope and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            fViewModel.getShippingAndShipmentInfo(displayId)
        }
        return binding.root
    }
}
