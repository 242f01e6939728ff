/*
 * Holds the checkout screen's shared helpers: validation message constants, format checks for
 * invoice carrier codes and the 8-digit business number, and builders that pick the payment row's
 * icon URL, subtitle and fee notice from the selected payment method. The payment helpers compare
 * the method against string resources read through ProjectXInitializedManager.applicationContext,
 * so their results depend on that context being set. getApiStatus turns a BaseResponse into the
 * AlcoholApiStatus the caller should act on.
 */
package com.dradadex.projectx.checkout

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.kyc.AlcoholApiStatus
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.VerifiedCreditcard
import com.dradadex.projectx.utils.ProjectXInitializedManager
import java.util.regex.Pattern

object CheckoutRepository {
    /**
     * User-facing validation messages; the city and area constants of each party share the same
     * text, so either check produces an identical prompt.
     */
    const val ORDER_NAME_EMPTY = "請填寫訂購人姓名"
    const val ORDER_EMAIL_EMPTY = "請填寫訂購人Email"
    const val ORDER_EMAIL_NOT_VALID = "Email 格式填寫不完整"
    const val ORDER_PHONE_EMPTY = "請填寫訂購人電話"
    const val ORDER_CITY_EMPTY = "請選擇訂購人區域"
    const val ORDER_AREA_EMPTY = "請選擇訂購人區域"
    const val ORDER_ADDRESS_EMPTY = "請填寫訂購人地址"
    const val RECEIVER_NAME_EMPTY = "請填寫收件人姓名"
    const val RECEIVER_PHONE_EMPTY = "請填寫收件人電話"
    const val RECEIVER_CITY_EMPTY = "請選擇收件人區域"
    const val RECEIVER_AREA_EMPTY = "請選擇收件人區域"
    const val RECEIVER_ADDRESS_EMPTY = "請填寫收件人地址"
    const val DELIVERY_METHOD_EMPTY = "請選擇配送方式"
    const val PAYMENT_METHOD_EMPTY = "請選擇付款方式"
    const val DIFFERENT_RECEIVER_INFO = "收件人與寄件人不同"
    const val ORDER_NAME_ERROR = "訂購人姓名為必填，請使用中文並在 30 個字內"
    const val RECEIVER_NAME_ERROR = "收件人姓名為必填，請使用中文並在 30 個字內"
    const val CVS_RECEIVER_NAME_ERROR = "收件人姓名為必填，請使用中文並在 5 個字內"
    const val REAL_NAME_AUTH_ERROR = "請填寫實名認證資訊"
    const val ID_NAME_EMPTY_ERROR = "請填寫實名認證 -> 訂購人姓名"
    const val ID_NUMBER_EMPTY_ERROR = "請填寫實名認證 -> 身分證字號"
    const val RECEIPT_ERROR_TYPE = "請選擇發票開立方式"
    const val RECEIPT_ERROR_PHONE_CARRIE_LENGTH = "手機載具條碼不足8碼"
    const val RECEIPT_ERROR_PHONE_CARRIER_FORM = "手機載具條碼不相符"
    const val RECEIPT_ERROR_CERTIFICATE_LENGTH = "自然人憑證條碼不足16碼"
    const val RECEIPT_ERROR_CERTIFICATE_FORM = "自然人憑證條碼不相符"
    const val RECEIPT_ERROR_VAT_EMPTY = "請填入統一編號"
    const val RECEIPT_ERROR_VAT_FORM = "請檢查統一編號"
    const val RECEIPT_ERROR_VAT_CONFIRM_EMPTY = "請填入發票抬頭"
    const val CVS_STORE_ERROR = "選取有誤 請重新選擇門市"
    const val CVS_STORE_EMPTY = "請選擇取貨門市"
    const val SERVICE_NOT_CHECKED_ERROR = "請閱讀並同意服務條款"
    const val ADULT_NOT_SIGN = "尚未勾選收件資訊須知"
    const val ID_NUMBER_ERROR = "實名認證資訊為必填，請使用英文或數字並在 10 個字內"
    const val RECIPIENT_NAME_NOT_MATCH_ERROR = "實名認證的訂購人姓名需與收件資訊的訂購人姓名相同"
    const val IS_ALCOHOL = "isAlcohol"


    /**
     * Accepts exactly 8 characters: a leading slash followed by seven digits, uppercase letters,
     * '.', '-', '+' or backslash.
     */
    fun checkPhoneBarCode(barcode: String?): Boolean {
        val pattern = Pattern.compile("^/[0-9A-Z.\\-+\\\\]{7}$")
        val matcher = pattern.matcher(barcode)
        return matcher.matches()
    }

    /**
     * Accepts exactly 16 characters: two uppercase letters followed by fourteen digits.
     */
    fun checkCitizenDigitalCertificate(num: String?): Boolean {
        val pattern = Pattern.compile("^[A-Z]{2}[0-9]{14}$")
        val matcher = pattern.matcher(num)
        return matcher.matches()
    }

    // Weighted checksum of the 8-digit unified business number; a 7 in the seventh digit also allows sum + 1
    fun checkVat(vat: String?): Boolean {
        if (vat == "00000000") return false
        val pattern = Pattern.compile("^\\d{8}$")
        val matcher = pattern.matcher(vat)
        val vats = intArrayOf(1, 2, 1, 2, 1, 2, 4, 1)
        var sum = 0
        // The null, length and digit-pattern checks run before toCharArray, so the loop below can
        // index all eight positions.
        if (vat == null || vat.length != 8 || !matcher.matches()) return false
        val s: CharArray = vat.toCharArray()
        for (idx in 0..7) {
            if (s[idx] !in '0'..'9') return false
            // Example "12345675": the weighted digit sums are 1, 4, 3, 8, 5, 3, 10 and 5, giving
            // 39; 39 is not a multiple of 10, but the seventh digit is 7 and 40 is, so the number
            // passes.
            sum += digitSum(Character.getNumericValue(s[idx]) * vats[idx])
        }
        if (sum % 10 == 0 || Character.getNumericValue(s[6]) == 7 && (sum + 1) % 10 == 0) return true
        return false
    }

