/*
 * Shows a bottom sheet with the checkout price breakdown, read from the CartFragmentViewModel it
 * shares with its parent fragment. onCreateView inflates a fresh binding, and then setUpView
 * builds one flat list from cartInfo.price. That list mixes price rows with "divideline" string
 * separators, and the RecyclerView adapter renders it. The total and final rows appear whenever
 * cartInfo is set; each discount row appears only when its value is usable. The list is rebuilt on
 * every view creation.
 */
package com.dradadex.projectx.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetCartCheckoutdetaillistBinding
import com.dradadex.projectx.model.CartBottomSheetCheckoutDetailListAdapterPriceRow

class CheckoutDetailListBottomSheetDialog: BaseBottomSheetDialog<CartActivity, CartFragmentViewModel, BottomsheetCartCheckoutdetaillistBinding>() {

    private var mView: View? = null
    /**
     * The !! throws if get_binding returns null, so use this only after set_binding in
     * onCreateView.
     */
    private val binding get() = get_binding()!! as BottomsheetCartCheckoutdetaillistBinding
    private val TAG = "CheckoutDetailListBottomSheetDialog"
    /**
     * Reused across view creations; setUpView clears it first so rows are not duplicated.
     */
    private val allList = ArrayList<Any>()
    private var adapter: CartBottomSheetCheckoutDetailListAdapter? = null

    /**
     * Scoping to requireParentFragment shares one ViewModel with the parent. This sheet must be
     * shown as a child fragment, or requireParentFragment throws IllegalStateException.
     */
    override val fViewModel: CartFragmentViewModel by viewModels (
        ownerProducer = {requireParentFragment()}
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        set_binding( DataBindingUtil.inflate(inflater, R.layout.bottomsheet_cart_checkoutdetaillist, container, false))
        // On a repeated onCreateView the old mView is detached from its parent and the fresh
        // binding's view, which setUpView fills, is returned instead.
        if (mView == null) {
            mView = inflater.inflate(R.layout.bottomsheet_cart_checkoutdetaillist, container, false)
            mView = binding.root
        } else {
            (mView?.parent as? ViewGroup)?.removeView(mView)
            mView = binding.root
        }
        setUpView()
        return mView
    }

    private fun setUpView() {
        // setup view
        binding.viewCartBottomsheetTitlelayout.titleTxt.text = "結帳明細清單"
        binding.viewCartBottomsheetTitlelayout.closeImg.setOnClickListener {
            dismiss()
        }
        // With no cartInfo, the adapter is never set and the list stays empty, but the close
        // button still works.
        if (fViewModel.cartInfo.value == null) {
            return
        }
        val cartInfo = fViewModel.cartInfo.value
        val priceInfo = cartInfo?.price
        allList.clear()
        run {
            val totalRow = CartBottomSheetCheckoutDetailListAdapterPriceRow()
            totalRow.fieldName = "total"
            totalRow.value = priceInfo?.total ?: ""
            allList.add(totalRow)
        }
        // Plain String entries sit among the price-row objects in the Any list to mark separators.
        allList.add("divideline")
        val discountInfo = priceInfo?.discount
        // Each discount value is tested separately. For example, product "" or the text "null" is
        // skipped, while "120" adds a row.
        if (checkEmptyOrNullString(discountInfo?.product ?: "")) {
            val row = CartBottomSheetCheckoutDetailListAdapterPriceRow()
            row.fieldName = "product"
            row.value = discountInfo?.product ?: ""
            allList.add(row)
        }

        if (checkEmptyOrNullString(discountInfo?.point ?: "")) {
            val row = CartBottomSheetCheckoutDetailListAdapterPriceRow()
            row.fieldName = "point"
            row.value = discountInfo?.point ?: ""
            allList.add(row)
        }

        if (checkEmptyOrNullString(discountInfo?.cart ?: "")) {
            val row = CartBottomSheetCheckoutDetailListAdapterPriceRow()
            row.fieldName = "cart"
            row.value = discountInfo?.cart ?: ""
            allList.add(row)
        }

        allList.add("divideline")

        // Placed after the second separator, so a list with no discount values still shows both
        // dividers back to back.
        if (checkEmptyOrNullString(discountInfo?.total ?: "")) {
            val row = CartBottomSheetCheckoutDetailListAdapterPriceRow()
            row.fieldName = "discount_total"
            row.value = discountInfo?.total ?: ""
            allList.add(row)
        }
        // Always the last row, and added even when final is null, in which case its value is "".
        run {
            val row = CartBottomSheetCheckoutDetailListAdapterPriceRow()
            row.fieldName = "final"
            row.value = priceInfo?.final ?: ""
            allList.add(row)
        }
        // A new adapter is built on each setup, wrapping the same allList instance.
        adapter = CartBottomSheetCheckoutDetailListAdapter(requireContext(), allList)
        val layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        binding.cartBottomSheetCheckoutDetailListRV.layoutManager = layoutManager
        binding.cartBottomSheetCheckoutDetailListRV.adapter = adapter
    }

    /**
     * Returns true only when the value is neither empty nor the literal text "null", so true means
     * the row is shown.
     */
    private fun checkEmptyOrNullString(string: String):Boolean {
        return string != "" && string != "null"
    }

}
