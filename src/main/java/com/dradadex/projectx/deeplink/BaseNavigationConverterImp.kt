/*
 * Turns deep-link navigation requests into screen launches by passing each Intent to a matching
 * IntentUtils helper. Search, flash sale, order and cart use for-result helpers that need an
 * Activity. KYC verification and vouchers receive the plain Context and the nullable ref
 * unchanged.
 */
package com.dradadex.projectx.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dradadex.projectx.utils.IntentUtils

class BaseNavigationConverterImp : BaseNavigationConverter {
    private val TAG = "BaseNavigationConverterImp"

    /**
     * The context must be an Activity, or the cast throws ClassCastException. A null ref becomes
     * an empty string. Keyword and store id are read from the "q" and "store_id" extras, and
     * either may be null.
     */
    override fun nextToSearch(context: Context, searchIntent: Intent, ref: String?) {
        val keyword = searchIntent.getStringExtra("q")
        val storeId = searchIntent.getStringExtra("store_id")
        IntentUtils.intentToSearchAutoSuggestForResult(
            context as Activity,
            searchIntent,
            ref ?: "",
            keyword,
            storeId
        )
    }

    override fun nextToFlashSale(context: Context, flashSaleIntent: Intent, ref: String?) {
        IntentUtils.intentToFlashSaleForResult(context as Activity, flashSaleIntent, ref ?: "")
    }

    override fun nextToOrder(context: Context, orderIntent: Intent, ref: String?) {
        IntentUtils.intentToOrderForResult(context as Activity, orderIntent, ref ?: "")
    }

    override fun nextToCart(context: Context, cartIntent: Intent, ref: String?) {
        IntentUtils.intentToCartForResult(context as Activity, cartIntent, ref ?: "")
    }

    override fun nextToKycVerify(context: Context, kycVerifyIntent: Intent, ref: String?) {
        IntentUtils.intentToKycVerify(context, kycVerifyIntent, ref)
    }

    override fun nextToVouchers(context: Context, vouchersIntent: Intent, ref: String?) {
        IntentUtils.intentToVoucherList(context, vouchersIntent, ref)
    }

}
