/*
 * Shows a Cart_Shipment's details as one vertical RecyclerView in a bottom sheet. setUpView reads
 * the binding that onCreateView stores, so it must run afterwards. It flattens the groups into one
 * mixed list of method rows, warning rows, "divideline" markers and notice groups for
 * CartShipmentInfoAdapter.
 */
package com.dradadex.projectx.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetCartShipmentinfoBinding
import com.dradadex.projectx.model.Cart_Shipment
import com.dradadex.projectx.model.Cart_Shipment_Group
import com.dradadex.projectx.model.Cart_Shipment_Group_Warning

class ShipmentInfoBottomSheetDialog : BaseBottomSheetDialog<CartActivity, CartFragmentViewModel, BottomsheetCartShipmentinfoBinding>(){

    private val TAG = "ShipmentInfoBottomSheetDialog"

    /**
     * Throws if read before set_binding has stored a binding.
     */
    private val binding get() = get_binding()!! as BottomsheetCartShipmentinfoBinding

    /**
     * Shared with the parent fragment; requireParentFragment throws when there is none.
     */
    private val viewModel : CartFragmentViewModel by viewModels({requireParentFragment()})
    override fun getFViewModel(): CartFragmentViewModel = viewModel

    private var mView : View? = null

    /**
     * setUpView only appends here, so each call adds its rows again.
     */
    private val allList = ArrayList<Any?>()

    private var adapter : CartShipmentInfoAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        set_binding(DataBindingUtil.inflate(inflater,R.layout.bottomsheet_cart_shipmentinfo,container,false))

        if(mView == null){
            mView = inflater.inflate(R.layout.bottomsheet_cart_shipmentinfo,container,false)
            mView = binding.root
        }else{
            (mView?.parent as ViewGroup?)?.removeView(mView)
            mView = binding.root
        }

        return mView

    }

    fun setUpView(shipment: Cart_Shipment) {
        binding.viewCartBottomsheetTitlelayout.titleTxt.text = "運費資訊"

        binding.viewCartBottomsheetTitlelayout.closeImg.setOnClickListener { dismiss() }

        // Without loaded cart info, no rows are built; the title and close button are already set.
        viewModel.getCartInfo().value ?: return


        val groupList = ArrayList<Cart_Shipment_Group>()

        // Keeps non-null "shipment" groups in their original order.
        shipment.groups?.forEachIndexed { i, group ->
            if(group != null && group.getType() == "shipment"){
                groupList.add(group)
            }
        }


        for (i in groupList.indices) {
            val group = groupList.get(i)
            if (group.getMethods() == null) continue
            for (j in group.getMethods()!!.indices) {

                // Every group but the last marks its final method with showLine; groups of 2 and 1
                // methods mark only the first group's second method.
                if(j == (group.getMethods()?.size?.minus(1)) && i != (groupList.size.minus(1))){
                    group.getMethods()?.get(j)?.showLine = true
                }
                allList.add(group.getMethods()?.get(j))

                // A warning row needs text that is non-null, non-empty and not the literal "null".
                if(j == (group.getMethods()?.size?.minus(1)) && group.getWarning() != null && group.getWarning() != "" && group.getWarning() != "null"){
                    val warning = Cart_Shipment_Group_Warning()
                    warning.setWarning(group.getWarning())
                    allList.add(warning)
                }
            }
        }

        // "divideline" entries are rendered as separators by the adapter
        allList.add("divideline")


        shipment.groups?.forEachIndexed { i, group ->
            if(group?.getType() == "notice"){
                allList.add(shipment.groups?.get(i))
                // The index counts all groups: [notice, shipment] still puts a divider after the
                // notice.
                if(i != (shipment.groups?.size?.minus(1))){
                    allList.add("divideline")
                }
            }
        }


        // A new adapter is built over the accumulated rows on each call.
        adapter = CartShipmentInfoAdapter(requireContext(),allList)
        binding.shipmentInfoBottomSheetDialogRV.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        binding.shipmentInfoBottomSheetDialogRV.adapter = adapter
    }

}
