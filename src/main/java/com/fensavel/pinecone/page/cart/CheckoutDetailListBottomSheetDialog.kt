/*
 * Shows the cart's checkout price breakdown as a bottom sheet. When its view is created, it reads
 * price data once from the parent fragment's view model. It then fills the total and notice text
 * and attaches a list adapter for the detail groups. The notice-link callback of the group adapter
 * listener opens a web-view sheet as a child of this dialog.
 */
package com.fensavel.pinecone.page.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.checkout.CheckoutDetailGroupAdapter
import com.dradadex.projectx.model.CheckoutPriceDetailGroup
import com.dradadex.projectx.model.Price
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseWebViewBottomSheet
import com.fensavel.pinecone.databinding.BottomsheetCartCheckoutdetaillistBinding

class CheckoutDetailListBottomSheetDialog :
    BaseBottomSheetDialog<CartActivity, CartFragmentViewModel, BottomsheetCartCheckoutdetaillistBinding>(),
    CheckoutDetailGroupAdapter.CheckoutDetailGroupActionListener {

    private lateinit var adapter: CartBottomSheetCheckoutDetailListAdapter
    private val TAG = javaClass.simpleName

    /**
     * Scoped to the parent fragment, so this sheet reads the parent's cart state.
     * requireParentFragment throws if the dialog is not hosted by a fragment.
     */
    override val fViewModel: CartFragmentViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Throws if read while _binding is null, for example before onCreateView assigns it.
     */
    private val binding: BottomsheetCartCheckoutdetaillistBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetCartCheckoutdetaillistBinding.inflate(inflater, container, false)

        setUpView()

        return binding.root
    }

    private fun setUpView() {
        binding.viewCartBottomsheetTitlelayout.titleTxt.text = "結帳明細清單"
        binding.viewCartBottomsheetTitlelayout.closeImg.setOnClickListener {
            dismiss()
        }

        // Read once, so later cartInfo changes do not refresh the sheet. A null cartInfo or price
        // gives a null total and passes null groups to the adapter.
        val cartInfo: ShopCartInfo? = (fViewModel.cartInfo.value as ShopCartInfo?)
        val price: Price? = cartInfo?.price

        val shipmentNotice = price?.shipmentNotice
        // Both notices share one text view. A blank shipmentNotice hides the layout, but a
        // non-empty detailGroupsNotice below rewrites the text and shows it again, so
        // detailGroupsNotice wins when both exist.
        if (!shipmentNotice.isNullOrBlank()) {
            binding.cartCheckoutDetailPriceShipmentNotice.text = shipmentNotice
        } else {
            binding.cartCheckoutDetailPriceShipmentNoticeLayout.setVisibleOrGone(false)
        }

        binding.cartCheckoutDetailPriceTotalNum.text = price?.final

        val detailGroups = price?.detailGroups

        val detailGroupsNotice = price?.detailGroupsNotice
        XLog.e(
            TAG,
            "detailGroups : $detailGroups, detailGroupsNotice=$detailGroupsNotice"
        )
        // isNullOrEmpty, unlike the blank check above, lets a whitespace-only notice show.
        if (!detailGroupsNotice.isNullOrEmpty()) {
            binding.cartCheckoutDetailPriceShipmentNotice.text = detailGroupsNotice
            binding.cartCheckoutDetailPriceShipmentNoticeLayout.setVisibleOrGone(true)
        }
        adapter = CartBottomSheetCheckoutDetailListAdapter(
            requireContext(),
            detailGroups
        )
        binding.cartBottomSheetCheckoutDetailListRV.adapter = adapter
        binding.cartBottomSheetCheckoutDetailListRV.addItemDecoration(
            CartCheckoutDetailListSpaceItemDecoration(
                16
            )
        )
    }

    /**
     * Creates a new sheet for each click, and showNow adds it synchronously. A null detail sends
     * null title and url.
     */
    override fun onNoticeLinkClick(detail: CheckoutPriceDetailGroup?) {
        BaseWebViewBottomSheet().apply {
            screenHeightScale = 0.6f
            // The bundle is passed to the sheet as its arguments.
            arguments = bundleOf(
                "title" to detail?.title,
                "url" to detail?.noticeLink
            )
        }.run { showNow(this@CheckoutDetailListBottomSheetDialog.childFragmentManager, "BaseWebViewBottomSheet") }
    }

}