    /**
     * Adds the two decimal digits of a two-digit product, so 12 gives 3 and 28 gives 10; the
     * products here are at most 9 × 4 = 36, so only one or two digits occur.
     */
    private fun digitSum(n: Int): Int {
        if (n > 9) {
            return (n.toString()).substring(0, 1).toInt() +
                    (n.toString()).substring(1, 2).toInt()

        }
        return n
    }


    /**
     * Returns the selected card's bank image only when the method is credit card,
     * firstVerifiedCreditCard is exactly false (null does not qualify) and a card is selected;
     * otherwise it returns an empty string.
     */
    fun getPaymentCreditCardIconUrl(
        selectPaymentMethod: PaymentMethod?,
        selectCreditCard: VerifiedCreditcard?,
        firstVerifiedCreditCard: Boolean?
    ): String {
        var creditCardImgUrl = ""
        if ((selectPaymentMethod?.method == ProjectXInitializedManager.applicationContext?.getString(R.string.creditcard_px))
            && firstVerifiedCreditCard == false && selectCreditCard != null
        ) {
            creditCardImgUrl = selectCreditCard.bankCardImg ?: ""
        }

        return creditCardImgUrl
    }

    /**
     * Three cases, tried in order: credit card with firstVerifiedCreditCard true gives a fixed
     * orange notice, credit card with it false gives the card's card4No, and no method gives the
     * select-payment prompt; any other combination returns null.
     */
    fun getPaymentSubTitle(
        selectPaymentMethod: PaymentMethod?,
        selectCreditCard: VerifiedCreditcard?,
        firstVerifiedCreditCard: Boolean?
    ): SpannableString? {
        var subTitle: SpannableString? = null
        if (selectPaymentMethod?.method == ProjectXInitializedManager.applicationContext?.getString(R.string.creditcard_px)
            && firstVerifiedCreditCard == true
        ) {
            subTitle = SpannableString("已同意快速結帳")
            // The orange span covers the whole text and is only applied when the context is
            // available.
            ProjectXInitializedManager.applicationContext?.let {
                subTitle.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            it,
                            R.color.color_orange_f6b
                        )
                    ), 0, subTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else if (selectPaymentMethod?.method == ProjectXInitializedManager.applicationContext?.getString(R.string.creditcard_px)
            && firstVerifiedCreditCard == false && selectCreditCard != null
        ) {
            subTitle = SpannableString(selectCreditCard.card4No)
        } else if (selectPaymentMethod?.method == null) {
            subTitle =
                SpannableString(ProjectXInitializedManager.applicationContext?.getString(R.string.select_payment_type))
        }
        return subTitle
    }

    /**
     * Only the four convenience-store payment methods get the fee notice; every other method,
     * including null, gets an empty SpannableString rather than null.
     */
    fun getPaymentFeeNoticeOrTag(selectPaymentMethod: PaymentMethod?): SpannableString {
        return if ((selectPaymentMethod?.method == ProjectXInitializedManager.applicationContext?.getString(
                R.string.cvsibon_px
            ))
            || selectPaymentMethod?.method == ProjectXInitializedManager.applicationContext?.getString(
                R.string.cvs_fami_px
            )
            || selectPaymentMethod?.method == ProjectXInitializedManager.applicationContext?.getString(
                R.string.cvs_hilife_px
            )
            || selectPaymentMethod?.method == ProjectXInitializedManager.applicationContext?.getString(
                R.string.cvs_ok_px
            )
        ) {
            SpannableString("加收機台手續費 $20")
        } else {
            SpannableString("")
        }
    }

    /**
     * Picks the receiver icon variant from the flag that ProjectXInitializedManager.isFromBuy123
     * reports.
     */
    fun getThemeReceiverDrawable(): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) {
            R.drawable.ic_receive_person
        } else {
            R.drawable.ic_receive_person_pcone
        }
    }

    fun getThemeCvsDrawable(): Int {
        return if (ProjectXInitializedManager.isFromBuy123()) {
            R.drawable.ic_cvs_store
        } else {
            R.drawable.ic_cvs_store_pcone
        }
    }

    /**
     * The errCode branches are checked before errType, so an "alert" type only yields SHOW_ALERT
     * when none of the listed codes matched; anything else falls through to SHOW_TOAST.
     */
    fun getApiStatus(baseResponse: BaseResponse<*>): AlcoholApiStatus {
        return when {
            baseResponse.errCode == "0000" -> {
                AlcoholApiStatus.SUCCESS
            }
            baseResponse.errCode == "30001" -> {
                AlcoholApiStatus.SHOW_ACTION_ALERT
            }
            baseResponse.errCode == "20002" -> {
                AlcoholApiStatus.SHOW_ACTION_ALERT
            }
            baseResponse.errCode == "20003" -> {
                AlcoholApiStatus.SHOW_UPDATE_HINT
            }
            baseResponse.errType == "alert" -> {
                AlcoholApiStatus.SHOW_ALERT
            }
            else -> AlcoholApiStatus.SHOW_TOAST
        }
    }
}
