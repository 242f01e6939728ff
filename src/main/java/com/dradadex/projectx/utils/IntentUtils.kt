/*
 * Starts the app's screens from an Activity or Context. Most helpers retarget the caller's Intent
 * to one activity class, add a ref extra and launch it, with a request code from Constants when a
 * result is expected. The search helper picks the autocomplete or result screen from the keyword,
 * store id and any deeplink extra, while the cart helper goes through DeeplinkHandler.
 */
package com.dradadex.projectx.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dradadex.projectx.camera.Camera2Activity
import com.dradadex.projectx.checkout.CheckOutActivity
import com.dradadex.projectx.item.ItemActivity
import com.dradadex.projectx.kyc.KycActivity
import com.dradadex.projectx.limited_campaign.FlashSaleActivity
import com.dradadex.projectx.order.OrderListActivity
import com.dradadex.projectx.order.RatingPopupActivity
import com.dradadex.projectx.search.XAutoCompleteActivity
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.vouchers.VouchersListActivity
import com.dradadex.projectx.widget.CouponOverlayActivity

object IntentUtils {
    /**
     * Mutates the passed Intent in place, so extras the caller already set go along, and the
     * result returns to activity under FLAG_INTENT_TO_ITEM.
     */
    fun intentToItemForResult(activity: Activity, intent: Intent, ref: String = "") {
        intent.setClass(activity, ItemActivity::class.java)
        intent.putExtra("ref", ref)
        activity.startActivityForResult(intent, Constants.FLAG_INTENT_TO_ITEM)
    }

    fun intentToItem(context: Context, intent: Intent, ref: String = "") {
        intent.setClass(context, ItemActivity::class.java)
        intent.putExtra("ref", ref)
        context.startActivity(intent)
    }

    fun intentToCouponOverlay(context: Context, intent: Intent, ref: String = "") {
        intent.setClass(context, CouponOverlayActivity::class.java)
        intent.putExtra("ref", ref)
        context.startActivity(intent)
    }

    fun intentToRatingPopup(context: Context, intent: Intent, ref: String = "") {
        intent.setClass(context, RatingPopupActivity::class.java)
        intent.putExtra("ref", ref)
        context.startActivity(intent)
    }

    fun intentToSearchAutoSuggestForResult(
        activity: Activity,
        intent: Intent,
        ref: String = "",
        keyWord: String?,
        storeId: String? = null,
        forceXAutoCompleteActivity: Boolean? = false
    ) {
        // True when the Intent has no deeplink extra, the link is blank, or its decoded query map
        // is null or empty. A deeplink that carries query parameters makes it false.
        val deeplinkNotContainsQuery = intent.getStringExtra("deeplink")?.run {
            val uri = convertLinkToUri(this)
            uri?.getDecoderQueryParamsMap()
        }.isNullOrEmpty()
        XLog.v(
            "IntentUtils",
            "intentToSearchAutoSuggestForResult, keyWord=$keyWord, storeId=$storeId, ref=$ref, deeplinkNotContainsQuery=$deeplinkNotContainsQuery"
        )
        // KeyWord "shoes" goes to the search result screen, while a null keyword and store id with
        // no deeplink query go to autocomplete. A forceXAutoCompleteActivity of true always picks
        // autocomplete.
        if (forceXAutoCompleteActivity == true || (keyWord.isNullOrBlank() && storeId.isNullOrBlank() && deeplinkNotContainsQuery)) {
            // 沒有 keyword 就直接進XAuto, 強制 prefill hint
            intent.setClass(activity, XAutoCompleteActivity::class.java)
            // This flow passes the reference under dejavu_ref rather than under ref as the other
            // helpers do.
            intent.putExtra("dejavu_ref", ref)
            // Only a forced launch turns the keyword into the search bar hint, so forcing with
            // "shoes" opens autocomplete showing that hint.
            if (forceXAutoCompleteActivity == true) {
                intent.putExtra("hint_for_search_bar", keyWord)
            }
            activity.startActivityForResult(intent, Constants.FLAG_INTENT_HOME_TO_SEARCH_AUTO_SUGGEST)
        } else {
            // 直接帶 keyword 進 search
            intent.setClass(activity, XProjSearchActivity::class.java)
            intent.putExtra("keyword_for_search", keyWord)
            intent.putExtra("dejavu_ref", ref)
            intent.putExtra("store_id", storeId)
            activity.startActivityForResult(intent, Constants.FLAG_INTENT_HOME_TO_SEARCH_RESULT)
        }
    }

    /**
     * A blank link gives null.
     */
    private fun convertLinkToUri(link: String?): Uri? =
        if (link.isNullOrBlank()) null else Uri.parse(link)

    fun intentToCartForResult(
        activity: Activity,
        intent: Intent = Intent(),
        ref: String = ""
    ) {
        // Opens the cart through DeeplinkHandler, passing null in place of an intent and using
        // request code FLAG_INTENT_HOME_TO_CART.
        DeeplinkHandler.openCartPage(activity, null, Constants.FLAG_INTENT_HOME_TO_CART, ref)
    }

    fun intentToFlashSaleForResult(
        activity: Activity,
        intent: Intent,
        ref: String = ""
    ) {
        intent.setClass(activity, FlashSaleActivity::class.java)
        intent.putExtra("ref", ref)
        activity.startActivityForResult(intent, Constants.FLAG_INTENT_HOME_TO_FLASH_SALE)
    }

    fun intentToCheckout(activity: Activity, intent: Intent, ref: String = "") {
        intent.setClass(activity, CheckOutActivity::class.java)
        intent.putExtra("ref", ref)
        activity.startActivityForResult(intent, Constants.FLAG_CART_TO_CHECKOUT)
    }

    fun intentToCamera2ForResult(activity: Activity, isSelfie: Boolean) {
        // Builds a fresh Intent because the caller supplies only the selfie choice, which is
        // passed as the isSelfie extra.
        val intent = Intent()
        intent.setClass(activity, Camera2Activity::class.java)
        // With SINGLE_TOP, if Camera2Activity is already on top of the task, the existing instance
        // receives the Intent through onNewIntent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("isSelfie", isSelfie)
        activity.startActivityForResult(intent, Constants.FLAG_INTENT_KYC_TO_CAMERA)
    }

    /**
     * The default Intent() is built afresh on each call, so omitting it sends no extra other than
     * ref.
     */
    fun intentToOrderForResult(activity: Activity, intent: Intent = Intent(), ref: String = "") {
        intent.setClass(activity, OrderListActivity::class.java)
        intent.putExtra("ref", ref)
        activity.startActivityForResult(intent, Constants.FLAG_INTENT_ORDER)
    }

    fun intentToKycVerify(context: Context, kycVerifyIntent: Intent, ref: String?) {
        kycVerifyIntent.setClass(context, KycActivity::class.java)
        // Ref is nullable here and is stored as a null String extra when absent.
        kycVerifyIntent.putExtra("ref", ref)
        context.startActivity(kycVerifyIntent)
    }

    fun intentToVoucherList(context: Context, intent: Intent = Intent(), ref: String? = "") {
        intent.setClass(context, VouchersListActivity::class.java)
        intent.putExtra("ref", ref)
        context.startActivity(intent)
    }
}
