/*
 * Loads and shows one order and wires its action buttons. onCreateView stores the order number in
 * this fragment's view model and sets the title in the activity-shared view model. It registers
 * the ordersInfo observer and the button and back handlers, and only then starts the fetch, so the
 * observer is already in place when the result comes in. Each non-null ordersInfo rebuilds the
 * header and a fresh sectioned adapter. Going back posts the list title and a fragment result
 * before handing the press on to the activity.
 */
package com.dradadex.projectx.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentOrderDetailBinding
import com.dradadex.projectx.model.OrdersInfo_Invoice
import com.dradadex.projectx.order.adapter.OrderDetailInvoiceSection
import com.dradadex.projectx.order.adapter.OrderDetailPaymentSection
import com.dradadex.projectx.order.adapter.OrderDetailProductsSection
import com.dradadex.projectx.order.adapter.OrderDetailReceiverSection
import com.dradadex.projectx.order.adapter.OrderDetailVoucherButtonSection
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One order (argument order_no, from the order list or a deep link; ref for tracking): its items,
 * receiver, invoice and payment from /orders/info/{no}, with the review, refund/cancel and
 * customer service buttons.
 */
class OrderDetailFragment :
    BaseFragment<OrderListActivity, OrderDetailViewModel, FragmentOrderDetailBinding>() {

    /**
     * Scoped to this fragment: it holds the order number and the fetched ordersInfo that the
     * buttons read later.
     */
    override val fViewModel: OrderDetailViewModel by viewModels()
    /**
     * Shared with the activity; its actionBarTitle is the title this screen and the list screen
     * both write.
     */
    private val aViewModel: OrderListMainViewModel by activityViewModels()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is only usable from here on; every view access below depends on this inflate.
        _binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        binding.viewModel = fViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.projectXInitializedManager = ProjectXInitializedManager

        // A missing argument becomes "", which is still stored and fetched at the end.
        val orderNo = arguments?.getString("order_no").orEmpty()
        val ref = arguments?.getString("ref")
        fViewModel.storeOrderNo(orderNo)
        aViewModel.actionBarTitle.postValue("訂單明細")
        // Without a ref the view event is sent with "".
        OrderTrackingManager.sendViewOrderDetail(ref ?: "")

        // Fired when the refund web view returns. It restores this screen's title and resends the
        // view event with the bundle's ref; a bundle without ref sends no event.
        setFragmentResultListener("refund_webview_back_to_order_detail") { _, bundle ->
            aViewModel.actionBarTitle.postValue("訂單明細")
            bundle.getString("ref")?.let { OrderTrackingManager.sendViewOrderDetail(it) }
        }

        // Each emission builds a new adapter, so sections never pile up across reloads. A null
        // value is skipped and leaves the previous list on screen.
        fViewModel.ordersInfo.observe(viewLifecycleOwner) { info ->
            if (info == null) return@observe
            val isBuy123Detail = info.source == "buy123"
            binding.orderSourceIsBuy123 = isBuy123Detail
            // The title image is used only when both the order's source and the running app are
            // Buy123. For example, a "buy123" order viewed in the other app shows the shop row
            // instead.
            if (isBuy123Detail && ProjectXInitializedManager.isFromBuy123()) {
                binding.titleImage.setPath(info.titleImage?.url, context)
            } else {
                binding.shopTitleRow.setData(info.shop, true, "orderDetail", lifecycleScope)
            }
            // An empty message hides the layout, but the message is still passed to it.
            binding.announcementMessageLayout.setVisibleOrGone(!info.announcementMessage.isNullOrEmpty())
            binding.announcementMessageLayout.setMessage(info.announcementMessage, lifecycleScope)

            // Sections are added in this fixed order: order info, products, receiver, invoice,
            // shipping invoice, oversea tax invoice, payment, voucher button. Optional ones are
            // left out when null.
            val adapter = SectionedRecyclerViewAdapter()
            info.orderInfo?.let {
                // The order info details are shown with the invoice section layout, with no
                // notice.
                adapter.addSection(OrderDetailInvoiceSection("訂單資訊", OrdersInfo_Invoice(it.details, null), lifecycleScope))
            }
            adapter.addSection(OrderDetailProductsSection(info.commodities ?: listOf(), lifecycleScope))
            adapter.addSection(OrderDetailReceiverSection(info.receiver, lifecycleScope))
            // No title is passed here, so the section uses its own default title.
            info.invoice?.let { adapter.addSection(OrderDetailInvoiceSection(ordersInfoInvoice = it, lifecycleCoroutineScope = lifecycleScope)) }
            info.shippingInvoice?.let { adapter.addSection(OrderDetailInvoiceSection("運費發票", it, lifecycleScope)) }
            info.overseaTaxInvoice?.let { adapter.addSection(OrderDetailInvoiceSection("代收稅費發票", it, lifecycleScope)) }
            adapter.addSection(OrderDetailPaymentSection(info.payment))
            info.voucherButton?.let { adapter.addSection(OrderDetailVoucherButtonSection(it, lifecycleScope)) }
            binding.recyclerOrderInfo.adapter = adapter
        }

        binding.orderDetailReviewButton.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View?) {
                // The review popup gets the order number from the view model, not from the
                // arguments.
                IntentUtils.intentToRatingPopup(
                    requireContext(),
                    Intent().apply { putExtra("order_no", fViewModel.orderNo) },
                    "a_orderDetail_goRating"
                )
            }
        })

        binding.orderDetailRefundButton.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View?) {
                // Does nothing when no info has loaded yet or the order has no refund link.
                val refundLink = fViewModel.ordersInfo.value?.refundLink ?: return
                OrderTrackingManager.sendViewRefund()
                findNavController().navigate(
                    R.id.action_orderDetailFragment_to_orderRefundWebView,
                    bundleOf("url" to refundLink)
                )
            }
        })

        binding.floatingActionButton.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View?) {
                OrderTrackingManager.sendClickAskQuestion()
                DeeplinkHandler.startCustomerService(fViewModel.ordersInfo.value)
            }
        })

        // Tied to the view lifecycle, so it goes away with this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                aViewModel.actionBarTitle.postValue("訂單查詢")
                // Lets the list screen know it was returned to from here, with this ref for its
                // tracking.
                setFragmentResult(
                    "order_detail_back_to_order_list_main",
                    bundleOf("ref" to "a_orderDetail_backToPrevious")
                )
                // The callback must be removed before the back press is passed on; otherwise the
                // dispatcher would call this handler again instead of doing the default back.
                remove()
                requireActivity().onBackPressed()
            }
        })

        // Runs on IO within the view's lifecycle, so it is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.getOrderDetailInfo(orderNo)
        }
        return binding.root
    }
}
