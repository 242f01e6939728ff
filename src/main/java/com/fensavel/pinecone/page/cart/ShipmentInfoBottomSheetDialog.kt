/*
 * Bottom sheet that shows shipping information for a cart. setUpView flattens the groups of a
 * Cart_Shipment into one mixed list of shipment methods, warning rows, "divideline" markers and
 * notice groups. It hands that list to CartShipmentInfoAdapter in a vertical RecyclerView. The
 * view model is scoped to the parent fragment, so the sheet reads the same cart state as its host.
 * setUpView goes through binding, so it must run after onCreateView has set _binding.
 */
package com.fensavel.pinecone.page.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.model.Cart_Shipment
import com.dradadex.projectx.model.Cart_Shipment_Group
import com.dradadex.projectx.model.Cart_Shipment_Group_Warning
import com.fensavel.pinecone.R
import com.fensavel.pinecone.databinding.BottomsheetCartShipmentinfoBinding

class ShipmentInfoBottomSheetDialog : BaseBottomSheetDialog<CartActivity, CartFragmentViewModel, BottomsheetCartShipmentinfoBinding>() {

    @Suppress("PrivatePropertyName")
    private val TAG = "ShipmentInfoBottomSheetDialog"

    /**
     * ownerProducer makes this the parent fragment's CartFragmentViewModel instance, not a new one
     * for the dialog.
     */
    override val fViewModel: CartFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var adapter: CartShipmentInfoAdapter? = null
    private var mView: View? = null
    /**
     * Rows for the adapter, holding method objects, Cart_Shipment_Group_Warning, notice groups and
     * the "divideline" string, in display order.
     */
    private val allList = ArrayList<Any>()

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: BottomsheetCartShipmentinfoBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_cart_shipmentinfo, container, false)
        // On a later call the old view is detached from its parent and the fresh binding's view,
        // which setUpView fills, is returned.
        if (mView == null) {
            mView = inflater.inflate(R.layout.bottomsheet_cart_shipmentinfo, container, false)
            mView = binding.root
        } else {
            // Detach the reused view from its previous parent before returning it again
            mView?.parent?.let {
                (mView?.parent as ViewGroup).removeView(mView)
            }
            mView = binding.root
        }
        return mView
    }

    fun setUpView(shipment: Cart_Shipment) {
        val list = ArrayList<Cart_Shipment_Group>()
        binding.viewCartBottomsheetTitlelayout.titleTxt.text = "運費資訊"
        binding.viewCartBottomsheetTitlelayout.closeImg.setOnClickListener { dismiss() }
        // The title and close button are set up even when there is no cart info, but the list is
        // then left unfilled.
        if (fViewModel.cartInfo.value == null) return
        shipment.groups?.forEachIndexed { _, shipmentInfo ->
            shipmentInfo?.let {
                if (it.type == "shipment") {
                    list.add(it)
                }
            }
        }
        // Cleared so that calling setUpView again rebuilds the list instead of appending
        // duplicates.
        allList.clear()
        for (i in list.indices) {
            val shipment = list[i]
            shipment.methods?.let { methods ->
                for (j in methods.indices) {
                    // Only the last method of each shipment group, except the final group, gets
                    // showLine.
                    if (j == methods.size - 1 && i != list.size - 1) {
                        methods[j]?.let {
                            it.showLine = true
                        }
                    }
                    allList.add(methods[j])
                    // The warning row follows the group's last method, and only when the warning
                    // is not null, empty or the text "null".
                    if (j == methods.size - 1 && shipment.warning != null && shipment.warning != "" && shipment.warning != "null") {
                        allList.add(Cart_Shipment_Group_Warning().also {
                            it.warning = shipment.warning
                        })
                    }
                }
            }
        }
        // Always added after the shipment rows, even when there are none.
        allList.add("divideline")
        (shipment.groups?:ArrayList()).forEachIndexed { idx, shipmentInfo ->
            shipmentInfo?.let {
                if (it.type == "notice") {
                    allList.add(it)
                    // The index counts all groups. For example, for groups [shipment A (m1, m2,
                    // warning w), shipment B (m3), notice N], the rows are m1, m2 (with its line),
                    // w, m3, divideline, N, and N gets no divider after it.
                    if (idx != (shipment.groups?:ArrayList()).size - 1) {
                        allList.add("divideline")
                    }
                }
            }
        }
        // A new adapter is built on each call, over the same allList instance.
        adapter = CartShipmentInfoAdapter(requireContext(), allList)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.shipmentInfoBottomSheetDialogRV.layoutManager = linearLayoutManager
        binding.shipmentInfoBottomSheetDialogRV.adapter = adapter
    }
}
