/*
 * Binds a list of payment methods into selectable checkout rows. Each row shows a method's icon,
 * title, notices and enabled state. The credit card row also shows the saved card and a consent
 * toggle. Binding reads the callbacks and the bottom sheet dialog injected at construction, and
 * each bind runs a fixed sequence of helpers whose later steps overwrite view states set by
 * earlier ones. Row clicks are forwarded to adapterCallback and callback, while selectPosition and
 * paymentMethodList drive which rows are rebound. Consent changes are reported through the
 * first-verified callback.
 */
package com.dradadex.projectx.checkout

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.RowPaymentMethodPxBinding
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColorResource

class PaymentSelectAdapter(
    private val checkoutInfo: CheckoutInfo?,
    private val userInfo: UserInfo?,
    private val coroutineScope: CoroutineScope,
    private val paymentMethodsSelectBottomSheetDialog: PaymentMethodsViewSelectBottomSheetDialogPx?
) : RecyclerView.Adapter<PaymentSelectViewHolder>() {

    /**
     * Receives the adapter position of an enabled row the user tapped; the adapter itself does not
     * change selectPosition on click.
     */
    private var callback: OnValueCallback<Int>? = null
    /**
     * Supplies the chosen delivery method and the bank list texts, and receives method selection,
     * card selection and card discount clicks; while null, those rows act as if no delivery method
     * was chosen and the dialog texts are null.
     */
    private var adapterCallback: PaymentMethodAdapterCallback? = null
    /**
     * Set from outside to make the next bind of the credit card row read card details and
     * first-verified state from the bottom sheet dialog; creditCardQuickCheckout clears it.
     */
    private var isNotifyByCreditCardAdapter = false
    /**
     * Told the consent state whenever it is read from userInfo during a bind or toggled by the
     * user.
     */
    private var isFirstVerifiedCreditCardCallback: OnValueCallback<Boolean>? = null
    /**
     * Consent state shared by the whole adapter; loaded from userInfo when the credit card row
     * binds without verified cards (null counts as true), and flipped by each tap on the term
     * wording layout.
     */
    var is_first_verified_creditcard = false

    /**
     * onBindViewHolder indexes this list directly by position, so assigning a new list rebinds
     * every row at once.
     */
    var paymentMethodList: List<PaymentMethod> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * -1 means no row is selected; isCurrentItem compares each bound position against this value.
     */
    var selectPosition: Int = -1
        set(value) {
            val previous = field
            field = value
            // Both the previously selected row and the new position are rebound, so only one
            // row shows the selected look.
            if (previous != -1 && previous != value) notifyItemChanged(previous)
            notifyItemChanged(value)
        }

    fun isNotifyByCreditCardAdapter(): Boolean {
        return isNotifyByCreditCardAdapter
    }

    fun setNotifyByCreditCardAdapter(isNotifyByCreditCardAdapter: Boolean) {
        this.isNotifyByCreditCardAdapter = isNotifyByCreditCardAdapter
    }

    fun getCallback(): OnValueCallback<Int>? {
        return callback
    }

    fun setCallback(callback: OnValueCallback<Int>?) {
        this.callback = callback
    }

    fun isFirstVerifiedCreditCardCallback(): OnValueCallback<Boolean>? {
        return isFirstVerifiedCreditCardCallback
    }

    fun setFirstVerifiedCreditCardCallback(isFirstVerifiedCreditCardCallback: OnValueCallback<Boolean>?) {
        this.isFirstVerifiedCreditCardCallback = isFirstVerifiedCreditCardCallback
    }

    fun getAdapterCallback(): PaymentMethodAdapterCallback? {
        return adapterCallback
    }

    fun setAdapterCallback(adapterCallback: PaymentMethodAdapterCallback?) {
        this.adapterCallback = adapterCallback
    }


    /**
     * The term wording color is set once per holder here because it depends only on the theme, not
     * on the row's data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSelectViewHolder {
        val holder = PaymentSelectViewHolder(
            RowPaymentMethodPxBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )

        holder.binding.firstVerifiedCreditcard.textColorResource = getThemeColor()

        return holder
    }

    override fun onBindViewHolder(holder: PaymentSelectViewHolder, position: Int) {

        val method = paymentMethodList[position]

        // Helpers below run in a fixed order and overwrite each other: visibility set here for the
        // notice and hint views can be changed again by setTagOrFeeNotice, setEnableOrDisableView
        // and setClickView.
        holder.binding.methodName.text = method.title
        holder.binding.tvClickNotice.text = method.clickNotice
        // The icon path is built by formatting the payment_method_icon string with the method's
        // code.
        holder.binding.methodIcon.setPath(
            String.format(
                holder.itemView.context.getString(R.string.payment_method_icon),
                method.method
            ),
            holder.itemView.context
        )
        holder.binding.tvClickNotice.visibility =
            if (paymentMethodList[position].clickNotice.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.methodName.text = paymentMethodList[position].title
        holder.binding.methodCreditcardInstallmentHint.visibility = View.GONE
        holder.binding.methodCreditcardTermWordingLayout.visibility = View.GONE

        // Method codes are matched against string resources; this branch is the credit card row
        // for a user with no verified cards.
        if (paymentMethodList[position].method == holder.itemView.context.getString(R.string.creditcard_px) &&
            userInfo?.verifiedCreditcard.isNullOrEmpty()
        ) {
            holder.binding.methodCreditcardTermWordingLayout.visibility =
                if (userInfo?.creditTermWording.isNullOrBlank()) View.GONE else View.VISIBLE
            // Every bind of this row re-reads the value from userInfo, so the shared flag and the
            // callback follow userInfo at that moment rather than an earlier tap.
            is_first_verified_creditcard = userInfo?.isFirstVerifiedCreditCard ?: true
            isFirstVerifiedCreditCardCallback?.getValue(userInfo?.isFirstVerifiedCreditCard ?: true)
            if (is_first_verified_creditcard) {
                holder.binding.methodCreditcardTermWordingCheckbox.imageResource = getThemeSelectDrawable()
            } else {
                holder.binding.methodCreditcardTermWordingCheckbox.setImageResource(R.drawable.ic_uncheckbox)
            }
        }

        // setClickView runs after setEnableOrDisableView, so for the selected row its select
        // drawable replaces the checkbox image set there, while an unselected row keeps that image
        // and only gets a background.
        setTagOrFeeNotice(position, holder)
        setEnableOrDisableView(position, holder)
        setClickView(holder, position)
        creditCardQuickCheckout(holder, position)

        // Taps on a translucent (disabled) row do nothing; otherwise card selection may open
        // first, then the method is passed to adapterCallback and this bind's position to
        // callback.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(coroutineScope) {
            override fun onSingleClick(v: View) {
                if (isItemViewEnable(holder)) {
                    setClickAction(holder)
                    adapterCallback?.onSelectPaymentMethod(method)
                    callback?.getValue(position)
                }
            }
        })

    }

    @SuppressLint("InflateParams")
    fun showBankListDialog(holder: PaymentSelectViewHolder) {
        val dialog = Dialog(holder.itemView.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_bank_list_px)
        dialog.findViewById<TextView>(R.id.tv_three_bank).text = adapterCallback?.getThreeBankText()
        dialog.findViewById<TextView>(R.id.tv_six_bank).text = adapterCallback?.getSixBankText()
        dialog.findViewById<TextView>(R.id.close_btn).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    // A fully opaque row is an enabled row
    fun isItemViewEnable(holder: PaymentSelectViewHolder): Boolean {
        return holder.binding.rlParent.alpha == 1.0f
    }

    private fun setTagOrFeeNotice(position: Int, holder: PaymentSelectViewHolder) {
        // Installment and red credit card rows get a tappable hint in place of the fee notice;
        // every other method shows its feeNotice and hides the hint.
        when (paymentMethodList[position].method) {
            holder.itemView.context.getString(R.string.creditcard_installment_px) -> {
                holder.binding.methodDialogHint.visibility = View.VISIBLE
                holder.binding.tvFeeNotice.visibility = View.GONE
                holder.binding.methodDialogHint.text = "可分期銀行"
                holder.binding.methodDialogHint.textColorResource = getThemeColor()
                // The hint opens the bank list dialog and sends a tracking event.
                holder.binding.methodDialogHint.setOnClickListener(object :
                    OnSingleClickListener(coroutineScope) {
                    override fun onSingleClick(v: View) {
                        showBankListDialog(holder)
                        CheckOutTrackingManager.sendCheckInstallment("a_payment_checkInstallment")
                    }
                })
                // The installment row shows defaultNotice only when available is exactly true;
                // null or false hides it.
                if (paymentMethodList[position].available == true) {
                    holder.binding.methodCreditcardInstallmentHint.visibility = View.VISIBLE
                    holder.binding.methodCreditcardInstallmentHint.text =
                        paymentMethodList[position].defaultNotice
                } else {
                    holder.binding.methodCreditcardInstallmentHint.visibility = View.GONE
                }
            }
            holder.itemView.context.getString(R.string.creditcard_red_px) -> {
                holder.binding.methodDialogHint.visibility = View.VISIBLE
                holder.binding.tvFeeNotice.visibility = View.GONE
                holder.binding.methodDialogHint.text = "銀行折抵辦法"
                holder.binding.methodDialogHint.textColorResource = getThemeColor()
                holder.binding.methodDialogHint.setOnClickListener(object :
                    OnSingleClickListener(coroutineScope) {
                    override fun onSingleClick(v: View) {
                        XLog.i("PaymentSelectAdapter", "onBindViewHolder: 銀行折抵辦法click")
                        CheckOutTrackingManager.sendCheckDividend("a_payment_checkDividend")
                        // Shows no dialog itself; the hint tap is passed to adapterCallback after
                        // tracking.
                        adapterCallback?.onCreditCardRedClick()
                    }
                })
            }
            else -> {
                holder.binding.tvFeeNotice.text = paymentMethodList[position].feeNotice
                holder.binding.tvFeeNotice.visibility = View.VISIBLE
                holder.binding.methodDialogHint.visibility = View.GONE
            }
        }
    }

    /**
     * Acts only on the credit card row of a user with verified cards, which is detected from the
     * arrow state set in creditCardQuickCheckout.
     */
    fun setClickAction(holder: PaymentSelectViewHolder) {
        if (hasVerifiedCreditcard(holder)) {
            CheckOutTrackingManager.sendViewVerifiedCreditcard("verifiedCreditcards")
            adapterCallback?.goSelectCreditCard()
        }
    }

    /**
     * Reads view state rather than data, so it reflects whatever creditCardQuickCheckout last set
     * for this holder.
     */
    private fun hasVerifiedCreditcard(holder: PaymentSelectViewHolder): Boolean {
        return holder.binding.creditcardSelectArrow.visibility == View.VISIBLE
    }

    override fun getItemCount(): Int = paymentMethodList.size

    /**
     * Returns a color resource id, not a color value, so callers assign it through
     * textColorResource.
     */
    private fun getThemeColor(): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
    }

    /**
     * Returns a drawable resource id for the selected radio icon, chosen by the same flag as
     * getThemeColor.
     */
    fun getThemeSelectDrawable(): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) R.drawable.ic_radio_buy123 else R.drawable.ic_radio_pcone
    }

    private fun setClickView(holder: PaymentSelectViewHolder, position: Int) {
        val method = paymentMethodList[position]
        // The click notice is visible only on the selected row with a non-blank clickNotice;
        // unselected rows always hide it.
        if (isCurrentItem(position)) {
            holder.binding.methodCheckbox.background = null
            holder.binding.methodCheckbox.imageResource = getThemeSelectDrawable()
            holder.binding.tvClickNotice.visibility =
                if (method.clickNotice.isNullOrBlank()) View.GONE else View.VISIBLE
        } else {
            holder.binding.methodCheckbox.backgroundResource = R.drawable.ic_uncheckbox
            holder.binding.tvClickNotice.visibility = View.GONE
        }
    }

    private fun isCurrentItem(position: Int): Boolean {
        return selectPosition == position
    }

    private fun setEnableOrDisableView(position: Int, mHolder: PaymentSelectViewHolder) {
        // A method flagged available == false is always disabled; otherwise (true or null) it is
        // enabled when no delivery type is chosen, or when its shipmentTypes contain the chosen
        // type.
        val selectDeliveryMethod = adapterCallback?.getSelectDeliveryMethod()
        if (paymentMethodList[position].available == false) {
            setMethodDetail(mHolder, paymentMethodList[position].disableNotice)
            disableConvertView(mHolder)
        } else {
            // Example: with no delivery method chosen every available row is enabled; with type
            // "B" chosen, a row with shipmentTypes ["A","B"] is enabled and one with ["A"] is
            // disabled.
            if (selectDeliveryMethod?.type.isNullOrBlank() || (!selectDeliveryMethod?.type.isNullOrBlank() && isMatchShipmentType(
                    position, selectDeliveryMethod
                ))
            ) {
                enableConvertView(mHolder)
            } else {
                setMethodDetail(mHolder, paymentMethodList[position].disableNotice)
                disableConvertView(mHolder)
            }
        }
    }

    /**
     * isItemViewEnable checks for exactly 1f, so this alpha value and the one in
     * disableConvertView are what mark a row enabled or disabled.
     */
    private fun enableConvertView(holder: PaymentSelectViewHolder) {
        holder.binding.rlParent.alpha = 1f
        holder.itemView.isClickable = true
        holder.binding.methodCheckbox.imageResource = R.drawable.ic_uncheckbox
    }

    private fun disableConvertView(holder: PaymentSelectViewHolder) {
        holder.binding.rlParent.alpha = 0.4f
        holder.itemView.isClickable = false
        holder.binding.methodCheckbox.imageResource = R.drawable.ic_uncheck_gray_full
    }

    /**
     * A null text leaves the hint view untouched; otherwise it shows the text in gray, and nothing
     * in this adapter restores the color.
     */
    private fun setMethodDetail(holder: PaymentSelectViewHolder, text: String?) {
        text?.let {
            holder.binding.methodCreditcardInstallmentHint.text = text
            holder.binding.methodCreditcardInstallmentHint.setTextColor(
                Color.parseColor(
                    "#b0b0b0"
                )
            )
            holder.binding.methodCreditcardInstallmentHint.visibility = View.VISIBLE
        }
    }

    private fun isMatchShipmentType(
        position: Int,
        userSelectDeliveryMethod: Shipment?
    ): Boolean {
        // Example: shipmentTypes ["A","B"] with delivery type "B" filters to ["B"] and returns
        // true; null shipmentTypes yield null and return false.
        val match = paymentMethodList[position].shipmentTypes?.filter { type ->
            type == userSelectDeliveryMethod?.type
        }
        return !match.isNullOrEmpty()
    }

    /**
     * Sets up the consent toggle for every row, then decides card info and first-verified
     * visibility, and finally swaps the checkbox for an arrow on the credit card row when the user
     * has verified cards.
     */
    private fun creditCardQuickCheckout(mHolder: PaymentSelectViewHolder, position: Int) {
        mHolder.binding.methodCreditcardTermWording.text = userInfo?.creditTermWording
        mHolder.binding.methodCreditcardTermWording.textColorResource = getThemeColor()
        mHolder.binding.methodCreditcardTermWordingLayout.setOnClickListener(object :
            OnSingleClickListener(coroutineScope) {
            override fun onSingleClick(v: View) {
                // Each tap flips the shared flag, reports the new value, updates the checkbox
                // image and sends the matching agree or disagree tracking event.
                if (is_first_verified_creditcard) {
                    is_first_verified_creditcard = false
                    isFirstVerifiedCreditCardCallback()?.getValue(false)
                    mHolder.binding.methodCreditcardTermWordingCheckbox.setImageResource(R.drawable.ic_uncheckbox)
                    CheckOutTrackingManager.sendDisagreeVerification(
                        "a_payment_agreeVerification",
                        "payment"
                    )
                } else {
                    is_first_verified_creditcard = true
                    isFirstVerifiedCreditCardCallback()?.getValue(true)
                    mHolder.binding.methodCreditcardTermWordingCheckbox.imageResource =
                        getThemeSelectDrawable()
                    CheckOutTrackingManager.sendAgreeVerification(
                        "a_payment_agreeVerification",
                        "payment"
                    )
                }
            }
        })

        // Refresh requested by the credit card adapter; the flag is cleared afterwards
        if (isNotifyByCreditCardAdapter() && paymentMethodList[position].method == mHolder.itemView.context.getString(
                R.string.creditcard_px
            )
        ) {

            // A non-null result here proves the dialog reference is non-null, which is why later
            // calls on it skip the safe call.
            if (paymentMethodsSelectBottomSheetDialog?.getSelectCreditCardInfo() != null) {

                mHolder.binding.creditcardInfoLayout.visibility = View.VISIBLE
                val selectCreditCardInfo =
                    paymentMethodsSelectBottomSheetDialog?.getSelectCreditCardInfo()

                mHolder.binding.creditcardIcon.setPath(
                    selectCreditCardInfo?.bankCardImg,
                    mHolder.itemView.context
                )
                if (!selectCreditCardInfo?.card4No.isNullOrBlank()) {
                    mHolder.binding.creditcardNo.text = selectCreditCardInfo?.card4No
                    mHolder.binding.creditcardInfoLayout.visibility = View.VISIBLE
                    mHolder.binding.firstVerifiedCreditcard.visibility = View.GONE
                } else if (selectCreditCardInfo?.card4No.isNullOrBlank() && paymentMethodsSelectBottomSheetDialog.isFirstVerifiedCreditCard()) {
                    mHolder.binding.creditcardInfoLayout.visibility = View.GONE
                    mHolder.binding.firstVerifiedCreditcard.visibility = View.VISIBLE
                } else {
                    mHolder.binding.creditcardInfoLayout.visibility = View.GONE
                    mHolder.binding.firstVerifiedCreditcard.visibility = View.GONE
                }

            } else {
                mHolder.binding.creditcardInfoLayout.visibility = View.GONE
            }
            // Cleared only in this branch, so the flag stays set until the credit card row itself
            // is bound.
            isNotifyByCreditCardAdapter = false
        } else if (paymentMethodList[position].method == mHolder.itemView.context.getString(R.string.creditcard_px)) {

            if (paymentMethodsSelectBottomSheetDialog?.getSelectCreditCardInfo() != null) {

                mHolder.binding.creditcardInfoLayout.visibility = View.VISIBLE

                // Without the refresh flag, a card with a last-four number is shown, and an empty
                // number shows the first-verified label only when userInfo marks the user as first
                // verified.
                if (!paymentMethodsSelectBottomSheetDialog.getSelectCreditCardInfo()?.card4No.isNullOrBlank()) {
                    mHolder.binding.creditcardIcon.setPath(
                        paymentMethodsSelectBottomSheetDialog.getSelectCreditCardInfo()?.bankCardImg,
                        mHolder.itemView.context
                    )
                    mHolder.binding.creditcardNo.text =
                        paymentMethodsSelectBottomSheetDialog.getSelectCreditCardInfo()?.card4No
                } else if (paymentMethodsSelectBottomSheetDialog.getSelectCreditCardInfo()?.card4No.isNullOrBlank() && userInfo?.isFirstVerifiedCreditCard == true) {
                    mHolder.binding.creditcardInfoLayout.visibility = View.GONE
                    mHolder.binding.firstVerifiedCreditcard.visibility = View.VISIBLE
                } else {
                    mHolder.binding.creditcardInfoLayout.visibility = View.GONE
                    mHolder.binding.firstVerifiedCreditcard.visibility = View.GONE
                }
            } else {
                mHolder.binding.creditcardInfoLayout.visibility = View.GONE
                mHolder.binding.firstVerifiedCreditcard.visibility = View.GONE
            }
        } else {
            // Rows other than credit card never show card info or the first-verified label, so a
            // recycled holder drops anything left from a credit card bind.
            mHolder.binding.creditcardInfoLayout.visibility = View.GONE
            mHolder.binding.firstVerifiedCreditcard.visibility = View.GONE
        }

        // This arrow state is what hasVerifiedCreditcard reads on click; INVISIBLE keeps the
        // checkbox's space in the layout while it is hidden.
        if (paymentMethodList[position].method == mHolder.itemView.context.getString(R.string.creditcard_px) && !userInfo?.verifiedCreditcard.isNullOrEmpty()
        ) {
            mHolder.binding.creditcardSelectArrow.visibility = View.VISIBLE
            mHolder.binding.methodCheckbox.visibility = View.INVISIBLE
        } else {
            mHolder.binding.creditcardSelectArrow.visibility = View.GONE
            mHolder.binding.methodCheckbox.visibility = View.VISIBLE
        }
    }
}
