package com.fensavel.pinecone.util

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.CookieManager
import androidx.core.os.bundleOf
import com.dradadex.projectx.gallery.XProjYouTubeActivity
import com.dradadex.projectx.order.OrderListActivity
import com.dradadex.projectx.search.XAutoCompleteActivity
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getNextPath
import com.dradadex.projectx.utils.overrideOpenActivityTransition
import com.fensavel.pinecone.R
import com.fensavel.pinecone.analytics.AnalyticsControl
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager
import com.fensavel.pinecone.cookiestore.syncToWebKitCookieManager
import com.fensavel.pinecone.fcm.NotificationDismissReceiver
import com.fensavel.pinecone.fcm.NotificationEmptyActivity
import com.fensavel.pinecone.model.Constant
import com.fensavel.pinecone.page.brandlist.KTBrandProductListActivity
import com.fensavel.pinecone.page.category.KTCategoryListActivity
import com.fensavel.pinecone.page.checkin.KTCheckInActivity
import com.fensavel.pinecone.page.checkin.KTCheckInGiftsActivity
import com.fensavel.pinecone.page.collections.KTCollectionListActivity
import com.fensavel.pinecone.page.coupons.KTCouponsActivity
import com.fensavel.pinecone.page.customservice.ContactCSNewActivity
import com.fensavel.pinecone.page.customservice.CustomerServiceActivity
import com.fensavel.pinecone.page.customservice.KTFAQListActivity
import com.fensavel.pinecone.page.customservice.KTTicketListActivity
import com.fensavel.pinecone.page.customservice.KTTicketReplyActivity
import com.fensavel.pinecone.page.customservice.ProductTicketActivity
import com.fensavel.pinecone.page.general.CustomHtmlActivity
import com.fensavel.pinecone.page.general.KTCatProductListActivity
import com.fensavel.pinecone.page.general.KTOnBoardingActivity
import com.fensavel.pinecone.page.general.KTProblemSolveActivity
import com.fensavel.pinecone.page.general.KTWebActivity
import com.fensavel.pinecone.page.general.NoNetworkActivity
import com.fensavel.pinecone.page.general.PineCone
import com.fensavel.pinecone.page.general.ProductPhotoActivity
import com.fensavel.pinecone.page.happygo.KTHGCertificateActivity
import com.fensavel.pinecone.page.happygo.KTHGConnectActivity
import com.fensavel.pinecone.page.home.KTxHomeActivity
import com.fensavel.pinecone.page.item.PconeItemActivity
import com.fensavel.pinecone.page.login.CertificateActivity
import com.fensavel.pinecone.page.login.InputEmailActivity
import com.fensavel.pinecone.page.login.InputPasswordActivity
import com.fensavel.pinecone.page.login.LoginActivity
import com.fensavel.pinecone.page.merchant.KTMerchantInfoActivity
import com.fensavel.pinecone.page.merchant.MerchantActivity
import com.fensavel.pinecone.page.merchant.MerchantReviewActivity
import com.fensavel.pinecone.page.message.KTMessageCenterActivity
import com.fensavel.pinecone.page.message.KTMessageListActivity
import com.fensavel.pinecone.page.message.KTMessageSendActivity
import com.fensavel.pinecone.page.more_product_list.MoreProductListActivity
import com.fensavel.pinecone.page.product_event_webview.KTProductEventActivity
import com.fensavel.pinecone.page.usercenter.KTAccountEmailActivity
import com.fensavel.pinecone.page.usercenter.KTAccountNameActivity
import com.fensavel.pinecone.page.usercenter.KTAccountNotifyActivity
import com.fensavel.pinecone.page.usercenter.KTAccountPasswordActivity
import com.fensavel.pinecone.page.usercenter.KTAccountSettingActivity
import com.fensavel.pinecone.page.usercenter.KTEmailNotifyActivity
import com.fensavel.pinecone.page.usercenter.KTNotifySettingActivity
import com.fensavel.pinecone.page.usercenter.KTxUserCenterActivity
import com.fensavel.pinecone.receiver.AlarmNotifyReceiver
import java.io.Serializable
import org.json.JSONObject

object KTActivityNavigator {
    /**
     * Log tag taken from the object's simple class name; only launchMyAccountActivity uses it,
     * while the other log calls in this object pass literal tags.
     */
    private val tag: String = KTActivityNavigator::class.java.simpleName

    /**
     * Custom broadcast action set on every reminder Intent; both the add and remove methods set
     * it, so it must stay the same for AlarmManager.cancel to match an alarm that was scheduled
     * earlier.
     */
    private const val ACTION_ALARM_NOTIFY_SERVICE = "android.intent.action.ALARM_NOTIFY"

    /**
     * Settings action for the per-app notification screen, used by launchSettings on both the
     * Oreo-and-later branch and the Lollipop branch, each with its own package extra.
     */
    private const val ACTION_APP_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS"

    /**
     * Package looked up by checkLineInstalled; launchLine only sends its Intent when this package
     * is found.
     */
    private const val LINE_PACKAGE_NAME = "jp.naver.line.android"

    /**
     * Does nothing unless both arguments are non-null. It first passes the Uri to
     * KTAidSidOidLineIdUtil to write ad tracking, then clears WebKit's cookie jar, then runs
     * syncToWebKitCookieManager on PineCone's cookie store. If that store is null, the WebKit jar
     * is left cleared.
     */
    @JvmStatic
    fun checkTracking(context: Context?, data: Uri?) {
        if (data != null && context != null) {
            KTAidSidOidLineIdUtil.writeAdTrackingToCookie(context, data)
            // Clearing comes before the sync, so the WebKit jar is refilled from the app's cookie
            // store rather than merged with older WebKit cookies; the null callback means the
            // method does not wait for the removal to finish.
            CookieManager.getInstance().removeAllCookies(null)
            PineCone.getInstance(context).cookieManager.cookieStore?.let {
                it.syncToWebKitCookieManager()
            }
        }
    }

    /**
     * Looks for a ref value in three places and stops at the first one that
     * FormCheckUtil.checkEmptyNull does not report as empty: the fragment read as a query string,
     * then ActionUtil's fragment lookup on the full string, then the URI's own query. The result
     * can still be null or empty when none of them holds ref.
     */
    @JvmStatic
    fun getRef(data: Uri): String? {
        var ref = if (!FormCheckUtil.checkEmptyNull(data.fragment)) Uri.parse("pcone://?" + data.fragment).getQueryParameter("ref") else ""
        if (FormCheckUtil.checkEmptyNull(ref)) ref = ActionUtil.getUriFragmentByKey(data.toString(), "ref")
        // Last step: a link whose query is ref=xyz and which has no ref in its fragment returns
        // xyz; a link with no ref in either place returns whatever getQueryParameter gives, which
        // is null.
        return if (FormCheckUtil.checkEmptyNull(ref)) data.getQueryParameter("ref") else ref
    }

