/*
 * Shows a bottom sheet with payment information for the item identified by the "displayId"
 * argument. onCreate reads that argument and dismisses the sheet when it is missing or blank;
 * otherwise it starts the fetch on the IO dispatcher through the activity-scoped view model.
 * onCreateView inflates the layout and wires the cancel button, then observes the view model's
 * payment LiveData. Each non-null PaymentsInfo builds a fresh ViewPager2 adapter, and the
 * adapter's event listener moves the pager between three pages. A page-change callback then sets
 * the title and the "previous" button to match the selected page.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomSheetPaymentsInfoBinding
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentBottomSheetDialog : BaseBottomSheetDialog<ItemActivity,
    PaymentBottomSheetViewModel,
    BottomSheetPaymentsInfoBinding>() {

    private val TAG = "PaymentBottomSheetDialog"
    /**
     * The getter looks the view model up again on every access, scoped to the host activity, so
     * the activity and any other dialog that uses it share one instance and its last payment
     * value.
     */
    override val fViewModel: PaymentBottomSheetViewModel get() = ViewModelProvider(requireActivity()).get(PaymentBottomSheetViewModel::class.java)

    lateinit var binding: BottomSheetPaymentsInfoBinding

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onStart() {
        // Set before super.onStart() so the value is already in place when the base class's
        // onStart runs.
        screenHeightScale = 0.60f
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val displayId = arguments?.getString("displayId") ?: ""
        // A missing argument counts as blank. The dialog is dismissed and no fetch is started.
        if (displayId.isBlank()) {
            dismiss()
            super.onCreate(savedInstanceState)
            return
        }
        // Runs in the dialog's lifecycleScope, so the fetch is cancelled if the dialog is
        // destroyed. The result comes back through postValue to the payment LiveData observed in
        // onCreateView.
        lifecycleScope.launch(Dispatchers.IO) {
            // 打開 dialog 後，開始取得付款資訊
            fViewModel.getPaymentsInfo(displayId)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_payments_info,
            container,
            false
        )
        binding.bottomSheetPaymentMainTitle.text = "付款方式"
        binding.cancelButton.setOnClickListener(object : OnSingleClickListener(this.lifecycleScope) {
            override fun onSingleClick(v: View) {
                dismiss()
            }
        })

        // Tied to viewLifecycleOwner, so the observer is removed with the view. A value already
        // held by the shared view model is delivered as soon as observation starts.
        fViewModel.payment.observe(viewLifecycleOwner) { payment ->
            if (payment != null) {
                val adapter: PaymentMethodViewPagerAdapterItem =
                    PaymentMethodViewPagerAdapterItem(payment, lifecycleCoroutineScope = lifecycleScope)
                binding.paymentMethodInfoViewPagerTwo.adapter = adapter
                // Swiping is disabled, so pages change only through the adapter's listener
                // callbacks and the "previous" button.
                binding.paymentMethodInfoViewPagerTwo.isUserInputEnabled = false

                // 取得資料後，設定 ViewPager 的換頁事件
                val adapterEventListener = object : PaymentMethodViewPagerAdapterItem.MyEventListener {

                    override fun onEventOccurred() {
                        // The adapter's general event moves to page 1 with animation.
                        binding.paymentMethodInfoViewPagerTwo.setCurrentItem(1, true)
                    }

                    override fun onBankCreditOccurred() {
                        // The bank-credit event jumps straight to page 2 without animation.
                        binding.paymentMethodInfoViewPagerTwo.setCurrentItem(2, false)
                    }
                }
                adapter.setEventListener(adapterEventListener)
                // Removes the callback from an earlier emission so that only one page-change
                // callback stays registered when payment changes more than once.
                pageChangeCallback?.let { binding.paymentMethodInfoViewPagerTwo.unregisterOnPageChangeCallback(it) }
                binding.paymentMethodInfoViewPagerTwo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Only positions 0 to 2 are handled. Any other position leaves the title
                        // and button unchanged.
                        when (position) {
                            0 -> {
                                binding.previous.visibility = View.GONE
                                binding.bottomSheetPaymentMainTitle.text = "付款方式"
                            }
                            1 -> {
                                binding.previous.visibility = View.VISIBLE
                                binding.bottomSheetPaymentMainTitle.text = "付款方式"
                                binding.previous.text = "上一步"
                                // The button colour depends on
                                // ProjectXInitializedManager.isFromBuy123(), choosing between the
                                // orange and the red resource.
                                binding.previous.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
                                    )
                                )
                                // The click listener is replaced on every selection of page 1.
                                // From page 1 it animates back to page 0.
                                binding.previous.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                                    override fun onSingleClick(v: View) {
                                        binding.paymentMethodInfoViewPagerTwo.setCurrentItem(0, true)
                                    }
                                })
                            }
                            2 -> {
                                binding.previous.visibility = View.VISIBLE
                                binding.bottomSheetPaymentMainTitle.text = "銀行折抵辦法"
                                binding.previous.text = "返回"
                                binding.previous.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
                                    )
                                )
                                // From page 2 it returns to page 0 without animation, matching the
                                // un-animated jump that opened page 2.
                                binding.previous.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                                    override fun onSingleClick(v: View) {
                                        binding.paymentMethodInfoViewPagerTwo.setCurrentItem(0, false)
                                    }
                                })

                            }
                        }
                        super.onPageSelected(position)
                    }
                }.also { pageChangeCallback = it })
            }
        }
        return binding.root
    }
}
