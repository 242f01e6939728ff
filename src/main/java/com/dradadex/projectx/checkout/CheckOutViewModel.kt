/*
 * Holds the checkout screen's state and runs its server calls through ApiRepository: checkout
 * info, user data, orders, payment, phone and OTP checks, and saved addresses. The screen observes
 * the LiveData fields. The chosen payment method and delivery type feed the predicates isCvsCod,
 * isCvsSeven, isCvsFme and isFmeFrozen, which steer validation, the receiver colour, store
 * selection and the order body. Suspend helpers return data on success; otherwise they hide
 * loading, report the error and return null. Launching helpers post their results into LiveData
 * instead. checkBeforeCheckoutOrder must pass before getBuyerInfo is used, because only a fully
 * passing check refreshes receiptType, which the order body reads.
 */
package com.dradadex.projectx.checkout

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.kyc.AlcoholApiStatus
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.BuyerHomeInfo
import com.dradadex.projectx.model.BuyerInfo
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.model.ImmutableData
import com.dradadex.projectx.model.LinkActionDialogModel
import com.dradadex.projectx.model.OrderApiResponse
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.PostUserAddressModel
import com.dradadex.projectx.model.ReceiptType
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.model.UserAddress
import com.dradadex.projectx.model.UserAddressModel
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.VerifiedCreditcard
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.SingleLiveDataWithAction
import com.dradadex.projectx.utils.SingleLiveEvent
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckOutViewModel : BaseViewModel() {
    /**
     * Read by the OTP calls, which send null as an empty string. getBuyerInfo and postPaymentPay
     * take their key as a parameter and do not read this field.
     */
    var hashKey: String? = ""
    var pageViewRef: String? = ""
    var isFirstInPage: Boolean = true

    /**
     * Has no value until clearSelectDeliveryMethod fills it with empty fields and a placeholder
     * subtitle.
     */
    val deliveryMethodDatabindModel = MutableLiveData<DeliveryMethodDataBindData>()
    /**
     * Starts with empty fields and the select-payment prompt in the fourth slot.
     * updatePaymentTypeView fills that slot with the payment subtitle, and
     * clearSelectPaymentMethod restores the same empty shape.
     */
    val paymentMethodDataBindModel =
        MutableLiveData(
            PaymentMethodDataBindData(
                "",
                "",
                SpannableString(""),
                SpannableString(ProjectXInitializedManager.applicationContext?.getString(R.string.select_payment_type)),
                "",
                ""
            )
        )
    /**
     * Written only by upTotalAmount, as "$" followed by the summed amount.
     */
    val totalAmount = MutableLiveData<String>()
    val selectPaymentMethod = MutableLiveData<PaymentMethod?>()
    val selectDeliveryMethod = MutableLiveData<Shipment?>()
    /**
     * Checked by checkBeforeCheckoutOrder only for alcohol orders. Only an explicit false blocks
     * checkout, and it starts as false.
     */
    val isAdultSign = MutableLiveData(false)
    /**
     * Sent as-is in BuyerInfo.isAutoCheckin.
     */
    val isAutoCheckin = MutableLiveData(true)
    /**
     * Buyer form data. It is validated in checkBeforeCheckoutOrder, copied into BuyerHomeInfo, and
     * its name and phone are sent with the OTP requests.
     */
    val buyerPersonalInfo = MutableLiveData<UserInfoDataBindData>()
    /**
     * Receiver form data. It is validated in checkBeforeCheckoutOrder and mapped to the receiver
     * fields of BuyerHomeInfo.
     */
    val receivePersonalInfo = MutableLiveData<UserInfoDataBindData>()
    /**
     * Working receiver record. setReceiverInfoColor reads its fullAddress, and
     * clearOutsideReceiverAddress either blanks its address fields in place or replaces it and
     * publishes it.
     */
    var selectReceiverInfo = UserInfoDataBindData()
    var selectCvsReceiverInfo = UserInfoDataBindData()
    val buyerInfoColor = MutableLiveData<Int>()
    val receiverInfoColor = MutableLiveData<Int>()
    val receiveWebCvsStore = MutableLiveData<CvsStore>()
    var inputECarrierPhone = ""
    var inputECarrierCertificate = ""
    var inputTriplicateInvoiceNum = ""
    var inputTriplicateInvoiceTitle = ""
    val checkoutInfo = MutableLiveData<CheckoutInfo>()
    /**
     * Supplies isFirstVerifiedCreditCard, the account email, the saved store lists and the default
     * address that several methods fall back on.
     */
    val userInfo = SingleLiveEvent<UserInfo>()
    val immutableData = MutableLiveData<ImmutableData>()
    /**
     * This field and the next two receive the raw response map from the phone-verification calls,
     * or null when the call threw.
     */
    val postVerifyPhone = MutableLiveData<Map<String, Any>>()
    val postReSendVerifyPhone = MutableLiveData<Map<String, Any>>()
    val postVerifyPhoneCaptcha = MutableLiveData<Map<String, Any>>()
    /**
     * Set only inside confirmReceipt; the screen sees it through receiptType.
     */
    private val _receiptType = MutableLiveData<ReceiptType>()
    val receiptType: LiveData<ReceiptType> get() = _receiptType
    /**
     * Holds one of the keys matched in confirmReceipt. Null means no receipt type has been chosen.
     */
    val selectedReceiptType = MutableLiveData<String>()
    val loveCode = MutableLiveData<String>()
    /**
     * Shared input whose meaning depends on the receipt type: a phone barcode, a certificate code,
     * or a VAT number for triplicate invoices.
     */
    val receiptCarrierPhone = MutableLiveData<String>()
    /**
     * Used only by the triplicate_invoice branch, where it holds the invoice title.
     */
    val receiptCarrierPhoneConfirm = MutableLiveData<String>()
    var accept: Boolean = false
    /**
     * Null counts the same as false in shouldAlcoholVerify.
     */
    var hasAlcoholVerify = MutableLiveData<Boolean>()
    var postCheckoutOtpVerify = MutableLiveData<Map<String, String>?>()
    var postCheckoutReOtpCode = MutableLiveData<BaseResponse<LinkActionDialogModel>?>()
    val optCodeMsg = MutableLiveData<String>()
    var otpCode = MutableLiveData<String>()
    /**
     * Posted with a UserAddressAction by postUserAddress and deleteUserAddress, so the observer
     * learns which change produced the list. getUserAddresses posts it without an action.
     */
    val userAddresses = SingleLiveDataWithAction<UserAddressModel, UserAddressAction>()
    val finishAddAddress = SingleLiveEvent(false)
    /**
     * This field and idNumber are the real-name inputs. getBuyerHomeInfo sends both upper-cased.
     */
    val name = MutableLiveData<String>()
    val idNumber = MutableLiveData<String>()
    /**
     * Must be true to pass checkout when the order carries realNameAuth.
     */
    val serviceCheckboxIsChecked = MutableLiveData(true)
    /**
     * Reset to null here only when deleteUserAddress throws.
     */
    var deletedAddress: UserAddress? = null

    /**
     * When a frozen store-pickup order is placed, its checkoutFamiFrozen.reservedNo must be
     * non-blank.
     */
    var newFamiFrozenStore: CvsStore? = null
    var newFamiStore: CvsStore? = null
    var newSevenStore: CvsStore? = null
    /**
     * Set only through updatePaymentTypeView. Its creditcardId goes into the order.
     */
    private var selectCreditCard: VerifiedCreditcard? = null
    /**
     * Explicit store picks. getFinalCvsStore prefers these over the first store in userInfo's
     * saved lists.
     */
    var selectFamiFrozenStore: CvsStore? = null
    var selectFamiStore: CvsStore? = null
    var selectSevenStore: CvsStore? = null

    /**
     * Returns the payload when isSuccess() holds. On a failed response or an exception it hides
     * loading, reports the error and returns null, so a null result is already handled for the
     * user. A null hashKey is sent as an empty string. The result is not stored in checkoutInfo;
     * the caller does that.
     */
    suspend fun getApiCheckoutInfo(hashKey: String?): CheckoutInfo? {
        try {
            ApiRepository.getCheckoutInfo(hashKey ?: "").run {
                if (isSuccess()) {
                    return data
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                    return null
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Same success, failure and exception contract as getApiCheckoutInfo.
     */
    suspend fun getApiImmutableData(sourceSite: String): ImmutableData? {
        try {
            ApiRepository.getImmutableData(sourceSite).run {
                if (isSuccess()) {
                    return data
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                    return null
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Same contract as getApiCheckoutInfo. Callers that need isFirstVerifiedCreditCard, the email
     * or the store lists read them from the userInfo field, not from this return value.
     */
    suspend fun getApiUserInfo(source_site: String): UserInfo? {
        try {
            ApiRepository.getUserInfo(source_site).run {
                if (isSuccess()) {
                    return data
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                    return null
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Sends the body built by getBuyerInfo. A null result means the failure has already been
     * shown.
     */
    suspend fun postOrder(buyerInfo: BuyerInfo): OrderApiResponse? {
        try {
            ApiRepository.postOrder(buyerInfo).run {
                if (isSuccess()) {
                    return data
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                    return null
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Same success and failure contract as the other suspend fetchers.
     */
    suspend fun postPaymentPay(
        site: String,
        xOrderNo: String,
        hashKey: String
    ): Map<String, String>? {
        try {
            // The source site comes from checkoutInfo, not from a parameter. If checkout info has
            // not loaded yet, it is sent as an empty string.
            val source_site = checkoutInfo.value?.source_site ?: ""
            ApiRepository.postPaymentPay(site, source_site, xOrderNo, hashKey).run {
                if (isSuccess()) {
                    return data
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                    return null
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Does not check success: the whole response map is posted, so the observer must read the
     * outcome itself. Note the repository argument order puts verify before phone. On exception,
     * null is posted after the error is handled.
     */
    suspend fun postVerifyPhoneCaptcha(
        sourceSite: String,
        phone: String,
        verify: String
    ) {
        try {
            ApiRepository.postCheckoutVerify(sourceSite, verify, phone).run {
                postVerifyPhoneCaptcha.postValue(this)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            postVerifyPhoneCaptcha.postValue(null)
        }
    }

    /**
     * Calls the same endpoint as postReSendVerifyPhone. The two differ only in which LiveData they
     * post to, which lets observers tell a first send from a resend.
     */
    suspend fun postVerifyPhone(phone: String, sourceSite: String) {
        try {
            ApiRepository.postVerifyPhone(phone, sourceSite).run {
                postVerifyPhone.postValue(this)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            postVerifyPhone.postValue(null)
        }
    }

    suspend fun postReSendVerifyPhone(phone: String, sourceSite: String) {
        try {
            ApiRepository.postVerifyPhone(phone, sourceSite).run {
                postReSendVerifyPhone.postValue(this)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            postReSendVerifyPhone.postValue(null)
        }
    }

    /**
     * Returns the raw response without an isSuccess check, so the caller must inspect it. Missing
     * source site, key, buyer name or phone are sent as empty strings. On exception it returns
     * null after hiding loading.
     */
    suspend fun postCheckoutOtpCode(): BaseResponse<LinkActionDialogModel>? {
        return try {
            val source_site = checkoutInfo.value?.source_site ?: ""
            val hashKey = this.hashKey ?: ""
            val name = buyerPersonalInfo.value?.name ?: ""
            val phone = buyerPersonalInfo.value?.phone ?: ""
            ApiRepository.postCheckoutOtpCode(source_site, hashKey, name, phone)
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    /**
     * Runs on Dispatchers.IO, which is why every result uses postValue. Success requires errCode
     * "0000" and non-null data. Any other response shows its error and posts null. An exception
     * posts null inside the catch.
     */
    fun postCheckoutOtpVerify(optCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val source_site = checkoutInfo.value?.source_site ?: ""
                val hashKey = this@CheckOutViewModel.hashKey ?: ""

                ApiRepository.postCheckoutOtpVerify(source_site, hashKey, optCode)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                postCheckoutOtpVerify.postValue(null)
                null
            }?.let { response ->
                if (response.errCode == "0000" && response.data != null) {
                    postCheckoutOtpVerify.postValue(response.data)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                    postCheckoutOtpVerify.postValue(null)
                }
            } ?: kotlin.run {
                hideLoading()
            }
        }
    }

    /**
     * Always posts a response. On exception it posts a synthetic BaseResponse carrying the
     * exception message as errMsg, so observers never wait forever.
     */
    fun postCheckoutReOtpCode() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val source_site = checkoutInfo.value?.source_site ?: ""
                val hashKey = this@CheckOutViewModel.hashKey ?: ""
                val name = buyerPersonalInfo.value?.name ?: ""
                val phone = buyerPersonalInfo.value?.phone ?: ""
                ApiRepository.postCheckoutReOtpCode(source_site, hashKey, name, phone).run {
                    postCheckoutReOtpCode.postValue(this)
                }
            } catch (e: Exception) {
                hideLoading()
                handleException(e, false)
                postCheckoutReOtpCode.postValue(BaseResponse("", errMsg = e.message))
            }
        }
    }

    fun getAlcoholApiStatus(baseResponse: BaseResponse<*>): AlcoholApiStatus {
        return CheckoutRepository.getApiStatus(baseResponse)
    }

    /**
     * Sums the final amount, the shipping fee and the payment extra fee, treating each missing
     * value as 0. Oversea orders force the shipping fee to 0. Example: finalAmount 1000, shipFee
     * 60, extraFee 30 gives "$1090"; the same values on an oversea order give "$1030". postValue
     * makes it callable from any thread, but the new value arrives asynchronously.
     */
    fun upTotalAmount() {
        val shipFee =
            if (checkoutInfo.value?.oversea == true) 0
            else selectDeliveryMethod.value?.shipFee
        val extraFee = selectPaymentMethod.value?.extraFee
        this.totalAmount.postValue(
            "$" + ((checkoutInfo.value?.priceDetail?.finalAmount ?: 0)
                    + (shipFee ?: 0) + (extraFee ?: 0))
        )
    }

    /**
     * Uses setValue, so it must run on the main thread. Afterwards every predicate that reads
     * selectPaymentMethod sees null.
     */
    fun clearSelectPaymentMethod() {
        paymentMethodDataBindModel.value =
            PaymentMethodDataBindData(
                "",
                "",
                SpannableString(""),
                SpannableString("付款選擇"),
                "",
                ""
            )
        selectPaymentMethod.value = null
    }

    /**
     * Also main-thread only. Clearing the type makes the delivery-based branches of the store
     * predicates false.
     */
    fun clearSelectDeliveryMethod() {
        deliveryMethodDatabindModel.value =
            DeliveryMethodDataBindData(
                "",
                "",
                "",
                SpannableString("配送選擇"),
                "",
                ""
            )
        selectDeliveryMethod.value = null
    }

    /**
     * Stores the selection first, so the CheckoutRepository helpers and later predicates see it.
     * It then builds the display model; the icon field is the payment_method_icon resource
     * template formatted with the method. If applicationContext is null, the selection still
     * changes but the display model keeps its old value. Uses setValue, so it must run on the main
     * thread.
     */
    fun updatePaymentTypeView(
        selectPaymentMethod: PaymentMethod?,
        selectCreditCard: VerifiedCreditcard?
    ) {
        this.selectPaymentMethod.value = selectPaymentMethod
        this.selectCreditCard = selectCreditCard

        XLog.i(
            "CheckoutFragment",
            "onConfirm: paymentmethod: $selectPaymentMethod " +
                    "fviewmodel: ${this.selectPaymentMethod.value}, selectCreditcard: $selectCreditCard"
        )
        XLog.i(
            "CheckoutFragment",
            "onConfirm:userInfo: " + this.userInfo.value?.isFirstVerifiedCreditCard
        )
        val paymentSubTitle = CheckoutRepository.getPaymentSubTitle(
            selectPaymentMethod,
            selectCreditCard,
            userInfo.value?.isFirstVerifiedCreditCard
        )
        val paymentFeeNoticeOrTag = CheckoutRepository.getPaymentFeeNoticeOrTag(selectPaymentMethod)
        val paymentCreditCardIconUrl = CheckoutRepository.getPaymentCreditCardIconUrl(
            selectPaymentMethod,
            selectCreditCard,
            userInfo.value?.isFirstVerifiedCreditCard
        )
        ProjectXInitializedManager.applicationContext?.run {
            paymentMethodDataBindModel.value = PaymentMethodDataBindData(
                String.format(
                    this.getString(R.string.payment_method_icon),
                    selectPaymentMethod?.method
                ),
                selectPaymentMethod?.title,
                paymentFeeNoticeOrTag,
                paymentSubTitle,
                paymentCreditCardIconUrl,
                selectPaymentMethod?.relatedNotice
            )
        }
    }

    /**
     * Null or empty input is false before the pattern is tried.
     */
    private fun isValidEmail(target: CharSequence?): Boolean {
        return !TextUtils.isEmpty(target)
                && Patterns.EMAIL_ADDRESS.matcher(
            target.toString()
        ).matches()
    }

    /**
     * Returns the first failing message, or null when every check passes. The order matters:
     * payment and delivery are checked first because the store predicates used below read them.
     * For a store-pickup delivery, isCvsCod() is true, so receiver address, city and area are not
     * required.
     */
    fun checkBeforeCheckoutOrder(): String? {
        var info: String? = null
        if (selectPaymentMethod.value?.method.isNullOrBlank()) return "請選擇付款方式"
        if (selectDeliveryMethod.value?.type.isNullOrBlank()) return "請選擇配送方式"
        if (!RegularExpressionCheck.checkName(buyerPersonalInfo.value?.name)) {
            return "訂購人姓名為必填，請使用中文並在 30 個字內"
        }
        if (buyerPersonalInfo.value?.name.isNullOrBlank()) return "請填寫訂購人姓名"
        if (buyerPersonalInfo.value?.phone.isNullOrBlank()) return "請填寫訂購人電話"
        // An email is required only when neither the account nor the form has one. A non-blank
        // form email must also match the email pattern.
        if (userInfo.value?.email.isNullOrEmpty() && buyerPersonalInfo.value?.email.isNullOrBlank()) {
            return "請填寫訂購人Email"
        }
        if (!(buyerPersonalInfo.value?.email.isNullOrBlank()) && !isValidEmail(buyerPersonalInfo.value?.email ?: "")) {
            return "Email 格式填寫不完整"
        }
        if (buyerPersonalInfo.value?.address.isNullOrBlank()) return "請填寫訂購人地址"
        if (buyerPersonalInfo.value?.cityId.isNullOrBlank()) return "請選擇訂購人區域"
        if (buyerPersonalInfo.value?.areaId.isNullOrBlank()) return "請選擇訂購人區域"

        // Store-pickup orders for this chain apply their own receiver-name rule before the general
        // one.
        if (isCvsSeven()) {
            if (!RegularExpressionCheck.checkNameForCvsCod711(receivePersonalInfo.value?.name)) {
                return "收件人姓名為必填，請使用中文並在 5 個字內"
            }
        }

        if (!RegularExpressionCheck.checkName(receivePersonalInfo.value?.name)) {
            return "收件人姓名為必填，請使用中文並在 30 個字內"
        }

        if (receivePersonalInfo.value?.name.isNullOrBlank()) return "請填寫收件人姓名"
        if (receivePersonalInfo.value?.phone.isNullOrBlank()) return "請填寫收件人電話"

        if (!isCvsCod() && receivePersonalInfo.value?.address.isNullOrBlank()) return "請填寫收件人地址"
        if (!isCvsCod() && receivePersonalInfo.value?.cityId.isNullOrBlank()) return "請選擇收件人區域"
        if (!isCvsCod() && receivePersonalInfo.value?.areaId.isNullOrBlank()) return "請選擇收件人區域"

        // Regular store pickups need a store on receivePersonalInfo. Frozen pickups below use
        // selectFamiFrozenStore instead.
        if (isCvsSeven()) {
            if (receivePersonalInfo.value?.cvsStore == null) return "請選擇取貨門市"
        }
        if (isCvsFme()) {
            if (receivePersonalInfo.value?.cvsStore == null) return "請選擇取貨門市"
        }
        if (isFmeFrozen()) {
            if (selectFamiFrozenStore == null) return "請選擇取貨門市"
            if (selectFamiFrozenStore?.cvsspot.isNullOrBlank()) return "請選擇取貨門市"
        }
        // isCvsCod() already covers both frozen cases, so this check runs for every frozen order.
        // It requires the reservation number from the new frozen store.
        if (isCvsCod() && isFmeFrozen()) {
            if (newFamiFrozenStore?.checkoutFamiFrozen?.reservedNo.isNullOrBlank()) return "選取有誤 請重新選擇門市"
        }

        // All real-name checks run only when checkoutInfo carries realNameAuth. The auth name must
        // exactly equal the receiver name, then pass the name format, then the ID format, and
        // finally the terms checkbox must be ticked.
        if (hasRealNameAuth() && name.value.isNullOrBlank() && idNumber.value.isNullOrBlank()) return "請填寫實名認證資訊"
        if (hasRealNameAuth() && idNumber.value.isNullOrBlank()) return "請填寫實名認證 -> 身分證字號"
        if (hasRealNameAuth() && name.value.isNullOrBlank()) return "請填寫實名認證 -> 訂購人姓名"
        if (hasRealNameAuth() && name.value != receivePersonalInfo.value?.name) {
            return "實名認證的訂購人姓名需與收件資訊的訂購人姓名相同"
        }
        if (hasRealNameAuth() && !RegularExpressionCheck.checkName(name.value)) {
            return "訂購人姓名為必填，請使用中文並在 30 個字內"
        }
        if (hasRealNameAuth() && !RegularExpressionCheck.checkIdNumber(idNumber.value)) {
            return "實名認證資訊為必填，請使用英文或數字並在 10 個字內"
        }
        if (hasRealNameAuth() && serviceCheckboxIsChecked.value != true) {
            return "請閱讀並同意服務條款"
        }
        // Alcohol orders require the buyer and receiver to share the exact same name and phone,
        // and the notice checkbox must not be false.
        if (isAlcohol()) {
            if (buyerPersonalInfo.value?.name != receivePersonalInfo.value?.name) return "收件人與寄件人不同"
            if (buyerPersonalInfo.value?.phone != receivePersonalInfo.value?.phone) return "收件人與寄件人不同"
        }
        if (isAlcohol() && isAdultSign.value == false) {
            return "尚未勾選收件資訊須知"
        }
        // confirmReceipt runs here, and runs again to supply the message when there is one. Each
        // run rebuilds receiptType from the current inputs, so receiptType is refreshed only when
        // every check above has passed.
        if (confirmReceipt().isNotEmpty()) info = confirmReceipt()
        return info
    }

    /**
     * True for store cash-on-delivery payments, the frozen credit-card payment, or any store
     * delivery type, each compared with a string resource. isFmeFrozen, isCvsFme and isCvsSeven
     * each test a subset of these same comparisons, so any of them being true implies this one is.
     */
    fun isCvsCod(): Boolean {
        XLog.i(
            "CheckOutActivity",
            "isCvsCod: p: ${ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_cod_fme_px)}," +
                    " me: ${selectPaymentMethod.value?.method}," +
                    " b ${ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_cod_fme_px) == selectPaymentMethod.value?.method}"
        )
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_cod_711_px) == selectPaymentMethod.value?.method) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_cod_fme_px) == selectPaymentMethod.value?.method) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.creditcard_fme_frozen_px) == selectPaymentMethod.value?.method) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_frozen_px) == selectDeliveryMethod.value?.type) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_px) == selectDeliveryMethod.value?.type) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_seven_px) == selectDeliveryMethod.value?.type) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_seven_paid_px) == selectDeliveryMethod.value?.type) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_paid_px) == selectDeliveryMethod.value?.type) return true
        return false
    }

    /**
     * Frozen store pickup, detected either by the payment method or by the delivery type.
     */
    fun isFmeFrozen(): Boolean {
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.creditcard_fme_frozen_px) == selectPaymentMethod.value?.method) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_frozen_px) == selectDeliveryMethod.value?.type) return true
        return false
    }

    fun isCvsFme(): Boolean {
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_cod_fme_px) == selectPaymentMethod.value?.method) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_px) == selectDeliveryMethod.value?.type) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_paid_px) == selectDeliveryMethod.value?.type) return true
        return false
    }

    /**
     * Matches by payment method for cash on delivery, or by either of two delivery types.
     */
    fun isCvsSeven(): Boolean {
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_cod_711_px) == selectPaymentMethod.value?.method) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_seven_px) == selectDeliveryMethod.value?.type) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_seven_paid_px) == selectDeliveryMethod.value?.type) return true
        return false
    }

    /**
     * Looks only at the payment method; the delivery type plays no part here.
     */
    fun isCvsMachine(): Boolean {
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.cvsibon_px) == selectPaymentMethod.value?.method) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_fami_px) == selectPaymentMethod.value?.method) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_hilife_px) == selectPaymentMethod.value?.method) return true
        if (ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_ok_px) == selectPaymentMethod.value?.method) return true
        return false
    }

    /**
     * True only when the account has no default buyer name and the saved address list is empty or
     * not loaded. This lets the flow skip straight to adding an address.
     */
    fun isStraightToAdd(): Boolean {
        return if ((userInfo.value?.defaultAddress?.buyerName.isNullOrBlank()
                    && userAddresses.value?.addresses.isNullOrEmpty())
        ) {
            true
        } else false
    }

    /**
     * Assembles the order body from the current state. receipt comes from receiptType, so
     * checkBeforeCheckoutOrder must have passed first. The key comes from the parameter, not from
     * the hashKey field.
     */
    fun getBuyerInfo(hashKey: String?): BuyerInfo {
        val finalCvsStore = getFinalCvsStore()
        XLog.i(
            "CheckOutFragmentLog",
            "checkout, 1, getBuyerInfo, receiptType.value=${receiptType.value}"
        )
        return BuyerInfo(
            hashkey = hashKey,
            shipType = selectDeliveryMethod.value?.type,
            paymentMethod = selectPaymentMethod.value?.method,
            cvsspot = finalCvsStore?.cvsspot,
            cvsspotName = finalCvsStore?.storename,
            cvsspotAddr = finalCvsStore?.storeaddr,
            cvsspotPartner = finalCvsStore?.cvsspotPartner,
            userInfo = getBuyerHomeInfo(),
            receipt = receiptType.value,
            famiFrozen = finalCvsStore?.checkoutFamiFrozen,
            creditcardId = selectCreditCard?.creditcardId,
            isFirstVerifiedCreditcard = userInfo.value?.isFirstVerifiedCreditCard,
            site = ProjectXInitializedManager.SITE,
            source_site = checkoutInfo.value?.source_site,
            isAutoCheckin = isAutoCheckin.value
        )
    }

    /**
     * Picks the store the order is sent with. The explicit selection wins. Otherwise the first
     * saved store from userInfo is used and gets a partner tag written onto that same object. It
     * returns null when no store exists at all. Frozen orders return selectFamiFrozenStore, which
     * may be null. Other deliveries get an empty CvsStore, so the store fields of BuyerInfo take
     * that object's defaults.
     */
    private fun getFinalCvsStore(): CvsStore? {
        if (isCvsFme()) {
            // 只有從使用者門市清單取出時才標記合作廠商
            val finalCvsStore =
                selectFamiStore ?: kotlin.run {
                    val store = userInfo.value?.famiStores?.firstOrNull() ?: return null
                    store.cvsspotPartner = "fami"
                    store
                }
            return finalCvsStore
        } else if (isCvsSeven()) {
            val finalCvsStore =
                selectSevenStore ?: kotlin.run {
                    val store = userInfo.value?.sevenStores?.firstOrNull() ?: return null
                    store.cvsspotPartner = "7-11"
                    store
                }
            return finalCvsStore
        } else return if (isFmeFrozen()) {
            selectFamiFrozenStore
        } else {
            CvsStore()
        }
    }

    /**
     * The senderHomeArea* values come from receivePersonalInfo and are sent as receiverArea*. The
     * receiverHomeArea* values come from buyerPersonalInfo and are sent as buyerArea*. Receiver
     * ids become null when blank. A buyer id becomes null only when receivePersonalInfo exists and
     * the buyer id is blank. toInt() throws NumberFormatException on non-numeric ids; for example
     * "12" gives 12, while "1a" throws.
     */
    fun getBuyerHomeInfo(): BuyerHomeInfo {
        val senderHomeAreaCityId =
            if (!receivePersonalInfo.value?.cityId.isNullOrBlank()) receivePersonalInfo.value?.cityId?.toInt() else null
        val senderHomeAreaCodeId =
            if (!receivePersonalInfo.value?.areaId.isNullOrBlank()) receivePersonalInfo.value?.areaId?.toInt() else null
        val receiverHomeAreaCityId =
            if (receivePersonalInfo.value != null && buyerPersonalInfo.value?.cityId.isNullOrBlank()) null else buyerPersonalInfo.value?.cityId?.toInt()
        val receiverHomeAreaCodeId =
            if (receivePersonalInfo.value != null && buyerPersonalInfo.value?.areaId.isNullOrBlank()) null else buyerPersonalInfo.value?.areaId?.toInt()
        return BuyerHomeInfo(
            // 寄件人資訊
            email = buyerPersonalInfo.value?.email,
            buyerName = buyerPersonalInfo.value?.name,
            buyerPhone = buyerPersonalInfo.value?.phone,
            buyerAddress = buyerPersonalInfo.value?.address,
            buyerAreaCityId = receiverHomeAreaCityId,
            buyerAreaCodeId = receiverHomeAreaCodeId,

            // 收件人資訊
            receiverName = receivePersonalInfo.value?.name,
            receiverAddress = receivePersonalInfo.value?.address,
            receiverPhone = receivePersonalInfo.value?.phone,

            receiverAreaCityId = senderHomeAreaCityId,
            receiverAreaCodeId = senderHomeAreaCodeId,
            receiverElevator = receivePersonalInfo.value?.elevator,

            idNumber = idNumber.value?.uppercase(Locale.ROOT),
            authName = name.value?.uppercase(Locale.ROOT),
        )
    }

    fun getThemeReceiverDrawable(): Int {
        return CheckoutRepository.getThemeReceiverDrawable()
    }

    fun getThemeCvsDrawable(): Int {
        return CheckoutRepository.getThemeCvsDrawable()
    }

    /**
     * Needs verification for an alcohol order until hasAlcoholVerify is explicitly true.
     */
    fun shouldAlcoholVerify(): Boolean {
        return isAlcohol() && (hasAlcoholVerify.value == null || hasAlcoholVerify.value == false)
    }

    /**
     * Only the presence of alcohol in checkoutInfo matters; its contents are not read here.
     */
    fun isAlcohol(): Boolean {
        return checkoutInfo.value?.alcohol != null
    }

    /**
     * Presence alone switches on the real-name block in checkBeforeCheckoutOrder.
     */
    fun hasRealNameAuth(): Boolean {
        return checkoutInfo.value?.realNameAuth != null
    }

    fun setReceiverAddressListSelected() {
        setAddressSelected(receivePersonalInfo.value)
    }

    fun setBuyerAddressListSelected() {
        setAddressSelected(buyerPersonalInfo.value)
    }

    /**
     * The theme colour highlights a missing buyer address; a filled address gets a fixed colour.
     * Uses setValue, so it must run on the main thread.
     */
    fun setBuyerInfoColor(context: Context) {
        if (buyerPersonalInfo.value?.fullAddress.isNullOrBlank()) {
            buyerInfoColor.value = context.getThemeColor()
        } else {
            buyerInfoColor.value = Color.parseColor("#3b3b3b")
        }
    }

    /**
     * The first matching rule wins. A home delivery is flagged when selectReceiverInfo has no full
     * address. A store pickup is flagged only when there is neither a saved store list nor an
     * address on the explicit store pick.
     */
    fun setReceiverInfoColor(context: Context) {
        if (!isCvsCod() && selectReceiverInfo.fullAddress.isNullOrBlank()) {
            receiverInfoColor.value = context.getThemeColor()
            return
        }
        if (isCvsSeven() && (userInfo.value?.sevenStores.isNullOrEmpty() && selectSevenStore?.storeaddr.isNullOrBlank())) {
            receiverInfoColor.value = context.getThemeColor()
            return
        }
        if (isCvsFme() && (userInfo.value?.famiStores.isNullOrEmpty() && selectFamiStore?.storeaddr.isNullOrBlank())) {
            receiverInfoColor.value = context.getThemeColor()
            return
        }
        receiverInfoColor.value = Color.parseColor("#3b3b3b")
    }

    /**
     * Publishes a fresh empty record, dropping every buyer field, not just the address.
     */
    fun clearOutsideBuyerAddress() {
        this.buyerPersonalInfo.value = UserInfoDataBindData()
    }

    /**
     * For store pickups only the address fields are blanked, in place and without publishing, so
     * the name, phone and store survive. Other deliveries get a fresh empty record, which is also
     * published to receivePersonalInfo.
     */
    fun clearOutsideReceiverAddress() {
        if (isCvsCod()) {
            selectReceiverInfo.fullAddress = null
            selectReceiverInfo.cityId = null
            selectReceiverInfo.areaId = null
            selectReceiverInfo.address = null
        } else {
            selectReceiverInfo = UserInfoDataBindData()
            receivePersonalInfo.value = selectReceiverInfo
        }
    }

    /**
     * Clears every isSelect flag, then sets the flag only on the last matching entry, so at most
     * one address ends up selected. Items are changed in place and nothing is posted, so observers
     * must refresh on their own.
     */
    fun setAddressSelected(outsideUserInfo: UserInfoDataBindData?) {
        var selectedIndex: Int? = null
        this.userAddresses.value?.addresses?.forEachIndexed() { index, addressInfo ->
            addressInfo?.isSelect = false
            if (isOutsideSelectedEqualUserAddressList(outsideUserInfo, addressInfo)) {
                selectedIndex = index
            }
        }
        selectedIndex?.let {
            userAddresses.value?.addresses?.getOrNull(it)?.isSelect = true
        }
    }

    /**
     * Returns false if the address, city or area is blank on either side. Otherwise the id,
     * address, city and area must all be equal. For example, same text and ids but addressId "5"
     * against id "6" gives false.
     */
    fun isOutsideSelectedEqualUserAddressList(
        outsideUserInfo: UserInfoDataBindData?,
        addressInfo: UserAddress?
    ): Boolean {
        if (
            addressInfo?.address.isNullOrBlank() || outsideUserInfo?.address.isNullOrBlank() ||
            addressInfo?.areaCityId.isNullOrBlank() || outsideUserInfo?.cityId.isNullOrBlank() ||
            addressInfo?.areaCodeId.isNullOrBlank() || outsideUserInfo?.areaId.isNullOrBlank()
        )
            return false
        if (
            addressInfo?.id == outsideUserInfo?.addressId
            && addressInfo?.address == outsideUserInfo?.address
            && addressInfo?.areaCityId == outsideUserInfo?.cityId
            && addressInfo?.areaCodeId == outsideUserInfo?.areaId
        ) {
            return true
        }
        return false
    }

    // 依發票類型設定 receiptType，並回傳警告訊息
    private fun confirmReceipt(): String {
        // A null selection returns "" at once and leaves receiptType unchanged, so checkout passes
        // with no receipt chosen. An unknown key falls to else, which stores a duplicate_invoice
        // type but still returns the choose-a-receipt message.
        return when (selectedReceiptType.value ?: return "") {
            "e_carrier_phone" -> {
                _receiptType.value = ReceiptType(
                    type = selectedReceiptType.value ?: "e_carrier_phone",
                    loveCode = null,
                    vatNumber = null,
                    vatTitle = null,
                    eCarrierPhone = receiptCarrierPhone.value ?: "",
                    eCarrierCertificate = null,
                )
                // receiptType is already set before these checks, even when they fail. Fewer than
                // 8 characters fails before the barcode check runs.
                if ((receiptCarrierPhone.value?.length ?: 0) < 8) {
                    return "手機載具條碼不足8碼"
                } else if (!CheckoutRepository.checkPhoneBarCode(receiptCarrierPhone.value)) {
                    return "手機載具條碼不相符"
                }
                ""
            }

            "e_carrier_certificate" -> {
                _receiptType.value = ReceiptType(
                    type = selectedReceiptType.value ?: "e_carrier_certificate",
                    loveCode = null,
                    vatNumber = null,
                    vatTitle = null,
                    eCarrierPhone = null,
                    eCarrierCertificate = receiptCarrierPhone.value ?: "",
                )
                // The certificate code is read from receiptCarrierPhone and must be at least 16
                // characters before its format is checked.
                if ((receiptCarrierPhone.value?.length ?: 0) < 16) {
                    return "自然人憑證條碼不足16碼"
                } else if (!CheckoutRepository.checkCitizenDigitalCertificate(
                        receiptCarrierPhone.value
                    )
                ) {
                    return "自然人憑證條碼不相符"
                }
                ""
            }

            "triplicate_invoice" -> {
                _receiptType.value = ReceiptType(
                    type = selectedReceiptType.value ?: "triplicate_invoice",
                    loveCode = null,
                    vatNumber = receiptCarrierPhone.value ?: "",
                    vatTitle = receiptCarrierPhoneConfirm.value ?: "",
                    eCarrierPhone = null,
                    eCarrierCertificate = null,
                )
                // The VAT number must be present and pass checkVat before the title is checked.
                if (receiptCarrierPhone.value.isNullOrEmpty()) return "請填入統一編號"
                if (!CheckoutRepository.checkVat(receiptCarrierPhone.value)) return "請檢查統一編號"
                if (receiptCarrierPhoneConfirm.value.isNullOrEmpty()) return "請填入發票抬頭"
                return ""
            }

            "donate" -> {
                // The love code is not validated here; a missing one is sent as an empty string.
                _receiptType.value = ReceiptType(
                    type = selectedReceiptType.value ?: "donate",
                    loveCode = loveCode.value ?: "",
                    vatNumber = null,
                    vatTitle = null,
                    eCarrierPhone = null,
                    eCarrierCertificate = null,
                )
                ""
            }

            "duplicate_invoice" -> {
                _receiptType.value = ReceiptType(
                    type = selectedReceiptType.value ?: "duplicate_invoice",
                    loveCode = null,
                    vatNumber = null,
                    vatTitle = null,
                    eCarrierPhone = null,
                    eCarrierCertificate = null,
                )
                ""
            }

            "duplicate_paper_invoice" -> {
                _receiptType.value = ReceiptType(
                    type = selectedReceiptType.value ?: "duplicate_paper_invoice",
                    loveCode = null,
                    vatNumber = null,
                    vatTitle = null,
                    eCarrierPhone = null,
                    eCarrierCertificate = null,
                )
                ""
            }

            "receipt" -> {
                _receiptType.value = ReceiptType(
                    type = selectedReceiptType.value ?: "receipt",
                    loveCode = null,
                    vatNumber = null,
                    vatTitle = null,
                    eCarrierPhone = null,
                    eCarrierCertificate = null,
                )
                ""
            }

            else -> {
                _receiptType.value = ReceiptType(
                    type = selectedReceiptType.value ?: "duplicate_invoice",
                    loveCode = null,
                    vatNumber = null,
                    vatTitle = null,
                    eCarrierPhone = null,
                    eCarrierCertificate = null,
                )
                "請選擇發票開立方式"
            }
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher with loading shown. Success requires errCode "0000"
     * and non-null data; the list is then posted without an action. Errors are shown, and loading
     * is hidden on every path.
     */
    fun getUserAddresses() {
        viewModelScope.launch {
            showLoading()
            try {
                ApiRepository.getUserAddress()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }?.let { response ->
                if (response.errCode == "0000" && response.data != null) {
                    val result = response.data!!
                    hideLoading()
                    userAddresses.postValue(result)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } ?: kotlin.run {
                hideLoading()
            }
        }
    }

    /**
     * Suspend form of getUserAddresses that returns the model, following the same contract as the
     * other suspend fetchers.
     */
    suspend fun getUserAddressesResponse(): UserAddressModel? {
        try {
            ApiRepository.getUserAddress().run {
                if (isSuccess()) {
                    return data
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                    return null
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * On success it first signals finishAddAddress, then posts the returned list together with the
     * action so the observer can tell what changed.
     */
    fun postUserAddress(
        userAddress: PostUserAddressModel,
        action: UserAddressAction
    ) {
        viewModelScope.launch {
            showLoading()
            try { ApiRepository.postUserAddress(userAddress) }
            catch (e : Exception) {
                hideLoading()
                handleException(e,true)
                null
            }?.let { response ->
                if (response.errCode == "0000" && response.data != null) {
                    val result = response.data!!
                    hideLoading()
                    finishAddAddress.postValue(true)
                    userAddresses.postValue(result, action)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } ?: kotlin.run {
                hideLoading()
            }
        }
    }

    /**
     * On success it posts the returned list with the action. On exception it also clears
     * deletedAddress.
     */
    fun deleteUserAddress(
        id: String,
        action: UserAddressAction
    ) {
        viewModelScope.launch {
            showLoading()
            try { ApiRepository.deleteUserAddress(id) }
            catch (e : Exception) {
                hideLoading()
                handleException(e,true)
                deletedAddress = null
                null
            }?.let { response ->
                if (response.errCode == "0000" && response.data != null) {
                    val result = response.data!!
                    hideLoading()
                    userAddresses.postValue(result, action)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } ?: kotlin.run {
                hideLoading()
            }
        }
    }

    companion object {
        val IS_REMOVE_SELECTED = "isRemoveSelected"
    }

}
