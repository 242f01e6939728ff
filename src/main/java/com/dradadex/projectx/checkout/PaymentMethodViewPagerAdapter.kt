/*
 * Supplies the pages of the payment bottom sheet as RecyclerView items, and picks each page's
 * layout from its contentViewList entry. The method page reuses one PaymentSelectAdapter across
 * binds and ticks the method the checkout already holds. The card page builds a fresh card adapter
 * on every bind and ticks the card the sheet has stored. The sheet dialog and the adapter callback
 * are taken from callBack when the method adapter is first built. The pick handlers read callBack
 * only when they fire.
 */
package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.FragmentPaymentMethodsPxBinding
import com.dradadex.projectx.databinding.FragmentPaymentWebviewBinding
import com.dradadex.projectx.databinding.ViewPaymentMethodSelectBinding
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.VerifiedCreditcard
import kotlinx.coroutines.CoroutineScope

/**
 * Pages of the payment bottom sheet, one per contentViewList entry: "creditcard_list" is the saved
 * card list, "creditcard_red" the bank discount page, and anything else the payment-method list.
 */
class PaymentMethodViewPagerAdapter(
    private val checkoutInfo: CheckoutInfo?,
    private val userInfo: UserInfo?,
    private val coroutineScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val PAYMENT_METHODS = 0
        const val CREDIT_CARD_LIST = 1
        const val CREDIT_CARD_RED = 2
    }

    /**
     * One entry per page. Assigning a new list does not notify this adapter, so the pager must be
     * told of a change separately.
     */
    var contentViewList: List<Any> = listOf()
    var callBack: PaymentMethodsViewPagerAdapterCallback? = null

    /**
     * Built on the first bind of the method page and kept, so its selection survives rebinds.
     */
    var paymentSelectAdapter: PaymentSelectAdapter? = null

    class PaymentMethodsViewHolder(val binding: FragmentPaymentMethodsPxBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CreditcardListViewHolder(val binding: ViewPaymentMethodSelectBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = contentViewList.size

    /**
     * Entries are compared by equality with the two strings, so any other value, including a
     * non-String, gets the method page; for example listOf("methods", "creditcard_list") gives
     * types 0 and 1.
     */
    override fun getItemViewType(position: Int): Int = when (contentViewList[position]) {
        "creditcard_list" -> CREDIT_CARD_LIST
        "creditcard_red" -> CREDIT_CARD_RED
        else -> PAYMENT_METHODS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CREDIT_CARD_LIST -> CreditcardListViewHolder(ViewPaymentMethodSelectBinding.inflate(inflater, parent, false))
            CREDIT_CARD_RED -> CreditcardRedViewHolder(FragmentPaymentWebviewBinding.inflate(inflater, parent, false))
            else -> PaymentMethodsViewHolder(FragmentPaymentMethodsPxBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Dispatches on the holder's class, which follows from the view type chosen in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaymentMethodsViewHolder -> bindPaymentMethods(holder)
            is CreditcardListViewHolder -> bindCreditcardList(holder)
            is CreditcardRedViewHolder -> holder.bindView()
        }
    }

    private fun bindPaymentMethods(holder: PaymentMethodsViewHolder) {
        // The elvis keeps the first adapter, so the apply block with its callbacks and its
        // starting tick runs once for the lifetime of that adapter.
        val adapter = paymentSelectAdapter ?: PaymentSelectAdapter(
            checkoutInfo,
            userInfo,
            coroutineScope,
            callBack?.getPaymentMethodsSelectBottomSheetDialog()
        ).apply {
            setAdapterCallback(callBack?.getPaymentMethodAdapterCallback())
            setCallback(object : OnValueCallback<Int> {
                override fun getValue(value: Int) {
                    // selectPosition redraws only the new row, so the old one is refreshed first.
                    if (selectPosition >= 0) notifyItemChanged(selectPosition)
                    selectPosition = value
                }
            })
            setFirstVerifiedCreditCardCallback(object : OnValueCallback<Boolean> {
                override fun getValue(value: Boolean) {
                    callBack?.setFirstVerifiedCreditCard(value)
                }
            })
            val methods = checkoutInfo?.paymentMethods ?: listOf()
            // The method already chosen on the checkout page starts ticked.
            val selected = methods.indexOf(callBack?.getSelectPaymentMethod())
            // indexOf gives -1 when no method is chosen or the chosen one is not in the list, and
            // then selectPosition is left untouched; with methods [A, B, C] and B chosen it
            // becomes 1.
            if (selected >= 0) selectPosition = selected
        }
        // Stored here so that later binds skip the construction above and keep the row the user
        // ticked.
        paymentSelectAdapter = adapter

        holder.binding.tvPaymentWording.text = checkoutInfo?.paymentMethodWording
        holder.binding.paymentMethodsList.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
        holder.binding.paymentMethodsList.adapter = adapter
        // Assigning the list redraws every row, which also shows a card picked on the card page.
        adapter.paymentMethodList = checkoutInfo?.paymentMethods ?: listOf()
    }

    private fun bindCreditcardList(holder: CreditcardListViewHolder) {
        // Unlike the method page, a new card adapter is made on every bind, so the tick is rebuilt
        // each time from the card the sheet has stored.
        val adapter = CreditcardSelectAdapterPx(coroutineScope, userInfo).apply {
            callback = object : OnValueCallback<VerifiedCreditcard> {
                override fun getValue(value: VerifiedCreditcard) {
                    // Hands the tapped card to the sheet, whose stored choice is what the next
                    // bind of this page reads its tick from.
                    callBack?.setSelectCreditCardInfo(value)
                }
            }
            isFirstVerifiedCreditCard = object : OnValueCallback<Boolean> {
                override fun getValue(value: Boolean) {
                    callBack?.setFirstVerifiedCreditCard(value)
                }
            }
            // Set before setCheckedPosition so that indexOf searches the member's verified cards;
            // with no user info the list is empty and the index passed is -1.
            creditcardList = userInfo?.verifiedCreditcard ?: listOf()
            // The card already chosen in this sheet starts ticked.
            setCheckedPosition(creditcardList.indexOf(callBack?.getSelectCreditCardInfo()))
        }
        holder.binding.creditcardList.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
        holder.binding.creditcardList.adapter = adapter
    }
}
