/*
 * Runs the checkout page over CheckOutViewModel, which the activity's fragments share.
 * onCreateView binds the layout, then initClick wires the pickers and buttons, and initObserver
 * reacts to checkoutInfo and userInfo. Each change of delivery, payment or receipt type writes to
 * the view model and recomputes the total with upTotalAmount. The bottom sheets answer through the
 * two callback interfaces this class implements. Confirm runs the view model's form check first,
 * then the alcohol OTP or phone verification. Only after both does placeOrder post the order and
 * the payment off the main thread and open the payment URL.
 */
package com.dradadex.projectx.checkout

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentCheckoutBinding
import com.dradadex.projectx.databinding.RowCheckoutItemBinding
import com.dradadex.projectx.model.CheckoutItem
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.VerifiedCreditcard
import com.dradadex.projectx.payment.PaymentWebViewFragment
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The checkout page (start destination of nav_checkout): the items of the checkout's hash, the
 * price detail, the delivery and payment methods, the buyer and the receiver, and the receipt.
 * Confirming checks the form, has the buyer's phone verified once, places the order and opens
 * the payment the server answers with.
 */
class CheckoutFragment :
    BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentCheckoutBinding>(),
    DeliveryMethodBottomSheetCallback, PaymentMethodBottomSheetCallback {

    /**
     * Shared with the other checkout destinations, so the buyer, receiver and selections outlive a
     * trip to the address list and back.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()

    /**
     * Non-null only while the view exists; code that finishes later reads _binding instead.
     */
    val binding: FragmentCheckoutBinding
        get() = _binding!!

    /**
     * Owned by the fragment, so it outlives the view and is attached again on each onCreateView.
     */
    private val itemAdapter = CheckoutItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        binding.viewModel = fViewModel
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.lifecycleOwner = viewLifecycleOwner
        rootActivity?.setActionBarTitle(getString(R.string.title_activity_checkout))

        binding.recyclerViewItem.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewItem.adapter = itemAdapter
        // Back from another destination, the page shows what is already loaded.
        fViewModel.checkoutInfo.value?.let { showCheckoutInfo() }

        initClick()
        initObserver()
        return binding.root
    }

    private fun initObserver() {
        // Each new checkoutInfo ends the loading shown for it and redraws the page.
        fViewModel.checkoutInfo.observe(viewLifecycleOwner) {
            fViewModel.hideLoading()
            showCheckoutInfo()
        }
        // A null userInfo leaves the buyer and receiver as they are.
        fViewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            userInfo?.let { setDefaultBuyerAndReceiver(it) }
        }
    }

    private fun showCheckoutInfo() {
        val info = fViewModel.checkoutInfo.value ?: return
        // A null item list shows as an empty list.
        itemAdapter.items = info.checkoutItems ?: emptyList()
        binding.checkboxConfirmAdultSign.root.visibility = if (fViewModel.isAlcohol()) View.VISIBLE else View.GONE
        val receipts = info.receiptTypes ?: emptyList()
        binding.receiptTypeSelector.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            receipts.map { it.title ?: "" }
        )
        // Restores the receipt type chosen before. When that type is not among the new ones, or
        // none was chosen, the first type becomes the choice, or null when there are no types.
        val selected = receipts.indexOfFirst { it.type == fViewModel.selectedReceiptType.value }
        if (selected >= 0) {
            binding.receiptTypeSelector.setSelection(selected)
        } else {
            fViewModel.selectedReceiptType.value = receipts.firstOrNull()?.type
        }
        binding.receiptTypeSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Writes the choice straight to the view model; an out-of-range position stores
                // null.
                fViewModel.selectedReceiptType.value = receipts.getOrNull(position)?.type
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Recomputed after the receipt default is settled.
        fViewModel.upTotalAmount()
    }

    /**
     * The buyer and the home-delivery receiver of the member's last order, until the member
     * chooses others.
     */
    private fun setDefaultBuyerAndReceiver(userInfo: UserInfo) {
        // Without a default address nothing is prefilled, not even the email.
        val address = userInfo.defaultAddress ?: return
        val immutableData = fViewModel.immutableData.value
        // Fills only an empty buyer, so a buyer the member picked is not overwritten by a later
        // userInfo.
        if (fViewModel.buyerPersonalInfo.value == null) {
            // fullAddress joins city, district and street; a blank street leaves it null.
            fViewModel.buyerPersonalInfo.value = UserInfoDataBindData(
                name = address.buyerName,
                phone = address.buyerPhone,
                email = userInfo.email,
                address = address.buyerAddress,
                fullAddress = if (address.buyerAddress.isNullOrBlank()) null
                else immutableData?.getUserFullAddress(address.buyerAreaCityId, address.buyerAreaCodeId, address.buyerAddress),
                cityId = address.buyerAreaCityId,
                areaId = address.buyerAreaCodeId,
                addressId = address.buyerAddressId,
            )
        }
        // Fills the receiver only when none is shown yet and the last order has a receiver street
        // address.
        if (fViewModel.receivePersonalInfo.value == null && !address.receiverAddress.isNullOrBlank()) {
            // Always saved as selectReceiverInfo, so a later switch away from pickup can bring it
            // back.
            fViewModel.selectReceiverInfo = UserInfoDataBindData(
                name = address.receiverName,
                phone = address.receiverPhone,
                address = address.receiverAddress,
                fullAddress = immutableData?.getUserFullAddress(address.receiverAreaCityId, address.receiverAreaCodeId, address.receiverAddress),
                cityId = address.receiverAreaCityId,
                areaId = address.receiverAreaCodeId,
                addressId = address.receiverAddressId,
            )
            // Shown only while isCvsCod is false; under store pickup the store receiver stays on
            // screen.
            if (!fViewModel.isCvsCod()) fViewModel.receivePersonalInfo.value = fViewModel.selectReceiverInfo
        }
        // Both colors are refreshed whether or not either value changed.
        fViewModel.setBuyerInfoColor(requireContext())
        fViewModel.setReceiverInfoColor(requireContext())
    }

    private fun initClick() {
        binding.viewSelectDeliveryType.root.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                // A new sheet on each tap; it answers through onDeliveryMethodBottomSheetConfirm.
                DeliveryMethodBottomSheet().apply {
                    deliveryMethodBottomSheetCallback = this@CheckoutFragment
                }.show(childFragmentManager, "DeliveryMethodBottomSheet")
            }
        })
        binding.viewSelectPaymentType.root.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                // A new sheet on each tap; it answers through onPaymentMethodBottomSheetConfirm.
                PaymentMethodsViewSelectBottomSheetDialogPx().apply {
                    paymentMethodSheetCallback = this@CheckoutFragment
                }.show(childFragmentManager, "PaymentMethodsViewSelectBottomSheetDialogPx")
            }
        })
        binding.viewBuyerInfo.root.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                // Tells the view model the buyer list is the one being chosen before the address
                // page opens.
                fViewModel.setBuyerAddressListSelected()
                // A missing hashKey is passed as an empty string.
                findNavController().navigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToUserAddressListFragment()
                        .setIsStraightToAdd(fViewModel.isStraightToAdd())
                        .setIsSelectFromBuyer(true)
                        .setIsAlcohol(fViewModel.isAlcohol())
                        .setHashKey(fViewModel.hashKey ?: "")
                )
            }
        })
        binding.viewReceiveInfo.root.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                // Store pickup edits the receiver on its own page. Home delivery picks from the
                // address list and goes straight to the add form when the member has no address.
                if (fViewModel.isCvsCod()) {
                    findNavController().navigate(
                        CheckoutFragmentDirections.actionCheckoutFragmentToCheckoutReceiverInfoFragment()
                            .setIsAlcohol(fViewModel.isAlcohol())
                            .setHashKey(fViewModel.hashKey ?: "")
                    )
                } else {
                    fViewModel.setReceiverAddressListSelected()
                    findNavController().navigate(
                        CheckoutFragmentDirections.actionCheckoutFragmentToUserAddressListFragment()
                            .setIsStraightToAdd(fViewModel.userAddresses.value?.addresses.isNullOrEmpty())
                            .setIsSelectFromBuyer(false)
                            .setIsAlcohol(fViewModel.isAlcohol())
                            .setHashKey(fViewModel.hashKey ?: "")
                    )
                }
            }
        })
        binding.checkboxConfirmAdultSign.checkbox.setOnCheckedChangeListener { _, checked -> fViewModel.isAdultSign.value = checked }
        // Copies the buyer with the new email on each edit; with no buyer yet, copy on null gives
        // null and the email is lost.
        binding.etEmail.doAfterTextChanged { fViewModel.buyerPersonalInfo.value = fViewModel.buyerPersonalInfo.value?.copy(email = it?.toString()) }
        binding.confirmButton.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                confirm()
            }
        })
    }

    /**
     * A null shipment from the sheet changes nothing.
     */
    override fun onDeliveryMethodBottomSheetConfirm(selectShipmentMethod: Shipment?) {
        val shipment = selectShipmentMethod ?: return
        // Read before the new shipment is stored, to tell afterwards whether the pickup kind
        // changed.
        val wasCvs = fViewModel.isCvsCod()
        fViewModel.selectDeliveryMethod.value = shipment
        // A payment method that does not serve this delivery has to be chosen again.
        val method = fViewModel.selectPaymentMethod.value
        // A chosen method whose shipmentTypes lack the new type, or are null, is cleared.
        if (method != null && method.shipmentTypes?.contains(shipment.type) != true) {
            fViewModel.clearSelectPaymentMethod()
        }
        // Between home delivery and store pickup the receiver is a different one: each keeps its own.
        if (wasCvs != fViewModel.isCvsCod()) {
            // Shows the receiver saved for the new kind, which is null if none was chosen for it
            // yet.
            fViewModel.receivePersonalInfo.value =
                if (fViewModel.isCvsCod()) fViewModel.selectCvsReceiverInfo else fViewModel.selectReceiverInfo
        }
        fViewModel.setReceiverInfoColor(requireContext())
        fViewModel.upTotalAmount()
    }

    override fun onPaymentMethodBottomSheetConfirm(selectPaymentMethod: PaymentMethod?, selectCreditCard: VerifiedCreditcard?) {
        fViewModel.updatePaymentTypeView(selectPaymentMethod, selectCreditCard)
        fViewModel.upTotalAmount()
    }

    private fun confirm() {
        // A non-null message from the view model's check stops confirm with a toast.
        fViewModel.checkBeforeCheckoutOrder()?.let { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            return
        }
        // This path never reaches placeOrder here: it sends the OTP and opens the captcha page
        // with the buyer's phone.
        if (fViewModel.shouldAlcoholVerify()) {
            fViewModel.showLoading()
            lifecycleScope.launch {
                val response = fViewModel.postCheckoutOtpCode()
                fViewModel.hideLoading()
                // Only errCode "0000" opens the captcha page; any other response goes to
                // showToastOrAlert, and a null one only ends the loading.
                if (response?.errCode == "0000") {
                    findNavController().navigate(
                        R.id.action_checkoutFragment_to_phoneCaptchaVerifyFragment,
                        bundleOf("phone" to fViewModel.buyerPersonalInfo.value?.phone)
                    )
                } else if (response != null) {
                    fViewModel.showToastOrAlert(response)
                }
            }
            return
        }
        // Without hasPhoneVerify true, including when userInfo is null, the member goes to phone
        // verification instead of ordering.
        if (fViewModel.userInfo.value?.hasPhoneVerify != true) {
            findNavController().navigate(CheckoutFragmentDirections.actionCheckoutFragmentToPhoneVerifyFragment())
            return
        }
        placeOrder()
    }

    private fun placeOrder() {
        // hashKey and buyerInfo are read on the main thread before the coroutine starts.
        val hashKey = fViewModel.hashKey ?: ""
        val buyerInfo = fViewModel.getBuyerInfo(hashKey)
        // Disabled for the whole request, so a second tap can't post a second order.
        binding.confirmButton.isEnabled = false
        fViewModel.showLoading()
        // The two calls run in sequence on IO, in lifecycleScope, so they are cancelled with the
        // fragment. The payment is posted only when the order has an orderNo; otherwise payment
        // stays null and nothing opens.
        lifecycleScope.launch(Dispatchers.IO) {
            val order = fViewModel.postOrder(buyerInfo)
            val payment = order?.orderNo?.let { orderNo ->
                fViewModel.postPaymentPay(ProjectXInitializedManager.SITE, orderNo, hashKey)
            }
            withContext(Dispatchers.Main) {
                fViewModel.hideLoading()
                // _binding, because the view may be gone by the time the calls finish.
                _binding?.confirmButton?.isEnabled = true
                // The url and urlMethod entries of the payment answer decide where to pay.
                payment?.let { openPayment(it["url"], it["urlMethod"]) }
            }
        }
    }

    /** Opens where the order is paid: in the app's payment page, the browser, or a deep link. */
    private fun openPayment(url: String?, urlMethod: String?) {
        // A blank url opens nothing and leaves the page on checkout.
        if (url.isNullOrBlank()) return
        // A null or unknown urlMethod opens the in-app payment page, which receives
        // CONST_URL_METHOD_TYPE_WEBVIEW when urlMethod is null.
        when (urlMethod) {
            PaymentWebViewFragment.CONST_URL_METHOD_TYPE_EXTERNAL_BROWSER -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                // The external browser and deep link cases both finish the checkout activity; only
                // the in-app page keeps it.
                requireActivity().finish()
            }
            PaymentWebViewFragment.CONST_URL_METHOD_TYPE_DEEPLINK -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), url, fViewModel.pageViewRef)
                requireActivity().finish()
            }
            else -> findNavController().navigate(
                R.id.action_checkoutFragment_to_paymentWebView,
                bundleOf(
                    PaymentWebViewFragment.CONST_URL_FOR_WEBVIEW to url,
                    PaymentWebViewFragment.CONST_URL_METHOD_FOR_WEBVIEW to (urlMethod ?: PaymentWebViewFragment.CONST_URL_METHOD_TYPE_WEBVIEW)
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here; coroutines still running then see null through _binding.
        _binding = null
    }

    /** The checkout's items: image, name, package, options and price. */
    class CheckoutItemAdapter : RecyclerView.Adapter<CheckoutItemAdapter.ViewHolder>() {
        /**
         * Every assignment redraws all rows.
         */
        var items: List<CheckoutItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class ViewHolder(val binding: RowCheckoutItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(RowCheckoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.ivItemIcon.setPath(item.image, holder.itemView.context)
            holder.binding.tvItemName.text = item.name
            holder.binding.tvItemPackage.text = item.`package`
            holder.binding.tvItemOptions.text = item.options
            holder.binding.tvItemPrice.text = item.price
            // Every row hides the see-more label.
            holder.binding.tvSeeMoreItem.visibility = View.GONE
        }
    }
}
