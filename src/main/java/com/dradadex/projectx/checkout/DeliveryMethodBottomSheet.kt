/*
 * Shows the checkout's shipments in a bottom sheet, lets the user pick one, and on confirm writes
 * that shipment's display data into the shared CheckOutViewModel and reports the choice through
 * deliveryMethodBottomSheetCallback. onCreateView inflates the binding and then initView attaches
 * the adapter, restores an earlier selection by matching shipment type, and wires the confirm and
 * cancel buttons. The adapter gets this sheet as its deliveryCallback, so onSelectDeliveryMethod
 * and updateNotice fill the shipment and wording fields that confirm later reads. Selection state
 * itself lives in the adapter's selectPosition, where -1 means nothing chosen.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.BottomsheetDeliverBinding
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.snakeCaseToCamelCase

internal class DeliveryMethodBottomSheet : BaseBottomSheetDialog<CheckOutActivity, CheckOutViewModel, BottomsheetDeliverBinding>(),
    DeliveryMethodAdapterCallback {

    /**
     * Throws whenever _binding is null, so use it only after onCreateView has assigned _binding.
     */
    val binding: BottomsheetDeliverBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetDeliverBinding.inflate(inflater, container, false)
        // Set before initView so the layout's bound expressions can read the manager.
        binding.projectXManager = ProjectXInitializedManager
        // Must follow the _binding assignment, because initView reads binding.
        initView()
        return binding.root
    }

    var deliveryMethodBottomSheetCallback: DeliveryMethodBottomSheetCallback? = null
    /**
     * Set only by onSelectDeliveryMethod, so confirm passes null to the callback if the adapter
     * never reported a shipment.
     */
    private var selectDeliveryMethod: Shipment? = null
    private var shipmentNotice: String = ""
    /**
     * Both hold empty text until updateNotice runs; shipmentWording is then fed into the data
     * built on confirm.
     */
    private var shipmentWording: String = ""

    private val deliveryMethodAdapter: CheckoutDeliveryAdapter by lazy {
        CheckoutDeliveryAdapter().apply {
            deliveryCallback = this@DeliveryMethodBottomSheet
            callback = object : OnValueCallback<Int> {
                // The cast throws if the index is out of range or the element is not a Shipment.
                override fun getValue(value: Int) {
                    // The row index is used directly into deliveryMethodList.
                    val position = value
                    CheckOutTrackingManager.apply {
                        sendSelectShipmentType(
                            (deliveryMethodList[position] as Shipment).type?.snakeCaseToCamelCase(),
                            "a_shipment_" + (deliveryMethodList[position] as Shipment).type?.snakeCaseToCamelCase()
                        )
                    }
                    // The old row is refreshed before the new index replaces it, e.g. moving from
                    // row 0 to row 2 redraws row 0 here.
                    notifyItemChanged(selectPosition)
                    selectPosition = position
                }
            }
        }
    }

    private fun initView() {
        binding.rvDelivery.apply {
            layoutManager = LinearLayoutManager(this@DeliveryMethodBottomSheet.context, RecyclerView.VERTICAL, false)
            adapter = deliveryMethodAdapter
        }
        // Restore the previously selected shipment in the list
        fViewModel.selectDeliveryMethod.value?.let { deliveryMethod ->
            fViewModel.checkoutInfo.value?.shipments?.let { methods ->
                if (methods.isNotEmpty()) {
                    // The loop does not break, so if several shipments share the selected type,
                    // the last match becomes selectPosition.
                    for ((index, method) in methods.withIndex()) {
                        if (fViewModel.selectDeliveryMethod.value?.type == method.type) {
                            XLog.i("DelivertMethod","initView: index:$index, ${method.type}")
                            deliveryMethodAdapter.selectPosition = index
                        }
                    }
                }
            }
        }
        // With no checkout info, the list is empty rather than null.
        deliveryMethodAdapter.deliveryMethodList = fViewModel.checkoutInfo.value?.shipments ?: emptyList()
        binding.tvConfirm.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                CheckOutTrackingManager.apply {
                    sendConfirmShipmentType("a_shipment_chooseshipment")
                }
                // With no row chosen, the sheet closes without touching the view model or calling
                // the callback.
                if (deliveryMethodAdapter.selectPosition == -1) {
                    dismiss()
                } else {
                    // getOrNull makes an out-of-range index yield a null model instead of
                    // throwing.
                    fViewModel.deliveryMethodDatabindModel.value =
                        fViewModel.checkoutInfo.value?.shipments?.getOrNull(deliveryMethodAdapter.selectPosition)?.getDeliveryMethodDataBindData(mContext, shipmentWording)
                    deliveryMethodBottomSheetCallback?.onDeliveryMethodBottomSheetConfirm(selectDeliveryMethod)
                    dismiss()
                }
            }
        })

        binding.tvCancel.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                CheckOutTrackingManager.apply {
                    sendCloseShipmentType("a_shipment_chooseshipment")
                }
                dismiss()
            }
        })
    }

    override fun onSelectDeliveryMethod(shipment: Shipment) {
        selectDeliveryMethod = shipment
    }
    override fun updateNotice(position: Int) {
        shipmentWording = fViewModel.checkoutInfo.value?.shipmentWording.orEmpty()
        // get(position) throws for an out-of-range index; the null-safe chain only covers missing
        // checkout info or shipments.
        shipmentNotice = fViewModel.checkoutInfo.value?.shipments?.get(position)?.shipmentNotice.orEmpty()
        binding.tvShipmentNotice.text = shipmentNotice
        binding.tvShipmentWording.text = shipmentWording
        // Overseas orders show the wording in red, others in color_hit.
        binding.tvShipmentWording.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if ((fViewModel.checkoutInfo.value?.oversea == true)) R.color.color_red_f7422f else R.color.color_hit
            )
        )
    }
    override fun getSelectPaymentMethod(): PaymentMethod? {
        return fViewModel.selectPaymentMethod.value
    }

    /**
     * Each access asks a ViewModelProvider keyed to the activity, so the sheet and the activity
     * share one CheckOutViewModel; it throws if the sheet is not attached.
     */
    override val fViewModel: CheckOutViewModel
        get() = ViewModelProvider(requireActivity()).get(CheckOutViewModel::class.java)

}
