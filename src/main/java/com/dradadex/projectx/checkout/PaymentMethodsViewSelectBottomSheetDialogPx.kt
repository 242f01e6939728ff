/*
 * Runs a checkout bottom sheet that pages between a payment-method list, a bank discount page and,
 * when the user has verified credit cards, a saved-card list, then reports the chosen method and
 * card through paymentMethodSheetCallback. onCreateView builds contentViewList, whose string
 * labels give each page its role, and setUpView hands that list and this sheet as callback to a
 * PaymentMethodViewPagerAdapter. The pages call back through the two callback interfaces to record
 * the chosen method, card and first-card flag, or to jump to another page. Swiping is disabled, so
 * page changes come only from code that sets currentItem, such as the cancel button and the jump
 * callbacks. On confirm, the first-card flag is written into the shared view model before the
 * callback fires.
 */
package com.dradadex.projectx.checkout

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomSheetCheckoutMethodsSelectPxBinding
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.model.VerifiedCreditcard
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.snakeCaseToCamelCase

class PaymentMethodsViewSelectBottomSheetDialogPx :
    BaseBottomSheetDialog<CheckOutActivity, CheckOutViewModel, BottomSheetCheckoutMethodsSelectPxBinding>(),
    PaymentMethodAdapterCallback, PaymentMethodsViewPagerAdapterCallback {

    private val TAG = "PaymentMethodsViewSelectBottomSheetDialogPx"

    /**
     * Set in onCreateView from the binding and null until then, so the ?. calls on it do nothing
     * before the view exists.
     */
    private var viewPager2: ViewPager2? = null
    /**
     * Compared with the adapter's getItemViewType result in the cancel handler to decide whether
     * backing out also refreshes page 0.
     */
    private val CREDIT_CARD_LIST = 1
    private val CREDIT_CARD_RED = 2
    var selectedCreditcardPosition = 0
    var selectedMethodPosition = -1
    /**
     * Holds the choice passed to the callback on confirm. It starts as the view model's selection
     * and is replaced by onSelectPaymentMethod, which never writes back to the view model.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * Set by the pages through setSelectCreditCardInfo. Null means no card is chosen, and then
     * confirm on the saved-card page dismisses without calling the callback.
     */
    private var selectCreditCardInfo: VerifiedCreditcard? = null
    /**
     * Copied into the view model's userInfo on confirm, just before the callback fires.
     */
    private var isFirstVerifiedCreditCard = false

    var paymentMethodSheetCallback: PaymentMethodBottomSheetCallback? = null

    /**
     * Page labels in page order: index 0 holds the empty label for the method list, 1 holds
     * creditcard_red, and 2 holds creditcard_list only when the user has verified cards.
     * onPageSelected and the jump callbacks look labels up by position.
     */
    private val contentViewList: MutableList<Any> = ArrayList()

    private var viewPagerAdapter: PaymentMethodViewPagerAdapter? = null

    /**
     * Looked up from the activity's ViewModelProvider on each access, so it is the
     * CheckOutViewModel shared with the activity and its other fragments, not one scoped to this
     * sheet.
     */
    override val fViewModel: CheckOutViewModel
        get() = ViewModelProvider(requireActivity())[CheckOutViewModel::class.java]

    /**
     * Throws when _binding is null, so it may only be read after onCreateView has inflated the
     * layout.
     */
    private val binding: BottomSheetCheckoutMethodsSelectPxBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetCheckoutMethodsSelectPxBinding.inflate(inflater, container, false)
        viewPager2 = binding.contentViewPager
        // Turns off swiping, so pages change only when code sets currentItem.
        viewPager2?.isUserInputEnabled = false

        // Cleared first so that recreating the view does not append duplicate labels to a list the
        // adapter may already hold.
        contentViewList.clear()
        contentViewList.add("")
        contentViewList.add("creditcard_red")

        // The saved-card page is added only when verifiedCreditcard is a non-empty list. A null
        // userInfo also leaves it out.
        if (fViewModel.userInfo.value?.verifiedCreditcard.isNullOrEmpty().not()) {
            contentViewList.add("creditcard_list")
        }

        selectedPaymentMethod = fViewModel.selectPaymentMethod.value
        binding.projectXManager = ProjectXInitializedManager

        setUpView()

        return binding.root
    }

    private fun setUpView() {

        // Built once, with the checkout and user info values current at that moment, and reused if
        // the view is recreated.
        if (viewPagerAdapter == null) {
            viewPagerAdapter =
                PaymentMethodViewPagerAdapter(
                    fViewModel.checkoutInfo.value,
                    fViewModel.userInfo.value,
                    lifecycleScope
                )
        }

        // Reassigned on every call so the adapter always holds the list rebuilt in onCreateView.
        viewPagerAdapter?.contentViewList = contentViewList

        viewPagerAdapter?.callBack = this
        viewPager2?.adapter = viewPagerAdapter

        setCancelBtn()
        setConfirmBtn()

        // Sets the cancel label, the title and confirm's visibility from the page's label. Confirm
        // is hidden on the creditcard_red page, which leaves cancel as its way back.
        viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    binding.cancel.text = "取消"
                    binding.bottomSheetTitle.text = "付款方式選擇"
                    binding.confirm.visibility = View.VISIBLE

                } else if (contentViewList[position] == "creditcard_list") {
                    binding.cancel.text = "上一步"
                    binding.bottomSheetTitle.text = "信用卡選擇"
                    binding.confirm.visibility = View.VISIBLE

                } else if (contentViewList[position] == "creditcard_red") {
                    binding.cancel.text = "上一步"
                    binding.bottomSheetTitle.text = "銀行折抵辦法"
                    binding.confirm.visibility = View.INVISIBLE
                }
            }
        })
    }

    private fun setConfirmBtn() {
        binding.confirm.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                // Index 2 is the saved-card page whenever it exists. Without verified cards there
                // is no index 2, and the else branch handles every confirm.
                if (viewPager2?.currentItem == 2) {
                    CheckOutTrackingManager.sendConfirmVerifiedCreditcard("a_verifiedCreditcards_comfirm")

                    if (selectedPaymentMethod == null) {
                        this@PaymentMethodsViewSelectBottomSheetDialogPx.dismiss()
                    } else {
                        // 選用已有的信用卡結帳
                        if (selectCreditCardInfo != null) {
                            // On the saved-card page the callback fires only once a card is
                            // chosen. With no card chosen the sheet simply closes.
                            fViewModel.userInfo.value?.isFirstVerifiedCreditCard =
                                isFirstVerifiedCreditCard
                            paymentMethodSheetCallback?.onPaymentMethodBottomSheetConfirm(
                                selectedPaymentMethod,
                                selectCreditCardInfo
                            )
                        }
                        this@PaymentMethodsViewSelectBottomSheetDialogPx.dismiss()
                    }
                } else {
                    CheckOutTrackingManager.sendConfirmPaymentMethod("a_payment_choosepayment")
                    if (selectedPaymentMethod == null) {
                        this@PaymentMethodsViewSelectBottomSheetDialogPx.dismiss()
                    } else {
                        // Here the callback fires even when selectCreditCardInfo is null.
                        fViewModel.userInfo.value?.isFirstVerifiedCreditCard = isFirstVerifiedCreditCard
                        paymentMethodSheetCallback?.onPaymentMethodBottomSheetConfirm(
                            selectedPaymentMethod,
                            selectCreditCardInfo
                        )
                        this@PaymentMethodsViewSelectBottomSheetDialogPx.dismiss()
                    }
                }
            }
        })
    }

    private fun setCancelBtn() {
        binding.cancel.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(v: View) {
                // On the first page cancel closes the sheet. On any other page it acts as a back
                // button to page 0.
                if (viewPager2?.currentItem == 0) {
                    CheckOutTrackingManager.sendClosePaymentMethod("a_payment_choosepayment")
                    this@PaymentMethodsViewSelectBottomSheetDialogPx.dismiss()
                } else {
                    // The adapter view type of the current page. It falls back to page 0 when
                    // there is no current item.
                    val viewType: Int? = viewPagerAdapter?.getItemViewType(viewPager2?.currentItem ?: 0)
                    // When leaving a page of view type CREDIT_CARD_LIST with a card chosen, the
                    // method list adapter is notified and page 0 is rebound before returning to
                    // it.
                    if (viewType == CREDIT_CARD_LIST) {
                        if (selectCreditCardInfo != null) {
                            viewPagerAdapter?.paymentSelectAdapter?.setNotifyByCreditCardAdapter(true)
                            viewPagerAdapter?.notifyItemChanged(0)
                        }
                        CheckOutTrackingManager.sendViewPaymentMethod("a_verifiedCreditcards_back")
                    }
                    (viewPager2 as ViewPager2).currentItem = 0
                }
            }
        })
    }

    override fun onSelectPaymentMethod(paymentMethod: PaymentMethod) {
        // The converted method name is sent to tracking both as the method and inside the event
        // key. If method is null, the template yields the key a_payment_null.
        var method = paymentMethod.method?.snakeCaseToCamelCase()
        CheckOutTrackingManager.sendSelectPaymentMethod(
            method,
            "a_payment_${paymentMethod.method?.snakeCaseToCamelCase()}"
        )
        selectedPaymentMethod = paymentMethod
    }

    override fun getThreeBankText(): String? {
        // Joins the names in the list under three with 、. Returns null when any link in the chain
        // is null.
        return fViewModel.immutableData.value?.InstallmentBankList?.three?.joinToString("、")
    }

    override fun getSixBankText(): String? {
        return fViewModel.immutableData.value?.InstallmentBankList?.six?.joinToString("、")
    }

    override fun goSelectCreditCard() {
        if (contentViewList.contains("creditcard_list")) {
            // Moves to the index labelled creditcard_list, and does nothing when the user has no
            // verified cards. The loop continues after a match, so with duplicate labels the last
            // one wins.
            for ((index, value) in contentViewList.withIndex()) {
                if (value == "creditcard_list") {
                    viewPager2?.currentItem = index
                }
            }
        }
    }

    /**
     * Same lookup as goSelectCreditCard, but for the creditcard_red page, which is always present.
     */
    override fun onCreditCardRedClick() {
        if (contentViewList.contains("creditcard_red")) {
            for ((index, value) in contentViewList.withIndex()) {
                if (value == "creditcard_red") {
                    viewPager2?.currentItem = index
                }
            }
        }
    }

    /**
     * Dismisses explicitly when the dialog is cancelled, for example by the back key or a touch
     * outside it, then lets the base class handle the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
        super.onCancel(dialog)
    }

    override fun getSelectCreditCardInfo(): VerifiedCreditcard? {
        return selectCreditCardInfo
    }

    /**
     * Reads the view model's selection, which onSelectPaymentMethod does not change, so it can
     * differ from the method that confirm reports.
     */
    override fun getSelectPaymentMethod(): PaymentMethod? {
        return fViewModel.selectPaymentMethod.value
    }

    override fun getSelectDeliveryMethod(): Shipment? {
        return fViewModel.selectDeliveryMethod.value
    }

    /**
     * These two getters give the adapter's pages access to this sheet and its callbacks.
     */
    override fun getPaymentMethodsSelectBottomSheetDialog(): PaymentMethodsViewSelectBottomSheetDialogPx {
        return this
    }

    override fun getPaymentMethodAdapterCallback(): PaymentMethodsViewPagerAdapterCallback {
        return this
    }

    override fun setSelectCreditCardInfo(selectCreditCardInfo: VerifiedCreditcard?) {
        this.selectCreditCardInfo = selectCreditCardInfo
    }

    override fun isFirstVerifiedCreditCard(): Boolean {
        return isFirstVerifiedCreditCard
    }

    override fun setFirstVerifiedCreditCard(isFirstVerifiedCreditCard: Boolean) {
        this.isFirstVerifiedCreditCard = isFirstVerifiedCreditCard
    }
}