    /**
     * Returns true only when PackageManager can resolve the LINE package. getPackageInfo throws
     * NameNotFoundException for a missing package, which is caught and printed, so the result
     * stays false. Other exceptions are not caught here.
     */
    private fun checkLineInstalled(context: Context) : Boolean {
        val pm = context.packageManager

        var checkResultLine = false
        try {
            var applicationInfo: ApplicationInfo = pm.getPackageInfo(LINE_PACKAGE_NAME, 0).applicationInfo
            XLog.i("KTActivityNavigator", "applicationInfo=$applicationInfo")
            checkResultLine = true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return checkResultLine
    }

    fun runLoadUrl(context: Context, name: String, url: String, selectedBottomIndex: Int) {
        XLog.d("IntentUtil", "runLoadUrl: ,url=$url ,name=$name")
        val isWebUrl = url.startsWith("http") || url.startsWith("https")
        val urlUri: Uri = Uri.parse(url)
        // getQueryParameter throws UnsupportedOperationException for opaque URIs such as
        // about:blank, so the goindex check is guarded; such URLs skip this check and fall through
        // to the scheme tests below.
        try {
            var goindex = urlUri.getQueryParameter("goindex")
            // goindex=1 takes priority over the scheme, so even a web URL carrying it opens home.
            // NEW_TASK|CLEAR_TASK empties the current task, which leaves home as its only screen.
            if ("1" == goindex) {
                launchXHomeActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isWebUrl) {
            // Web URLs open in KTProductEventActivity as a bottom-navigation page. Because
            // isFromBottom is true and target is null, launchAdvertActivity adds BROUGHT_TO_FRONT
            // and sets dejavu_ref to a_bottom.
            launchAdvertActivity(context, url, name, isFromBottom = true, list = 3, source = 5, selectedBottomIndex = selectedBottomIndex)
            return
        } else if (url.startsWith("pcone://")) {
            launchPageByDeeplink(context, url, selectedBottomIndex)
            return
        }
        // Any other scheme is offered to the system as ACTION_VIEW. When no app can handle it, a
        // toast about a missing app is shown; any other failure is logged and shows a retry toast.
        try {
            var intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showWarningToast(context, R.string.warming_not_install_app)
        } catch (e: Exception) {
            XLog.e("IntentUtil", "Exception: $e")
            ToastUtil.showWarningToast(context, R.string.warming_retry_again)
        }
        return
    }

    /**
     * Routes a link to a bottom-tab screen when its text contains one of the fixed paths, and
     * otherwise hands it to PineCone.deeplinkManager. Web URLs are sent to runLoadUrl with an
     * empty name. The two methods do not loop on web URLs, because runLoadUrl opens those itself
     * rather than calling back here.
     */
    fun launchPageByDeeplink(context: Context, url: String, selectedBottomIndex: Int) {
        XLog.d("IntentUtil", "launchPageByDeeplink: url=$url")
        val isWebUrl = url.startsWith("http") || url.startsWith("https")
        if (isWebUrl) {
            runLoadUrl(context, "", url, selectedBottomIndex)
            return
        }
        when {
            url.contains("/product/0") -> {
                AnalyticsControl.logEvent(context.getString(R.string.ga_home_page), context.getString(R.string.ga_click), context.getString(R.string.ga_click_home_bottom))
                FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_home_click")
                // Home is reopened with NEW_TASK|CLEAR_TASK, so the back stack is discarded and
                // home becomes the root of the task.
                launchXHomeActivity(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            url.contains("/product/popular") -> {
                // The popular tab is a web page: Constant.TAG_DISCOUNT_LINK is passed as the URL,
                // with an empty title and the same bottom-navigation tracking values that
                // runLoadUrl uses.
                launchAdvertActivity(context, Constant.TAG_DISCOUNT_LINK, title = "", isFromBottom = true, selectedBottomIndex = selectedBottomIndex, list = 3, source = 5)
            }
            url.contains("/product/categories") -> {
                launchCategoryPageWithTracking(context)
            }
            url.contains("/collect/list") -> {
                launchCollectionPageWithTracking(context)
            }
            url.contains("/account") -> {
                launchMyAccountPageFromBottomNaviWithTracking(context)
            }
            url.contains("/brands") -> {
                launchBrandProductListActivity(context)
            }
            else -> {
                var ref = if (FormCheckUtil.checkEmptyNull("")) getRef(Uri.parse(url)) else ""
                PineCone.deeplinkManager.handleDeeplink(context, url, ref)
            }
        }
    }

    /**
     * Category tab reached from a deep link: logs the Firebase tab event here, then launchCategory
     * logs the bottom-tab analytics label and opens the list.
     */
    private fun launchCategoryPageWithTracking (context: Context) {
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_category_click")
        launchCategory(context,true)
    }

    /**
     * fromBottomNavi picks which analytics label is logged, either the bottom label or the top
     * label. The category list then opens with id 0 and no category string, and the same flag also
     * picks the flags and animations in launchCategoryActivity.
     */
    fun launchCategory(context: Context, fromBottomNavi: Boolean) {
        AnalyticsControl.logEvent(context.getString(R.string.ga_home_page),
            context.getString(R.string.ga_click),
            context.getString(if (fromBottomNavi) R.string.ga_click_category_bottom else R.string.ga_click_category_top))
        launchCategoryActivity(context, 0, null, fromBottomNavi)
    }

    /**
     * Logs both analytics events for the collection tab, then opens the collection list in
     * favorite mode as a bottom-navigation page, with tracking list 3 and source 5.
     */
    private fun launchCollectionPageWithTracking(context: Context) {
        AnalyticsControl.logEvent(context.getString(R.string.ga_home_page), context.getString(R.string.ga_click), context.getString(R.string.ga_click_collection_bottom))
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_collection_click")
        launchCollectionActivity(context, type = "favorite", isFromBottomNavi = true, trackingList = 3, trackingSource = 5)
    }

    /**
     * Logs both analytics events for the account tab, then opens the user center as a
     * bottom-navigation page, which adds dejavu_ref a_bottom and BROUGHT_TO_FRONT.
     */
    private fun launchMyAccountPageFromBottomNaviWithTracking(context: Context) {
        AnalyticsControl.logEvent(context.getString(R.string.ga_home_page), context.getString(R.string.ga_click), context.getString(R.string.ga_click_my_settings_bottom))
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_my_click")
        launchMyAccountActivity(context,list = 3, source = 5, isFromBottomNavi = true)
    }

    /**
     * Returns true only when context is non-null, LINE is installed, and startActivity did not
     * throw. In every other case it returns false and nothing is shown to the user.
     */
    @JvmStatic
    fun launchLine(context: Context?,  link:String) : Boolean {
        if (context == null) {
            return false
        }
        var urlText : String = link
        var checkResultLine = checkLineInstalled(context)
        var checkResultLineSent = false 
        if (checkResultLine) {
            try {
                // The link text is appended to LINE's message-text path as given, with no encoding
                // added here.
                var intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://line.me/R/msg/text/".plus(urlText)))
                context.startActivity(intent)
                checkResultLineSent = true 
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return checkResultLineSent
    }

    /**
     * Builds, but does not start, an explicit Intent for NotificationEmptyActivity; callers decide
     * how to launch or wrap it.
     */
    @JvmStatic
    fun getEmptyNotifyPage(context: Context?) : Intent {
        return Intent(context, NotificationEmptyActivity::class.java)
    }

    /**
     * Opens onboarding with fade animations and no extras, flags or request code.
     */
    @JvmStatic
    fun launchOnBoardingActivity(context: Context) {
        KtIntentUtil.launchActivity(context, KTOnBoardingActivity::class.java, null,
            null, null, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Opens the product page with product_id and ref extras. newTask must be exactly true to add
     * FLAG_ACTIVITY_NEW_TASK; null and false both leave it out. The request code is always 510.
     */
    @JvmStatic
    fun launchXProjItemActivity(context: Context, productId: String? = null, ref: String? = null, newTask: Boolean?= null) {
        var extras = bundleOf("product_id" to productId, "ref" to ref)
        var flags: Int? = if (newTask == true) Intent.FLAG_ACTIVITY_NEW_TASK else null
        KtIntentUtil.launchActivity(context, PconeItemActivity::class.java, null,
            extras, flags, null, 510, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * The same value is stored as the requestCode extra and passed as the request code, so the
     * login screen can read which code opened it. The default is 1003; passing null gives a null
     * extra and a null request code.
     */
    @JvmStatic
    fun launchLoginActivity(context: Context, flag: Int? = 1003) {
        KtIntentUtil.launchActivity(context, LoginActivity::class.java, null,
            bundleOf("requestCode" to flag), null, null, flag, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Follows the login pattern: flag is both the requestCode extra and the request code, and
     * reset_pwd carries isReset. With the default null, no request code is passed.
     */
    @JvmStatic
    fun launchCertificateActivity(context: Context, phoneNumber: String?, isReset: Boolean, flag: Int? = null) {
        KtIntentUtil.launchActivity(context, CertificateActivity::class.java, null,
            bundleOf("phone" to phoneNumber, "reset_pwd" to isReset, "requestCode" to flag), null, null, flag, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Same pattern: flag is both the requestCode extra and the request code. Unlike the
     * certificate screen, a code is always required here.
     */
    @JvmStatic
    fun launchInputPasswordActivity(context: Context, phoneNumber: String?, flag: Int) {
        KtIntentUtil.launchActivity(context, InputPasswordActivity::class.java, null,
            bundleOf("phone" to phoneNumber, "requestCode" to flag), null, null, flag, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * A null or blank deep link opens the order list with no extras. Any other link is parsed to
     * pick the status and order number.
     */
    @JvmStatic
    fun launchXProjectOrderListActivity(context: Context, deepLink: String?) {
        val bundle = if (deepLink.isNullOrBlank()) {
            null
        } else {
            val url = Uri.parse(deepLink)
            if (url.getPathSegments() == null || url.getPathSegments().isEmpty()) {
                bundleOf("deep_link" to deepLink
                )
            } else bundleOf("deep_link" to deepLink
                , "orderStatus" to url.getPathSegments().getOrNull(0)
                , "orderNo" to url.getNextPath("info")
            )
        }

        // FLAG_ACTIVITY_NEW_TASK is always set in the second flag slot. Constants.flag_order_login
        // is passed as the request code only for an Activity context, because only an Activity can
        // receive a result.
        KtIntentUtil.launchActivity(context, OrderListActivity::class.java, null,
            bundle, null, Intent.FLAG_ACTIVITY_NEW_TASK,
            (if (context is Activity) Constants.flag_order_login else null), R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Opens customer service sliding in from the right, with no extras, flags or request code.
     */
    fun launchCustomerServiceActivity (context: Context) {
        KtIntentUtil.launchActivity(context, CustomerServiceActivity::class.java, null,
            null, null, null, null, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * topic_id and topic are forwarded as extras; either may be null.
     */
    @JvmStatic
    fun launchFAQListActivity (context: Context, topicId: String?, topic: String?) {
        KtIntentUtil.launchActivity(context, KTFAQListActivity::class.java, null,
            bundleOf("topic_id" to topicId, "topic" to topic), null, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * The account name and email are passed together with from_fb; flag is both the requestCode
     * extra and the request code.
     */
    @JvmStatic
    fun launchInputEmailActivity(context: Context, userName: String?, email: String?, isFacebook: Boolean, flag: Int) {
        KtIntentUtil.launchActivity(context, InputEmailActivity::class.java, null,
            bundleOf("from_fb" to isFacebook, "requestCode" to flag, "user_name" to userName, "email" to email), null, null, flag,
            R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * requestCode decides how the screen is launched. When it is null, NEW_TASK is added and the
     * screen slides in. When it is not null, the code is passed on, fade animations are used, and
     * NEW_TASK is not added. CLEAR_TOP is set in both cases. Every argument is written into the
     * extras even when it is null; for example, from is stored as ticket_type.
     */
    @JvmStatic
    fun launchContactCSActivity(context: Context, orderId: String? = null,
        faqId: String? = null, productIcon: String? = null,
        productName:String?=null, merchantName:String? = null, orderProductCount:Int? = null,
        from:String? = null, trackingList:Int? = null, trackingSource:Int? = null, requestCode: Int? = null) {
        KtIntentUtil.launchActivity(context, ContactCSNewActivity::class.java, null,
            bundleOf("order_id" to orderId, "product_image" to productIcon, "product_name" to productName, "merchant_name" to merchantName, "faq_id" to faqId, "ticket_type" to from,  "tracking_list" to trackingList, "tracking_source" to trackingSource, "products_count" to orderProductCount),
            Intent.FLAG_ACTIVITY_CLEAR_TOP, if (requestCode == null) Intent.FLAG_ACTIVITY_NEW_TASK else null,requestCode, if (requestCode == null) R.anim.slide_in_right else R.anim.fade_in, if (requestCode == null) R.anim.slide_out_left else R.anim.fade_out)
    }

    /**
     * The caller's intent, if given, is passed through, and the order and product details are
     * added as extras; no flags or request code are set.
     */
    @JvmStatic
    fun launchTicketListActivity(context: Context, intent: Intent? = null, orderId: String? = null, productIcon: String? = null, productName:String?=null, merchantName:String? = null, mProductCount:Int? = null, trackingList:Int? = null, trackingSource:Int? = null) {
        KtIntentUtil.launchActivity(context, KTTicketListActivity::class.java, intent,
            bundleOf("order_id" to orderId, "product_image" to productIcon, "product_name" to productName, "merchant_name" to merchantName, "tracking_list" to trackingList, "tracking_source" to trackingSource, "products_count" to mProductCount),null, null, null,
            R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Takes an Activity because request code 1007 is always passed, so the reply screen is always
     * opened for a result.
     */
    fun launchTicketReplyActivity(activity: Activity, intent: Intent? = null, ticketId: String? = null,  trackingList:Int? = null, trackingSource:Int? = null) {
        KtIntentUtil.launchActivity(activity, KTTicketReplyActivity::class.java, intent,
            bundleOf("ticket_id" to ticketId,  "tracking_list" to trackingList, "tracking_source" to trackingSource),
            null, null, 1007, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * CLEAR_TASK goes in the second flag slot, and is_finish is forwarded as an extra alongside
     * the merchant and product details.
     */
    @JvmStatic
    fun launchMessageSendActivity(context: Context, announce: String?, ownerType: String?,
                                  merchantName: String?, productId:String?, isFinish:Boolean) {
        KtIntentUtil.launchActivity(context, KTMessageSendActivity::class.java, null,
            bundleOf("announce" to announce,"owner_type" to ownerType, "merchant_name" to merchantName, "product_id" to productId,"is_finish" to isFinish),
            null, Intent.FLAG_ACTIVITY_CLEAR_TASK, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Opens the problem-solving screen with CLEAR_TASK in the second flag slot and no extras.
     */
    @JvmStatic
    fun launchProblemSolveActivity(context: Context) {
        KtIntentUtil.launchActivity(context, KTProblemSolveActivity::class.java, null,
            null, null, Intent.FLAG_ACTIVITY_CLEAR_TASK, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Opens the custom HTML screen with fade animations and no extras.
     */
    @JvmStatic
    fun launchCustomHtmlActivity(context: Context) {
        KtIntentUtil.launchActivity(context, CustomHtmlActivity::class.java, null,
            null, null, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Opens KTWebActivity with url and webview_type extras; both may be null and are forwarded
     * unchanged.
     */
    fun launchWebActivity(context: Context, type:String?, url: String?) {
        KtIntentUtil.launchActivity(context, KTWebActivity::class.java, null,
            bundleOf("url" to url, "webview_type" to type), null, null, null,
            R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Opens KTProductEventActivity for url, with title, tracking values and bottom-navigation
     * state as extras. The flags go in the first flag slot, and no request code is passed.
     */
    @JvmStatic
    fun launchAdvertActivity(context: Context, url: String?,
                             title: String? = null, ref: String? = null, isFromBottom: Boolean? = null,
                             selectedBottomIndex: Int?=null, list:Int?= null, source:Int? = null, target:String? = null) {
        // The flags depend on two inputs. From the bottom with target after_btn gives
        // BROUGHT_TO_FRONT|NEW_TASK. From the bottom with any other target gives BROUGHT_TO_FRONT.
        // Not from the bottom with after_btn gives NEW_TASK. Otherwise no flags are set. A null
        // isFromBottom counts as not from the bottom.
        var flags= if (isFromBottom == true && target == "after_btn") Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
        else if (isFromBottom == true && target != "after_btn") Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        else if (isFromBottom != true && target == "after_btn") Intent.FLAG_ACTIVITY_NEW_TASK else null

        // dejavu_ref is set to a_bottom whenever isFromBottom is true, so the ref argument only
        // reaches the screen for other launches.
        KtIntentUtil.launchActivity(context, KTProductEventActivity::class.java, null,
            bundleOf("url" to url, "title" to title,
                "tracking_list" to list, "tracking_source" to source,
                "from_bottom_navi" to isFromBottom, "selectedBottomIndex" to selectedBottomIndex,
                 "dejavu_ref" to  if (isFromBottom == true) "a_bottom" else ref), null,flags , null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * The caller's intent is passed through and its extras are also used as the extras. With no
     * intent, both are null and the brand list opens without arguments.
     */
    fun launchBrandProductListActivity(context: Context, intent: Intent? = null) {
        val bundle = intent?.extras
        KtIntentUtil.launchActivity(context, KTBrandProductListActivity::class.java, intent,
            bundle, null, null, null,
            R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Bottom-navigation launches add dejavu_ref a_bottom and BROUGHT_TO_FRONT. Other launches set
     * from_bottom_navi to false and add no flags. A null isFromBottomNavi is treated as false.
     */
    @JvmStatic
    fun launchMyAccountActivity(context: Context, intent: Intent? = null,  list:Int?= null, source:Int? = null,isFromBottomNavi:Boolean? = false) {
        val bundle = if (isFromBottomNavi == true) {
            bundleOf( "dejavu_ref" to "a_bottom", "tracking_list" to list, "tracking_source" to source, "from_bottom_navi" to true)
        } else {
            bundleOf("tracking_list" to list, "tracking_source" to source, "from_bottom_navi" to false)
        }

        XLog.d(tag,"launchMyAccountActivity,  isFromBottomNavi="+isFromBottomNavi)

        KtIntentUtil.launchActivity(context, KTxUserCenterActivity::class.java, intent, bundle,
            if (isFromBottomNavi == true) Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT else null,null, null, R.anim.slide_in_right, R.anim.slide_out_left)
    }


    /**
     * Uses named arguments, so the intent and both flag slots take launchActivity's defaults;
     * user_pic carries isNeedToGetUserPic.
     */
    fun launchAccountSettingActivity(context: Context, isNeedToGetUserPic: Boolean) {
        KtIntentUtil.launchActivity(context = context, target = KTAccountSettingActivity::class.java, extras = bundleOf("user_pic" to isNeedToGetUserPic), requestCode = null,
            enterAnim = R.anim.slide_in_right, exitAnim = R.anim.slide_out_left)
    }

    /**
     * Takes an Activity because the screen is opened for a result with
     * Constant.REQUEST_MODIFY_USER_NAME.
     */
    fun launchAccountNameActivity(activity: Activity) {
        KtIntentUtil.launchActivity(context = activity, target = KTAccountNameActivity::class.java, requestCode = Constant.REQUEST_MODIFY_USER_NAME,
            enterAnim = R.anim.slide_in_right, exitAnim = R.anim.slide_out_left)
    }

    /**
     * Takes an Activity because the screen is opened for a result with
     * Constant.REQUEST_MODIFY_USER_EMAIL.
     */
    fun launchAccountEmailActivity(activity: Activity) {
        KtIntentUtil.launchActivity(context = activity, target = KTAccountEmailActivity::class.java, requestCode = Constant.REQUEST_MODIFY_USER_EMAIL,
            enterAnim = R.anim.slide_in_right, exitAnim = R.anim.slide_out_left)
    }

    /**
     * Needs a non-null intent, which is passed through, and sets NEW_TASK in the first flag slot.
     */
    fun launchAccountNotifyActivity(context: Context, intent: Intent) {
        KtIntentUtil.launchActivity(context, KTAccountNotifyActivity::class.java, intent, null,
            Intent.FLAG_ACTIVITY_NEW_TASK,null, null, R.anim.fade_in, R.anim.fade_out)
    }

    fun launchEmailNotifyActivity(context: Context) {
        KtIntentUtil.launchActivity(context, KTEmailNotifyActivity::class.java, null, null,
            null, null, null, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun launchAccountPasswordActivity(context: Context) {
        KtIntentUtil.launchActivity(context, KTAccountPasswordActivity::class.java, null, null,
            null, null, null, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * CLEAR_TOP|CLEAR_TASK|NEW_TASK empties the current task, so the no-network screen becomes its
     * only activity and back does not return to earlier screens.
     */
    @JvmStatic
    fun launchNoNetworkActivity(context: Context) {
        KtIntentUtil.launchActivity(context, NoNetworkActivity::class.java, null, null,
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, null, null, R.anim.fade_in, R.anim.fade_out)
    }


    /**
     * Bottom-navigation launches add dejavu_ref a_bottom, from_bottom_navi true and
     * BROUGHT_TO_FRONT; other launches only set from_bottom_navi false. mode carries type, for
     * example favorite from the collection tab.
     */
    @JvmStatic
    fun launchCollectionActivity(context: Context, intent: Intent? = null, type: String? = null, isFromBottomNavi: Boolean? = false, trackingList:Int? = null, trackingSource:Int? = null) {
        var bundle = if (isFromBottomNavi == true) bundleOf("dejavu_ref" to "a_bottom",
                "mode" to type, "from_bottom_navi" to true,
                "tracking_list" to trackingList, "tracking_source" to trackingSource)
        else bundleOf( "mode" to type, "from_bottom_navi" to false,
                        "tracking_list" to trackingList, "tracking_source" to trackingSource)
        val flags : Int? = if (isFromBottomNavi == true) Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT else null
        KtIntentUtil.launchActivity(context, KTCollectionListActivity::class.java, intent,
            bundle, flags, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * catId and catString are always forwarded. A bottom-navigation launch uses BROUGHT_TO_FRONT
     * and fades in; any other launch adds no flags and slides in from the right.
     */
    @JvmStatic
    fun launchCategoryActivity(context: Context, catId:Int, catString:String?, fromBottomNavi: Boolean) {
        var bundle= bundleOf("id" to catId, "category_string" to catString, "from_bottom_navi" to fromBottomNavi)
        val flags : Int? = if (fromBottomNavi) Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT else null
        val enterAnim = if (fromBottomNavi) R.anim.fade_in else R.anim.slide_in_right
        val exitAnim = if (fromBottomNavi) R.anim.fade_out else R.anim.slide_out_left
        KtIntentUtil.launchActivity(context, KTCategoryListActivity::class.java, null, bundle,
            flags, null, null, enterAnim, exitAnim)
    }

    /**
     * Forwards display_id, mode, dejavu_ref and both tracking values; it sets no flags or request
     * code and slides in from the right.
     */
    @JvmStatic
    fun launchMoreProductListActivity(context: Context, intent: Intent? = null, mode: Int? = null, displayId:String? = null, ref:String? = null, list:Int?=null, source:Int? = null) {
        KtIntentUtil.launchActivity(context, MoreProductListActivity::class.java, intent,
            bundleOf("display_id" to displayId, "mode" to mode, "dejavu_ref" to ref, "tracking_list" to list, "tracking_source" to source),
            null, null, null, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    @JvmStatic
    fun launchCategoryProductListActivity(context: Context, intent: Intent? = null, catId:Int? = null, catString: String? = null, list:Int?=null, source:Int?=null, ref:String? = null) {
        var bundle = if (list != -1 && source != -1) bundleOf("id" to catId, "category_title" to catString, "tracking_list" to list, "tracking_source" to source, "dejavu_ref" to ref, "tracking_list" to list, "tracking_source" to source)
        else bundleOf("id" to catId, "category_title" to catString, "tracking_list" to list, "tracking_source" to source, "dejavu_ref" to ref)
        // A tracking value of -1 on list or source launches without extra flags
        val flags : Int? = when {
            list == 15 && source == 18 -> Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            list != -1 && source != -1 -> Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            else -> null
        }
        // Constants.FLAG_ITEM_TO_CATEGORY is always passed as the request code, whichever flags
        // were chosen above.
        KtIntentUtil.launchActivity(context, KTCatProductListActivity::class.java, intent, bundle,
            flags, null, Constants.FLAG_ITEM_TO_CATEGORY, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * dejavu_ref is added only when ref is non-blank; the other extras are always written.
     * NEW_TASK goes in the second flag slot.
     */
    @JvmStatic
    fun launchMerchantActivity(context: Context, intent: Intent? = null,
                               merchantId:String? = null, merchantName:String?= null, hl:String?=null, list: Int?=null , source:Int?=null, ref:String?=null ) {
        val bundle = if (!ref.isNullOrBlank()) bundleOf("merchant_id" to merchantId, "hl" to hl, "merchant_name" to merchantName, "tracking_list" to list, "tracking_source" to source, "dejavu_ref" to ref)
        else bundleOf("merchant_id" to merchantId, "hl" to hl, "merchant_name" to merchantName, "tracking_list" to list, "tracking_source" to source)
        KtIntentUtil.launchActivity(context, MerchantActivity::class.java, intent, bundle,
            null, Intent.FLAG_ACTIVITY_NEW_TASK, null, R.anim.fade_in, R.anim.fade_out )
    }

    /**
     * All four values are forwarded as extras; list and source are non-null Ints here, unlike most
     * other launchers.
     */
    @JvmStatic
    fun launchMerchantInfoActivity(context: Context, merchantId:String?, list: Int, source: Int, ref: String?) {
        KtIntentUtil.launchActivity(context, KTMerchantInfoActivity::class.java, null,
            bundleOf("merchant_id" to merchantId, "tracking_list" to list, "tracking_source" to source, "dejavu_ref" to ref), null, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Adds NEW_TASK in the first flag slot and forwards the merchant id and tracking values.
     */
    @JvmStatic
    fun launchMerchantReviewActivity(context: Context, intent: Intent? = null, merchantId:String? = null, list:Int? = null, source:Int? = null) {
        KtIntentUtil.launchActivity(context, MerchantReviewActivity::class.java, intent,
            bundleOf("merchant_id" to merchantId, "tracking_list" to list, "tracking_source" to source),
            Intent.FLAG_ACTIVITY_NEW_TASK, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Passes the photo URL list, the starting position and set_result, which carries
     * needSetResult.
     */
    fun launchProductPhoto(context: Context, urlList: ArrayList<String>?, position:Int, needSetResult:Boolean) {
        KtIntentUtil.launchActivity(context, ProductPhotoActivity::class.java, null,
            bundleOf("product_photo" to urlList, "position" to position, "set_result" to needSetResult),
            null, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * SINGLE_TOP|CLEAR_TOP means that if a coupons screen is already in the task, the screens
     * above it are removed and that instance receives the new Intent.
     */
    @JvmStatic
    fun launchCouponActivity(context: Context, intent: Intent? = null,
                             ref: String? = null,  mode:Int? = null,
                             list:Int?= null, source:Int? = null) {
        KtIntentUtil.launchActivity(context, KTCouponsActivity::class.java, intent,
            bundleOf("dejavu_ref" to ref, "mode" to mode, "tracking_list" to list, "tracking_source" to source),
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP ,null, null, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Forwards the video id, display id and tracking values as extras, with fade animations.
     */
    fun launchYouTubeActivity(context: Context, youtubeId:String?, displayId:String?, list:Int, source:Int) {
        KtIntentUtil.launchActivity(context, XProjYouTubeActivity::class.java, null,
            bundleOf("youtube_video_Id" to youtubeId, "display_id" to displayId, "tracking_list" to list, "tracking_source" to source), null, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * A null or blank query opens the autocomplete screen. Any other query opens the search
     * results screen directly, with the keyword and dejavuRef as extras.
     */
    @JvmStatic
    fun launchXAutoCompleteSearchActivity(context: Context, queryString: String?, dejavuRef: String?) {
        val cls = if(queryString.isNullOrBlank()) XAutoCompleteActivity::class.java else XProjSearchActivity::class.java
        KtIntentUtil.launchActivity(context, cls, null, bundleOf("dejavu_ref" to dejavuRef, "keyword_for_search" to queryString), null, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Forwards the tracking values and the optional caller intent to the check-in gifts screen.
     */
    fun launchCheckInGiftActivity(context: Context, intent: Intent? = null, list:Int? = null, source:Int? = null) {
        KtIntentUtil.launchActivity(context, KTCheckInGiftsActivity::class.java, intent, bundleOf("tracking_list" to list, "tracking_source" to source), null, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    fun launchHappyGoActivity(context: Context) {
        KtIntentUtil.launchActivity(context, KTHGConnectActivity::class.java, null,
            null, null, null, null, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Takes an Activity because the screen is opened for a result with
     * Constant.REQUEST_HAPPY_GO_VERIFY_OTP; phone, id and case_id are forwarded as extras.
     */
    fun launchHappyGoCertificateActivity(activity: Activity, phone: String?, id: String?, caseId: String?) {
        KtIntentUtil.launchActivity(context = activity, target = KTHGCertificateActivity::class.java,
            requestCode = Constant.REQUEST_HAPPY_GO_VERIFY_OTP, extras = bundleOf("phone" to phone, "id" to id, "case_id" to caseId), enterAnim = R.anim.slide_in_right, exitAnim = R.anim.slide_out_left)
    }


    /**
     * response is passed as the messages extra with the tracking values; the screen slides in from
     * the right.
     */
    fun launchMessageCenterActivity(context: Context, intent: Intent? = null, response: String? = null, list:Int? = null, source:Int? = null) {
        KtIntentUtil.launchActivity(context, KTMessageCenterActivity::class.java, intent,
            bundleOf("messages" to response, "tracking_list" to list, "tracking_source" to source), null, null, null,
            R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * type is passed as message_type with the tracking values.
     */
    fun launchMessageListActivity(context: Context, intent: Intent? = null, type: String? = null, list:Int? = null, source:Int? = null) {
        KtIntentUtil.launchActivity(context, KTMessageListActivity::class.java, intent,
            bundleOf("message_type" to type, "tracking_list" to list, "tracking_source" to source), null, null, null,
            R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun launchMessageNotifySettingActivity(context: Context) {
        KtIntentUtil.launchActivity(context, KTNotifySettingActivity::class.java, null, null,
            null, null, null, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /*launch App Settings*/
    fun launchSettings(context: Context) {
        // Opens this app's notification settings, choosing the Intent by API level. Oreo and later
        // use the package extra from Settings. Lollipop up to Oreo uses app_package and app_uid
        // extras. Older versions use the app details page.
        try {
            val data = Intent()
            if (BuildUtil.isOreo()) {
                data.action = ACTION_APP_NOTIFICATION_SETTINGS
                data.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                if (BuildUtil.isLollipop()) {
                    data.action = ACTION_APP_NOTIFICATION_SETTINGS
                    data.putExtra("app_package", context.packageName)
                    data.putExtra("app_uid", context.applicationInfo.uid)
                } else {
                    // Before Lollipop there is no notification screen to target, so the app
                    // details page is opened for this package.
                    data.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data.data = Uri.fromParts("package", context.packageName, null)
                }
            }
            context.startActivity(data)
        } catch (e: Exception) {
            // If the chosen Intent fails to start, the app details page is tried instead. This
            // second startActivity is not guarded, so its exception reaches the caller.
            val data = Intent()
            data.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(data)
        }

    }

    /**
     * Tries the market scheme first and falls back to the web store page when no app handles it.
     * With a null context, the safe calls skip both starts, so nothing happens.
     */
    @JvmStatic
    fun launchPlayStore(context: Context?) {
        val appPackageName: String = context?.packageName.toString()
        try {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    /**
     * FLAG_IMMUTABLE exists only from Marshmallow on, so older versions use FLAG_UPDATE_CURRENT
     * alone. The add and remove methods share this helper, so their PendingIntents are built the
     * same way.
     */
    private fun reminderPendingIntentFlags(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * Schedules a broadcast to AlarmNotifyReceiver at the time TimeUtil.getReminderTime gives for
     * time and before3Min, with the product details as extras. It then records displayId mapped to
     * time in the saved notify-product JSON. A null context returns before either step.
     */
    fun addLimitSaleReminder(context: Context?, time: String?, productName: String?,
                        lowestPrice: Int, displayId: String, before3Min:Boolean) {
        if (context == null) {
            return
        }

        var intent = Intent()
        var pending: PendingIntent? = null
        // From Oreo on, the Intent names AlarmNotifyReceiver explicitly; the removal methods do
        // the same so their Intents match.
        if (BuildUtil.isOreo()){
            intent.setClass(context, AlarmNotifyReceiver::class.java)
        }
        intent.action = ACTION_ALARM_NOTIFY_SERVICE
        intent.putExtra("product_name", productName)
        intent.putExtra("lowest_price", lowestPrice)
        intent.putExtra("display_id", displayId)
        // Falls back to request code 0 when displayId is not numeric
        var productId = 0L
        try {
            productId = displayId.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            // getBroadcast with the same action, component and request code returns the same
            // PendingIntent, and FLAG_UPDATE_CURRENT puts these extras into it. Setting an alarm
            // on a PendingIntent that already has one replaces it, so re-adding a product
            // reschedules it rather than adding a second alarm. toInt keeps only the low 32 bits;
            // for example, 4294967301 gives request code 5.
            pending = PendingIntent.getBroadcast(context, productId.toInt(),
                intent, reminderPendingIntentFlags())
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
                    as AlarmManager
            // Marshmallow and later use setExactAndAllowWhileIdle so the alarm can fire in idle
            // mode. KitKat up to Marshmallow uses setExact, and older versions use set. All three
            // wake the device at the reminder time.
            if (BuildUtil.isMarshmallow()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(time, before3Min), pending)
            } else {
                if (BuildUtil.isKitKat()) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(time, before3Min), pending)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(time, before3Min), pending)
                }
            }
        }

        // The saved list is a JSON object that maps displayId to time. When nothing is stored, a
        // fresh empty object is started.
        try {
            val notifyProductList = PconePersistentDbRepository.getNotifyProductList()
            var jsProductList:JSONObject?
            jsProductList = if (FormCheckUtil.checkEmptyNull(notifyProductList)) {
                JSONObject()
            }
            else {
                JSONObject(notifyProductList)
            }

            // Remove then put leaves one entry per displayId holding the latest time; for example,
            // an entry for 12 at t1 that is added again with t2 holds t2.
            if (jsProductList.has(displayId)){
                jsProductList.remove(displayId)
                jsProductList.put(displayId, time)
            }
            else {
                jsProductList.put(displayId, time)
            }

            PconePersistentDbRepository.setNotifyProductList(jsProductList.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Schedules a reminder alarm keyed by name, with title, message and link as extras and
     * before3Min fixed to false. It then records name mapped to time in the saved secret-sale
     * JSON. A null context returns before either step.
     */
    fun addSecretSaleReminder(context: Context?, name: String, title: String?, message: String?,
                           time: String?, link: String?) {
        if (context == null) {
            return
        }

        var intent = Intent()
        var pending: PendingIntent? = null
        if (BuildUtil.isOreo()) {
            intent.setClass(context, AlarmNotifyReceiver::class.java)
        }
        intent.action = ACTION_ALARM_NOTIFY_SERVICE
        intent.putExtra("name", name)
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        intent.putExtra("link", link)
        var requestCode = 0
        try {
            // The request code is name's String hash, so the remove method gets the same code from
            // the same name; for example, ab gives 3105.
            requestCode = name.hashCode()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            pending = PendingIntent.getBroadcast(context, requestCode,
                intent, reminderPendingIntentFlags())
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
                    as AlarmManager
            if (BuildUtil.isMarshmallow()) {
                // Uses the same API-level choice of alarm method as the limit-sale reminder.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(time, false), pending)
            } else {
                if (BuildUtil.isKitKat()) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(time, false), pending)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(time, false), pending)
                }
            }
        }

        // Here the saved value is checked with isNullOrBlank instead of FormCheckUtil; either way,
        // a missing value starts a fresh JSON object.
        try {
            val notifySecretList = PconePersistentDbRepository.getNotifySecretList()
            var jsProductList:JSONObject?
            jsProductList = if (!notifySecretList.isNullOrBlank()) {
                JSONObject(notifySecretList)
            }
            else {
                JSONObject()
            }

            // Keeps one entry per name, holding the latest time.
            if (jsProductList.has(name)){
                jsProductList.remove(name)
                jsProductList.put(name, time)
            }
            else {
                jsProductList.put(name, time)
            }

            PconePersistentDbRepository.setNotifySecretList(jsProductList.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels the limit-sale alarm for displayId and removes its entry from the saved
     * notify-product JSON. A null context returns before either step.
     */
    fun removeLimitSaleReminder(context: Context?, displayId: String) {
        if (context == null) {
            return
        }

        var pending: PendingIntent? = null


        // The Intent is rebuilt without extras. Extras are not part of a PendingIntent's identity,
        // so matching the action, the component and the request code from addLimitSaleReminder is
        // enough for cancel to find the alarm.
        var intent = Intent()
        if (BuildUtil.isOreo()) {
            intent.setClass(context, AlarmNotifyReceiver::class.java)
        }
        intent.action = ACTION_ALARM_NOTIFY_SERVICE
        // The request code comes from the same parse as in the add method, so a non-numeric
        // displayId targets request code 0 in both places.
        var productId = 0L
        try {
            productId = displayId.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            pending = PendingIntent.getBroadcast(context, productId.toInt(),
                intent, reminderPendingIntentFlags())
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
                    as AlarmManager
            // Cancelling a PendingIntent that has no alarm does nothing, so removing a reminder
            // that was never added is harmless to AlarmManager.
            alarmManager.cancel(pending)
        }

        try {
            val notifyProductList = PconePersistentDbRepository.getNotifyProductList()
            var jsProductList:JSONObject?
            jsProductList = if (FormCheckUtil.checkEmptyNull(notifyProductList)) {
                JSONObject()
            }
            else {
                JSONObject(notifyProductList)
            }

            // A missing key is simply left out, and the JSON is saved back either way.
            if (jsProductList.has(displayId)){
                jsProductList.remove(displayId)
            }

            PconePersistentDbRepository.setNotifyProductList(jsProductList.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels the secret-sale alarm for name and removes its entry from the saved secret list. A
     * null context returns before either step.
     */
    fun removeSecretSaleReminder(context: Context?, name: String) {
        if (context == null) {
            return
        }

        var intent = Intent()
        var pending: PendingIntent? = null
        if (BuildUtil.isOreo()) {
            intent.setClass(context, AlarmNotifyReceiver::class.java)
        }
        intent.action = ACTION_ALARM_NOTIFY_SERVICE
        var requestCode = 0
        try {
            // Recomputes the request code used by addSecretSaleReminder from the same name, so the
            // cancel matches that alarm.
            requestCode = name.hashCode()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            pending = PendingIntent.getBroadcast(context, requestCode,
                intent, reminderPendingIntentFlags())
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
                    as AlarmManager
            alarmManager.cancel(pending)
        }

        try {
            val notifySecretList = PconePersistentDbRepository.getNotifySecretList()
            var jsProductList:JSONObject?
            jsProductList = if (!notifySecretList.isNullOrBlank()) {
                JSONObject(notifySecretList)
            }
            else {
                JSONObject()
            }

            // Only the entry for name is removed; the other scheduled reminders stay in the saved
            // JSON.
            if (jsProductList.has(name)){
                jsProductList.remove(name)
            }

            PconePersistentDbRepository.setNotifySecretList(jsProductList.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the broadcast PendingIntent for NotificationDismissReceiver carrying category,
     * notification_id and, when present, the data map as a Serializable. It is created from the
     * application context with a request code chosen below.
     */
    fun createOnDismissedIntent(context: Context, category: String?, notifyId: String, productId: String, landing: String?, data: HashMap<*, *>?) : PendingIntent {
        var intent = Intent(context, NotificationDismissReceiver::class.java)
        intent.putExtra("category", category)
        intent.putExtra("notification_id", notifyId)

        if (data != null){
            intent.putExtra("notification_data", data as Serializable)
        }
        var requestCode: Int = 0
        // A non-empty productId gives the request code through toLong().toInt(); a non-numeric id
        // is caught and leaves the code at 0. An empty productId uses notifyId's hash instead.
        // With FLAG_UPDATE_CURRENT, notifications that share a code share one PendingIntent that
        // holds the latest extras.
        if (!FormCheckUtil.checkEmptyNull(productId)) {
            try {
                requestCode = productId.toLong().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        else {
            try {
                requestCode = notifyId.hashCode()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        var pendingIntent:PendingIntent? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context.applicationContext, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        else {
            pendingIntent = PendingIntent.getBroadcast(context.applicationContext, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // getBroadcast without FLAG_NO_CREATE creates the PendingIntent when none exists, so one
        // of the two branches above always assigns it before this non-null assertion.
        return pendingIntent!!
    }

    /**
     * A null context does nothing. addIntentFlags is passed in the second flag slot; for example,
     * runLoadUrl passes NEW_TASK|CLEAR_TASK to reset the task.
     */
    @JvmStatic
    fun launchXHomeActivity(context: Context?, addIntentFlags: Int? = null) {
        if (context == null) {
            return
        }
        KtIntentUtil.launchActivity(context, KTxHomeActivity::class.java, null, null,
            null, addIntentFlags, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Forwards ref as dejavu_ref to the daily check-in screen.
     */
    fun launchDailyCheckInActivity(context: Context, intent: Intent? = null, ref: String?) {
        KtIntentUtil.launchActivity(context, KTCheckInActivity::class.java, intent,
            bundleOf("dejavu_ref" to ref), null, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Passes the caller's intent through with NEW_TASK in the first flag slot.
     */
    fun launchProductTicketActivity(context: Context, intent: Intent?) {
        KtIntentUtil.launchActivity(context, ProductTicketActivity::class.java, intent, null,
            Intent.FLAG_ACTIVITY_NEW_TASK, null, null, R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Starts the caller's Intent as given. The fade transition is applied only when context is an
     * Activity, because other contexts have no activity transition.
     */
    fun launchBrowser(context: Context, intent:Intent) {
        XLog.d("launchBrowser000", "launchBrowser, intent=${intent}")
        context.startActivity(intent)
        if (context is Activity) {
            context.overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Records ad tracking from url, then opens url with ACTION_VIEW. A tracking failure is printed
     * and does not stop the launch.
     */
    @JvmStatic
    fun launchFromLandingPath(context: Context, url: String?, isFromNotify: Boolean) {
        try {
            checkTracking(context, Uri.parse(url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            // The finally block runs even when tracking throws. notify is always set; a launch
            // from a notification also adds dejavu_ref a_notify, tracking_list 2 and
            // tracking_source 4.
            var intent = Intent()
            intent.action = Intent.ACTION_VIEW
            var uri = Uri.parse(url)
            intent.putExtra("notify", isFromNotify)
            if (isFromNotify) {
                intent.putExtra("dejavu_ref", "a_notify")
                intent.putExtra("tracking_list", 2)
                intent.putExtra("tracking_source", 4)
            }
            intent.data = uri
            // No component is set, so the system decides which app or screen handles this Uri.
            context.startActivity(intent)
            // As in launchBrowser, the fade transition needs an Activity and is skipped for any
            // other context.
            if (context is Activity) {
                context.overrideOpenActivityTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }
    }
}
